package ru.zenlelix.topcontrol.buissness.login

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.buissness.StandInApp
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.prefs.AgentPreferences
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.toothpick.login.LoginModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginInteractorTest {

    private val app = StandInApp()

    @After
    fun tearDown() = app.stop()

    /**
     * Execution ids of the saved "in_progress" tasks, read to see whether a login wiped Room.
     */
    private fun savedTaskIds(room: RoomRepository) = room.loadSavedTasks("in_progress").blockingGet().map { it.executionId }

    @Test
    fun loginSavesAgentAndHeadersAndClearsAnotherUsersData() {
        val interactor = app.get(ILoginInteractor::class.java, LoginModule())
        val prefs = app.get(PrefsRepository::class.java)
        val room = app.get(RoomRepository::class.java)
        // Leaves a previous user behind: INSPECTOR as the last login and task 1008 saved, so
        // signing in as DEMO counts as another user.
        prefs.saveEnterData(StandInApp.INSPECTOR)
        room.saveTask(TaskItem(executionId = 1008, type = "in_progress", name = "Проверка школы")).blockingAwait()

        // a refused password changes nothing
        assertNotNull(interactor.login(StandInApp.DEMO, "wrong", "").blockingGet())
        // A refusal must not store agent data, and must not overwrite the last login or drop task
        // 1008.
        assertNull(prefs.getAgentData())
        assertEquals(StandInApp.INSPECTOR, prefs.getLastLogin())
        assertEquals(listOf(1008), savedTaskIds(room))

        assertNull(interactor.login(StandInApp.DEMO, StandInApp.DEMO_PASSWORD, "").blockingGet())
        assertEquals(101, prefs.getAgentData()?.id)
        assertEquals(StandInApp.DEMO, prefs.getAgentData()?.email)
        // The session headers are read from a fresh AgentPreferences on the same context, so they
        // must have been persisted, not only held in memory.
        val headers = AgentPreferences(app.context)
        assertTrue(headers.getAccessTokenHeader().isNotEmpty())
        assertTrue(headers.getClientHeader().isNotEmpty())
        assertEquals(StandInApp.DEMO, headers.getUidHeader())
        assertEquals(StandInApp.DEMO, prefs.getLastLogin())
        // The last login changed from INSPECTOR to DEMO, so the earlier user's task 1008 is gone.
        assertEquals(listOf<Int>(), savedTaskIds(room))

        // the same user again keeps the data
        room.saveTask(TaskItem(executionId = 1004, type = "in_progress", name = "Проверка магазина")).blockingAwait()
        assertNull(interactor.login(StandInApp.DEMO, StandInApp.DEMO_PASSWORD, "").blockingGet())
        assertEquals(listOf(1004), savedTaskIds(room))
    }
}
