/*
 * Map contract for task progress: a camera-move callback, centre and zoom queries, zoom controls,
 * task markers with click callbacks, and moving to the user's location or a given one.
 */
package ru.zenlelix.topcontrol.ui.common.view

import ru.zenlelix.topcontrol.utils.lifecycle.ISubscription

interface ITasksProgressMapView: ISubscription {
    fun setCameraMoveCallback(callback: () -> Unit)
    fun getCenter(): IGeoPoint
    fun getZoom(): Double
    fun getUpdate(): Int
    fun zoomIn()
    fun zoomOut()
    fun createMarker(marker: IMarker, callback: (IMarker) -> Unit)
    fun removeTaskMarkers()
    fun goToMyLocation()
    fun turnInLocation()
    fun goToLocation(geoPointAndZoom: Triple<Double, Double, Double>)
}
