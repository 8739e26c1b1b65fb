/*
 * Fetches tests tasks from the server, stores them locally by type and reads them back by type.
 * loadAndSaveTestsTasks feeds the test filter into the server request. It pairs the response with
 * tasks saved as TYPE_TESTS_IN_PROGRESS. It then saves available tests as TYPE_TESTS_NEW, followed
 * by the remaining assigned tests as TYPE_TESTS_MY.
 */
package ru.zenlelix.topcontrol.buissness.tests

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.models.tasks.MarkersDataItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.filter.FilterRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

class TestsInteractor @Inject constructor() : ITestsInteractor {

    @Inject
    lateinit var apiRepository: ApiRepository
    @Inject
    lateinit var roomRepository: RoomRepository
    @Inject
    lateinit var filterRepository: FilterRepository

    override fun loadAndSaveTestsTasks(): Completable =
            filterRepository.getTestTasksFilter()
                    .flatMap { apiRepository.getTestsTasks(it) }
                    .zipWith(
                            roomRepository.loadSavedTasks("TYPE_TESTS_IN_PROGRESS"),
                            BiFunction { data1: MarkersDataItem, data2: List<TaskItem> -> Pair(data1, data2) }
                    )
                    .flatMapCompletable {
                        // assigned tests that are not already saved as in progress
                        val assignedTests = it.first.assignedTests?.filter { item ->
                            it.second.none { itemM ->
                                item.executionId == itemM.executionId
                            }
                        }
                        // Example: if assigned tests have execution ids 1, 2 and 3 and the
                        // in-progress list holds id 2, only 1 and 3 are saved as TYPE_TESTS_MY. A
                        // null assignedTests list stays null and is passed on unchanged.
                        roomRepository.saveTasks(it.first.availableTests, "TYPE_TESTS_NEW")
                                .andThen(roomRepository.saveTasks(assignedTests, "TYPE_TESTS_MY"))
                    }

    override fun getSavedTasks(type: String): Single<List<TaskItem>> = roomRepository.loadSavedTasks(type)
}
