/*
 * Warning rule record that exposes its type and value string through IValidationItem; its
 * positive, negative and dialog messages are mutable and reachable only through its own
 * properties.
 */
package ru.zenlelix.topcontrol.data.models.task.validation

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

data class WarningItem (
    val warningType: ValidationType,
    val warningValueString: String,
    var warningPositiveMessage: String?,
    var warningNegativeMessage: String?,
    var warningDialogMessage: String?
) : IValidationItem {
    override val type: ValidationType
        get() = warningType

    override val value: String?
        get() = warningValueString
}
