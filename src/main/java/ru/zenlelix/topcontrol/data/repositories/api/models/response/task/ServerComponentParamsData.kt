/*
 * Gson target for the parameters of one question component in an execution, which parse converts
 * into ComponentParamsData. Nested validation, warning, produced-chain and date-filter settings
 * from params are flattened into plain fields, several of them as strings. isValid always returns
 * true, so nothing filters an instance before parse.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentParamsData

class ServerComponentParamsData : Parseble<ComponentParamsData> {

    @SerializedName("id")
    var uid: Int? = null

    /**
     * Defaults to 0 when the JSON has no execution_id. It is a var, so it can be reassigned after
     * deserialization.
     */
    @SerializedName("execution_id")
    var executionId: Int = 0

    @SerializedName("question_id")
    val questionId: Int? = null

    @SerializedName("question_component_id")
    val componentId: Int? = null

    @SerializedName("project_id")
    val projectId: Int? = null

    @SerializedName("selected_chain_id")
    val chainId: Int? = null

    @SerializedName("params")
    val params: ServerParamsData? = null

    @SerializedName("attachments")
    var attachments: List<ServerListAttachmentsData>? = null

    override fun isValid(): Boolean {
        return true
    }

    /**
     * componentId is required here: a null question_component_id makes the !! throw
     * NullPointerException. The nullable toString calls turn a missing validation, warning or
     * dateFilters object into the text "null", not a null field.
     */
    override fun parse(): ComponentParamsData {
        return ComponentParamsData(
                executionId = executionId,
                componentId = componentId!!,
                projectId = projectId,
                validationType = params?.validation?.type,
                validationValueString = params?.validation?.value.toString(),
                validationComponentValueString = params?.validation?.componentValue.toString(),
                producedChainId = params?.producedChain?.chainId,
                inputType = params?.inputType,
                errorMessage = params?.validation?.errorMessage,
                warningValidationType = params?.warning?.type,
                warningValueString = params?.warning?.value.toString(),
                warningPositiveMessage = params?.warning?.warningPositiveMessage,
                warningNegativeMessage = params?.warning?.warningNegativeMessage,
                warningDialogMessage = params?.warning?.warningDialogMessage,
                fixedSize = params?.producedChain?.fixedSize,
                colorSettings = params?.producedChain?.colorSettings?.run {
                    // Each color setting is stored in its toString form. A missing producedChain
                    // or colorSettings gives an empty list instead of null.
                    map { colorSettings -> colorSettings.toString() }
                } ?: emptyList(),
                dateFilterValue = params?.dateFilters.toString()
        )
    }

}
