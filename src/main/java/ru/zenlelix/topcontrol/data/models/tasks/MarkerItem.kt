/*
 * Holds one map point with its tasks and adapts it to IMarker by deriving the marker values from
 * its own fields.
 */
package ru.zenlelix.topcontrol.data.models.tasks

import org.osmdroid.util.GeoPoint
import ru.zenlelix.topcontrol.ui.common.view.IMarker

data class MarkerItem(
    val id: Int = 0,
    val coord: ArrayList<Double>,
    val name: String? = "",
    val address: String? = "",
    val marker: String? = "",
    val markerUrl: String,
    val priority: Int = 0,
    val research: Boolean? = false,
    val tasks: List<TaskItem>
) : IMarker {
    /**
     * Index 0 becomes latitude and index 1 longitude, so a coord list shorter than two throws.
     */
    override val geoPosition: GeoPoint get() = GeoPoint(coord[0], coord[1])
    override val markerId: String get() = id.toString()
    override val imageUrl: String get() = markerUrl
}
