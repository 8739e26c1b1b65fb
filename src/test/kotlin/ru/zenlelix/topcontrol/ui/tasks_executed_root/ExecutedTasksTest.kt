package ru.zenlelix.topcontrol.ui.tasks_executed_root

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.fragment
import ru.zenlelix.topcontrol.tap
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import ru.zenlelix.topcontrol.ui.tasks_executed_root.views.TasksExecutedRootFragment
import java.time.Duration

/** T14: the user's executed tasks from the stand-in, searched, and one opened read-only with its answers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExecutedTasksTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun executedTasksAreListedSearchedAndOpenedReadOnly() {
        host.launch().signIn().grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).drawer(R.id.menu_button_completed_tasks)
        val list = host.fragment as TasksExecutedRootFragment
        host.waitUntil("the executed tasks") { list.viewModel.visibleItems.size == 3 }
        // newest first; reserved (1004, 1005) and other users' tasks are not there
        assertEquals(listOf(2003, 1007, 1006), list.viewModel.visibleItems.map { it.executionId })

        // the search waits for the typing to pause (the clock moves on) and needs three letters
        val search = list.requireView().findViewById<SearchView>(R.id.search_view)
        fun query(text: String) {
            search.setQuery(text, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            host.settle()
        }
        query("шк")
        assertEquals(3, list.viewModel.visibleItems.size)
        query("школ")
        assertEquals(listOf(1007, 1006), list.viewModel.visibleItems.map { it.executionId })
        query("столов")
        assertEquals(listOf(1007), list.viewModel.visibleItems.map { it.executionId })

        host.tap("Проверка столовой школы").waitUntil("the details") { "Только просмотр" in host.texts() }
        host.tap("Только просмотр").waitUntil("the answers") { host.activity is TaskProgressActivity }
        assertTrue(host.texts().toString(), "Отправить задание" !in host.texts())

        // Read-only, an answer's field is hidden inside its TextInputLayout, which then asks for a new
        // layout on every frame: the looper never idles, so it runs here task by task.
        val found = ArrayList<View>().also { host.activity.window.decorView.findViewsWithText(it, "Объект", View.FIND_VIEWS_WITH_TEXT) }
        var row = found.single()
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        fun floors() = host.texts().dropWhile { it != "Количество этажей" }.drop(1).firstOrNull { it != "*" }
        val end = System.currentTimeMillis() + 15000
        while (floors() != "2") {
            check(System.currentTimeMillis() < end) { "no answer 2 for the floors; screen: ${host.screen()}" }
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(1)
        }
    }
}
