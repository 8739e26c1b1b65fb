/*
 * Represents a question inside a selected chain and maps it to SelectedQuestionData. Only id comes
 * from the constructor. title and the chain, execution and position fields are plain vars starting
 * at null or 0 and are passed to parse as they stand. selectedComponents is not included in the
 * result.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedQuestionData

class ServerSelectedQuestionData(
    @SerializedName("id") val id: Int? = null
) : Parseble<SelectedQuestionData> {

    @SerializedName("question_components") val selectedComponents: Collection<ServerSelectedComponentData>? = null

    var title: String? = null

    var selectedChainId: Int = 0

    var executionId: Int = 0

    var selectedPosition: Int = 0

    override fun parse(): SelectedQuestionData =
        SelectedQuestionData(
            id = id!!,
            selectedChainId = selectedChainId,
            executionId = executionId,
            position = selectedPosition,
            title = title
        )

    override fun isValid(): Boolean = true
}
