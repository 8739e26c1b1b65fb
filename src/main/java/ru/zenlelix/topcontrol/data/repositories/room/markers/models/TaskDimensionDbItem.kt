/*
 * Stores one dimension entry of a task as a flat record linked to its task by taskId, and converts
 * it back to a TaskDimensionDataItem.
 */
package ru.zenlelix.topcontrol.data.repositories.room.markers.models

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.tasks.TaskDimensionDataItem

class TaskDimensionDbItem() : Parseble<TaskDimensionDataItem> {

    /**
     * Holds the item's own id, which parse returns as id.
     */
    var dbId = 0
    /**
     * Set from the parent task's executionId, not from the dimension item.
     */
    var taskId = 0
    var entityId: Int? = null
    var entityName: String? = null
    var type: String? = null
    var entityValueId: Int? = null
    var entityValueName: String? = null


    override fun isValid() = true

    constructor(item: TaskDimensionDataItem, taskId: Int) : this() {
        dbId = item.id
        this.taskId = taskId
        entityId = item.entityId
        entityName = item.entityName
        type = item.type
        entityValueId = item.entityValueId
        entityValueName = item.entityValueName
    }

    /**
     * The taskId link is not part of the result, so it is lost on the way back.
     */
    override fun parse(): TaskDimensionDataItem {
        return TaskDimensionDataItem(
            id = dbId,
            entityId = entityId,
            entityName = entityName,
            type = type,
            entityValueId = entityValueId,
            entityValueName = entityValueName,
        )
    }
}
