/*
 * Runs as a foreground service that writes location points into a stored track while track writing
 * is switched on. Each start command first pins an ongoing notification and then restarts
 * recording for the component id kept in preferences. If no id is saved, the service stops itself.
 * Positions from LocationRepository move onto the io scheduler and pass a write-flag and distance
 * filter before RoomRepository stores them. The subscription is cancelled both on restart and in
 * onDestroy.
 */
package ru.zenlelix.topcontrol.data.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenlelix.topcontrol.BuildConfig
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.Toothpick

/**
 * Запись трека компонента задания: пока запись включена (TrackRepository), точки сохраняются в
 * трек сохранённого компонента
 */
class TrackService : Service() {

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var roomRepository: RoomRepository

    @Inject
    lateinit var locationRepository: LocationRepository

    /**
     * Kept so that a repeated start command, or destruction, can cancel the running stream before
     * another one is opened.
     */
    private var disposable: Disposable? = null
    /**
     * Last point actually written; while it is null the distance check passes, so the first
     * position always starts the track.
     */
    private var lastSavedLocation: Location? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        // Injection happens before super.onCreate, so the repositories are set before any start
        // command reads them.
        Toothpick.inject(this, Toothpick.openScope(application))
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        pinForegroundNotification()
        startRecord()
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service by
        // itself.
        return START_NOT_STICKY
    }

    /**
     * A point is written for the first position and then for each one at least
     * DISTANCE_BETWEEN_POINTS metres from the last written; speed in km/h as in the daily track.
     */
    private fun startRecord() {
        // Cancelling the old stream and forgetting the last point means a second start command
        // begins a fresh distance chain instead of running two streams.
        disposable?.dispose()
        lastSavedLocation = null
        val id = prefsRepository.getSavedTrackComponentId() ?: return stopSelf()
        // The write flag is read for each position, so turning it off pauses writing without
        // ending the subscription. Location speed is in m/s and × 3.6 gives km/h (10 m/s becomes
        // 36 km/h). Time is divided down from milliseconds to whole seconds.
        disposable = locationRepository.getLocation(BuildConfig.INTERVAL_BETWEEN_POINTS)
            .observeOn(Schedulers.io())
            .filter { location ->
                prefsRepository.getRunningTrackWrite() &&
                        (lastSavedLocation?.let { it.distanceTo(location) >= BuildConfig.DISTANCE_BETWEEN_POINTS } ?: true)
            }
            .subscribe({ location ->
                roomRepository.setTrackPoint(id, location.latitude, location.longitude, location.speed * 3.6f, location.time / 1000)
                // Only written points move the reference. Several short moves therefore add up
                // until they reach the threshold measured from the last stored point.
                lastSavedLocation = location
            }, { error -> Log.e("TrackService", error.toString()) })
    }

    private fun pinForegroundNotification() {
        val body = getString(R.string.profile_track_body)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, a notification needs an existing channel, so the channel is created
            // first.
            val chan = NotificationChannel(CHANNEL_ID, getString(R.string.track_notification_action_stop), NotificationManager.IMPORTANCE_HIGH)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(chan)
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_blue_pin_36dp)
            .setOngoing(true)
        // If the package has no launch intent, the notification has no tap action.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT))
        }
        startForeground(NOTIFICATION_ID, builder.build())
    }

    override fun onDestroy() {
        // Ends the location stream, so no point is written after the service is gone.
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "topcontrolkndtrack"
        private const val NOTIFICATION_ID = 104
    }
}
