/*
 * Gson target for one condition of a question component, which parse converts into
 * ComponentConditionData. The condition body is kept as a raw JsonObject and written back to a
 * JSON string, so its structure is not interpreted here.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentConditionData
import ru.zenlelix.topcontrol.utils.JsonUtils

class ServerConditionData : Parseble<ComponentConditionData> {

    @SerializedName("id")
    val id: Int? = null

    var executionId: Int = 0

    @SerializedName("question_component_id")
    val questionComponentId: Int? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("condition")
    private var condition: JsonObject? = null

    override fun isValid(): Boolean {
        return true
    }

    /**
     * id and questionComponentId must be present, or !! throws NullPointerException. A null
     * condition is serialized by Gson as the text "null".
     */
    override fun parse(): ComponentConditionData {
        return ComponentConditionData(
                id = id!!,
                executionId = executionId,
                questionComponentId = questionComponentId!!,
                conditionString = JsonUtils.gson.toJson(condition),
                type = type
        )
    }

}
