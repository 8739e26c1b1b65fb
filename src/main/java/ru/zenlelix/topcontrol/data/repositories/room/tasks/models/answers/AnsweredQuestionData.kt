/*
 * Holds one stored answered question and turns it into a QuestionItem.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers

import java.io.Serializable

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.task.QuestionItem

data class AnsweredQuestionData(
    var id: Int = 0,
    var chainId: Int = 0,
    var answeredPosition: Int = 0,
    var executionId: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var validComponents: Boolean = false,
    var position: Int = 0
) : Serializable, Parseble<QuestionItem> {

    /**
     * chainId goes before id here, and a null title or description becomes an empty string, so
     * nothing is force-unwrapped.
     */
    override fun parse(): QuestionItem {
        return QuestionItem (
            chainId,
            id,
            answeredPosition,
            title ?: "",
            description ?: "",
            validComponents,
            position
        )
    }

    /**
     * Returns true without checking any field.
     */
    override fun isValid(): Boolean {

        return true
    }
}
