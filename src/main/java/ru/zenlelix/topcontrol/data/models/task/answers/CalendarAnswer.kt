/*
 * Holds a date answer as a String. A null or empty value counts as unanswered, and toString gives
 * empty text for null.
 */
package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class CalendarAnswer(
        override var value: String?,
        val validation: ValidationItem?
) : Answer<String?>(value) {
    override fun isValid(): Boolean {
        return !value.isNullOrEmpty()
    }

    override fun toString() = value ?: ""
}
