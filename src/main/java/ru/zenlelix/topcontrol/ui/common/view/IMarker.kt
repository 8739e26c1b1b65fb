/*
 * A positioned map marker that carries an identifier and an image URL.
 */
package ru.zenlelix.topcontrol.ui.common.view

interface IMarker : IGeoPoint {
    val markerId: String
    val imageUrl: String
}
