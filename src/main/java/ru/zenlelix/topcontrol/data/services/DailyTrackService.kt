/*
 * Runs daily track recording as a foreground service. A start command without the stop action
 * marks the track active in prefs, stores a new track id, and starts the local and network
 * recorders. It then pins an ongoing notification whose button sends the stop action back here.
 * onDestroy reverses this: both recorders stop, the id becomes -1 and the state false.
 */
package ru.zenlelix.topcontrol.data.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import java.util.UUID
import javax.inject.Inject
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.track.TrackRecorderRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.ui.splash.views.SplashActivity
import toothpick.Toothpick

class DailyTrackService: Service() {
    companion object {
        /**
         * Action the notification's stop button sends; onStartCommand turns it into stopSelf.
         */
        private const val STOP_SERVICE = "DailyTrackService.STOP_SERVICE"
    }

    @Inject
    lateinit var trackRecorderRepository: TrackRecorderRepository

    @Inject
    lateinit var networkTrackRepository: NetworkTrackRepository

    @Inject
    lateinit var prefsRepository: PrefsRepository

    override fun onBind(intent: Intent?): IBinder? {
        return Binder()
    }

    override fun onCreate() {
        // The fields are lateinit, so injection must run before anything reads them; the
        // application scope supplies them.
        Toothpick.inject(this, Toothpick.openScope(application))
        super.onCreate()
    }

    /**
     * Runs on every non-stop start command, so a repeated start overwrites the saved track id with
     * a new one.
     */
    private fun startRecord() {
        prefsRepository.saveDailyTrackState(true)
        generateDailyTrack()
        startRecordTrack()
        startNetworkTrack()
        pinForegroundNotification()
    }

    private fun createNotificationChannel(channelId: String, channelName: String): String {
        val chan = NotificationChannel(channelId,
            channelName, NotificationManager.IMPORTANCE_NONE)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    private fun pinForegroundNotification() {
        val title = getString(R.string.app_name)
        val body = getString(R.string.profile_track_body)

        // Channels exist only from Android O; creating one with an existing id just updates it, so
        // repeating this on each start adds no duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelName = getString(R.string.track_notification_action_stop)
            val chan = NotificationChannel("topcontrolkndtrack",
                channelName, NotificationManager.IMPORTANCE_HIGH)

            val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(chan)
        }

        // Targets this same service, so tapping the action re-enters onStartCommand with
        // STOP_SERVICE.
        val stopIntent = Intent(this, DailyTrackService::class.java).setAction(STOP_SERVICE)
        // Tapping the notification body opens SplashActivity.
        val restartIntent = PendingIntent.getActivity(this, 0, prepareIntent(), PendingIntent.FLAG_UPDATE_CURRENT)

        val mBuilder = NotificationCompat.Builder(this, "topcontrolkndtrack")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(restartIntent)
            .addAction(0, getString(R.string.track_notification_action_stop),
                PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT))

        mBuilder
            .setContentTitle(title)
            .setTicker(body)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_blue_pin_36dp)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setOngoing(true)
            .setChannelId("topcontrolkndtrack")

        // Puts the service in the foreground under notification id 103, with the ongoing
        // notification shown until the service stops.
        startForeground(103, mBuilder.build())
    }

    private fun prepareIntent(): Intent {
        return Intent(this, SplashActivity::class.java)
    }

    private fun startRecordTrack() {
        trackRecorderRepository.startRecordTrack()
    }

    private fun generateDailyTrack() {
        // Absolute value of a random UUID's 32-bit hashCode; for example, a hash of -42 is saved
        // as 42.
        val id = UUID.randomUUID().hashCode()
        prefsRepository.saveDailyTrackId(Math.abs(id))
    }

    private fun startNetworkTrack() {
        networkTrackRepository.startRecordTrack()
    }

    private fun openApp(): PendingIntent {
        val startIntent = Intent(this, SplashActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(startIntent)
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun onDestroy() {
        // Both recorders stop before prefs are cleared.
        networkTrackRepository.stopRecordTrack()
        trackRecorderRepository.stopRecordTrack()
        // -1 marks "no track"; Math.abs never yields -1, so it cannot clash with a generated id.
        prefsRepository.saveDailyTrackId(-1)
        prefsRepository.saveDailyTrackState(false)
        super.onDestroy()
    }

    /**
     * Any other start, including a null intent, begins a new recording. START_NOT_STICKY keeps the
     * system from recreating the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == STOP_SERVICE) {
            // Teardown happens in onDestroy, which stopSelf leads to.
            stopSelf()
            return START_NOT_STICKY
        }

        startRecord()
        return START_NOT_STICKY
    }
}
