package ru.zenlelix.topcontrol.utils

import android.location.Location
import android.util.Log

/**
 * Diagnostic log of the daily track: points received from the location source, points saved, and
 * batches sent to the server, each under its own tag.
 */
object LogUtils {
    private const val TAG_SAVED = "DailyTrackSaved"
    private const val TAG_RECEIVED = "DailyTrackReceived"
    private const val TAG_SENT = "DailyTrackSent"

    fun logTextToSaved(text: String) {
        Log.d(TAG_SAVED, text)
    }

    fun logTextToReceived(text: String) {
        Log.d(TAG_RECEIVED, text)
    }

    fun logTextToSent(text: String) {
        Log.d(TAG_SENT, text)
    }

    fun logDailyTrackReceivedPoint(location: Location, distance: Float, speedKmH: Float) {
        logTextToReceived("${location.latitude}, ${location.longitude} accuracy=${location.accuracy} time=${location.time} distance=$distance speed=$speedKmH")
    }

    fun logDailyTrackSavedPoint(location: Location) {
        logTextToSaved("${location.latitude}, ${location.longitude} accuracy=${location.accuracy} time=${location.time}")
    }
}
