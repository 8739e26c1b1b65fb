/*
 * An RxJava pass-through step that logs the track point list's size at debug level under the
 * bouxTrack tag and returns the same list.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import android.util.Log
import io.reactivex.functions.Function
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem

internal object TrackPointItemsLogger :
    Function<List<TrackPointItem>, List<TrackPointItem>> {
    override fun apply(list: List<TrackPointItem>): List<TrackPointItem> {
        val TAG = "bouxTrack"
        Log.d(TAG, "listenTrackPointsItems repositpry ${list.size}")
        return list
    }
}
