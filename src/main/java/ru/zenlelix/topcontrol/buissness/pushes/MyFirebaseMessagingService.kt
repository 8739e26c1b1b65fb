/*
 * Turns each incoming Firebase data message into a system notification that opens SplashActivity.
 * onMessageReceived hands the message to showNotification, which drops messages with an empty data
 * map and reads the title and body from that map. It then wraps the intent from prepareIntent in a
 * one-shot PendingIntent. For the execution_detail type, prepareIntent adds a deeplink route and a
 * task id parsed from the JSON stored under the data key.
 */
package ru.zenlelix.topcontrol.buissness.pushes

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.ui.splash.views.SplashActivity
import ru.zenlelix.topcontrol.utils.JsonUtils

/**
 * В коде принятие пушей и их отображение
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val CHANNEL_ID = "firebase_notification_id"
        private const val TAG = "MyFirebaseMessagingServ"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        showNotification(remoteMessage)
    }

    private fun prepareIntent(remoteMessage: RemoteMessage) : Intent {
        val intent = Intent(this, SplashActivity::class.java)

        if (remoteMessage.data.isNotEmpty()) {
            // Only the TASK_DETAIL type adds extras; any other or missing type leaves a plain
            // launch of SplashActivity.
            when(remoteMessage.data["type"]) {
                PushTypes.TASK_DETAIL -> {
                    val bundle = Bundle()
                    bundle.putString(PushExtrasKeys.DEEPLINK_ROUTE_NAME, PushTypes.TASK_DETAIL)
                    bundle.putInt(PushExtrasKeys.TASK_ID_EXTRA_KEY, extractTaskId(remoteMessage.data))
                    intent.putExtras(bundle)
                }
            }
        }

        // Уникальный action, чтобы PendingIntent не переиспользовался
        intent.action = System.currentTimeMillis().toString()
        return intent
    }

    /**
     * Parses the JSON string stored under the data key into TaskDetailPush, whose id field becomes
     * the task id; for example {"id": 42} yields 42.
     */
    private fun extractTaskId(data: MutableMap<String, String>) : Int {
        // Получим разобранный JSON payload пуша
        val target = JsonUtils.gson.fromJson(data["data"], TaskDetailPush::class.java)
        return target.taskId
    }

    private fun showNotification(remoteMessage: RemoteMessage){

        var bodyJson : String?
        var titleJson : String?

        if (remoteMessage.data.isNotEmpty()) {
            titleJson = remoteMessage.data["title"]
            bodyJson = remoteMessage.data["body"]
        } else {
            // With an empty data map no notification is shown, even when the message carries a
            // notification part.
            return
        }

        // Request code 0 is shared by every notification, so the per-call action set in
        // prepareIntent keeps the intents distinct and one push does not reuse another's extras.
        val intent = PendingIntent.getActivity(this, 0, prepareIntent(remoteMessage), PendingIntent.FLAG_ONE_SHOT)

        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_event_available_white_24dp)
            .setContentTitle(titleJson)
            .setContentIntent(intent)
            .setAutoCancel(true)

        // Attaching BigTextStyle to the builder lets the full body expand, and style.build() below
        // builds the notification through this builder.
        val style : NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle(notificationBuilder)
            .bigText(bodyJson)

        val notificationManager : NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O on. This runs on every message, and creating a
        // channel whose id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Channel", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }

        // The hash of a random UUID serves as the notification id, so each push gets its own entry
        // instead of replacing the previous one.
        val i = UUID.randomUUID()
        notificationManager.notify(i.hashCode(), style.build())
    }
}
