/*
 * Gson target for a prefix and postfix label tied to a question component, which parse converts
 * into LabelData.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LabelData

class ServerLabelData : Parseble<LabelData> {

    @SerializedName("prefix")
    val prefix: String? = null

    @SerializedName("postfix")
    val postfix: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("question_component_id")
    val questionComponentId: Int? = null

    override fun isValid(): Boolean {
        return true
    }

    /**
     * The first three positional arguments are always passed as 0. questionComponentId must be
     * present, or !! throws NullPointerException. type, prefix and postfix may be null.
     */
    override fun parse(): LabelData {
        return LabelData(
                0,
                0,
                0,
                questionComponentId = questionComponentId!!,
                type = type,
                prefix = prefix,
                postfix = postfix
        )
    }
}
