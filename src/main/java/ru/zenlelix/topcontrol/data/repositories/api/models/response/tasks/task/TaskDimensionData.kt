/*
 * Gson maps the server's snake_case keys onto these nullable fields for one task dimension entry.
 * parse() then copies them into a TaskDimensionDataItem, and throws if isValid() fails.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.tasks.TaskDimensionDataItem

class TaskDimensionData: Parseble<TaskDimensionDataItem> {

    @SerializedName("entity_id")
    var entityId: Int? = null
    @SerializedName("entity_name")
    var entityName: String? = null
    @SerializedName("entity_value_id")
    var entityValueId: Int? = null
    @SerializedName("entity_value_name")
    var entityValueName: String? = null
    /**
     * This field has no SerializedName, so Gson reads the JSON key "id". If that key is absent,
     * the initializer leaves the value at 0.
     */
    var id: Int = 0
    @SerializedName("type")
    var type: String? = null

    /**
     * The arguments are positional, and type sits between entityName and entityValueId, so the
     * order must match the item's constructor.
     */
    override fun parse(): TaskDimensionDataItem {
        if (isValid()){
            return TaskDimensionDataItem(
                id,
                entityId,
                entityName,
                type,
                entityValueId,
                entityValueName
            )
        } else
            throw Throwable("incorrect server data")
    }

    override fun isValid(): Boolean {
        return true
    }
}
