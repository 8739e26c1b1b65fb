/*
 * Declares the planning operations a caller can request: reading event types, a day's events,
 * per-day task counts and groupings, and unplanned or planned tasks, plus saving a task's plan and
 * creating, editing or deleting events. Reads return a Single and writes return a Completable, so
 * callers learn of success or failure through Rx's error channel.
 */
package ru.zenlelix.topcontrol.buissness.planning

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Calendar
import java.util.Date
import java.util.HashMap

import kotlin.Pair

import ru.zenlelix.topcontrol.data.models.planning.EventItem
import ru.zenlelix.topcontrol.data.models.planning.EventType
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem

interface IPlanningInteractor {
    fun getEventTypes(): Single<List<EventType>>
    fun getDayTasks(date: Date, calendar: Calendar): Single<List<EventItem>>
    /**
     * Each pair links a date to the number of tasks on it.
     */
    fun getDaysWithTaskCounts(calendar: Calendar): Single<List<Pair<Date, Int>>>
    fun getDaysWithTask(calendar: Calendar): Single<HashMap<Int, List<EventItem>>>
    fun getUnplannedTasks(): Single<List<TaskItem>>
    fun getPlannedTasks(calendar: Calendar): Single<List<EventItem>>

    fun savePlannedTask(executionId: Int, planStartTime: Long, planEndTime: Long): Completable
    fun sendAssignEvent(
        eventType: EventType,
        startTime: Long,
        endTime: Long,
        text: String
    ): Completable

    fun editAssignEvent(id: Int, eventTypeId: Int, eventType: EventType, startTime: Long, endTime: Long, text: String): Completable
    fun deleteAssignEvent(id: Int, eventTypeId: Int): Completable
}
