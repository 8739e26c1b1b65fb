/*
 * Represents one question of a chain as received from the server and converts it to the stored
 * QuestionData. Title, description, id, position and components come from JSON. chainId, stageId
 * and executionId carry no SerializedName and start at 0, so a caller must assign them before
 * parse to get real values.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.QuestionData

class ServerQuestionData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("position") val position: Int = 0
) : Parseble<QuestionData> {
    /**
     * Not passed into QuestionData, so components must be converted separately.
     */
    @SerializedName("question_components") val components: Collection<ServerComponentData>? = null

    var chainId: Int = 0

    var stageId: Int = 0

    var executionId: Int = 0

    override fun toString(): String {
        // Falls back to a fixed placeholder label when the title is null or empty; a title of ""
        // gives the placeholder.
        return if (title?.isNotEmpty() == true) title else "Вопрос без названия"
    }

    override fun parse(): QuestionData =
        QuestionData(
            id = id!!,
            title = title,
            description = description,
            position = position,
            chainId = chainId,
            stageId = stageId,
            executionId = executionId
        )

    override fun isValid(): Boolean = true
}
