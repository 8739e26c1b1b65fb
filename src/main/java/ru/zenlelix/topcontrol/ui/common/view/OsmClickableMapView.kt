/*
 * Extends the osmdroid map view with helpers that draw routes, polygons and markers, and that
 * report taps, double taps and camera moves to callers. Its touch overrides keep the parent
 * container from taking gestures and detect a double tap from the times of successive ACTION_DOWN
 * events. One nullable polyline field holds the planned route and another the live track, and both
 * draw methods fill the planned-route field; each is built on first use and removed by its clear
 * method. One user marker is shared by the marker methods, and remote marker icons load through
 * Picasso.
 */
package ru.zenlelix.topcontrol.ui.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.MapTileProviderBase
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.compass.CompassOverlay
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.utils.ui.TopUtils

class OsmClickableMapView : MapView {

    /**
     * Pixel width of the live track drawn by addNewSegment; the planned route is drawn twice as
     * thick.
     */
    private val USER_TRACK_DISPLAYED_WIDTH = 10
    private var OUTPUT_TRACK_DISPLAYED_WIDTH = 20 // толщина линии проложенного трека

    private val defaultZoom = 17.0

    private lateinit var compassOverlay: CompassOverlay

    private var onMapDoubleClickListener: OnMapDoubleClickListener? = null

    /**
     * -1 means no earlier tap is pending, so the next ACTION_DOWN is always taken as a first tap.
     */
    private var lastTouchTime: Long = -1

    /**
     * Holds the planned route for both drawTrack and drawTrackGeo, so whichever of them runs first
     * fills it.
     */
    private var standartUserTrackPolyline: Polyline? = null
    private var userTrackPolyline: Polyline? = null
    private var userMarker: Marker? = null

    /**
     * Picasso keeps its targets only by weak reference, so this list holds each pending icon
     * target strongly until its load succeeds or fails.
     */
    private val markerTargets: MutableList<Target> = mutableListOf()

