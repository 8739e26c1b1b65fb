/*
 * Describes a chain produced by a component, with its chain id, labels, colour settings and
 * fixed-size flag, all of which may be null.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ServerProducedChainData : Serializable {

    @SerializedName("question_chain_id") val chainId: Int? = null

    @SerializedName("labels") val labels: List<ServerLabelData>? = null

    /**
     * Left as untyped JsonObject entries, so no structure is enforced when they are read.
     */
    @SerializedName("color_settings") val colorSettings: ArrayList<JsonObject>? = null

    @SerializedName("fix_size") val fixedSize: Boolean? = null
}
