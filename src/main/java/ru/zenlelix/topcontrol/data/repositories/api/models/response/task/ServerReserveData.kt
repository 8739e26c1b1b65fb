/*
 * Bundles everything the server returns for a reserved task, from stages and answers to chains,
 * execution state, component params and attachments, as nullable fields. Absent keys stay null.
 * Conversion is delegated entirely to TaskDataMapper.parseReserveData, which receives this whole
 * object. isValid always returns true, so nothing is checked before that call.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReserveData

class ServerReserveData(
    @SerializedName("stages") val stages: ArrayList<ServerStageData>? = null,
    @SerializedName("read_only_answers") val readOnlyAnswers: ArrayList<ServerReadOnlyAnswerData>? = null,
    @SerializedName("answers") val answers: ArrayList<ServerAnswersData>? = null,
    @SerializedName("question_chains") val chains: List<ServerChainData>? = null,
    @SerializedName("selected_chains") val selectedChains: ArrayList<ServerSelectedChainData>? = null,
    @SerializedName("execution") val execution: ServerExecutionData? = null,
    @SerializedName("updated_fields") val updatedFields: ServerTaskUpdateFieldsData? = null,
    @SerializedName("selected_component_params") var selectedComponentParams: List<ServerComponentParamsData>? = null,
    @SerializedName("project_component_params") var projectComponentParams: List<ServerComponentParamsData>? = null
) : Parseble<ReserveData> {
    /**
     * Declared in the body rather than the constructor, but still read from JSON by their keys.
     */
    @SerializedName("entities") var entities: List<ServerEntityData>? = null

    @SerializedName("attachments") var attachments: List<ServerAttachmentEntityData>? = null

    override fun parse(): ReserveData = TaskDataMapper.parseReserveData(this)

    override fun isValid(): Boolean = true
}
