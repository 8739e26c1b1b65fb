/*
 * Represents a chain the user selected within an execution and maps it to SelectedChainData. Its
 * nested questions are left out of that result and stay on selectedQuestions for separate
 * conversion.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedChainData

class ServerSelectedChainData(
    @SerializedName("selected_chain_id") val selectedChainId: Int? = null,
    @SerializedName("execution_id") var executionId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Int? = null
) : Parseble<SelectedChainData> {

    /**
     * Defaults to 0 when the position key is absent.
     */
    @SerializedName("position") var position: Int = 0

    @SerializedName("questions") val selectedQuestions: Collection<ServerSelectedQuestionData>? = null

    /**
     * Requires executionId and name but does not check id, so an object that passes this can still
     * throw in parse when id is null.
     */
    override fun isValid(): Boolean = executionId != null && name != null

    /**
     * Uses !! on id and executionId, so either missing value throws a NullPointerException.
     * selectedChainId and name may pass through as null.
     */
    override fun parse(): SelectedChainData =
        SelectedChainData(
            id = id!!,
            selectedChainId = selectedChainId,
            position = position,
            executionId = executionId!!,
            name = name
        )
}
