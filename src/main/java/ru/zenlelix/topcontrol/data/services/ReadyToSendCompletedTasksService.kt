/*
 * Runs a short-lived foreground service that checks whether completed task executions are waiting
 * and, when the device is online, posts a notification offering to send them. onCreate injects the
 * repository and enters the foreground with a placeholder notification. onStartCommand then
 * queries the repository on the io scheduler and handles the result on the main thread. After
 * success or error the service stops itself.
 */
package ru.zenlelix.topcontrol.data.services

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.core.app.NotificationCompat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.ui.task_progress.views.TaskProgressActivity
import ru.zenlelix.topcontrol.utils.service.NetworkUtils

import toothpick.Toothpick

class ReadyToSendCompletedTasksService() : Service() {

    @Inject lateinit var roomRepository: RoomRepository

    /**
     * Holds the repository subscription so onDestroy can cancel it if the service ends before the
     * query finishes.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before onStartCommand reads roomRepository, or the lateinit access would throw.
        Toothpick.inject(this, Toothpick.openScope(applicationContext as Application))
        // Notification channels exist only from Android O (API 26), so older devices skip creating
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                CHANNEL_ID,
                getString(R.string.track_notification_action_stop),
                NotificationManager.IMPORTANCE_HIGH
            )

            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        // The placeholder uses id 2, so the result notification posted under id 1 is a separate
        // entry and does not replace this one.
        startForeground(
            READY_TO_SEND_INIT_NOTIFICATION_ID,
            NotificationCompat.Builder(this, CHANNEL_ID).setChannelId(CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.checking_connection))
                .setSmallIcon(R.drawable.ic_blue_pin_36dp).build()
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        checkNotificationAndCreate()
        return READY_TO_SEND_INIT_NOTIFICATION_ID
    }

    /**
     * Each start adds a new subscription; the success and error handlers both call stopSelf, so
     * one check runs per start.
     */
    private fun checkNotificationAndCreate() {
        compositeDisposable.add(roomRepository.getCompleteExecutionsIds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ completeExecutions ->
                if (NetworkUtils.isExistInternetConnection(this@ReadyToSendCompletedTasksService)) {
                    // Example: online with 3 completed ids, the text reports 3 tasks; with an
                    // empty list or no connection nothing is posted.
                    if(completeExecutions.isNotEmpty())
                        showNotification(this@ReadyToSendCompletedTasksService, completeExecutions.size)
                }
                // Reached on every success, whether or not a notification was shown.
                this@ReadyToSendCompletedTasksService.stopSelf()
            }, {
                // Errors post nothing; the service just stops.
                this@ReadyToSendCompletedTasksService.stopSelf()
            }))
    }

    private fun showNotification(context: Context, completeExecutionsSize: Int) {
        // Registers the same channel as onCreate, so it exists before the notification is posted
        // on API 26 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, context.getString(R.string.track_notification_action_stop), NotificationManager.IMPORTANCE_HIGH
            )
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        val intent = prepareIntent(context)
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent and replaces its extras
        // on each post.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText("Связь с интернетом восстановлена, нажмите, чтобы завершить отправку ${completeExecutionsSize} заданий")
            .setSmallIcon(R.drawable.ic_blue_pin_36dp)
            .setChannelId(CHANNEL_ID)
            .build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1 makes a later post replace an earlier reminder instead of stacking.
        manager.notify(READY_TO_SEND_NOTIFICATION_ID, notification)
    }

    /**
     * The intent opens TaskProgressActivity carrying a deeplink string and a TASK_SEND_ALL_MARKED
     * flag set to true.
     */
    private fun prepareIntent(context: Context): Intent {
        val intent = Intent(context, TaskProgressActivity::class.java)
        val bundle = Bundle()
        bundle.putString("deeplink", "TASK_PROGRESS")
        bundle.putBoolean("TASK_SEND_ALL_MARKED", true)
        intent.putExtras(bundle)
        return intent
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    companion object {
        /**
         * Shared by the placeholder and result notifications, so both use one channel named from
         * track_notification_action_stop.
         */
        const val CHANNEL_ID = "topcontrolkndtrack"

        /**
         * Distinct ids keep the result notification (1) apart from the foreground placeholder (2).
         */
        const val READY_TO_SEND_NOTIFICATION_ID = 1
        const val READY_TO_SEND_INIT_NOTIFICATION_ID = 2
    }
}
