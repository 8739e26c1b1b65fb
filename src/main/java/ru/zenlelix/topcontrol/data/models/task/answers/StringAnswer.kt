/*
 * Holds a text answer whose validity check is handed to ValidationUtils together with the optional
 * validation item.
 */
package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.ValidationUtils
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class StringAnswer(override var value: String?, val validation: ValidationItem?): Answer<String>(value) {

    override fun isValid(): Boolean {
        // Leading and trailing whitespace is trimmed before validation; null stays null.
        return ValidationUtils.validateString(value?.trim(), validation)
    }


    override fun toString(): String {
        // Yields the bare text, or an empty string for null.
        return value ?: ""
    }
}
