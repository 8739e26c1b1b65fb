/*
 * Keeps the task map in step with the server and the local database for a map position, and
 * publishes the stored markers to the UI as three streams: assigned, available and in-progress. A
 * location change goes from proceedNewLocations through the filter and API repositories. It then
 * saves the location, rewrites the available tasks, merges the fresh assigned tasks with the saved
 * ones, and writes and deletes rows in Room. Last, it re-reads the markers and pushes them into
 * the three subjects. The subjects are shared state: a subscriber sees only lists emitted after it
 * subscribes, so the marker streams should be subscribed before a refresh runs.
 */
package ru.zenlelix.topcontrol.buissness.tasks_progress_list

import android.util.Log

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.models.tasks.MarkerItem
import ru.zenlelix.topcontrol.data.models.tasks.MarkersDataItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.filter.FilterRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.ui.tasks_progress_list.views.TasksProgressListFragment

class TasksProgressListInteractor : ITasksProgressListInteractor {

    /**
     * These repositories are lateinit and are set by the member injector after construction;
     * reading any of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiRepository: ApiRepository
    @Inject
    lateinit var prefsRepository: PrefsRepository
    @Inject
    lateinit var roomRepository: RoomRepository
    @Inject
    lateinit var fileRepository: FilesRepository
    @Inject
    lateinit var filterRepository: FilterRepository

    /**
     * Hot subjects with no replay; each refresh calls onNext on them in the order assigned,
     * available, in-progress. Nothing here completes or errors them, so the streams stay open.
     */
    private val availableTaskEvents = PublishSubject.create<List<MarkerItem>>()
    private val assignedTaskEvents = PublishSubject.create<List<MarkerItem>>()
    private val inProgressTaskEvents = PublishSubject.create<List<MarkerItem>>()

    @Volatile
    var type = TasksProgressListFragment.Type.MY

    override fun loadItems(page: Int): Single<List<TaskItem>> =
            Single.create {
                it.onSuccess(emptyList())
            }

    /**
     * Reruns the full refresh for the saved (lat, lng, zoom) triple; an error from getLocation
     * ends the Completable before any network call.
     */
    override fun proceedSavedLocation() =
            prefsRepository.getLocation()
                    .flatMapCompletable {
                        proceedNewLocations(it.first, it.second, it.third)
                    }

    /**
     * Order matters: the location is saved only after the API call succeeds, and available tasks
     * are rewritten before the saved deletable tasks are read. Rows are saved and cleared before
     * markers are re-read, so the emitted markers reflect this response.
     */
    override fun proceedNewLocations(lat: Double, lng: Double, zoom: Double) =
            loadTasksFromApi(lat, lng, zoom)
                    .flatMapCompletable { apiResponse ->
                        prefsRepository.saveLocationCompletble(Triple(lat, lng, zoom))
                                .andThen(refreshNewTasks(apiResponse))
                                .andThen(loadSavedAndSaveOrDeleteTask(apiResponse))
                                .flatMapCompletable {
                                    // second holds fresh tasks that are not in progress locally,
                                    // and third holds the dropped tasks; the ids of every kept or
                                    // fresh task in first limit the assigned and in-progress
                                    // marker queries.
                                    roomRepository.saveTasks(it.second)
                                            .andThen(roomRepository.clearTasks(it.third))
                                            .andThen(loadAllSavedMarkers(it.first.map { it.executionId }))
                                }
                    }

    /**
     * The "my" and "in_progress" queries are limited to ids, while "new" markers load unfiltered.
     * Each query starts only after the previous list has been pushed, so a failed query stops the
     * later emissions.
     */
    internal fun loadAllSavedMarkers(ids: List<Int>) =
            roomRepository.loadSavedMarkers("my", ids)
                    .flatMap {
                        assignedTaskEvents.onNext(it)
                        roomRepository.loadSavedMarkers("new")
                    }
                    .flatMap {
                        availableTaskEvents.onNext(it)
                        roomRepository.loadSavedMarkers("in_progress", ids)
                    }
                    .flatMapCompletable {
                        inProgressTaskEvents.onNext(it)
                        Completable.complete()
                    }

