/*
 * Validation rule record that exposes its type and value string through IValidationItem; the
 * component value and error message are reachable only through its own properties.
 */
package ru.zenlelix.topcontrol.data.models.task.validation

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

data class ValidationItem (
        val validationType: ValidationType,
        val validationValueString: String,
        val validationComponentValueString: String?,
        val validationErrorMessage: String?

) : IValidationItem {
    override val type: ValidationType
        get() = validationType

    override val value: String?
        get() = validationValueString
}
