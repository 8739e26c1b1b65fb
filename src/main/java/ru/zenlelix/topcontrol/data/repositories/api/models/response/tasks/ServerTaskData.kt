/*
 * Gson reads a task as the server sends it. isValid requires executionId and name, and parse maps
 * the task to a TaskItem. Most missing values become defaults, and second timestamps become
 * milliseconds through millis. Dimensions and measures are converted with their own parse, while
 * taskDetails is passed on as the same server object.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task.TaskDetailsData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task.TaskDimensionData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task.TaskMeasureData

/**
 * A task of the lists, the map and the short view. The server sends times in seconds, TaskItem
 * keeps milliseconds, but for deathTime, which its readers take in seconds (the due-date text,
 * planning). The list type is left empty: every caller sets its own.
 */
class ServerTaskData : Parseble<TaskItem> {
    /**
     * The only field parse dereferences with !!, so it must be present before parsing.
     */
    @SerializedName("execution_id") var executionId: Int? = null
    @SerializedName("header") var header: String? = null
    @SerializedName("issue_task_id") var issueTaskId: Int? = null
    @SerializedName("actor_id") var actorId: Int? = null
    @SerializedName("coord") var coord: List<Double>? = null
    /**
     * location and polygon are lists of number lists, passed to TaskItem as they are, with no size
     * check.
     */
    @SerializedName("location") var location: List<List<Double>>? = null
    @SerializedName("polygon") var polygon: List<List<Double>>? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("address") var address: String? = null
    @SerializedName("marker") var marker: String? = null
    @SerializedName("marker_priority") var markerPriority: Int? = null
    @SerializedName("marker_id") var markerId: Int? = null
    @SerializedName("icon_color") var iconColor: String? = null
    @SerializedName("research") var research: Boolean? = null
    /**
     * Reservation and completion times come in seconds. parse multiplies them by 1000 and uses 0
     * when they are absent: 120 becomes 120000.
     */
    @SerializedName("reservation_time") var reservationTime: Long? = null
    @SerializedName("completion_time") var completionTime: Long? = null
    /**
     * Not converted: 120 stays 120 in TaskItem, and a missing value becomes 0.
     */
    @SerializedName("death_time") var deathTime: Long? = null
    /**
     * Start, end and both planned times are multiplied by 1000 like the others, but they stay null
     * when absent instead of becoming 0.
     */
    @SerializedName("start_time") var startTime: Long? = null
    @SerializedName("end_time") var endTime: Long? = null
    @SerializedName("instruction") var instruction: String? = null
    @SerializedName("state") var state: Int? = null
    @SerializedName("task_details") var taskDetails: TaskDetailsData? = null
    @SerializedName("position") var position: Int? = null
    @SerializedName("dimensions") var dimensions: List<TaskDimensionData>? = null
    @SerializedName("measures") var measures: List<TaskMeasureData>? = null
    @SerializedName("planned_start_time") var plannedStartTime: Long? = null
    @SerializedName("planned_finish_time") var plannedFinishTime: Long? = null
    @SerializedName("phone") var phone: String? = null
    @SerializedName("can_cancel") var canCancel: Boolean? = null
    @SerializedName("distance") var distance: Double? = null
    @SerializedName("backup") var backup: Boolean? = null

    /**
     * A task with a null name is rejected here, yet parse still turns a null name into "". That
     * default only applies when parse runs without this check.
     */
    override fun isValid(): Boolean = executionId != null && name != null

    /**
     * type is always "" here and must be set by the caller. A missing canCancel becomes true,
     * while a missing backup becomes false and a missing distance 0.0. actorId, markerPriority,
     * markerId and position become 0 when null.
     */
    override fun parse(): TaskItem =
        TaskItem(
            executionId = executionId!!,
            header = header ?: "",
            type = "",
            issueTaskId = issueTaskId,
            actorId = actorId ?: 0,
            coord = coord,
            location = location,
            polygon = polygon,
            name = name ?: "",
            address = address,
            marker = marker,
            markerPriority = markerPriority ?: 0,
            markerId = markerId ?: 0,
            iconColor = iconColor,
            research = research,
            reservationTime = millis(reservationTime) ?: 0,
            completionTime = millis(completionTime) ?: 0,
            deathTime = deathTime ?: 0,
            startTime = millis(startTime),
            endTime = millis(endTime),
            instruction = instruction,
            state = state,
            taskDetails = taskDetails,
            position = position ?: 0,
            dimensions = dimensions?.map { it.parse() },
            measures = measures?.map { it.parse() },
            plannedStartTime = millis(plannedStartTime),
            phone = phone,
            plannedFinishTime = millis(plannedFinishTime),
            canCancel = canCancel ?: true,
            distance = distance ?: 0.0,
            backup = backup ?: false
        )

    /**
     * Null stays null, and 90 seconds becomes 90000 milliseconds.
     */
    private fun millis(seconds: Long?): Long? = seconds?.times(1000)
}
