/*
 * Decodes one server validation rule into ValidationData. It carries the rule type, the raw JSON
 * value to check against, the error text to show, and a component value.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task.validation

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType

class ServerValidationData : Parseble<ValidationData> {
    @SerializedName("value")
    val value: JsonElement? = null

    @SerializedName("type")
    val type: ValidationType? = null

    @SerializedName("validation_error_text")
    val errorMessage: String? = null

    /**
     * This is a var, unlike the other fields, so it can be replaced after decoding and before
     * parse copies it.
     */
    @SerializedName("component_value")
    var componentValue: JsonElement? = null

    override fun parse(): ValidationData {
        return ValidationData(type, value, errorMessage, componentValue)
    }

    /**
     * Always true, so any decoded rule, even with null fields, is converted.
     */
    override fun isValid(): Boolean {
        return true
    }

    /**
     * Labels fields by their JSON key names rather than the property names, so the output can be
     * matched against the server payload.
     */
    override fun toString(): String {
        return "ServerValidationData(value=$value; component_value=$componentValue, type=$type, validation_error_text=$errorMessage)"
    }
}
