/*
 * Stores a task as a flat record with child record lists and converts it back into a TaskItem. The
 * secondary constructor copies a TaskItem field by field, splitting its coordinate list into two
 * numbers and tagging each child record with the task's executionId. parse reverses this: it
 * rebuilds the coordinate pair, turns track and polygon records into latitude/longitude pairs and
 * parses dimension and measure records back into their item types.
 */
package ru.zenlelix.topcontrol.data.repositories.room.markers.models

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task.TaskDetailsData

class TaskDbItem() : Parseble<TaskItem> {

    var type: String = ""
    /**
     * Keeps "visible" only when an instance is built with the no-argument constructor; the
     * TaskItem constructor overwrites it.
     */
    var cleaningType = "visible"
    var executionId = 0
    var issueTaskId: Int? = null
    var actorId: Int? = null
    var coordX: Double? = null
    var coordY: Double? = null
    var markerId = 0
    var name: String? = null
    var address: String? = null
    var marker: String? = null
    var markerPriority = 0
    var iconColor: String? = null
    var research: Boolean? = null
    var reservationTime: Long = 0
    var completionTime: Long = 0
    var deathTime: Long = 0
    var startTime: Long? = null
    var endTime: Long? = null
    var instruction: String? = null
    var state: Int? = null
    var position = 0
    var isInProgress = false
    /**
     * Each child record in these four lists holds the parent's executionId, set in the TaskItem
     * constructor.
     */
    var dimensions: List<TaskDimensionDbItem>? = null
    var measures: List<TaskMeasureDbItem>? = null
    var location: List<TaskTrackDbItem>? = null
    var polygon: List<TaskPolygonDbItem>? = null
    var plannedStartTime: Long? = null
    var plannedFinishTime: Long? = null
    var phone: String? = null
    var distance: Double? = null
    /**
     * Holds only the file URLs, while taskDetailsSource keeps the whole object; parse returns
     * taskDetailsSource and does not read this list.
     */
    var taskDetails: List<TaskFileAttachmentDbItem>? = null
    var taskDetailsSource: TaskDetailsData? = null
    var backup: Boolean = false
    var isDownloadedWithServer: Boolean = false

    /**
     * Every instance reports valid; no field is checked.
     */
    override fun isValid() = true

    constructor(item: TaskItem, type: String) : this() {
        this.type = type
        executionId = item.executionId
        issueTaskId = item.issueTaskId
        actorId = item.actorId
        // getOrNull gives null for a short or missing list, so a one-element coord [55.7] sets
        // coordX = 55.7 and coordY = null.
        coordX = item.coord?.getOrNull(0)
        coordY = item.coord?.getOrNull(1)
        markerId = item.markerId
        name = item.name
        address = item.address
        marker = item.marker
        markerPriority = item.markerPriority
        iconColor = item.iconColor
        research = item.research
        reservationTime = item.reservationTime
        completionTime = item.completionTime
        deathTime = item.deathTime
        startTime = item.startTime
        endTime = item.endTime
        instruction = item.instruction
        state = item.state
        position = item.position
        isInProgress = item.isInProgress
        // executionId is already assigned above, so the children get the real task id rather than
        // the default 0.
        dimensions = item.dimensions?.map { TaskDimensionDbItem(it, executionId) }
        measures = item.measures?.map { TaskMeasureDbItem(it, executionId) }
        location = item.location?.map { TaskTrackDbItem(it, executionId) }
        polygon = item.polygon?.map { TaskPolygonDbItem(it, executionId) }
        plannedStartTime = item.plannedStartTime
        plannedFinishTime = item.plannedFinishTime
        phone = item.phone
        distance = item.distance
        // A file with a null url is stored with an empty path rather than dropped, so the list
        // keeps one entry per file.
        taskDetails = item.taskDetails?.files?.map {
            TaskFileAttachmentDbItem(executionId, it.url ?: "")
        }
        taskDetailsSource = item.taskDetails
        cleaningType = item.cleaningType
        backup = item.backup
        isDownloadedWithServer = item.isDownloadedWithServer
        startTime = item.startTime
    }

    /**
     * Builds the task back from the stored fields; the stored track and polygon records are
     * returned as two-number lists, not as record objects.
     */
    override fun parse(): TaskItem {
        // Both halves are needed: with coordX = 55.7 and coordY = null the result is an empty
        // list, not a one-element list.
        val coord = if (coordX != null && coordY != null)
            listOf(coordX!!, coordY!!)
        else {
            emptyList()
        }
        // actorId and name must be non-null or this throws. A null distance becomes 0.0.
        return TaskItem(
            executionId = executionId,
            type = type,
            issueTaskId = issueTaskId,
            actorId = actorId!!,
            coord = coord,
            location = location?.map {
                // Each track point must have both lat and lng set, or this throws.
                arrayListOf(it.lat!!, it.lng!!)
            },
            polygon = polygon?.map {
                // Polygon points follow the same rule as track points: a null lat or lng throws.
                arrayListOf(it.lat!!, it.lng!!)
            },
            name = name!!,
            address = address,
            marker = marker,
            markerPriority = markerPriority,
            markerId = markerId,
            iconColor = iconColor,
            research = research,
            reservationTime = reservationTime,
            completionTime = completionTime,
            deathTime = deathTime,
            startTime = startTime,
            endTime = endTime,
            instruction = instruction,
            state = state,
            position = position,
            isInProgress = isInProgress,
            dimensions = dimensions?.map { it.parse() },
            measures = measures?.map { it.parse() },
            plannedStartTime = plannedStartTime,
            phone = phone,
            plannedFinishTime = plannedFinishTime,
            distance = this.distance ?: 0.0,
            cleaningType = cleaningType,
            backup = backup,
            isDownloadedWithServer = isDownloadedWithServer,
            taskDetails = taskDetailsSource
        )
    }

    /**
     * Prints a subset of fields; type, cleaningType, location, polygon, phone and distance are
     * left out.
     */
    override fun toString(): String {
        return "TaskDbItem(executionId=$executionId, issueTaskId=$issueTaskId, actorId=$actorId, coordX=$coordX, coordY=$coordY, name=$name, address=$address, marker=$marker, markerPriority=$markerPriority, iconColor=$iconColor, research=$research, reservationTime=$reservationTime, completionTime=$completionTime, deathTime=$deathTime, startTime=$startTime, endTime=$endTime, instruction=$instruction, state=$state, position=$position, isInProgress=$isInProgress, dimensions=$dimensions, measures=$measures, plannedStartTime=$plannedStartTime, plannedFinishTime=$plannedFinishTime, taskDetails=$taskDetails)"
    }
}
