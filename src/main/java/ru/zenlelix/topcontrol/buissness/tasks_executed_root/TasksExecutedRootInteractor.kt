/*
 * Keeps a stored copy of executed tasks. getTasksFromApi reads the completed-tasks filter,
 * requests matching data from the API, saves its assigned tasks and tests under the "executed"
 * key, then reads that key back. Callers therefore get what the store holds after the save.
 * getSavedTasks reads the same key without a network call, and loadItems always yields an empty
 * list.
 */
package ru.zenlelix.topcontrol.buissness.tasks_executed_root

import io.reactivex.Single
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.filter.FilterRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

class TasksExecutedRootInteractor @Inject constructor() : ITasksExecutedRootInteractor {

    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var roomRepository: RoomRepository

    @Inject
    lateinit var filterRepository: FilterRepository


    override fun loadItems(page: Int): Single<List<TaskItem>> {
        return Single.create {
            it.onSuccess(emptyList())
        }
    }

    override fun getSavedTasks(): Single<List<TaskItem>> {
        return roomRepository.loadSavedTasks("executed")
    }

    override fun getTasksFromApi(): Single<List<TaskItem>> {
        return filterRepository.getCompleteTasksFilter()
            .flatMap { apiRepository.getCompleteTasks(it) }
            .flatMapCompletable {
                val markersDataItem = it;
                val incomingTests = markersDataItem.assignedTests;
                // Assigned tasks are flattened from each group's tasks list. If assignedTasks is
                // null, incomingTasks is null and is passed on as null.
                var incomingTasks = markersDataItem.assignedTasks?.flatMap {
                    it.tasks
                }
                // Tasks are saved before tests. An error in either save skips the reload and fails
                // the returned Single.
                roomRepository.saveTasks(
                    incomingTasks,
                    "executed"
                ).andThen(
                    roomRepository.saveTasks(
                        incomingTests,
                        "executed"
                    )
                )
            }
            .andThen(roomRepository.loadSavedTasks("executed"))
    }
}
