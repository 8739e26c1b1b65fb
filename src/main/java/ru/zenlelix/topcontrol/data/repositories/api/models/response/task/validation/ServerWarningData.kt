/*
 * Decodes a server warning rule into WarningData. Its fields, JSON keys and conversion are the
 * same as ServerDateFilters, so both feed one model.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task.validation

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.ValidationType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.validation.WarningData

class ServerWarningData : Parseble<WarningData> {

    /**
     * Raw JSON whose meaning depends on type. It is passed on without being checked.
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
     * Arguments go in the order type, value, then the ok, fail and dialog messages. They must line
     * up with WarningData's parameters.
     */
    override fun parse(): WarningData {
        return WarningData(type, value, warningPositiveMessage, warningNegativeMessage, warningDialogMessage)
    }

    /**
     * Always true, so null fields reach WarningData as they are.
     */
    override fun isValid(): Boolean {
        return true
    }
}
