/*
 * Holds one component answer inside a selected question and converts it to SelectedComponentData.
 * The answer arrives as a JsonElement and is stored as a JSON string, and type, permission and geo
 * data go through their own parse methods when present. selectedChainId, executionId,
 * selectedQuestionId and selectedPosition carry no SerializedName and start at 0, so they reach
 * parse as 0 unless something assigns them first.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedComponentData
import ru.zenlelix.topcontrol.utils.JsonUtils

class ServerSelectedComponentData : Parseble<SelectedComponentData> {
    @SerializedName("id") val id: Int? = null

    /**
     * Read from the answer key and kept untyped, because the shape of an answer varies by
     * component.
     */
    @SerializedName("answer") val value: JsonElement? = null

    @SerializedName("type") val type: ServerComponentType? = null

    @SerializedName("permission") val permission: ServerPermissionType? = null

    @SerializedName("answer_status") val answerStatus: String? = null

    @SerializedName("geo_data") val geoData: ServerGeoValueData? = null

    @SerializedName("start_time") val startTime: Long? = null

    @SerializedName("end_time") val endTime: Long? = null

    var selectedChainId: Int = 0

    var executionId: Int = 0

    var selectedQuestionId: Int = 0

    var selectedPosition: Int = 0

    /**
     * Private and without a SerializedName, so it is filled only if the payload has a
     * galleryAnswer key. Otherwise parse passes null.
     */
    private var galleryAnswer: ArrayList<Int>? = null

    /**
     * Throws when the id key is missing.
     */
    override fun parse(): SelectedComponentData =
        SelectedComponentData(
            id = id!!,
            value = JsonUtils.gson.toJson(value as Any?),
            type = type?.parse(),
            permission = permission?.parse(),
            selectedValueString = JsonUtils.gson.toJson(value as Any?),
            galleryAnswer = galleryAnswer,
            selectedChainId = selectedChainId,
            selectedQuestionId = selectedQuestionId,
            executionId = executionId,
            position = selectedPosition,
            answerStatus = answerStatus,
            geoData = geoData?.parse(),
            startTime = startTime,
            endTime = endTime
        )

    override fun isValid(): Boolean = true

}
