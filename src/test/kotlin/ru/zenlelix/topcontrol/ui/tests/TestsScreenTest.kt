/*
 * A Robolectric test that signs in, opens the tests screen from the help drawer item, checks its
 * three tab titles and the assigned and available test lists, then takes test 2002 through its
 * details and progress screens and sends it. The server's snapshot is read at the end to see that
 * the sent task reached state 2 with the chosen answer. The host is made with each test instance
 * and stopped after the test.
 */
package ru.zenlelix.topcontrol.ui.tests

import android.Manifest
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.fragment
import ru.zenlelix.topcontrol.tap
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import ru.zenlelix.topcontrol.ui.tests.views.TestsFragment

/** T15: the tests screen's three tabs, and a test taken and sent like a task. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TestsScreenTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun testIsTakenAndSent() {
        host.launch().signIn().grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).locate(55.75, 37.62)
            .drawer(R.id.menu_button_help).click(R.id.button_tests)
        val tests = host.fragment as TestsFragment
        val tabs = tests.requireView().findViewById<TabLayout>(R.id.tab_tasks)
        assertEquals(listOf("Мои", "В работе", "Новые"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The lists fill later; they are read only after waitUntil sees available tests.
        host.waitUntil("the tests") { tests.viewModel.avalilableTasks.isNotEmpty() }
        assertEquals(listOf(2002), tests.viewModel.assignedTasks.map { it.executionId })
        assertEquals(listOf(2001), tests.viewModel.avalilableTasks.map { it.executionId })

        host.tap("Тест по охране труда").waitUntil("the details") { "Начать выполнение" in host.texts() }
        host.tap("Начать выполнение").waitUntil("the test") { host.activity is TaskProgressActivity }
        // the one required question answered, the test sent as a task is: the stand-in holds the answer
        host.tap("Знание правил").tap("Два").tap("Далее").tap("Отправить задание")
            .waitUntil("the test sent") { "Задание 2002 успешно отправлено" in host.texts() }
        // The task is found by execution_id in the snapshot; first() throws if it is missing.
        val task = host.server.snapshot().getAsJsonArray("tasks").map { it.asJsonObject }.first { it.get("execution_id").asInt == 2002 }
        assertEquals(2, task.get("state").asInt)
        // The answer sits in the first component of the first question of the first chain sent.
        val answer = task.getAsJsonObject("answers").getAsJsonArray("question_chains")[0].asJsonObject
            .getAsJsonArray("questions")[0].asJsonObject.getAsJsonArray("question_components")[0].asJsonObject
        assertEquals(6012, answer.get("answer").asInt) // "Два"
    }
}
