/*
 * Gson reads the four lists of one task-list response. parse converts places through
 * ServerMarkerData.parse, and tests, which come without a place, directly through
 * ServerTaskData.parse.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.models.tasks.MarkersDataItem

/**
 * Answer of the task lists: tasks grouped by place, tests as plain lists.
 */
class ServerMarkersData : Parseble<MarkersDataItem> {
    @SerializedName("available_tasks") var availableTasks: List<ServerMarkerData>? = null
    @SerializedName("assigned_tasks") var assignedTasks: List<ServerMarkerData>? = null
    @SerializedName("available_tests") var availableTests: List<ServerTaskData>? = null
    @SerializedName("assigned_tests") var assignedTests: List<ServerTaskData>? = null

    /**
     * Always true, because any of the four lists may be absent.
     */
    override fun isValid(): Boolean = true

    /**
     * A missing list stays null rather than becoming empty, unlike the tasks inside a marker.
     * Elements are parsed without their own isValid checks, so one invalid place or test makes the
     * whole parse throw.
     */
    override fun parse(): MarkersDataItem =
        MarkersDataItem(
            availableTasks = availableTasks?.map { it.parse() },
            assignedTasks = assignedTasks?.map { it.parse() },
            availableTests = availableTests?.map { it.parse() },
            assignedTests = assignedTests?.map { it.parse() }
        )
}
