/*
 * Records a location track by subscribing to a location stream and saving selected fixes through
 * the room repository. Each fix adds its step distance to an accumulator. The first fix is saved,
 * and so is any fix after the sum reaches BuildConfig.DISTANCE_BETWEEN_POINTS. Each saved fix uses
 * the track id read from prefs, and the sum is then reset. Fixes accurate enough are also passed
 * to the user statuses repository. stopRecordTrack disposes the subscription, resets the shared
 * fields and writes one end point from the last known location under the stopped track's id.
 */
package ru.zenlelix.topcontrol.data.repositories.day_track.track

import android.location.Location
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ru.zenlelix.topcontrol.BuildConfig
import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.user_statuses.UserStatusesRepository
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.utils.GeoUtils
import ru.zenlelix.topcontrol.utils.LogUtils

@ApplicationScope
class TrackRecorderRepository @Inject constructor(
        private val roomRepository: RoomRepository,
        private val prefsRepository: PrefsRepository,
        private val userStatusesRepository: UserStatusesRepository,
        private val locationRepository: LocationRepository
) : ITrackRecorderRepository {

    companion object {
        /**
         * 3.6 turns metres per second into km/h, e.g. 10 * 3.6 = 36, so the GeoUtils speed is
         * scaled as if in m/s.
         */
        private const val TO_KM_H = 3.6f

        /**
         * Point type strings stored with each saved location: first point, final point written on
         * stop, and every saved point between.
         */
        private const val TRACK_START_TYPE = "start"
        private const val TRACK_END_TYPE = "end"
        private const val TRACKE_MIDDLE_POINT = "middle"

        /**
         * Fixes with accuracy of 300 or more are not passed on by checkGeo, but they still add
         * distance and can still be saved.
         */
        private const val ACCURACY_LIMIT = 300
    }

    /**
     * isWorking treats a non-null, undisposed value as a recording in progress.
     */
    private var disposable: Disposable? = null
    /**
     * Metres covered since the last saved point, summed step by step from consecutive fixes.
     */
    private var distanceFromLastPoint: Float = 0f
    /**
     * Previous fix, used for the next fix's speed and step distance; null at track start, so the
     * first fix adds zero distance.
     */
    private var lastLocation: Location? = null
    /**
     * Kept so stopRecordTrack can compute the end point's speed against the last saved point.
     */
    private var lastSavedLocation: Location? = null
    private var lastTime: Long = 0L

    // New track flag
    private var firstPoint = true

    // Current track id
    private var trackId: Int = -1

    /**
     * Used only for the timestamps in the start and end log banners.
     */
    private val df = SimpleDateFormat("HH:mm:ss dd:MM:yyyy", Locale.getDefault())

    override fun startRecordTrack() {
        val calendar = Calendar.getInstance()
        val mdformat = df.format(Date(calendar.timeInMillis))

        LogUtils.logTextToSaved("----- Start Record Track: $mdformat ----- ")
        LogUtils.logTextToReceived("----- Start Record Track: $mdformat -----")

        // A still-live subscription from an earlier call is closed first, with an end banner, so
        // two streams never feed the same fields.
        disposable?.let {
            if (!it.isDisposed) {

                LogUtils.logTextToSaved("----- End Record Track: $mdformat ----- ")
                LogUtils.logTextToReceived("----- End Record Track: $mdformat ----- ")

                it.dispose()
            }
        }

        // The error handler only logs, and an Rx error ends the subscription, so recording stops
        // until the next start.
        disposable = locationRepository.getLocation()
                .subscribe({ location ->

                    val speedKmH = GeoUtils.calculateSpeed(location, lastLocation) * TO_KM_H

                    // E.g. steps of 200 m and then 350 m bring the sum to 550, which meets a 500 m
                    // threshold and triggers a save.
                    distanceFromLastPoint += lastLocation?.distanceTo(location) ?: 0f

                    checkGeo(location, speedKmH)

                    LogUtils.logDailyTrackReceivedPoint(location, distanceFromLastPoint, speedKmH)

                    // Save a point for the first location or after at least 500 meters since the last saved one
                    if (distanceFromLastPoint >= BuildConfig.DISTANCE_BETWEEN_POINTS || firstPoint) {

                        // Read track id
                        trackId = prefsRepository.getDailyTrackId()

                        val typePoint = if (firstPoint) TRACK_START_TYPE else TRACKE_MIDDLE_POINT

                        LogUtils.logDailyTrackSavedPoint(location)

                        // The write is subscribed on the io scheduler, and its errors go to
                        // logError without ending the location subscription.
                        roomRepository.saveLocation(
                                location.time.toInt(),
                                trackId,
                                location.latitude,
                                location.longitude,
                                location.time / 1000,
                                speedKmH,
                                location.accuracy,
                                typePoint)
                                .subscribeOn(Schedulers.io())
                                .subscribe({}, ::logError)

                        // Clearing both here means the next save needs a full threshold distance
                        // counted from this point.
                        firstPoint = false
                        distanceFromLastPoint = 0f
                        lastSavedLocation = location
                    }

                    // Updated for every fix, saved or not, so distance is summed per step rather
                    // than measured from the last saved point.
                    lastLocation = location
                    lastTime = location.time
                },
                        { error ->
                            Log.e("Daily Track", error.toString())
                            FirebaseCrashlytics.getInstance().recordException(error)
                        })
    }

    /**
     * Shared handler for the Room writes and the last-location lookup: it logs under the Daily
     * Track tag and reports to Crashlytics.
     */
    private fun logError(error: Throwable) {
        Log.e("Daily Track", error.toString())
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    /**
     * Passes the fix on with its time in whole seconds.
     */
    private fun checkGeo(currentLocation: Location, speed: Float) {
        if (currentLocation.accuracy < ACCURACY_LIMIT) {

            userStatusesRepository.onChangeLocation(
                    currentLocation.latitude,
                    currentLocation.longitude,
                    currentLocation.time / 1000,
                    speed,
                    currentLocation.accuracy)
        }
    }

    /**
     * Returns false before the first start and after stop has disposed the subscription.
     */
    override fun isWorking(): Boolean {
        disposable?.let {
            if (!it.isDisposed) {
                return true
            }
        }
        return false
    }

    override fun stopRecordTrack(): Int {

        // Read before trackId is reset to -1, so the caller gets the stopped
        // track's id. It is -1 if no point was saved yet.
        val id = trackId

        // If nothing is recording, this is skipped, no end point is written, and the current id is
        // still returned.
        disposable?.let {
            if (!it.isDisposed) {

                // Captured because the reset below clears the field.
                val lastSaved = lastSavedLocation
                it.dispose()
                // Reset so the next startRecordTrack begins a fresh track whose first fix is saved
                // as a start point.
                trackId = -1
                firstPoint = true
                lastLocation = null
                lastSavedLocation = null
                lastTime = 0

                // This runs asynchronously, so the end point may be saved after id has already
                // been returned.
                locationRepository.getLastLocation().subscribe({ location ->

                    val speedKmH = GeoUtils.calculateSpeed(location, lastSaved) * TO_KM_H

                    checkGeo(location, speedKmH)

                    val calendar = Calendar.getInstance()
                    val mdformat = df.format(Date(calendar.timeInMillis))

                    LogUtils.logDailyTrackSavedPoint(location)

                    LogUtils.logTextToSaved("----- End Record Track: $mdformat ----- ")
                    LogUtils.logTextToReceived("----- End Record Track: $mdformat ----- ")

                    // Uses the captured id, because trackId is already -1 by now.
                    roomRepository.saveLocation(
                            location.time.toInt(),
                            id,
                            location.latitude,
                            location.longitude,
                            location.time / 1000,
                            speedKmH,
                            location.accuracy,
                            TRACK_END_TYPE)
                            .subscribeOn(Schedulers.io())
                            .subscribe({}, ::logError)
                }, ::logError)
            }
        }

        return id
    }
}
