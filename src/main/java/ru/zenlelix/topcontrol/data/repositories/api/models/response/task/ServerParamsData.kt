/*
 * Holds one component's parameters block as read from JSON, with each field mapped from the
 * server's snake_case key through SerializedName. Every field defaults to null, so a key missing
 * from the payload stays null and each reader must check it.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.validation.ServerPropertiesData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.validation.ServerValidationData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.validation.ServerWarningData

class ServerParamsData {
    @SerializedName("input_type") val inputType: String? = null

    @SerializedName("produced_chain") val producedChain: ServerProducedChainData? = null

    /**
     * Kept as a raw JsonElement, so its shape is not checked here and whoever reads it must
     * interpret it.
     */
    @SerializedName("date_filters") val dateFilters: JsonElement? = null

    @SerializedName("warning") val warning: ServerWarningData? = null

    @SerializedName("list") val list: ServerListData? = null

    /**
     * Has the same type as list but is read from the separate list_gallery key, so the two are
     * filled independently.
     */
    @SerializedName("list_gallery") val listGallery: ServerListData? = null

    @SerializedName("audio") var audioData: ServerComponentParamsAudioData? = null

    @SerializedName("properties") var properties: ServerPropertiesData? = null

    @SerializedName("validation") val validation: ServerValidationData? = null

}
