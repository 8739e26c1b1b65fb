/*
 * A map view contract that can mark, and move to, a given latitude and longitude.
 */
package ru.zenlelix.topcontrol.ui.common.view

interface ICheckInComponentMapView: IMapView {
    fun showLocation(latitude: Double, longitude: Double)
}
