/*
 * Turns a ComponentItem into the JSON for one answered component, copying its id, start and end
 * times and geo data.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.task

import com.google.gson.annotations.SerializedName
import ru.zenlelix.topcontrol.data.models.task.ComponentItem

@Suppress("unused")
class ServerAnsweredComponentRequest(component: ComponentItem) {

    /**
     * The server receives the inner id of component.id, not the wrapper object.
     */
    private val id = component.id.id

    var answer: Any? = null

    @SerializedName("start_time")
    private val startTime = component.startTime

    @SerializedName("end_time")
    private val endTime = component.endTime

    /**
     * geoData is wrapped only when present, so a null geoData stays null.
     */
    @SerializedName("geo_data")
    private val geoData = component.geoData?.let { ServerGeoValueRequest(it) }
}
