/*
 * Stores one polygon vertex of a task as a row of task_polygon_items and turns it back into a
 * TrackPointItem when read.
 */
package ru.zenlelix.topcontrol.data.repositories.room.markers.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem

@Entity(tableName = "task_polygon_items")
class TaskPolygonDbItem() : Parseble<TrackPointItem> {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    @ColumnInfo(name = "task_id")
    var taskId: Int? = null

    var lat: Double? = null
    var lng: Double? = null

    @Ignore
    constructor(coord: List<Double>, id: Int) : this() {
        taskId = id
        lat = coord[0]
        lng = coord[1]
    }


    /**
     * The !! checks throw if id, taskId, lat or lng is null, so parse needs a row that Room has
     * saved or loaded. The time is taken at the call, in seconds.
     */
    override fun parse() = TrackPointItem(
        id!!,
        ComponentIdItem(0, 0, 0, 0, taskId!!),
        lat!!,
        lng!!,
        System.currentTimeMillis() / 1000,
        null,
        null,
        false
    )

    override fun isValid(): Boolean {
        return true
    }
}
