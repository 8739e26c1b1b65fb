/*
 * Converts a status's geo comparison block into a StatusGeoComparition, holding the distance and
 * geo values.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusGeoComparition

class GeoComparison: Parseble<StatusGeoComparition> {


    override fun isValid(): Boolean = distance != null && geo != null

    /**
     * Precondition: isValid must be true, since both fields are forced non-null and a missing one
     * throws NullPointerException here.
     */
    override fun parse() = StatusGeoComparition(distance!!, geo!!)

    @SerializedName("distance")
    @Expose
    private val distance: Int? = null

    @SerializedName("geo")
    @Expose
    private val geo: String? = null

}