    /**
     * Unfiltered variant that reads only Room, so it needs no API response.
     */
    override fun loadAllSavedMarkers() =
            roomRepository.loadSavedMarkers("my")
                    .flatMap {
                        assignedTaskEvents.onNext(it)
                        roomRepository.loadSavedMarkers("new")
                    }
                    .flatMap {
                        availableTaskEvents.onNext(it)
                        roomRepository.loadSavedMarkers("in_progress")
                    }
                    .flatMapCompletable {
                        inProgressTaskEvents.onNext(it)
                        Completable.complete()
                    }

    override fun getSavedLocation(): Single<Triple<Double, Double, Double>> {
        return prefsRepository.getLocation()
    }

    /**
     * DROP discards lists emitted while the subscriber has no outstanding request, so a slow
     * consumer sees only some updates.
     */
    override fun loadAvailableMarkers(): Flowable<List<MarkerItem>> =
            availableTaskEvents.toFlowable(BackpressureStrategy.DROP)

    override fun loadAssignedMarkers(): Flowable<List<MarkerItem>> =
            assignedTaskEvents.toFlowable(BackpressureStrategy.DROP)

    override fun loadInProgressMarkers(): Flowable<List<MarkerItem>> =
            inProgressTaskEvents.toFlowable(BackpressureStrategy.DROP)

    override fun saveCurrentMapLocation(loc: Triple<Double, Double, Double>) {
        prefsRepository.saveLocation(loc)
    }

    override fun getCurrentLocation() = prefsRepository.getLocation()

    override fun getFilters() = prefsRepository.getFilters()

    override fun getLastTaskTypedPosition() = prefsRepository.getLastTaskTypedPosition()

    override fun saveLastTaskTypedPosition(taskTypedPosition: Pair<String, Int>?) {
        prefsRepository.saveLastTaskTypedPosition(taskTypedPosition)
    }

    // удаляет папки медиа, которым не соответствует ни одна задача в работе (один раз)
    override fun cleanOldFolders() =
        if (prefsRepository.isOldTaskCleaned()) Completable.complete()
        else roomRepository.loadSavedTasks("in_progress")
                .flatMapCompletable { taskList -> Completable.create { emitter ->
                    fileRepository.checkNoMediaSetup()
                    // A folder survives only when its name equals an in-progress task's
                    // executionId as a string; e.g. with tasks 42 and 7, folders "42" and "7" stay
                    // and "13" is deleted.
                    fileRepository.getFoldersListAtMediaFolder()
                            .filter { file ->
                                taskList.none { task ->
                                    return@none file.name == task.executionId.toString() && file.exists()
                                }
                            }
                            .forEach {
                                fileRepository.deleteFileDirectory(it)
                            }
                    // The flag is set only after the loop. An exception thrown inside
                    // Completable.create ends it with an error before this line, so the cleanup
                    // runs again on the next call.
                    prefsRepository.setOldTaskCleaned(true)
                    emitter.onComplete()
                }

                }


    /**
     * Turns the map position into a request through the filter repository, then fetches the
     * MarkersDataItem for it from the API.
     */
    private fun loadTasksFromApi(lat: Double, lng: Double, zoom: Double) =
            filterRepository.getTasks(lat, lng, zoom)
                    .flatMap { apiRepository.getTasks(it) }

    /** Возвращает: таски для обновления, таски с сервера, которые не в работе, и таски для удаления
     */

