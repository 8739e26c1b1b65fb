/*
 * Feeds two pushes straight into a messaging service built by Robolectric inside a signed-in app,
 * and reads the notification manager's shadow after each. A push with no data must post nothing. A
 * push with a title, body, type and a JSON "data" text must post exactly one notification, whose
 * content intent is then sent and followed until the task details screen holds the id.
 */
package ru.zenlelix.topcontrol.buissness.pushes

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.ui.task_details.views.TaskDetailsActivity

/**
 * A push about a task: its notification leads through the splash and main screens to the
 * task's details; a push without data shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyFirebaseMessagingServiceTest {

    @Test
    fun taskPushOpensTheTaskDetails() {
        val host = AppHost().launch().signIn()
        try {
            val notifications = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // the device's push service delivers the messages
            val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            // This is checked before the real push, so a stray notification from an empty message
            // fails this count instead of making single() below throw.
            service.onMessageReceived(RemoteMessage.Builder("app").build())
            assertEquals(0, shadowOf(notifications).allNotifications.size)
            service.onMessageReceived(RemoteMessage.Builder("app").addData("title", "Новое задание")
                .addData("body", "Проверка магазина").addData("type", "execution_detail").addData("data", "{\"id\":1004}").build())
            // single() also fails if the push posted more than one notification.
            val push = shadowOf(notifications).allNotifications.single()
            assertEquals("Новое задание", shadowOf(push).contentTitle)

            push.contentIntent.send()
            host.waitUntil("the task's details") { host.activity is TaskDetailsActivity }
            // The id 1004 from the "data" JSON must arrive as a String extra; an extra of another
            // type would read as null here.
            assertEquals("1004", host.activity.intent.getStringExtra("id"))
        } finally {
            host.stop()
        }
    }
}
