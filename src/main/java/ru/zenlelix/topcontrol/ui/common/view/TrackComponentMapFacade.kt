/*
 * Wraps an osmdroid map view and forwards the track screen's drawing, camera and lifecycle calls
 * to it. The weak reference is read once, at construction. If the view was already gone by then,
 * every call does nothing and tileProvider returns null. Otherwise the view is set up once in
 * init, and subscribe and unsubscribe map to the view's onResume and onPause.
 */
package ru.zenlelix.topcontrol.ui.common.view

import android.view.View

import java.lang.ref.WeakReference

import org.osmdroid.config.Configuration

import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.utils.setupOsm
import ru.zenlelix.topcontrol.utils.setupTileSource

class TrackComponentMapFacade(mapViewReference: WeakReference<OsmClickableMapView>) : ITrackComponentMapView {

    /**
     * Holding the result of get() here keeps a strong reference to the view for as long as the
     * facade lives.
     */
    private val mapView = mapViewReference.get()

    init {
        mapView?.let {
            // The global osmdroid configuration is set up from the view's context before the tile
            // source and controls are applied.
            Configuration.getInstance().setupOsm(mapView.context)
            mapView.setupTileSource()
            mapView.setBuiltInZoomControls(false)
            mapView.setMultiTouchControls(true)
            mapView.setDefaultCenter()
            mapView.controller.setZoom(DEFAULT_ZOOM)
            mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun addNewSegment(trackItem: TrackPointItem) {
        mapView?.addNewSegment(trackItem)
    }

    override fun updateCameraAndMarker(trackItem: TrackPointItem) {
        mapView?.updateCameraAndMarker(trackItem)
    }

    override fun clearUserTrack() {
        mapView?.clearUserTrack()
    }

    override fun tileProvider() = mapView?.tileProvider

    override fun subscribe() {
        mapView?.onResume()
    }

    override fun unsubscribe() {
        mapView?.onPause()
    }

    companion object {
        private const val DEFAULT_ZOOM = 14.0
    }
}
