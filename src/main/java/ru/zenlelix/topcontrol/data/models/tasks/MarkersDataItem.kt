/*
 * Groups marker lists and test task lists by available or assigned; any group left out stays null.
 */
package ru.zenlelix.topcontrol.data.models.tasks

data class MarkersDataItem (
    val availableTasks: List<MarkerItem>? = null,
    val assignedTasks: List<MarkerItem>? = null,
    val availableTests: List<TaskItem>? = null,
    val assignedTests: List<TaskItem>? = null
)
