/*
 * Gson target for one recorded location point, which parse converts into GeoData. isValid requires
 * geo_value to hold at least one coordinate.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.task.GeoData
import ru.zenlelix.topcontrol.data.models.task.LocationStatus

class ServerGeoValueData : Parseble<GeoData> {

    @SerializedName("geo_value")
    private var geoValue: java.util.ArrayList<Double>? = null

    @SerializedName("timeline")
    private var timeline: Long? = null

    @SerializedName("accuracy")
    private var accuracy: Float? = null

    @SerializedName("speed")
    private var speed: Float? = null

    @SerializedName("status")
    private var status: String? = null

    override fun isValid(): Boolean {
        return geoValue != null && geoValue!!.size > 0
    }

    /**
     * status is mapped with LocationStatus.valueOf, so a string that is not a constant name throws
     * IllegalArgumentException. A missing status stays null.
     */
    override fun parse(): GeoData {
        return GeoData(
                geoValue = geoValue,
                timeline = timeline,
                accuracy = accuracy,
                speed = speed,
                status = status?.let { LocationStatus.valueOf(it) }
        )
    }
}
