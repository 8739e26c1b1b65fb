package ru.zenlelix.topcontrol.utils.lifecycle

/**
 * Something that runs only while its screen is resumed.
 */
interface ISubscription {
    fun subscribe()
    fun unsubscribe()
}
