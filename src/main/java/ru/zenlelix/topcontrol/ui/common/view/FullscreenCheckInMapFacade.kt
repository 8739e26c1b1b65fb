/*
 * Drives the fullscreen check-in map. The constructor sets up tiles, gestures, compass and
 * rotation, attaches the caller's map and touch listeners, and animates to a fixed start point.
 * One marker reference, made through createOrUpdateMarker, is what showMarker, hideMarker and
 * changeMarkerIcon act on; before createMarker runs, they do nothing. Resume and pause come from
 * BaseMapView.
 */
package ru.zenlelix.topcontrol.ui.common.view

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import org.osmdroid.events.MapListener
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.Marker
import ru.zenlelix.topcontrol.utils.setupTileSource

class FullscreenCheckInMapFacade(
    mapViewReference: WeakReference<OsmClickableMapView>,
    private val mapListener: MapListener,
    private val onTouchListener: View.OnTouchListener
) : BaseMapView(mapViewReference), IFullscreenCheckInMapFacade {

    companion object {
        const val CAMERA_ZOOM_LEVEL = 17.0
    }

    /**
     * Null until createMarker runs, and it stays null if the map view was already collected.
     */
    private var mMarker: Marker? = null

    init {
        mapView?.apply {
            setupTileSource(this)
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            setMultiTouchControls(true)
            setDefaultCenter()
            enableCompass()
            enableRotationGesture()
            addMapListener(mapListener)
            setOnTouchListener(onTouchListener)
            animateTo(OsmClickableMapView.RED_SQUARE_COORDINATES, 20L)
        }
    }

    override fun animateTo(point: GeoPoint, speed: Long) {
        // Every animation ends at zoom 17.0 whatever the current zoom is; only the speed is taken
        // from the caller.
        mapView?.controller?.animateTo(point, CAMERA_ZOOM_LEVEL, speed)
    }

    override fun createMarker(geoPoint: GeoPoint) {
        mMarker = mapView?.createOrUpdateMarker(geoPoint)
    }

    override fun showMarker() {
        mMarker?.setVisible(true)
    }

    override fun hideMarker() {
        mMarker?.setVisible(false)
    }

    override fun changeMarkerIcon(context: Context, iconId: Int) {
        // The drawable is resolved from the given context, and the call is ignored when no marker
        // exists.
        mMarker?.icon = ContextCompat.getDrawable(context, iconId)
    }

    /**
     * Null when the map view has been collected.
     */
    override fun getMapCenter() = mapView?.getCenter()
}
