/*
 * Sets up a small OSM map for the check-in component: it configures osmdroid, tiles and gestures,
 * centres the map and sets zoom 14, and makes a tap zoom in on the tapped point. showLocation
 * places or moves one marker and animates to it. subscribe and unsubscribe resume and pause the
 * view.
 */
package ru.zenlelix.topcontrol.ui.common.view

import java.lang.ref.WeakReference
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import ru.zenlelix.topcontrol.utils.setupOsm
import ru.zenlelix.topcontrol.utils.setupTileSource

class CheckInComponentMapFacade(mapViewReference: WeakReference<OsmClickableMapView>) :
    ICheckInComponentMapView {

    /**
     * The reference is read once at construction, so if the view is already gone this stays null
     * for the object's whole life and every call does nothing.
     */
    private val mapView = mapViewReference.get()

    init {
        mapView?.apply {
            Configuration.getInstance().apply {
                setupOsm(context)
            }
            setupTileSource(this)
            setBuiltInZoomControls(false)
            setMultiTouchControls(true)
            setDefaultCenter()
            controller?.setZoom(14.0)
            // A tap animates to the tapped point at zoom 17 with speed 15.
            setOnMapClickListener {
                controller?.animateTo(it, 17.0, 15)
            }
        }
    }

    override fun subscribe() {
        mapView?.onResume()
    }

    override fun unsubscribe() {
        mapView?.onPause()
    }

    override fun tileProvider() = mapView?.tileProvider

    override fun showLocation(latitude: Double, longitude: Double) {
        val geoPoint = GeoPoint(latitude, longitude)
        mapView?.createOrUpdateMarker(geoPoint)
        mapView?.controller?.animateTo(geoPoint, 17.0, 15)
    }
}
