/*
 * One ordered, serializable vertex of a component's polygon with a start and end time, convertible
 * to an osmdroid map point.
 */
package ru.zenlelix.topcontrol.data.models.task

import java.io.Serializable

import org.osmdroid.util.GeoPoint

data class PolygonPointItem(
    val id: Int = 0,
    val componentId: ComponentIdItem,
    val latitude: Double,
    val longitude: Double,
    val position: Int,
    var startTime: Long,
    var endTime: Long
) : Serializable {
    /**
     * Builds a new GeoPoint on each call.
     */
    fun getLatLng() = GeoPoint(this.latitude, this.longitude)
}
