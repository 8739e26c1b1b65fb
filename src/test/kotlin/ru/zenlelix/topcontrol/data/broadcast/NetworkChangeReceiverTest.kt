/*
 * Runs a signed-in app, simulates connectivity coming back twice, and reads the notification
 * posted under the service's notification id. With no executions waiting, nothing is posted. After
 * two ready executions and one not ready are inserted, the reminder counts 2, and sending its
 * content intent must open the task progress screen with the send-all flag set.
 */
package ru.zenlelix.topcontrol.data.broadcast

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import kotlin.concurrent.thread
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkInfo
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ExecutionData
import ru.zenlelix.topcontrol.data.services.ReadyToSendCompletedTasksService
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import toothpick.Toothpick

/**
 * Connection restored: the app's receiver starts ReadyToSendCompletedTasksService, which reminds
 * of the completed executions waiting to be sent; the reminder opens the send-all screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NetworkChangeReceiverTest {

    @Test
    fun connectionBackRemindsOfWaitingCompletedExecutions() {
        val host = AppHost().launch().signIn()
        try {
            val notifications = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // This stays null until the service has posted under this id.
            fun reminder() = shadowOf(notifications).getNotification(ReadyToSendCompletedTasksService.READY_TO_SEND_NOTIFICATION_ID)
            fun connectionBack() {
                val manager = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // The active network is set to a connected Wi-Fi before the broadcast is sent.
                shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
                host.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                host.settle()
                // The check counts as over once the service is gone from the host's running
                // services, so the reminder is read only after it.
                host.waitUntil("the check ends") { ReadyToSendCompletedTasksService::class.java.name !in host.services }
            }

            connectionBack()
            assertNull(reminder())

            // The database is taken from the app's own Toothpick scope rather than built apart.
            val executions = Toothpick.openScope(host.app).getInstance(ExecutionDatabase::class.java).executionDao
            // join() makes the inserts finish before the next broadcast.
            thread {
                executions.insertExecution(ExecutionData(55, isReadyToSend = true))
                executions.insertExecution(ExecutionData(56, isReadyToSend = true))
                // 57 is not flagged ready, so the count is 2, not 3.
                executions.insertExecution(ExecutionData(57))
            }.join()
            connectionBack()
            // The spaces keep a count such as 12 from matching.
            assertTrue(shadowOf(reminder()).contentText.contains(" 2 "))

            reminder().contentIntent.send()
            host.waitUntil("the send-all screen") { host.activity is TaskProgressActivity }
            // The default false makes a missing extra fail the check.
            assertTrue(host.activity.intent.getBooleanExtra("TASK_SEND_ALL_MARKED", false))
        } finally {
            host.stop()
        }
    }
}