    internal fun loadSavedAndSaveOrDeleteTask(data: MarkersDataItem): Single<Triple<List<TaskItem>, List<TaskItem>, List<TaskItem>>> =
        roomRepository.loadAllSavedDeletableTasks()
            .map {
                Log.d("boux", "loadSavedAndSaveOrDeleteTask " + System.currentTimeMillis())
                val prevMainTaskMap = it
                // Saved deletable tasks are compared with the assigned tasks and tests of this
                // response by executionId only.
                val freshMainTaskMap = parseApiFormatDeletableTasksList(data)

                val taskListToUpdate = mutableListOf<TaskItem>()

                val removableTaskList = mutableListOf<TaskItem>()
                // в этом цикле отделяем таски, которые нужно обновить/удалить от тех, которые нужно проигнорировать
                for (prevTask in prevMainTaskMap) {
                    // Example: saved 1(drop), 2(visible), 3(drop), 5(other cleaningType), fresh 1
                    // and 4. The loop puts fresh 1 and saved 2 into the update list and 3 into the
                    // removal list, and 5 goes nowhere. The addAll below appends 4, giving update
                    // [1,2,4].
                    val updateTask = freshMainTaskMap.find { freshTask ->
                        freshTask.executionId == prevTask.executionId
                    }
                    // сначала непосредственно сами таски - в черный лист для удаления
                    if (updateTask == null && prevTask.cleaningType == "drop") {
                        removableTaskList.add(prevTask)
                    }
                    // пришедшие с сервера или видимые таски - в список на обновление
                    if (updateTask != null || prevTask.cleaningType == "visible")
                        // When both exist, the fresh copy is used in place of the saved one; a
                        // saved task with no match whose cleaningType is neither "drop" nor
                        // "visible" stays in the database untouched.
                        taskListToUpdate.add(updateTask ?: prevTask)
                }

                // взять все таски в процессе выполнения
                val typeTestInProgressList = it.filter { it.type == "TYPE_TESTS_IN_PROGRESS" || it.type == "in_progress" }
                // маркеры с сервера исключить те, которые в работе
                val updateTasksIfTaskTypeIsNotInProgress = freshMainTaskMap.filter {
                    // A fresh task is left out when a saved task with the same executionId has an
                    // in-progress type, so this list never carries a task the database holds as in
                    // progress; in the example, if saved 1 were "in_progress", this list would be
                    // [4].
                    val taskIncertificateTypesListInProgress = typeTestInProgressList.find { testInPregress ->
                        it.executionId == testInPregress.executionId
                    }
                    taskIncertificateTypesListInProgress == null
                }.toMutableList()
                // добавляем таски с сервера, которых ещё нет в базе
                taskListToUpdate.addAll(freshMainTaskMap.filter { freshTask ->
                    it.find { prevTask ->
                        freshTask.executionId == prevTask.executionId
                    } == null
                })

                Log.d("boux", "loadSavedAndSaveOrDeleteTask end " + System.currentTimeMillis())

                Triple(taskListToUpdate, updateTasksIfTaskTypeIsNotInProgress, removableTaskList)
            }

    /**
     * Flattens the assigned task groups and appends the assigned tests, setting type on the items
     * in place, so the objects inside data change too; null lists count as empty.
     */
    private fun parseApiFormatDeletableTasksList(data: MarkersDataItem) =
            (data.assignedTasks.orEmpty().flatMap { it.tasks.onEach { it.type = "my" } } +
                    data.assignedTests.orEmpty().onEach { it.type = "TYPE_TESTS_MY" })

    private fun parseApiFormatStaticTasksList(data: MarkersDataItem) =
            (data.availableTasks.orEmpty().flatMap { it.tasks.onEach { it.type = "new" } } +
                    data.availableTests.orEmpty().onEach { it.type = "TYPE_TESTS_NEW" })

    // очищаем и заново сохраняем доступные задачи и тесты
    internal fun refreshNewTasks(data: MarkersDataItem) =
            roomRepository.clearTasks("new")
                    .andThen(roomRepository.clearTasks("TYPE_TESTS_NEW"))
                    .andThen(roomRepository.saveTasks(data.availableTasks?.flatMap { it.tasks }, "new"))
                    .andThen(roomRepository.saveTasks(data.availableTests, "TYPE_TESTS_NEW"))

}
