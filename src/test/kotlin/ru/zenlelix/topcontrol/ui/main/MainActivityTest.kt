/*
 * Covers three things the main screen does on its own: the prompt about unsent executions, the
 * checks before log out, and opening a screen the server asks for. Test data goes straight into
 * the app's Room database through objects from its Toothpick scope, always on a separate thread
 * that is joined. After that the screen is reached through the splash activity or the drawer. Each
 * test launches and signs in itself, and the host is stopped after every test.
 */
package ru.zenlelix.topcontrol.ui.main

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ExecutionData
import ru.zenlelix.topcontrol.ui.login.views.LoginActivity
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.profile.views.ProfileFragment
import ru.zenlelix.topcontrol.ui.splash.views.SplashActivity
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import toothpick.Toothpick
import kotlin.concurrent.thread

/** The main screen's own jobs: the unsent-executions prompt, log out, server-requested screens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    /**
     * Gets the app's own instance of a type from the application's Toothpick scope.
     */
    private fun <T> app(type: Class<T>): T = Toothpick.openScope(host.app).getInstance(type)

    @Test
    fun unsentExecutionsPromptLeadsToSendingThemAll() {
        host.launch().signIn()
        // an execution finished offline and marked to be sent
        thread { app(ExecutionDatabase::class.java).executionDao.insertExecution(ExecutionData(1004, isReadyToSend = true)) }.join()
        // Restarting through the splash activity makes the main screen count the executions marked
        // for sending and show the prompt.
        host.start(Intent(host.app, SplashActivity::class.java))
        host.waitUntil("the prompt") { host.activity is MainActivity && "У вас неотправленных заданий: 1" in host.texts() }
        // Confirming opens TaskProgressActivity with TASK_SEND_ALL_MARKED set, so every marked
        // execution is sent and not only one.
        host.dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(TaskProgressActivity::class.java, host.activity.javaClass)
        assertTrue(host.activity.intent.getBooleanExtra("TASK_SEND_ALL_MARKED", false))
    }

    @Test
    fun logOutChecksTheDayTrackAndActiveTasksFirst() {
        host.launch().signIn()
        val prefs = app(PrefsRepository::class.java)

        // a running day track: the user may stay
        prefs.saveDailyTrackState(true)
        host.drawer(R.id.menu_button_exit)
        assertTrue(host.texts().toString(), "Идёт запись ежедневного трека. Остановить её и выйти?" in host.texts())
        // Declining keeps the user on the main screen and keeps the session.
        host.dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(MainActivity::class.java, host.activity.javaClass)

        // a task in work on this device is asked about first; confirmed, the track is sent and the session ends
        thread { app(RoomRepository::class.java).saveTask(TaskItem(executionId = 1004, type = "in_progress", name = "Проверка магазина")).blockingAwait() }.join()
        host.drawer(R.id.menu_button_exit)
        assertTrue(host.texts().toString(), "Незавершённых заданий: 1. При выходе их ответы будут потеряны. Выйти?" in host.texts())
        // Confirming ends the session: the saved agent is cleared and the daily track flag is off.
        host.dialogButton(DialogInterface.BUTTON_POSITIVE)
            .waitUntil("the login screen") { host.activity is LoginActivity }
        assertNull(prefs.getAgentData())
        assertFalse(prefs.isDailyTrackWorking())
    }

    @Test
    fun screenRequestedByTheServerOpens() {
        host.launch().signIn()
        // Asks the server to name the profile screen for the demo user in its next answer.
        host.server.requestScreen(AppHost.DEMO, "profile")
        // the answer to the next call names the screen
        host.drawer(R.id.menu_button_completed_tasks)
            .waitUntil("the profile") {
                (host.activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.main_container) is ProfileFragment
            }
        // The profile opens as a fragment inside the main activity, not as a new activity.
        assertEquals(MainActivity::class.java, host.activity.javaClass)
    }
}
