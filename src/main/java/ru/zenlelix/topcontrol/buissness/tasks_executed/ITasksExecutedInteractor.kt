/*
 * Contract for a list interactor over task items. loadTasks starts a fetch, and the three get
 * methods expose streams of all, executed and reviewed tasks.
 */
package ru.zenlelix.topcontrol.buissness.tasks_executed

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.zenlelix.topcontrol.buissness.common.IBaseListInteractor
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem

interface ITasksExecutedInteractor : IBaseListInteractor<TaskItem> {

    fun loadTasks(): Completable

    fun getAllTasks(): Flowable<List<TaskItem>>

    fun getExecutedTasks(): Flowable<List<TaskItem>>

    fun getReviewedTasks(): Flowable<List<TaskItem>>
}
