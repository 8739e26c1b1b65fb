/*
 * Base for map wrappers that hold the map view weakly and tie its resume and pause to subscribe
 * and unsubscribe.
 */
package ru.zenlelix.topcontrol.ui.common.view

import java.lang.ref.WeakReference

import ru.zenlelix.topcontrol.utils.lifecycle.ISubscription

abstract class BaseMapView(private val mapViewReference: WeakReference<OsmClickableMapView>) :
    ISubscription {

    companion object {
        const val DEFAULT_ZOOM = 14.0
        const val DEFAULT_SPEED = 15L
    }

    val mapView: OsmClickableMapView?
        get() = mapViewReference.get()

    override fun subscribe() {
        mapView?.onResume()
    }

    override fun unsubscribe() {
        mapView?.onPause()
        // Pausing also empties the tile cache's protected computers, and each call is skipped once
        // the view has been collected.
        mapView?.tileProvider?.tileCache?.protectedTileComputers?.clear()
    }
}
