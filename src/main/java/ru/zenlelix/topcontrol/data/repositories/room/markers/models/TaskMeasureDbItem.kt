/*
 * Maps a task measure between the domain TaskMeasureDataItem and a row of task_measure_items.
 * taskId links the row to its task, and the Gson names on the value fields let the same class also
 * be read from JSON.
 */
package ru.zenlelix.topcontrol.data.repositories.room.markers.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.tasks.TaskMeasureDataItem

@Entity(tableName = "task_measure_items")
class TaskMeasureDbItem() : Parseble<TaskMeasureDataItem> {
    /**
     * Room treats 0 as unset and generates a key on insert. The secondary constructor copies the
     * item's id here, so a nonzero id is stored exactly as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id")
    var dbId: Int = 0

    @ColumnInfo(name = "task_id")
    var taskId: Int = 0

    @SerializedName("id")
    var entityId: Int? = null

    @SerializedName("entity_name")
    var entityName: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("entity_value_id")
    var entityValueId: Int? = null

    @SerializedName("entity_value_name")
    var entityValueName: String = ""

    @Ignore
    constructor(item: TaskMeasureDataItem, taskId: Int) : this() {
        this.dbId = item.id
        this.taskId = taskId
        this.entityId = item.entityId
        this.entityName = item.entityName
        this.type = item.type
        this.entityValueId = item.entityValueId
        // A null name is stored as an empty string, so after a round trip parse returns "" rather
        // than null.
        this.entityValueName = item.entityValueName ?: ""
    }

    override fun parse(): TaskMeasureDataItem {
        return TaskMeasureDataItem(dbId, entityId, entityName, type, entityValueId, entityValueName, null)
    }

    override fun isValid(): Boolean {
        return true
    }
}
