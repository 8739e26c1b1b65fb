/*
 * Contract for data that converts itself to T and reports its validity.
 */
package ru.zenlelix.topcontrol.data.common

interface Parseble<T> {
    fun parse(): T
    fun isValid(): Boolean
}
