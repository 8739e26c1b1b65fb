/*
 * Models one task as shown in lists and on the map. It is a Serializable value carrying identity,
 * geometry, marker, timing and planning fields, plus search and sort helpers. equals and hashCode
 * rest on executionId alone, so sets and maps treat two versions of the same task as one.
 * fullEquals compares every field, which shows whether such a version's content changed. Companion
 * constants hold the strings used for type, status and cleaningType.
 */
package ru.zenlelix.topcontrol.data.models.tasks

import android.util.Log
import java.io.Serializable
import ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task.TaskDetailsData

/**
 * Many fields are var, so markerPriority or name changes made while the item sits in a sorted
 * collection alter its order without re-sorting it.
 */
class TaskItem(val executionId: Int,
                    var header: String = "",
                    var type: String,
                    val issueTaskId: Int? = null,
                    val actorId: Int = 0,
                    var coord: List<Double>? = null,
                    var location: List<List<Double>>? = null,
                    var polygon: List<List<Double>>? = null,
                    val name: String,
                    val address: String? = null,
                    val marker: String? = null,
                    var markerPriority: Int = 0,
                    var markerId: Int = 0,
                    var iconColor: String? = null,
                    val research: Boolean? = null,
                    val reservationTime: Long = 0,
                    val completionTime: Long = 0,
                    val deathTime: Long = 0,
                    val startTime: Long? = null,
                    val endTime: Long? = null,
                    val instruction: String? = null,
                    val state: Int? = null,
                    val taskDetails: TaskDetailsData? = null,
                    val position: Int = 0,
                    var isInProgress: Boolean = false,
                    val dimensions: List<TaskDimensionDataItem>? = null,
                    val measures: List<TaskMeasureDataItem>? = null,
                    var plannedStartTime: Long? = null,
                    var phone: String? = null,
                    var plannedFinishTime: Long? = null,
                    var canCancel: Boolean = true,
                    var distance: Double = 0.0,
                    var cleaningType: String = CLEANING_TYPE_VISIBLE,
                    val backup: Boolean = false,
                    var isDownloadedWithServer: Boolean = false) : Comparable<TaskItem>, Serializable {

    // A null location is treated as size 0, so logging happens only for a non-empty list.
    init {
        if ((location?.size ?: 0) > 0) {
            Log.d("bouxData", "locations $location")
        }
    }

    // Higher markerPriority sorts first because the argument's priority is compared against this
    // one. For example, this=1 and other=3 gives 3.compareTo(1)=1, so this item goes after. Ties
    // fall back to ascending name order.
    override fun compareTo(secondTask: TaskItem): Int {
        val priorityOrder = secondTask.markerPriority.compareTo(markerPriority)
        if (priorityOrder != 0) return priorityOrder
        secondTask.name.compareTo(name)
        return name.compareTo(secondTask.name)
    }

    // Items with the same executionId are equal even if every other field differs. For any
    // non-TaskItem, the inherited identity check is used, which cannot match, so the result is
    // false.
    override fun equals(other: Any?): Boolean {
        return if (other is TaskItem) {
            executionId == other.executionId
        } else {
            super.equals(other)
        }
    }

    // This must stay consistent with equals, so changing what defines equality requires changing
    // it here too.
    override fun hashCode(): Int {
        return executionId
    }

    // This is a case-insensitive substring match over the id digits, the name, and the
    // entityValueName of each dimension and measure. Null lists and null value names never match.
    // For example, the query "12" matches executionId 3125.
    fun matchSearchQuery(query: String): Boolean {
        val queryLowercase = query.toLowerCase()
        return executionId.toString().contains(queryLowercase) ||
                name.toLowerCase().contains(queryLowercase) ||
                dimensions?.any { it.entityValueName?.toLowerCase()?.contains(queryLowercase) == true } == true ||
                measures?.any { it.entityValueName?.toLowerCase()?.contains(queryLowercase) == true } == true
    }

    // Both planned times must be present and non-zero. For example, start 1000 with finish 0 gives
    // false.
    fun isPlanned(): Boolean {
        return plannedStartTime != null && plannedFinishTime != null && plannedStartTime != 0L && ((plannedFinishTime ?: 0) != 0L)
    }

    fun isNotInspector(): Boolean {
        return !"rtdsDemo".contains("inspect")
    }

    // The runtime classes must be identical, so a subclass instance never matches. For location,
    // polygon, dimensions and measures, null and an empty list count as equal. coord, however,
    // treats null and empty as different.
    fun fullEquals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TaskItem

        if (executionId != other.executionId) return false
        if (header != other.header) return false
        if (type != other.type) return false
        if (issueTaskId != other.issueTaskId) return false
        if (actorId != other.actorId) return false
        if (coord != other.coord) return false
        if ((location ?: emptyList<List<Double>>()) != (other.location ?: emptyList<List<Double>>())) return false
        if ((polygon ?: emptyList<List<Double>>()) != (other.polygon ?: emptyList<List<Double>>())) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (marker != other.marker) return false
        if (markerPriority != other.markerPriority) return false
        if (markerId != other.markerId) return false
        if (iconColor != other.iconColor) return false
        if (research != other.research) return false
        if (reservationTime != other.reservationTime) return false
        if (completionTime != other.completionTime) return false
        if (deathTime != other.deathTime) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (instruction != other.instruction) return false
        if (state != other.state) return false
        if (taskDetails != other.taskDetails) return false
        if (position != other.position) return false
        if (isInProgress != other.isInProgress) return false
        if ((dimensions ?: emptyList<TaskDimensionDataItem>()) != (other.dimensions ?: emptyList<TaskDimensionDataItem>())) return false
        if ((measures ?: emptyList<TaskMeasureDataItem>()) != (other.measures ?: emptyList<TaskMeasureDataItem>())) return false
        if (plannedStartTime != other.plannedStartTime) return false
        if (phone != other.phone) return false
        if (plannedFinishTime != other.plannedFinishTime) return false
        if (canCancel != other.canCancel) return false
        // Double values are compared by numeric value here.
        if (distance != other.distance) return false
        if (cleaningType != other.cleaningType) return false
        if (backup != other.backup) return false
        if (isDownloadedWithServer != other.isDownloadedWithServer) return false

        return true
    }


    companion object {
        const val TYPE_MY = "my"
        const val TYPE_EXECUTED = "executed"
        const val TYPE_IN_PROGRESS = "in_progress"
        const val TYPE_ALL_COMPLETED = "all_completed"
        const val TYPE_REVIEWED = "reviewed"
        const val TYPE_NEW = "new"

        const val TYPE_TESTS_MY = "TYPE_TESTS_MY"
        const val TYPE_TESTS_IN_PROGRESS = "TYPE_TESTS_IN_PROGRESS"
        const val TYPE_TESTS_NEW = "TYPE_TESTS_NEW"

        /**
         * Задача назначена конкретному сотруднику
         */
        const val STATUS_TEST = "COMPLETE_TYPE_TEST"

        /**
         * Задача находится в статусе Открыто,
         */
        const val STATUS_OPENED = "COMPLETE_TYPE_OPENED"

        /**
         * Задача принята и выполняется,
         */
        const val STATUS_EXECUTED = "COMPLETE_TYPE_EXECUTED"

        /**
         * These are the values cleaningType takes, and a new item defaults to visible.
         */
        const val CLEANING_TYPE_VISIBLE = "visible"
        const val CLEANING_TYPE_INVISIBLE = "invisible"
        const val CLEANING_TYPE_DROP = "drop"
    }
}
