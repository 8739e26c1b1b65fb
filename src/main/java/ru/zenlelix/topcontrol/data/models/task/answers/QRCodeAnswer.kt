/*
 * Holds a String answer and checks it with ValidationUtils.validateString. toString returns empty
 * text for a null value.
 */
package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.ValidationUtils
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class QRCodeAnswer(
        override var value: String?,
        val validation: ValidationItem?
) : Answer<String?>(value) {
    override fun isValid(): Boolean {
        // The whitespace is trimmed only for this check, so the stored value keeps it.
        return ValidationUtils.validateString(value?.trim(), validation)
    }

    override fun toString() = value ?: ""
}
