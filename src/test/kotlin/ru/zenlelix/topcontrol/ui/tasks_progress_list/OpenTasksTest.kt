/*
 * Robolectric tests of the signed-in main screen's open-task tabs, read through the activity's
 * TasksProgressListViewModel: the ids held per list type, the toolbar search, a refresh after a
 * second account reserves a task over plain HTTP, the sort orders the filters screen leaves
 * behind, and the map's markers, bottom sheet and location overlay. Each test builds its host
 * through start(), which stores it for tearDown. The helpers lists, ids and opened all read from
 * whatever activity the host shows at call time, so they fail, or reach another activity's view
 * model, once a different screen is in front. wait and search push the paused main looper's clock
 * forward.
 */
package ru.zenlelix.topcontrol.ui.tasks_progress_list

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.ui.filters.views.FiltersActivity
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.opened_tasks.views.OpenedTasksFragment
import ru.zenlelix.topcontrol.ui.task_details.views.TaskDetailsActivity
import ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels.TasksProgressListViewModel
import ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressListFragment
import ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressListFragment.Type
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The open tasks screen: its three lists, search, refresh, the filters screen and the map. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OpenTasksTest {
    /**
     * Set by start() before anything is launched; it stays null when a test fails earlier, and
     * tearDown then has nothing to stop.
     */
    private var host: AppHost? = null

    @After
    fun tearDown() {
        host?.stop()
    }

    /**
     * also() stores the host before grant, launch, signIn and settle run, so a failure in any of
     * them still leaves it for tearDown; both location permissions are granted ahead of launch.
     */
    private fun start(): AppHost = AppHost().also { host = it }
        .grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .launch().signIn().settle(1500)

    /**
     * ViewModelProviders.of gives the model kept in the current activity's store, creating it if
     * absent, so calls made while different activities are in front return different objects.
     */
    private fun AppHost.lists() = ViewModelProviders.of(activity as FragmentActivity).get(TasksProgressListViewModel::class.java)

    /**
     * Execution ids in the order the list holds them; the tests compare whole lists, so both
     * content and order count.
     */
    private fun AppHost.ids(type: Type) = lists().onGetObservableItemByType(type).map { it.executionId }

    /**
     * The casts throw unless a FragmentActivity is in front with an OpenedTasksFragment in
     * main_container.
     */
    private fun AppHost.opened() =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container) as OpenedTasksFragment

    /** Lets the main looper's clock run (search debounce, delayed scrolls). */
    private fun AppHost.wait(millis: Long): AppHost {
        // idleFor moves the main looper's clock forward by millis and runs everything due by then,
        // such as work posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        return settle()
    }

    private fun AppHost.search(query: String) {
        // false sets the text without submitting it, so only the text-change path runs; 600 ms of
        // looper time then lets its delayed work fire before the lists are read.
        opened().getToolbar()!!.findViewById<SearchView>(R.id.search_view).setQuery(query, false)
        wait(600)
    }

    @Test
    fun listsSearchRefreshAndReturnToTheLastTask() {
        val host = start()
        // mine, in progress (none yet), available within the server's distance filter (not the St Petersburg one)
        assertEquals(listOf(1005, 1004), host.ids(Type.MY))
        assertEquals(listOf<Int>(), host.ids(Type.IN_PROGRESS))
        assertEquals(listOf(1001, 1002, 1003), host.ids(Type.NEW))
        // Looks for a remaining-time label whose trimmed text stays under 25 characters; the list
        // of all shown texts is the failure message.
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("До завершения:") && it.trim().length < 25 })

        host.search("склад")
        // The view model's current search data is the failure message, so a mismatch shows what
        // the search held.
        assertEquals(host.lists().getSearchData().value, listOf(1005), host.ids(Type.MY))
        assertEquals(listOf(1003), host.ids(Type.NEW))
        // A query that matches nothing must empty both lists at once, so their concatenation is
        // compared with an empty list.
        host.search("нет такого")
        assertEquals(listOf<Int>(), host.ids(Type.MY) + host.ids(Type.NEW))
        // Clearing the query brings back the full available list in its first order.
        host.search("")
        assertEquals(listOf(1001, 1002, 1003), host.ids(Type.NEW))

        // another inspector takes task 1001; a refresh drops it from the available list
        reserveAs(host, "inspector@topcontrol.example", "inspector-2024", 1001)
        // The refreshed list is checked through waitUntil on the ids instead of at once.
        host.lists().refresh()
        host.waitUntil("the refreshed list") { 1001 !in host.ids(Type.NEW) }
        // the map was never shown, yet the refresh keeps the 50 km selection (no St Petersburg 1009)
        assertEquals(listOf(1002, 1003), host.ids(Type.NEW))

        // a task opened from the list is returned to: its position is taken back when the list shows again
        val lists = host.lists()
        // The MY list fragment is picked among the opened fragment's children by its type
        // argument; single() throws if none or several match. lists was taken just above, while
        // the main activity was in front, and is read again after the details screen.
        val mine = host.opened().childFragmentManager.fragments.filterIsInstance<TasksProgressListFragment>()
            .single { it.arguments?.getSerializable("type") == Type.MY }
        val rv = mine.requireView().findViewById<RecyclerView>(R.id.rv)
        // Scrolling and letting 100 ms pass is what lets findViewHolderForAdapterPosition find
        // position 1; a null holder would fail at the !!.
        rv.scrollToPosition(1)
        host.wait(100)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.waitUntil("the task details") { host.activity is TaskDetailsActivity }
        assertTrue(host.texts().contains("Проверка магазина"))
        // The click stored the list type and position as a pair, here MY and 1. The captured lists
        // is used, since host.lists() would now look up the details activity's view model.
        assertEquals(Type.MY.name to 1, lists.interactor.getLastTaskTypedPosition())
        host.activity.finish()
        // Finishing the details activity returns to the main screen; the extra 400 ms runs delayed
        // work such as the scroll back to the stored position.
        host.settle().wait(400)
        assertTrue(host.activity is MainActivity)
        // Once the list shows again the stored position has been used up and reads null.
        assertEquals(null, lists.interactor.getLastTaskTypedPosition())
    }

    @Test
    fun filtersSortTheLists() {
        val host = start()
        // toolbarFilter is a private field of OpenedTasksFragment, so its view is reached by
        // reflection and clicked directly.
        val filterItem = OpenedTasksFragment::class.java.getDeclaredField("toolbarFilter").apply { isAccessible = true }
        // Every filter change below follows one round: open the filters screen, tap, finish it,
        // then read the main screen's lists.
        fun openFilters() {
            (filterItem.get(host.opened()) as View).performClick()
            host.settle()
            assertTrue(host.activity is FiltersActivity)
        }
        fun tap(id: Int) {
            host.view<View>(id).performClick()
            host.settle()
        }
        fun back() {
            host.activity.finish()
            host.settle()
        }
        // value!! throws if the flag's LiveData holds nothing yet; before any filter is chosen it
        // reads false.
        assertFalse(host.lists().isFilterApplying.value!!)

        openFilters()
        tap(R.id.rb_critical)
        back()
        assertTrue(host.lists().isFilterApplying.value!!)
        assertEquals(listOf(1003, 1001, 1002), host.ids(Type.NEW))

        openFilters()
        tap(R.id.iv_sort_descending)
        back()
        // The descending arrow gives 1001, 1002, 1003, which is not simply the critical order
        // 1003, 1001, 1002 reversed.
        assertEquals(listOf(1001, 1002, 1003), host.ids(Type.NEW))
        // reopened and left untouched, the screen keeps the stored descending order
        openFilters()
        back()
        assertEquals(listOf(1001, 1002, 1003), host.ids(Type.NEW))

        openFilters()
        tap(R.id.rb_time_end)
        back()
        assertEquals(listOf(1002, 1003, 1001), host.ids(Type.NEW))

        openFilters()
        tap(R.id.rb_time_add)
        tap(R.id.iv_sort_descending)
        back()
        // added latest first (1001 and 1003 alike: by name)
        assertEquals(listOf(1001, 1003, 1002), host.ids(Type.NEW))

        openFilters()
        tap(R.id.rb_distance)
        // Clearing after choosing distance drops the filter altogether: the flag reads false again
        // and the available list is back in the order seen at start.
        tap(R.id.iv_filters_type_clear)
        back()
        assertFalse(host.lists().isFilterApplying.value!!)
        assertEquals(listOf(1001, 1002, 1003), host.ids(Type.NEW))
    }

    @Test
    fun mapMarkersSheetAndMyLocation() {
        val host = start()
        host.click(R.id.fab_opened_tasks)
        val map = host.opened().requireView().findViewById<MapView>(R.id.map_view)
        // Only markers carrying an id count; any overlay marker without one is skipped.
        fun markers() = map.overlays.filterIsInstance<Marker>().filter { it.id != null }
        // the first page (mine): the shop and the warehouse
        assertEquals(setOf("3", "2"), markers().map { it.id }.toSet())

        host.view<View>(R.id.view_pager_opened_tasks)
        // Index 2 is the pager's third page; with it the map shows markers 1 and 2 instead of 3
        // and 2.
        host.opened().requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager_opened_tasks).currentItem = 2
        host.settle()
        assertEquals(setOf("1", "2"), markers().map { it.id }.toSet())

        // a tap on the red marker lists its two tasks in the bottom sheet
        val marker = markers().single { it.id == "1" }
        // The click listener field of osmdroid's Marker is not public; reading it by reflection
        // lets the test call onMarkerClick directly, with no touch event on the map.
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }
        (listener.get(marker) as Marker.OnMarkerClickListener).onMarkerClick(marker, map)
        host.settle()
        // The tapped marker's two tasks must reach both the view model's bottom list and the
        // sheet's adapter.
        assertEquals(listOf(1001, 1002), host.lists().bottomTaskItems.map { it.executionId })
        val sheet = host.opened().requireView().findViewById<RecyclerView>(R.id.list_view_tasks)
        assertEquals(2, sheet.adapter!!.itemCount)

        // my location: the device reports a position, the map shows it
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.61; accuracy = 5f; time = System.currentTimeMillis() }
        host.click(R.id.fab_my_location)
        // After the location button, the shadow LocationManager hands this fix to its listeners;
        // the map's single MyLocationNewOverlay must then report its latitude within 1e-6.
        shadowOf(host.app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        host.settle()
        val me = map.overlays.filterIsInstance<MyLocationNewOverlay>().single()
        assertEquals(55.75, me.myLocation.latitude, 1e-6)

        // moving the map and leaving it before its camera callback is due
        map.scrollBy(200, 0)
        // The map is moved, then the profile screen is opened from the drawer and 500 ms pass, so
        // the map's delayed camera work runs after the map was left; the test only needs this to
        // throw nothing.
        host.drawer(R.id.menu_button_profile).wait(500)
    }

    /** Another user's app: signs in and reserves a task on the server. */
    private fun reserveAs(host: AppHost, login: String, password: String, executionId: Int) {
        // Plain HttpURLConnection, apart from the app, so the reservation comes from a second
        // session the app does not share.
        val base = host.server.baseUrl() + "api/v1/"
        val signIn = URL(base + "auth/sign_in").openConnection() as HttpURLConnection
        signIn.requestMethod = "POST"
        signIn.doOutput = true
        signIn.setRequestProperty("Content-Type", "application/json")
        // Login and password go into the JSON unescaped, so they must hold no quotes or
        // backslashes.
        signIn.outputStream.use { it.write("{\"email\":\"$login\",\"password\":\"$password\"}".toByteArray()) }
        assertEquals(200, signIn.responseCode)
        val reserve = URL(base + "executions/$executionId/reserve").openConnection() as HttpURLConnection
        reserve.requestMethod = "POST"
        // The reserve call is authorised by copying the access-token, client and uid headers from
        // the sign-in response.
        for (header in listOf("access-token", "client", "uid")) reserve.setRequestProperty(header, signIn.getHeaderField(header))
        assertEquals(200, reserve.responseCode)
    }
}
