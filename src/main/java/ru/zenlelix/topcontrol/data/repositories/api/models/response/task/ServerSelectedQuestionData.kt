package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedQuestionData

/**
 * Only id and question_components come from the listed keys.
 */
class ServerSelectedQuestionData(
    @SerializedName("id") val id: Int? = null
) : Parseble<SelectedQuestionData> {

    @SerializedName("question_components") val selectedComponents: Collection<ServerSelectedComponentData>? = null

    private var title: String? = null

    /**
     * These stay 0 until set through their setters. parse() copies them as they are at that
     * moment.
     */
    private var selectedChainId: Int = 0

    private var executionId: Int = 0

    private var selectedPosition: Int = 0

    fun getSelectedChainId(): Int {
        return selectedChainId
    }

    fun setSelectedChainId(selectedChainId: Int) {
        this.selectedChainId = selectedChainId
    }

    fun getExecutionId(): Int {
        return executionId
    }

    fun setExecutionId(executionId: Int) {
        this.executionId = executionId
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * Throws NullPointerException when id is absent. selectedComponents are not part of
     * SelectedQuestionData.
     */
    override fun parse(): SelectedQuestionData =
        SelectedQuestionData(
            uid = id!!,
            selectedChainId = selectedChainId,
            executionId = executionId,
            selectedPosition = selectedPosition,
            title = title
        )

    override fun isValid(): Boolean = true
}
