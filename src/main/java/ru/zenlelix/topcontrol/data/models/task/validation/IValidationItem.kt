/*
 * Shared view of validation and warning items: a type plus an optional string value.
 */
package ru.zenlelix.topcontrol.data.models.task.validation

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

interface IValidationItem {
    val type : ValidationType
    val value : String?
}
