/*
 * Wraps a Double answer and leaves its validity check to ValidationUtils.validateNumber with the
 * attached validation.
 */
package ru.zenlelix.topcontrol.data.models.task.answers

import ru.zenlelix.topcontrol.data.models.task.ValidationUtils
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem

data class FloatAnswer(
    override var value: Double?,
    val validation: ValidationItem?
) : Answer<Double?>(value) {
    override fun isValid() = ValidationUtils.validateNumber(value, validation)
}
