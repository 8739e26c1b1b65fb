/*
 * Shows a task's polygon full screen on an osmdroid map and lets the user place numbered answer
 * points inside it, each with a start and an end time. setupUi reads the ComponentIdItem extra,
 * passes it to the view model and configures the map. setupBinding subscribes to the view model's
 * polygon, position, answer-point and new-point streams. A tap inside the polygon asks for
 * confirmation and sends a new item to saveFirstLocation. Markers, the connecting Polyline and
 * polygonItemList are kept in step by createAnswerMarker and the delete action, and createItem
 * derives the next position number from that list.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_polygon.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.google.android.material.snackbar.Snackbar
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.util.Calendar

import org.osmdroid.config.Configuration
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem
import ru.zenlelix.topcontrol.databinding.ActivityFullscreenPolygonBinding
import ru.zenlelix.topcontrol.ui.common.activities.BaseToolbarActivity
import ru.zenlelix.topcontrol.ui.fullscreen_polygon.viewmodels.FullscreenPolygonViewModel
import ru.zenlelix.topcontrol.ui.navigation.GlobalNavigator
import ru.zenlelix.topcontrol.utils.Dialogs
import ru.zenlelix.topcontrol.utils.setupOsm
import ru.zenlelix.topcontrol.utils.setupTileSource
import ru.terrakok.cicerone.Navigator

class FullscreenPolygonActivity : BaseToolbarActivity<FullscreenPolygonViewModel, ActivityFullscreenPolygonBinding>() {
    companion object {
        /**
         * The extra key "id" must match the one read back in setupUi.
         */
        fun getIntent(activity: Activity, id: ComponentIdItem): Intent {
            val intent = Intent(activity, FullscreenPolygonActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_fullscreen_polygon
    override fun getToolbar(): Toolbar? = binding.toolbar.tb
    override fun getNavigator(): Navigator = GlobalNavigator(this, getLayoutId())

    /**
     * Assigned in setupUi; createItem reads it, so saving a point requires setupUi to have run.
     */
    lateinit var id: ComponentIdItem
    /**
     * Holds the answer items in the order their markers were added; createItem takes the next
     * position from its last element.
     */
    private var polygonItemList = ArrayList<PolygonPointItem>()
    /**
     * A single polyline is reused: answer-point emissions replace its points, new points are
     * appended, and deletions rebuild it.
     */
    private val line = Polyline()
    /**
     * Kept so that tapping an answer marker can dismiss a confirmation that is still pending.
     */
    private var confirmSnackbar: Snackbar? = null

    override fun setupUi() {
        super.setupUi()
        // Requires an intent built by getIntent; a missing or different extra makes the cast
        // throw.
        id = intent.getSerializableExtra("id") as ComponentIdItem
        viewModel.onInitData(id)
        initMap()
    }

    override fun setupBinding() {
        super.setupBinding()
        toolbarType.title.value = getString(R.string.title_chechin_screen)
        sub(viewModel.polygon) { value ->
            binding.mapView.drawPolygon(value ?: emptyList()) {
            }
            // The zoom runs 100 ms later on this thread's looper, after drawPolygon has returned;
            // a null or empty polygon shows a toast instead of zooming.
            Handler().postDelayed({
                if (value != null && value.isNotEmpty()) {
                    val box = BoundingBox.fromGeoPoints(value)
                    binding.mapView.zoomToBoundingBox(box, true)
                } else {
                    Toast.makeText(this, getString(R.string.empty_polygon), Toast.LENGTH_SHORT).show()
                }
            }, 100)
        }
        // Taps outside the polygon are ignored; a tap inside places the tap marker and offers to
        // save that spot.
        binding.mapView.setOnMapClickListener {
            val polygonPoints = viewModel.polygon.value
            if (isContainsPolygon(polygonPoints ?: emptyList(), it))
                binding.mapView.createOrUpdateMarker(it).apply {
                    showSnackBar(it)
                }
        }

        sub(viewModel.myPositionPoint) {
            binding.mapView.createOrUpdateMarker(it)
        }
        // Rebuilds the line and the markers from the full list; polygonItemList is cleared first
        // because createAnswerMarker appends each item again.
        sub(viewModel.answerPoints) { list ->
            val geoPointsList = ArrayList<GeoPoint>()
            list.forEach {
                geoPointsList.add(GeoPoint(it.latitude, it.longitude))
            }
            line.setPoints(geoPointsList)
            line.color = resources.getColor(R.color.colorAccent)
            binding.mapView.overlayManager.add(line)
            polygonItemList.clear()
            list.forEach {
                createAnswerMarker(it)
            }
        }

        // A new point gets its marker, then the start-time and end-time prompts, and is appended
        // to the line; invalidate redraws the map.
        sub(viewModel.newPointLiveData) {
            createAnswerMarker(it)
            showFullTimeCalendarDialog(it)
            line.addPoint(GeoPoint(it.latitude, it.longitude))
            binding.mapView.invalidate()
        }
    }

    override fun onResume() {
        super.onResume()
        // osmdroid's MapView has to be resumed and paused together with its host activity.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.tileProvider.clearTileCache()
    }

    /**
     * The osmdroid configuration is applied before the tile source, and the map opens at the
     * default center at zoom 17.
     */
    private fun initMap() {
        setupOsm(Configuration.getInstance(), baseContext)
        setupTileSource(binding.mapView)
        binding.mapView.setBuiltInZoomControls(true)
        binding.mapView.setMultiTouchControls(true)
        binding.mapView.setDefaultCenter()
        binding.mapView.controller.setZoom(17.0)
        binding.mapView.enableCompass()
    }


    /**
     * Uses a bounding-box pre-check with strict bounds, then an even-odd ray cast that treats
     * latitude as x and longitude as y. With an empty polygon every bound is 0.0, so the result is
     * false.
     */
    private fun isContainsPolygon(polygon: List<GeoPoint>, point: GeoPoint): Boolean {
        val xMax = polygon.maxByOrNull { it.latitude }?.latitude ?: 0.0
        val yMax = polygon.maxByOrNull { it.longitude }?.longitude ?: 0.0
        val xMin = polygon.minByOrNull { it.latitude }?.latitude ?: 0.0
        val yMin = polygon.minByOrNull { it.longitude }?.longitude ?: 0.0
        if (point.latitude > xMin && point.latitude < xMax
                && point.longitude > yMin && point.longitude < yMax) {
            var j = polygon.size - 1
            var res = false
            for (i in polygon.indices) {
                // The division only runs when the two longitudes lie on opposite sides of the
                // point, so it never divides by zero. Example: square (0,0),(2,0),(2,2),(0,2) and
                // point (1,1): only edge (2,2)-(2,0) crosses at latitude 2 > 1, so res flips once
                // to true.
                if (polygon[i].longitude > point.longitude !=
                        polygon[j].longitude > point.longitude &&
                        point.latitude < (polygon[j].latitude - polygon[i].latitude) * (point.longitude - polygon[i].longitude) / (polygon[j].longitude - polygon[i].longitude) + polygon[i].latitude) {
                    res = !res
                }
                j = i
            }
            return res
        } else
            return false
    }

    /**
     * The snackbar stays until the user acts. Save builds the next numbered item for the tapped
     * spot and hides the tap marker.
     */
    private fun showSnackBar(geo: GeoPoint) {
        confirmSnackbar = Snackbar
                .make(binding.root, getString(R.string.confirm_snackbar_requre), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.title_save)) {
                    viewModel.saveFirstLocation(createItem(geo))
                    binding.mapView.hideMarker()
                }
        confirmSnackbar?.show()
    }

    /**
     * The pin shows the item's position number and is anchored at bottom center. A click consumes
     * the event, hides the tap marker, dismisses a pending confirmation and opens the edit dialog.
     */
    private fun createAnswerMarker(item: PolygonPointItem) {
        val marker = Marker(binding.mapView)
        marker.icon = writeTextOnDrawable(R.drawable.ic_blue_pin_36dp, item.position.toString())
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
        marker.setOnMarkerClickListener { m, mv ->
            binding.mapView.hideMarker()
            confirmSnackbar?.dismiss()
            showEditDialog(item, m)
            true
        }
        binding.mapView.overlays.add(marker)
        marker.position = item.getLatLng()

        polygonItemList.add(item)
    }

    /**
     * Asks for the start time with no ordering check, then chains to the end-time dialog, which
     * checks that the end is not before the start.
     */
    private fun showFullTimeCalendarDialog(item: PolygonPointItem) {
        Dialogs.buildTimeDialog(getString(R.string.start_time)) {
            TimePickerDialog.OnTimeSetListener { dialog, hourOfDay, minute, second ->
                item.startTime = convertDate(hourOfDay, minute)
                viewModel.updateLocation(item)
                showEndTimeCalendarDialog(item)
            }
        }.showNow(supportFragmentManager, "showFullTimeCalendarDialog")
    }

    /**
     * A time of 0L counts as unset. When an end time exists, a start time later than it is
     * rejected with a toast.
     */
    private fun showStartTimeCalendarDialog(point: PolygonPointItem) {
        Dialogs.buildTimeDialog(getString(R.string.start_time)) {
            TimePickerDialog.OnTimeSetListener { dialog, hourOfDay, minute, second ->
                val time = convertDate(hourOfDay, minute)
                if (point.endTime != 0L) {
                    if (time <= point.endTime) {
                        point.startTime = convertDate(hourOfDay, minute)
                        viewModel.updateLocation(point)
                    } else {
                        Toast.makeText(this, getString(R.string.time_error), Toast.LENGTH_SHORT).show()
                    }
                }
                else {
                    point.startTime = convertDate(hourOfDay, minute)
                    viewModel.updateLocation(point)
                }

            }
        }.showNow(supportFragmentManager, "showStartTimeCalendarDialog")
    }

    /**
     * Mirrors the start-time dialog: an end time earlier than a set start time is rejected.
     */
    internal fun showEndTimeCalendarDialog(point: PolygonPointItem) {
        Dialogs.buildTimeDialog(getString(R.string.end_time)) {
            TimePickerDialog.OnTimeSetListener { dialog, hourOfDay, minute, second ->
                val time = convertDate(hourOfDay, minute)
                if (point.startTime != 0L) {
                    if (point.startTime <= time) {
                        point.endTime = convertDate(hourOfDay, minute)
                        viewModel.updateLocation(point)
                    } else {
                        Toast.makeText(this, getString(R.string.time_error2), Toast.LENGTH_SHORT).show()
                    }
                }
                else {
                    point.endTime = convertDate(hourOfDay, minute)
                    viewModel.updateLocation(point)
                }
            }
        }.showNow(supportFragmentManager, "showEndTimeCalendarDialog")
    }

    /**
     * Offers start-time, end-time and delete actions. Deleting re-sorts the remaining items by
     * position and rebuilds the line from them, so deleting 2 from 1,2,3 leaves the segment 1→3.
     */
    private fun showEditDialog(item: PolygonPointItem, marker: Marker) {
        Dialogs.buildChangeDatePolygonDialog(this, {
            showStartTimeCalendarDialog(item)
        }, {
            showEndTimeCalendarDialog(item)
        }, {
            viewModel.deleteLocation(item)
            polygonItemList.remove(item)
            if (polygonItemList.size > 1)
                polygonItemList.sortBy { it.position }
            line.setPoints(polygonItemList.map { GeoPoint(it.latitude, it.longitude) })
            marker.remove(binding.mapView)
            binding.mapView.invalidate()
        }, item.startTime, item.endTime, item.position).show()
    }

    private fun createItem(geo: GeoPoint): PolygonPointItem {
        // Example: items numbered 1,2,3 give 4; an empty list gives 1. Both times start at 0,
        // meaning unset.
        val position = if (polygonItemList.isNotEmpty()) {
            polygonItemList.last().position + 1
        } else {
            1
        }
        return PolygonPointItem(position, id, geo.latitude, geo.longitude, position, 0, 0)
    }

    /**
     * Keeps today's date and the current seconds and milliseconds, sets only the hour and minute,
     * and returns local-time epoch seconds. The dialogs compare these values, so ordering is
     * checked within one day only.
     */
    internal fun convertDate(hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        return calendar.timeInMillis / 1000
    }

    private fun writeTextOnDrawable(drawableId: Int, text: String): Drawable {
        // The decoded bitmap is copied as mutable ARGB_8888 because a Canvas can only draw on a
        // mutable bitmap.
        val bm = BitmapFactory.decodeResource(resources, drawableId).copy(Bitmap.Config.ARGB_8888, true)
        val tf = Paint().apply {
            color = Color.WHITE
            strokeWidth = 7f
            style = Paint.Style.STROKE
            textAlign = Paint.Align.CENTER
            textSize = convertToPixels(this@FullscreenPolygonActivity, 14).toFloat()
        }
        val tfBlack = Paint().apply {
            color = Color.BLACK
            strokeWidth = 1f
            style = Paint.Style.FILL_AND_STROKE
            textAlign = Paint.Align.CENTER
            textSize = convertToPixels(this@FullscreenPolygonActivity, 13).toFloat()
        }

        val texRect = Rect()
        tf.getTextBounds(text, 0, text.length, texRect)

        // The text is drawn twice at the same spot, a thick white stroke and then a black fill,
        // which outlines the number.
        val canvas = Canvas(bm)

        //If the text does not fit on canvas, the text is reduced
        if (texRect.width() >= canvas.width - 4) {
            // Both paints shrink by the same ratio. At density 2: 14 dp gives 28.5 px and 12 dp
            // gives 24.5 px, so the black paint goes from 26.5 to about 22.8 px.
            tfBlack.textSize *= convertToPixels(this@FullscreenPolygonActivity, 12) / tf.textSize
            tf.textSize = convertToPixels(this@FullscreenPolygonActivity, 12).toFloat()
        }

        canvas.drawText(text, (canvas.width - 22).toFloat(), (canvas.height / 3).toFloat(), tf)
        canvas.drawText(text, (canvas.width - 22).toFloat(), (canvas.height / 3).toFloat(), tfBlack)

        return BitmapDrawable(resources, bm)
    }

    private fun convertToPixels(context: Context, nDP: Int): Float {
        val conversionScale = context.resources.displayMetrics.density

        // Adds 0.5 px to the scaled value. At density 3, 14 dp gives 42.5.
        return nDP * conversionScale + 0.5f

    }
}
