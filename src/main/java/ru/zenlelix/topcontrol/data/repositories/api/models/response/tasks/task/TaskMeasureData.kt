/*
 * Gson maps one task measure entry into this model, which has the dimension entry's fields plus an
 * aggregation string under "agg". parse() turns it into a TaskMeasureDataItem, or throws if
 * isValid() fails.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.tasks.TaskMeasureDataItem

class TaskMeasureData: Parseble<TaskMeasureDataItem> {

    @SerializedName("agg")
    var agg: String? = null
    @SerializedName("entity_id")
    var entityId: Int? = null
    @SerializedName("entity_name")
    var entityName: String? = null
    @SerializedName("entity_value_id")
    var entityValueId: Int? = null
    @SerializedName("entity_value_name")
    var entityValueName: String? = null
    var id: Int = 0
    var type: String? = null

    /**
     * The arguments are positional: id first, type fourth, agg last. Any change here must follow
     * the TaskMeasureDataItem constructor.
     */
    override fun parse(): TaskMeasureDataItem {
        if (isValid()){
            return TaskMeasureDataItem(
                id,
                entityId,
                entityName,
                type,
                entityValueId,
                entityValueName,
                agg
            )
        } else
            throw Throwable("incorrect server data")
    }

    override fun isValid(): Boolean {
        return true
    }
}
