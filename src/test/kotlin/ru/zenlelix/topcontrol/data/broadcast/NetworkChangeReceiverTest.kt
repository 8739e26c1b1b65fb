package ru.zenlelix.topcontrol.data.broadcast

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ExecutionData
import ru.zenlelix.topcontrol.data.services.ReadyToSendCompletedTasksService
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Connection restored: the receiver starts ReadyToSendCompletedTasksService, which reminds of
 * the completed executions that wait to be sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkChangeReceiverTest {

    private lateinit var app: Application
    private lateinit var database: ExecutionDatabase

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        database = Room.inMemoryDatabaseBuilder(app, ExecutionDatabase::class.java).allowMainThreadQueries().build()
        val scope = Toothpick.openScope(app)
        scope.installModules(object : Module() {
            init {
                bind(Context::class.java).toInstance(app)
                bind(ExecutionDatabase::class.java).toInstance(database)
            }
        })
        scope.bindScopeAnnotation(ApplicationScope::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        database.close()
    }

    private fun connection(connected: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(
            if (connected) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null
        )
        NetworkChangeReceiver().onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** Runs the started service until it stops itself; the reminder it posted, if any. */
    private fun runStartedService(): android.app.Notification? {
        val started = shadowOf(app).nextStartedService
        assertEquals(ReadyToSendCompletedTasksService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(ReadyToSendCompletedTasksService::class.java, started).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 5000
        while (!shadowOf(service.get()).isStoppedBySelf && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(notifications).getNotification(ReadyToSendCompletedTasksService.READY_TO_SEND_NOTIFICATION_ID)
    }

    @Test
    fun connectionBackRemindsOfWaitingCompletedExecutions() {
        connection(false)
        assertNull(shadowOf(app).nextStartedService)

        connection(true)
        assertNull(runStartedService())

        database.executionDao.insertExecution(ExecutionData(55, isReadyToSend = true))
        database.executionDao.insertExecution(ExecutionData(56, isReadyToSend = true))
        database.executionDao.insertExecution(ExecutionData(57))
        connection(true)
        val reminder = runStartedService()!!
        assertTrue(shadowOf(reminder).contentText.contains(" 2 "))
        val open = shadowOf(reminder.contentIntent).savedIntent
        assertEquals(TaskProgressActivity::class.java.name, open.component!!.className)
        assertTrue(open.getBooleanExtra("TASK_SEND_ALL_MARKED", false))
    }
}
