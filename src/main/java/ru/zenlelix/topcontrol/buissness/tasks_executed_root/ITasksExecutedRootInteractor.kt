/*
 * Contract for the root executed-tasks interactor: paging through loadItems, reading saved tasks,
 * and fetching tasks from the API.
 */
package ru.zenlelix.topcontrol.buissness.tasks_executed_root

import io.reactivex.Single
import ru.zenlelix.topcontrol.buissness.common.IBaseListInteractor
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem

interface ITasksExecutedRootInteractor: IBaseListInteractor<TaskItem> {

    override fun loadItems(page: Int): Single<List<TaskItem>>

    fun getSavedTasks() : Single<List<TaskItem>>

    fun getTasksFromApi(): Single<List<TaskItem>>
}
