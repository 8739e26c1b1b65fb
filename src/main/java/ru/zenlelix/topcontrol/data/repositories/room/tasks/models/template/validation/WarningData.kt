/*
 * Carries a warning rule's kind and raw JSON value with three message texts, which callers must
 * pass because they have no defaults.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation

import com.google.gson.JsonElement

data class WarningData(
    var type: ValidationType? = null,
    var value: JsonElement? = null,
    var warningPositiveMessage: String?,
    var warningNegativeMessage: String?,
    var warningDialogMessage: String?
)
