/*
 * Gson reads one map place with its tasks. isValid requires coordinates, and parse builds a
 * MarkerItem: it fills defaults for missing fields and turns each nested task into a TaskItem
 * through ServerTaskData.parse.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.tasks.MarkerItem

/**
 * A place on the map with its tasks; coord is [latitude, longitude].
 */
class ServerMarkerData : Parseble<MarkerItem> {
    @SerializedName("id") var id: Int = 0
    @SerializedName("coord") var coord: ArrayList<Double>? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("address") var address: String? = null
    @SerializedName("marker") var marker: String? = null
    @SerializedName("marker_url") var markerUrl: String? = null
    @SerializedName("priority") var priority: Int = 0
    @SerializedName("research") var research: Boolean? = null
    @SerializedName("tasks") var tasks: List<ServerTaskData>? = null

    /**
     * Only coord is required, so a place with no tasks, name or address is still valid. The number
     * of values in coord is not checked.
     */
    override fun isValid(): Boolean = coord != null

    /**
     * coord!! relies on isValid. A missing markerUrl becomes "" and missing tasks become an empty
     * list. Each nested task is parsed without its isValid check, so one without executionId makes
     * this call throw.
     */
    override fun parse(): MarkerItem =
        MarkerItem(
            id = id,
            coord = coord!!,
            name = name,
            address = address,
            marker = marker,
            markerUrl = markerUrl ?: "",
            priority = priority,
            research = research,
            tasks = tasks.orEmpty().map { it.parse() }
        )
}
