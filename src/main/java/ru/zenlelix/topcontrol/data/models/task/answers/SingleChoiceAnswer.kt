/*
 * Holds a single-choice answer as a nullable list of ints plus an optional validation item, with
 * completeness judged by list size.
 */
package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class SingleChoiceAnswer(override var value: ArrayList<Int>?, val validation: ValidationItem?): Answer<ArrayList<Int>>(value) {

    override fun isValid(): Boolean {
        // A null or empty list is invalid; any entry passes.
        return (value?.size ?: 0) > 0
    }

    override fun toString(): String {
        return "SingleChoiceAnswer(value=$value, validation=$validation)"
    }

}
