/*
 * Decodes one server warning rule for a date answer into WarningData. It keeps the rule's type,
 * the raw JSON value it compares against, and three messages.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task.validation

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.WarningData

class ServerDateFilters : Parseble<WarningData> {
    /**
     * Kept as a raw JsonElement, so the value can be a number, string, array or object. Only the
     * code that reads WarningData interprets it.
     */
    @SerializedName("value")
    val value: JsonElement? = null

    @SerializedName("type")
    val type: ValidationType? = null

    @SerializedName("warning_ok")
    val warningPositiveMessage: String? = null

    @SerializedName("warning_fail")
    val warningNegativeMessage: String? = null

    @SerializedName("warning_dialog")
    val warningDialogMessage: String? = null

    /**
     * Passes every field through unchanged, with type placed before value. Missing keys stay null
     * in the result.
     */
    override fun parse() =
            WarningData(type, value, warningPositiveMessage, warningNegativeMessage, warningDialogMessage)

    /**
     * Always true, so a rule with no type or value still reaches parse.
     */
    override fun isValid(): Boolean {
        return true
    }
}
