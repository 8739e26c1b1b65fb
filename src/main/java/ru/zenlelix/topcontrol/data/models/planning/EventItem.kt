/*
 * Holds a calendar event that reports whether it is planned and what kind it is, and can convert
 * itself into a TaskItem. Optional fields default to null, so an item can be built from just an id
 * and name.
 */
package ru.zenlelix.topcontrol.data.models.planning

import java.io.Serializable

import ru.zenlelix.topcontrol.data.models.tasks.TaskDimensionDataItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskMeasureDataItem

class EventItem (
        val id: Int,
        var name: String,
        val executionId: Int? = null,
        var plannedStartTime: Long? = null,
        var plannedFinishTime: Long? = null,
        val eventType: String? = null,
        val eventTypeId: Int? = null,
        val eventTypeName: String? = null,
        var backgroundColor: String? = null,
        var deathTime: Long? = null,
        var dimensions: List<TaskDimensionDataItem>? = null,
        var measures: List<TaskMeasureDataItem>? = null
) : Serializable {
    /**
     * True only when both planned times are set and non-zero; e.g. a start of 0L with a finish of
     * 5000L counts as unplanned.
     */
    val isPlanned: Boolean
        get() = (plannedStartTime != null
                && plannedFinishTime != null
                && plannedStartTime != 0L
                && plannedFinishTime != 0L)

    /**
     * Kind checks compare eventType exactly against fixed strings, so a null or differently cased
     * type matches neither.
     */
    val isExecution: Boolean
        get() = eventType == "execution"

    val isHoliday: Boolean
        get() = eventType == "holiday"

    /**
     * Delegates to isExecution, so only execution events qualify.
     */
    val isCountShowInCalendarOrNumberColor: Boolean
        get() = this.isExecution

    /*
    *  ПРЕОБРАЗОВАТЬ В TaskItem
    * */
    fun toTaskItem(): TaskItem {
        // Throws if executionId or eventType is null; a null deathTime becomes 0, and name also
        // fills header.
        return TaskItem(
                executionId = executionId!!,
                name = this.name,
                type = eventType!!,
                header = this.name,
                plannedStartTime = plannedStartTime,
                plannedFinishTime = plannedFinishTime,
                deathTime = deathTime ?: 0L
        )
    }
}