    private val redSquare = GeoPoint(RED_SQUARE_LATITUDE, RED_SQUARE_LONGITUDE)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, tileProviderBase: MapTileProviderBase) : super(
            context,
            tileProviderBase
    )

    constructor(
            context: Context,
            tileProviderBase: MapTileProviderBase,
            tileHandler: Handler
    ) : super(context, tileProviderBase, tileHandler)

    constructor(
            context: Context,
            tileProviderBase: MapTileProviderBase,
            tileHandler: Handler,
            attributeSet: AttributeSet
    ) : super(context, tileProviderBase, tileHandler, attributeSet)

    constructor(
            context: Context,
            tileProviderBase: MapTileProviderBase,
            tileHandler: Handler,
            attributeSet: AttributeSet,
            hardwareAccelerate: Boolean
    ) : super(context, tileProviderBase, tileHandler, attributeSet, hardwareAccelerate)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            // If the timeout is 300 ms, taps at t=1000 and t=1200 give 200 < 300 and fire the
            // listener. Resetting to -1 keeps a third quick tap from firing again, and returning
            // true intercepts the gesture from child views.
            if ((currentTime - lastTouchTime) < ViewConfiguration.getDoubleTapTimeout() ) {
                onMapDoubleClickListener?.onMapDoubleClick()
                lastTouchTime = -1
                return true
            } else {
                lastTouchTime = currentTime
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // While a finger is down, the parent (for example a scrolling container) is
                // stopped from intercepting, so panning moves the map and not the page; ACTION_UP
                // hands control back.
                this.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                this.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        super.dispatchTouchEvent(ev)
        // Returning true whatever super returned keeps this view receiving the rest of the gesture
        // after ACTION_DOWN.
        return true
    }

    fun setOnMapDoubleClickListener(onMapDoubleClickListener: OnMapDoubleClickListener) {
        this.onMapDoubleClickListener = onMapDoubleClickListener
    }

    fun drawTrack(points: List<TrackPointItem>) {
        // The route is built only once, and later calls are ignored until clearStandartUserTrack
        // resets the field.
        if (standartUserTrackPolyline == null) {
            standartUserTrackPolyline = Polyline()
            standartUserTrackPolyline?.setColor(ContextCompat.getColor(context, R.color.blue_top_control_light))
            standartUserTrackPolyline?.setWidth(OUTPUT_TRACK_DISPLAYED_WIDTH.toFloat())

            val geoPoints = points.map { GeoPoint(it.latitude, it.longitude) }
            geoPoints.forEach {
                standartUserTrackPolyline?.addPoint(it)
            }
            overlayManager.add(standartUserTrackPolyline)
        }
    }

    fun drawTrackGeo(points: List<GeoPoint>) {
        if (standartUserTrackPolyline == null) {
            standartUserTrackPolyline = Polyline()
            standartUserTrackPolyline?.setColor(ContextCompat.getColor(context, R.color.blue_top_control_light))
            standartUserTrackPolyline?.setWidth(OUTPUT_TRACK_DISPLAYED_WIDTH.toFloat())

            points.forEach {
                standartUserTrackPolyline?.addPoint(it)
            }
            overlayManager.add(standartUserTrackPolyline)
        }
    }

    /**
     * Each call adds a new polygon that no field keeps, so this class has no way to remove it
     * later.
     */
    fun drawPolygon(points: List<GeoPoint>, func: (GeoPoint) -> Unit) {
        val polygon = Polygon()
        val polygonPoints: MutableList<GeoPoint> = mutableListOf()
        // The caller's list is copied, so closing the ring below does not change it.
        polygonPoints.addAll(points)
        // Alpha 75 of 255 gives a red fill at roughly 29% opacity.
        polygon.fillColor = Color.argb(75, 255, 0, 0)
        // close the ring with the first point
        if (polygonPoints.isNotEmpty()) {
            polygonPoints.add(points[0])
        }
        polygon.points = polygonPoints
        polygon.title = "A sample polygon"

        this.overlayManager.add(polygon)
        polygon.setOnClickListener { _, _, eventPos ->
            func(eventPos)
            // Returning false leaves the tap unconsumed, so overlays underneath still see it.
            false
        }

    }

    fun drawPolygon(points: List<GeoPoint>) {
        drawPolygon(points, {})

    }

    /**
     * Each call adds another events overlay, so listeners pile up instead of replacing one
     * another.
     */
    fun setOnMapClickListener(func: (GeoPoint) -> Unit) {
        val mReceive = object : MapEventsReceiver {
            override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
                // Null tap points are skipped, and returning false lets other overlays handle the
                // tap too.
                p?.let { func.invoke(p) }
                return false
            }

            override fun longPressHelper(p: GeoPoint?): Boolean {
                return false
            }
        }
        val overlay = MapEventsOverlay(context, mReceive)
        overlays.add(overlay)
    }

    /**
     * Добавить новый сегмент трека.
     */
    fun addNewSegment(item: TrackPointItem) {
        if (userTrackPolyline == null) {
            userTrackPolyline = Polyline()
            // The color is chosen only from the first point of a segment: if it is matched, the
            // whole line stays green even when later points are unmatched, until clearUserTrack
            // starts a new line.
            userTrackPolyline?.color = if (item.isMatched) {
                ContextCompat.getColor(context, R.color.track_green)
            } else {
                ContextCompat.getColor(context, R.color.track_red)
            }
            userTrackPolyline?.width = USER_TRACK_DISPLAYED_WIDTH.toFloat()
            userTrackPolyline?.addPoint(GeoPoint(item.latitude, item.longitude))
            overlayManager.add(userTrackPolyline)
        } else {
            // A failed point is logged and dropped so the track keeps receiving later points.
            try {
                userTrackPolyline?.addPoint(GeoPoint(item.latitude, item.longitude))
            } catch (e: Exception) {
                Log.d("osmView", "ErrorAddPointToPolyline + ${e.message}")
            }
        }
        invalidate()
    }

    fun clearUserTrack() {
        overlayManager.remove(userTrackPolyline)
        // Clearing the field makes the next addNewSegment start a new polyline with a fresh color.
        userTrackPolyline = null
        invalidate()
    }

    fun clearStandartUserTrack() {
        overlayManager.remove(standartUserTrackPolyline)
        standartUserTrackPolyline = null
        invalidate()
    }


    /**
     * Creates the single user marker lazily and moves it on every call. It also makes the marker
     * visible again after hideMarker.
     */
    fun createOrUpdateMarker(position: GeoPoint): Marker {
        if (userMarker == null) {
            userMarker = Marker(this)
            userMarker!!.icon = ContextCompat.getDrawable(context, R.drawable.ic_blue_pin_36dp)
            userMarker!!.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            // Consuming the click keeps osmdroid from opening the marker's info window.
            userMarker!!.setOnMarkerClickListener { _, _ -> true }
            overlays.add(userMarker)
        }
        userMarker!!.setVisible(true)
        userMarker!!.position = position
        return userMarker!!
    }

    /**
     * Takes the midpoint of the visible bounding box from the current projection, rather than the
     * controller's stored center.
     */
    fun getCenter(): GeoPoint {
        val lat = projection.boundingBox.centerLatitude
        val lon = projection.boundingBox.centerLongitude
        return GeoPoint(lat, lon)
    }

    /**
     * The default pin is shown while the image loads; if the load fails the pin stays and the
     * target is dropped from markerTargets.
     */
    fun createMarker(marker: IMarker, clickCallback: (IMarker) -> Unit) {
        val markerOSM = Marker(this)
        markerOSM.position = marker.geoPosition
        markerOSM.id = marker.markerId
        val target = object : Target {
            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                markerTargets.remove(this)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                markerOSM.icon = ContextCompat.getDrawable(context, R.drawable.ic_blue_pin_36dp)
                markerOSM.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            }

            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                markerOSM.icon = BitmapDrawable(resources, bitmap)
                markerOSM.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                markerTargets.remove(this)
            }
        }
        markerTargets.add(target)

        Picasso.get()
                .load(marker.imageUrl)
                .resize(TopUtils.dpToPx(context, 36f),
                        TopUtils.dpToPx(context, 36f))
                .into(target)
        markerOSM.setOnMarkerClickListener { _, _ ->
            clickCallback.invoke(marker)
            true
        }
        overlays.add(markerOSM)

    }

    fun hideMarker() {
        userMarker?.setVisible(false)
    }

    fun showMarker() {
        userMarker?.setVisible(true)
    }

    /**
     * Unlike createOrUpdateMarker, this does not touch visibility, so a marker hidden by
     * hideMarker stays hidden while it moves.
     */
    private fun createOrUpdateTrackMarker(item: TrackPointItem) {
        if (userMarker == null) {
            userMarker = Marker(this)
            userMarker!!.icon = ContextCompat.getDrawable(context, R.drawable.ic_blue_pin_36dp)
            userMarker!!.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            userMarker!!.setOnMarkerClickListener { _, _ -> true }
            overlays.add(userMarker)
        }
        userMarker!!.position = GeoPoint(item.latitude, item.longitude)
    }

    fun updateCamera(item: TrackPointItem) {
        // The zoom is reset to 17 on every call, undoing any zoom the user applied.
        this.controller.setZoom(defaultZoom)
        this.controller.setCenter(GeoPoint(item.latitude, item.longitude))
    }

    fun updateCameraAndMarker(item: TrackPointItem) {
        this.createOrUpdateTrackMarker(item)
        this.updateCamera(item)
    }

    /**
     * Each call builds a new overlay and replaces the field, so disableCompass removes only the
     * most recent one.
     */
    fun enableCompass() {
        compassOverlay = CompassOverlay(context,
                InternalCompassOrientationProvider(context),
                this)
        compassOverlay.enableCompass()
        overlays.add(compassOverlay)
    }

    /**
     * enableCompass must have run first, or reading the lateinit field throws.
     */
    fun disableCompass() {
        overlays.remove(compassOverlay)
        compassOverlay.disableCompass()
    }

    fun enableRotationGesture() {
        val mRotationGestureOverlay = RotationGestureOverlay(this)
        mRotationGestureOverlay.isEnabled = true
        // Turning on multitouch controls also enables pinch zoom, and each call adds another
        // rotation overlay.
        setMultiTouchControls(true)
        overlays.add(mRotationGestureOverlay)
    }

    fun setDefaultCenter() {
        // Moves the center to the default point and leaves the zoom as it is.
        controller.setCenter(redSquare)
    }

    /**
     * Called from onInterceptTouchEvent when two ACTION_DOWN events fall within the double-tap
     * timeout.
     */
    interface OnMapDoubleClickListener {
        fun onMapDoubleClick()
    }

    companion object {
        private const val TAG = "ClickableMapView"

        private const val RED_SQUARE_LATITUDE = 55.753752
        private const val RED_SQUARE_LONGITUDE = 37.622517

        /**
         * Public copy of the same point that setDefaultCenter uses.
         */
        val RED_SQUARE_COORDINATES = GeoPoint(RED_SQUARE_LATITUDE, RED_SQUARE_LONGITUDE)

    }
}
