/*
 * Runs the whole app in an AppHost against seeded server data, signs in, opens task 1004 and
 * starts executing it. It then opens the question whose four components are maps and drives each
 * one through its own UI: check-in on a fullscreen map, polygon points on another fullscreen map,
 * and two track recordings through TrackService. Finally it sends the task and compares the JSON
 * the server received with the answers the view models held. The test sets host and vm and the
 * helpers read them, and the helpers look fragments up in whatever activity is current, so the
 * steps must run in this order.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.CheckInAnswer
import ru.zenlelix.topcontrol.data.services.TrackService
import ru.zenlelix.topcontrol.ui.common.view.OsmClickableMapView
import ru.zenlelix.topcontrol.ui.fullscreen_checkin.views.FullscreenCheckinActivity
import ru.zenlelix.topcontrol.ui.fullscreen_polygon.views.FullscreenPolygonActivity
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import ru.zenlelix.topcontrol.ui.task_progress.views.components.track.TrackComponentFragment
import ru.zenlelix.topcontrol.ui.task_progress.views.components.track.WriteTrackComponentFragment
import toothpick.Toothpick
import java.time.Duration

/**
 * The map components of a task in progress (question "Местоположение"): check-in by GPS and by hand
 * on its fullscreen map, polygon points set and deleted on the fullscreen polygon map, the track and
 * the write-track recorded by TrackService, and their answers sent to the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MapComponentsTest {
    private lateinit var host: AppHost
    private lateinit var vm: TaskProgressViewModel

    @After
    fun tearDown() = host.stop()

    @Test
    fun mapComponentsTakePositionsPointsAndTracksAndTheirAnswersAreSent() {
        // The seed lambda edits the server JSON before the app launches.
        host = AppHost { seed ->
            // only the map question is required here; the task gets a polygon to set points in
            seed.getAsJsonArray("projects")[0].asJsonObject.getAsJsonArray("question_chains").forEach { chain ->
                chain.asJsonObject.getAsJsonArray("questions").forEach { q ->
                    q.asJsonObject.getAsJsonArray("question_components").forEach {
                        // Integer division by 100 groups the component ids. For example, 1302 /
                        // 100 = 13 stays required, while 1205 / 100 = 12 is made optional.
                        if (it.asJsonObject.get("id").asInt / 100 != 13) it.asJsonObject.addProperty("required", false)
                    }
                }
            }
            // single() throws unless exactly one seeded task has execution id 1004. The polygon
            // added is a rectangle of four latitude-longitude corners.
            seed.getAsJsonArray("tasks").map { it.asJsonObject }.single { it.get("execution_id").asInt == 1004 }
                .add("polygon", JsonParser.parseString("[[55.7525, 37.5915], [55.7525, 37.5935], [55.7515, 37.5935], [55.7515, 37.5915]]"))
        }.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).launch().signIn()
        host.locate(55.754, 37.621)
        // The router from the app's Toothpick scope opens the task details directly.
        Toothpick.openScope(host.app).getInstance(GlobalRouter::class.java)
            .navigateTo("TASK_DETAILS", Pair(TaskItem(executionId = 1004, type = "my", name = "Проверка магазина"), TaskItem.STATUS_OPENED))
        host.settle()
        // The first child of the execute container starts the task and leads to
        // TaskProgressActivity.
        host.view<ViewGroup>(R.id.task_card_execute_button_container).getChildAt(0).performClick()
        host.waitUntil("the task's progress") { host.activity is TaskProgressActivity }
        // The view model is scoped to the activity, so it lives as long as TaskProgressActivity
        // does. Components are read from it by position 0 to 3 below.
        vm = ViewModelProviders.of(host.activity as FragmentActivity).get(TaskProgressViewModel::class.java)
        host.waitUntil("the chains") { vm.chains.isNotEmpty() }
        vm.onQuestionItemClicked(1, 0)
        host.settle()

        // check-in: the fullscreen map saves the GPS position, then a point moved to by hand
        val checkIn = fragment<CheckInComponentFragment>()
        (checkIn.requireView().findViewById<View>(R.id.map_view).parent as ViewGroup).getChildAt(1).performClick()
        host.settle()
        assertTrue(host.activity is FullscreenCheckinActivity)
        val checkInMap = host.view<OsmClickableMapView>(R.id.map_view)
        // The fullscreen map shows exactly one marker, placed at the located position.
        assertEquals(GeoPoint(55.754, 37.621), checkInMap.overlays.filterIsInstance<Marker>().single().position)
        drag(checkInMap)
        host.clickText(host.app.getString(R.string.title_save))
        // The center is read after saving and before leaving, while the map view is still on
        // screen. It is the point the saved answer should hold.
        val center = checkInMap.getCenter()
        host.activity.onBackPressed()
        host.settle()
        assertTrue(host.activity is TaskProgressActivity)
        // The expected answer has first field true, the map center's coordinates, and 0f as its
        // last field.
        assertEquals(CheckInAnswer(true, center.latitude, center.longitude, 0f), vm.getComponentViewModel(0)!!.answerLiveData.value)

        // polygon: points only inside the task's polygon, each with its times; point 2 is deleted
        fragment<PolygonComponentFragment>().requireView().findViewById<View>(R.id.check_in_map_overlay).performClick()
        // Half a second of looper time lets the fullscreen polygon activity start.
        idle(500)
        assertTrue(host.activity is FullscreenPolygonActivity)
        val polygonMap = host.view<MapView>(R.id.map_view)
        // This tap lies just outside the seeded rectangle, at a latitude above its top edge. The
        // test only checks that the confirm_snackbar_requre text does not appear.
        tap(polygonMap, 55.7526, 37.5925)
        assertFalse(host.texts().contains(host.app.getString(R.string.confirm_snackbar_requre)))
        // All three points lie inside the rectangle. Each tap and save opens two time pickers,
        // found by these tags and confirmed one after the other, so the points get positions 1, 2
        // and 3.
        for ((lat, lon) in listOf(55.7522 to 37.5920, 55.7518 to 37.5930, 55.7517 to 37.5918)) {
            tap(polygonMap, lat, lon)
            host.clickText(host.app.getString(R.string.title_save))
            timeOk("showFullTimeCalendarDialog")
            timeOk("showEndTimeCalendarDialog")
        }
        // the markers are hit where they were drawn
        polygonMap.draw(Canvas(Bitmap.createBitmap(polygonMap.width, polygonMap.height, Bitmap.Config.ARGB_8888)))
        // Drawing the map first gives the markers their on-screen places. The tap then lands 15
        // pixels above point 2's coordinates, because screen y grows downward.
        tap(polygonMap, 55.7518, 37.5930, -15)
        assertTrue(host.texts().contains("Редактирование точки №2"))
        // The edit dialog of point 2 deletes it. Pressing back then returns to the progress
        // screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete).performClick()
        host.settle()
        host.activity.onBackPressed()
        host.settle()
        @Suppress("UNCHECKED_CAST")
        val points = vm.getComponentViewModel(1)!!.answerLiveData.value as List<PolygonPointItem>
        // Positions are not renumbered after the delete, so the remaining points keep 1 and 3.
        assertEquals(listOf(1, 3), points.map { it.position })
        // The times come from the pickers, and each point's end is not before its start.
        assertTrue(points.all { it.startTime > 0 && it.endTime >= it.startTime })

        // track and write-track: TrackService writes the positions while recording is on
        host.locate(55.7520, 37.5921)
        record<TrackComponentFragment>(2, 55.7580, 55.7640)
        record<WriteTrackComponentFragment>(3, 55.7700, 55.7760)

        // Going back to the task screen shows the send button. The test then waits until the
        // server reports state 2 for the task.
        host.activity.onBackPressed()
        host.settle()
        host.clickText("Отправить задание")
        host.waitUntil("the answers sent") { host.server.taskState(1004).get("state").asInt == 2 }
        // This picks chain 12 and its first question, then maps each component id to the answer
        // object sent for it.
        val sent = host.server.taskState(1004).getAsJsonObject("answers").getAsJsonArray("question_chains")
            .map { it.asJsonObject }.single { it.get("id").asInt == 12 }.getAsJsonArray("questions")[0].asJsonObject
            .getAsJsonArray("question_components").associate { it.asJsonObject.get("id").asInt to it.asJsonObject.getAsJsonObject("answer") }
        assertEquals("[${center.latitude},${center.longitude}]", sent.getValue(1301).get("location").toString())
        // Kotlin's list toString gives "[[a, b], [c, d]]". Removing the spaces yields the JSON
        // text Gson prints for the sent location.
        assertEquals(points.map { listOf(it.latitude, it.longitude) }.toString().replace(" ", ""), sent.getValue(1302).get("location").toString())
        // The timeline holds only the start times of the points, in their order.
        assertEquals(points.map { it.startTime }.toString().replace(" ", ""), sent.getValue(1302).get("timeline").toString())
        // 55.7580 is printed as 55.758, because a Double's text form drops trailing zeros.
        assertEquals("[[55.758,37.5921],[55.764,37.5921]]", sent.getValue(1303).get("location").toString())
        assertEquals("[[55.77,37.5921],[55.776,37.5921]]", sent.getValue(1304).get("location").toString())
    }

    /**
     * Looks only one level down, in the child fragments of each top fragment. single() fails when
     * zero or several fragments of type T are found.
     */
    private inline fun <reified T> fragment(): T = (host.activity as FragmentActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    /** Starts recording on the component's button, moves the device to two latitudes, stops. */
    private inline fun <reified T : BaseComponentFragment<*, *, *>> record(pos: Int, lat1: Double, lat2: Double) {
        // The first click starts recording. The test then checks that TrackService is running and
        // that the button shows the stop text.
        fragment<T>().requireView().findViewById<View>(R.id.track_recording_start_stop_container).performClick()
        host.settle()
        assertTrue(host.services.containsKey(TrackService::class.java.name))
        assertTrue(host.texts().contains(host.app.getString(R.string.track_recording_stop)))
        // Two position changes are followed by a second of looper time, so the service can write
        // both before the stop click. The answer must then list exactly those two latitudes.
        host.locate(lat1, 37.5921).locate(lat2, 37.5921)
        idle(1000)
        fragment<T>().requireView().findViewById<View>(R.id.track_recording_start_stop_container).performClick()
        host.settle()
        assertFalse(host.services.containsKey(TrackService::class.java.name))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(lat1, lat2), (vm.getComponentViewModel(pos)!!.answerLiveData.value as List<TrackPointItem>).map { it.latitude })
    }

    /**
     * Moves the main looper's clock forward, running the delayed tasks that fall due, and then
     * lets the host settle.
     */
    private fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        host.settle()
    }

    /** Taps OK on the time picker shown with that tag. */
    private fun timeOk(tag: String) {
        // The picker is a DialogFragment found by the tag it was shown with. Its OK button is
        // inside the dialog's own view.
        val dialog = (host.activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.requireDialog().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        host.settle()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down and event time are the same for the event, and the meta state is 0.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    /** A finger taps the map at that position (dy pixels below it). */
    private fun tap(map: MapView, lat: Double, lon: Double, dy: Int = 0) {
        // Converts the coordinates to screen pixels through the map's current projection, so the
        // tap lands where that point is drawn at this zoom and scroll.
        val point = map.projection.toPixels(GeoPoint(lat, lon), null)
        touch(map, MotionEvent.ACTION_DOWN, point.x.toFloat(), point.y.toFloat() + dy)
        touch(map, MotionEvent.ACTION_UP, point.x.toFloat(), point.y.toFloat() + dy)
        idle(500)
    }

    /** A finger drags the map by 50 pixels. */
    private fun drag(map: MapView) {
        // Starts at the map's center and moves 10 pixels diagonally five times. It lifts at +50 on
        // both axes.
        val x = map.width / 2f
        val y = map.height / 2f
        touch(map, MotionEvent.ACTION_DOWN, x, y)
        for (i in 1..5) touch(map, MotionEvent.ACTION_MOVE, x + 10 * i, y + 10 * i)
        touch(map, MotionEvent.ACTION_UP, x + 50, y + 50)
        idle(500)
    }
}
