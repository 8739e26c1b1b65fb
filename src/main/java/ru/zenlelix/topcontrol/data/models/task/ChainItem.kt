/*
 * Holds a named chain of questions with colour, validity and shuffle type; questions are added
 * after construction.
 */
package ru.zenlelix.topcontrol.data.models.task

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ShuffleType

data class ChainItem(
    val id: Int,
    val answeredPosition: Int,
    val viewType: String,
    val name: String,
    var color: String?,
    var isValid: Boolean = false,
    val shuffleType: ShuffleType = ShuffleType.DEFAULT
) {

    /**
     * Declared outside the constructor, so generated toString and copy ignore it.
     */
    val questions = arrayListOf<QuestionItem>()

    override fun equals(other: Any?): Boolean {
        return if (other is ChainItem) {
            // Questions are compared pairwise via zip, so only the first min(size) entries count;
            // id and isValid must also match.
            id == other.id &&
            questions.zip(other.questions)
                .asSequence()
                .map { (first, second) -> first == second }
                .contains(false)
                .not() &&
            other.isValid == this.isValid
        } else {
            // Any non-ChainItem falls back to identity comparison, which gives false.
            super.equals(other)
        }
    }
}
