/*
 * Wraps an Int answer. ValidationUtils.validateNumber, checking against the attached validation,
 * decides whether it is valid, including when the value is null.
 */
package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.ValidationUtils
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class IntAnswer(
        override var value: Int?,
        val validation: ValidationItem?
) : Answer<Int?>(value) {
    override fun isValid(): Boolean {
        return ValidationUtils.validateNumber(value, validation)
    }
}
