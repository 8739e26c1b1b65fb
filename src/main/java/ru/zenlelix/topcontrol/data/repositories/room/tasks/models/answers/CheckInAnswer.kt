/*
 * Records a check-in, either manual or with coordinates and radius.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers

import java.io.Serializable
import org.osmdroid.util.GeoPoint

data class CheckInAnswer(
    val isManual: Boolean,
    val latitude: Double?,
    val longitude: Double?,
    val radius: Float?
) : Serializable {
    /**
     * Builds a new GeoPoint on each read and throws if either coordinate is null.
     */
    val latLng: GeoPoint
        get() = GeoPoint(latitude!!, longitude!!)
}
