/*
 * Copies the value, timeline, accuracy and speed of a GeoData into the JSON sent with a component
 * answer.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.task

import com.google.gson.annotations.SerializedName
import ru.zenlelix.topcontrol.data.models.task.GeoData

class ServerGeoValueRequest(geoData: GeoData) {
    @SerializedName("geo_value")
    private val geoValue = geoData.geoValue

    @SerializedName("timeline")
    private val timeline = geoData.timeline

    @SerializedName("accuracy")
    private val accuracy = geoData.accuracy

    @SerializedName("speed")
    private val speed = geoData.speed

    /**
     * The status name is lower-cased, so a name ACTIVE goes out as active, and a null status stays
     * null.
     */
    @SerializedName("status")
    private val status = geoData.status?.name?.toLowerCase()
}
