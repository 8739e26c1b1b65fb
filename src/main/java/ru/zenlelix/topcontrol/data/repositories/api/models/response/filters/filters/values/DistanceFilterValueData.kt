/*
 * Gson model of a distance filter's value: a distance string and a point given as lon and lat, all
 * publicly writable and null until read or set.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.values

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.BaseFilterEntity

class DistanceFilterValueData : BaseFilterEntity(), Serializable {

    var uid: Int? = null
        private set

    @SerializedName("distance")
    var distance: String? = null

    @SerializedName("lon")
    var lon: Double? = null

    @SerializedName("lat")
    var lat: Double? = null
}
