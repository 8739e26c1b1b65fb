/*
 * Fetches completed tasks from the API and splits them into reviewed and executed lists. It pushes
 * those two lists and the full list to hot subjects, which callers observe through the get
 * methods. PublishSubjects give a subscriber only lists emitted after it subscribes, so callers
 * must subscribe to the get streams before loadTasks runs. loadItems ignores the page and always
 * yields an empty list.
 */
package ru.zenlelix.topcontrol.buissness.tasks_executed

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.Triple
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

class TasksExecutedInteractor @Inject constructor() : ITasksExecutedInteractor {

    @Inject
    lateinit var roomRepository: RoomRepository

    @Inject
    lateinit var apiRepository: ApiRepository


    private val executedTaskEvents: PublishSubject<List<TaskItem>> = PublishSubject.create()

    private val reviewedTaskEvents: PublishSubject<List<TaskItem>> = PublishSubject.create()

    private val allTaskEvents: PublishSubject<List<TaskItem>> = PublishSubject.create()


    override fun loadItems(page: Int): Single<List<TaskItem>> {
        return Single.create {
            it.onSuccess(emptyList())
        }
    }

    override fun loadTasks(): Completable {
        return apiRepository.getCompletedTasks()
            .map {
                // A task counts as reviewed when its details exist and have a non-null
                // acceptanceType. A task with null taskDetails goes to the executed list.
                val reviewedTasks = mutableListOf<TaskItem>();
                val executedTask = mutableListOf<TaskItem>();
                it.forEach {
                    if (it.taskDetails?.acceptanceType != null) {
                        reviewedTasks.add(it)
                    } else {
                        executedTask.add(it)
                    }
                }
                // These emissions happen inside map, so they occur once for each subscription to
                // the returned Completable. Nothing is fetched or emitted until it is subscribed.
                executedTaskEvents.onNext(executedTask)
                reviewedTaskEvents.onNext(reviewedTasks)
                allTaskEvents.onNext(it)
                // ignoreElement discards this Triple, so only completion or an error reaches the
                // caller.
                Triple(executedTask, reviewedTasks, it)
            }
            .ignoreElement()
    }

    override fun getAllTasks(): Flowable<List<TaskItem>> {
        // BUFFER keeps lists that a slow subscriber has not yet requested instead of dropping
        // them.
        return allTaskEvents.toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun getExecutedTasks(): Flowable<List<TaskItem>> {
        return executedTaskEvents.toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun getReviewedTasks(): Flowable<List<TaskItem>> {
        return reviewedTaskEvents.toFlowable(BackpressureStrategy.BUFFER)
    }
}
