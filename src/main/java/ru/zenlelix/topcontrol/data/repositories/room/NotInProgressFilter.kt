package ru.zenlelix.topcontrol.data.repositories.room

import ru.zenlelix.topcontrol.data.models.tasks.TaskItem

// Keeps the tasks whose stored copy is not marked as in progress
internal class NotInProgressFilter(
    private val outer: SaveMarkersStep,
    val prepared: ArrayList<*>,
    val measures: ArrayList<*>,
    val dimensions: ArrayList<*>,
    val coords: ArrayList<*>,
    val polygon: ArrayList<*>
) : (TaskItem) -> Boolean {
    override fun invoke(item: TaskItem): Boolean {
        // Runs one database query per task on the calling thread; a task with no stored copy is
        // kept.
        return outer.repository.database.tasksDao.getTask(item.executionId)?.type != "in_progress"
    }
}
