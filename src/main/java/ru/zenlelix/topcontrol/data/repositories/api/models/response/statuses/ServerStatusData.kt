/*
 * Converts one status item from the server into a StatusData. parse requires id, name and key,
 * fills any missing colour with white, and converts the nested geo comparison when it is present.
 * Status transitions are read from the JSON but are not passed into StatusData.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusData

class ServerStatusData: Parseble<StatusData> {


    override fun isValid(): Boolean {
        return true
    }

    override fun parse(): StatusData {
        // isValid always returns true, so a missing id, name or key only shows up here as a
        // NullPointerException.
        val id = this.id!!
        val name = this.name!!
        val key = this.key!!
        // Each colour falls back on its own. If the whole appearance block is absent, or just this
        // one key is missing, the colour becomes #ffffff.
        val fontColor = this.appearence?.fontColor ?: "#ffffff"
        val borderColor = this.appearence?.borderColor ?: "#ffffff"
        val backgroundColor = this.appearence?.backgroundColor ?: "#ffffff"
        // This is null when the block is absent. When the block is present, GeoComparison.parse
        // throws if distance or geo is missing, because its isValid is not checked here.
        val geoComparision = this.geoComparison?.parse()
        return StatusData(id, name, key, fontColor, borderColor, backgroundColor, geoComparision)
    }

    @SerializedName("key")
    @Expose
    val key: String? = null

    @SerializedName("name")
    @Expose
    val name: String? = null

    @SerializedName("id")
    @Expose
    val id: Int? = null

    @SerializedName("status_transit")
    @Expose
    val statusTransit: List<StatusTransit>? = null

    @SerializedName("appearance")
    @Expose
    val appearence: Appearence? = null

    @SerializedName("geo_comparison")
    @Expose
    val geoComparison: GeoComparison? = null
}
