/*
 * One recorded track sample with position, time and optional speed and accuracy; only isMatched is
 * mutable.
 */
package ru.zenlelix.topcontrol.data.models.task

import android.location.Location
import java.io.Serializable
import org.osmdroid.util.GeoPoint

data class TrackPointItem(
    val id: Int = 0,

    val componentId: ComponentIdItem,

    val latitude: Double,
    val longitude: Double,

    val time: Long,
    val speed: Float?,
    val accuracy: Float?,

    var isMatched: Boolean
) : Serializable{
    fun getLatLng(): GeoPoint = GeoPoint(latitude, longitude)

    /**
     * Copies just the coordinates into two Location objects so Location.distanceTo yields the
     * distance in metres; time, speed and accuracy are ignored.
     */
    fun distanceTo(pointItem: TrackPointItem): Float {
        val location1 = Location("")
        location1.latitude = latitude
        location1.longitude = longitude

        val location2 = Location("")
        location2.latitude = pointItem.latitude
        location2.longitude = pointItem.longitude

        return location1.distanceTo(location2)
    }
}
