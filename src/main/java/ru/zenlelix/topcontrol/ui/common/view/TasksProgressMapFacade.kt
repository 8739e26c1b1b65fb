package ru.zenlelix.topcontrol.ui.common.view

import java.lang.ref.WeakReference
import org.osmdroid.events.DelayedMapListener
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import ru.zenlelix.topcontrol.utils.setupTileSource

/**
 * The open tasks map: task markers, the user's location and the camera.
 */
class TasksProgressMapFacade(mapViewReference: WeakReference<OsmClickableMapView>) :
    BaseMapView(mapViewReference), ITasksProgressMapView {

    /** The ids of the task markers put on the map, so that removeTaskMarkers takes only those. */
    private val taskMarkerIds = HashSet<String>()

    /** Null until turnInLocation runs with the location permission held. */
    private var myLocationOverlay: MyLocationNewOverlay? = null

    /** The centre last given: osmdroid applies it only once the map is laid out, a hidden map reports this one. */
    private var givenCenter = OsmClickableMapView.RED_SQUARE_COORDINATES

    /** True while resumed: a camera callback due after the pause (or once the view is gone) is dropped. */
    private var isSubscribed = false

    init {
        mapView?.apply {
            setupTileSource(this)
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            setMultiTouchControls(true)
            setDefaultCenter()
            controller.setZoom(DEFAULT_ZOOM)
        }
    }

    /** Called once the camera has stopped moving or zooming. */
    override fun setCameraMoveCallback(callback: () -> Unit) {
        mapView?.addMapListener(DelayedMapListener(object : MapListener {
            override fun onScroll(event: ScrollEvent?): Boolean {
                if (isSubscribed) callback()
                return false
            }

            override fun onZoom(event: ZoomEvent?): Boolean {
                if (isSubscribed) callback()
                return false
            }
        }))
    }

    override fun subscribe() {
        super.subscribe()
        isSubscribed = true
    }

    override fun unsubscribe() {
        isSubscribed = false
        super.unsubscribe()
    }

    override fun getCenter(): IGeoPoint {
        val center = mapView?.let { if (it.isLayoutOccurred) it.getCenter() else givenCenter }
            ?: OsmClickableMapView.RED_SQUARE_COORDINATES
        return object : IGeoPoint {
            override val geoPosition: GeoPoint = center
        }
    }

    override fun getZoom(): Double = mapView?.zoomLevelDouble ?: DEFAULT_ZOOM

    /** The share of the drawn tiles still loading, 0..100. */
    override fun getUpdate(): Int {
        val states = mapView?.overlayManager?.tilesOverlay?.tileStates ?: return 0
        val total = states.total
        return if (total == 0) 0 else (total - states.upToDate) * 100 / total
    }

    override fun zoomIn() {
        mapView?.controller?.zoomIn()
    }

    override fun zoomOut() {
        mapView?.controller?.zoomOut()
    }

    override fun createMarker(marker: IMarker, callback: (IMarker) -> Unit) {
        val view = mapView ?: return
        view.createMarker(marker, callback)
        taskMarkerIds.add(marker.markerId)
        view.invalidate()
    }

    override fun removeTaskMarkers() {
        mapView?.apply {
            overlays.removeAll { it is Marker && it.id in taskMarkerIds }
            invalidate()
        }
        taskMarkerIds.clear()
    }

    /** Centres on the user and follows until the map is moved by hand. */
    override fun goToMyLocation() {
        myLocationOverlay?.enableFollowLocation()
    }

    /** Shows the user's location; needs the location permission. */
    override fun turnInLocation() {
        if (myLocationOverlay != null) return
        val view = mapView ?: return
        myLocationOverlay = MyLocationNewOverlay(GpsMyLocationProvider(view.context), view).apply {
            enableMyLocation()
            view.overlays.add(this)
        }
    }

    override fun goToLocation(geoPointAndZoom: Triple<Double, Double, Double>) {
        givenCenter = GeoPoint(geoPointAndZoom.first, geoPointAndZoom.second)
        mapView?.controller?.apply {
            setZoom(geoPointAndZoom.third)
            setCenter(givenCenter)
        }
    }
}
