/*
 * Supplies the planning screens with calendar events and tasks by combining the remote API, stored
 * preferences and the local Room database. getPlannedTasks does the main work: it reads the agent
 * id from preferences, requests events for a window around the given month, fills execution events
 * from locally saved tasks and names holidays. The day-grouping and counting methods all build on
 * its result. Writes go to the server first, and savePlannedTask then copies the new times into
 * Room. The three repositories are injected as fields after construction, so no method may run
 * before injection.
 */
package ru.zenlelix.topcontrol.buissness.planning

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.models.planning.EventItem
import ru.zenlelix.topcontrol.data.models.planning.EventType
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

class PlanningInteractor @Inject constructor() : IPlanningInteractor {

    /**
     * Pattern for the start and end bounds sent with the events request, formatted with an English
     * locale.
     */
    private val startEndDateFormat = "yyyy-MM-dd"

    /**
     * These three fields are set by the member injector after construction; they are lateinit, so
     * reading one earlier throws.
     */
    @Inject
    lateinit var apiRepository: ApiRepository
    @Inject
    lateinit var prefsRepository: PrefsRepository
    @Inject
    lateinit var roomRepository: RoomRepository

    override fun getPlannedTasks(calendar: Calendar): Single<List<EventItem>> {
        val agentData = prefsRepository.getAgentData()

        // Throws at once if preferences hold no agent data. For a June calendar the window runs
        // from the first of May to the first of August.
        return apiRepository.getEvents(
            agentData!!.id,
            formatStartDate(calendar),
            formatEndDate(calendar)
        )
            .flattenAsObservable { it }
            .flatMap { event ->
                if (event.isExecution) {
                    // Execution events take name, measures, dimensions and deadline from the saved
                    // task with that execution id; if none is stored, the event passes through
                    // unchanged. flatMap may emit events in a different order from the API
                    // response.
                    roomRepository.loadTaskOrEmpty(event.executionId!!).map { list ->
                        list.firstOrNull()?.let { task ->
                            event.name = task.name
                            event.measures = task.measures
                            event.dimensions = task.dimensions
                            event.deathTime = task.deathTime
                        }
                        event
                    }.toObservable()
                } else {
                    Observable.just(event)
                }
            }
            .map {
                // Holiday events get a fixed display name, replacing any name they carried.
                if (it.eventType == "holiday") {
                    it.name = "Выходной"
                }

                it
            }
            .toList()
    }

    override fun getUnplannedTasks(): Single<List<TaskItem>> {
        // Joins the "my" markers followed by the "in_progress" ones; nothing removes duplicates
        // between the two lists.
        return roomRepository.loadSavedMarkers("in_progress")
            .flatMap { markers ->
                roomRepository.loadSavedMarkers("my").map { it ->
                    it.toMutableList().apply { addAll(markers) }
                }
            }
            .flattenAsObservable { it }
            .map { marker ->
                marker.tasks.filter { task -> !task.isPlanned() }
            }
            .toList()
            .map { lists ->
                val tasks = ArrayList<TaskItem>()
                // Concatenates the per-marker lists of unplanned tasks into one list, keeping
                // marker order.
                lists.forEach { tasks.addAll(it) }
                tasks
            }
    }

    override fun savePlannedTask(
        executionId: Int,
        planStartTime: Long,
        planEndTime: Long
    ): Completable {
        // The server update runs first; the local task is loaded and saved only after it
        // completes, so a failed request leaves Room untouched.
        return apiRepository.updatePlannedTaskTime(executionId, planStartTime, planEndTime)
            .andThen(roomRepository.loadTask(executionId))
            .map { task ->
                task.plannedStartTime = planStartTime
                task.plannedFinishTime = planEndTime
                task
            }
            .flatMapCompletable { roomRepository.saveTask(it) }
    }

    override fun getDaysWithTaskCounts(calendar: Calendar): Single<List<Pair<Date, Int>>> {
        // Pairs each event's start date with the number of events starting on the same day of
        // year, one pair per event rather than per day. Example: starts on the 3rd, 3rd and 5th
        // give (3rd, 2), (3rd, 2), (5th, 1). Events without a start time count as the epoch.
        return getPlannedTasks(calendar)
            .flattenAsObservable { tasks -> tasks }
            .map { event -> Date(event.plannedStartTime ?: 0) }
            .toList()
            .map { dates ->
                val result = ArrayList<Pair<Date, Int>>(dates.size)

                dates.forEach { date ->
                    var sameDaysCount = 0

                    for (date1 in dates) {
                        // The caller's calendar is reused as scratch, so its time changes, and
                        // every date is compared with every other date.
                        calendar.timeInMillis = date.time
                        val date1Day = calendar.get(Calendar.DAY_OF_YEAR)
                        calendar.timeInMillis = date1.time
                        val date2Day = calendar.get(Calendar.DAY_OF_YEAR)

                        // Only the day of year is compared, and each date also matches itself, so
                        // every count is at least 1.
                        if (date1Day == date2Day) {
                            sameDaysCount++
                        }
                    }

                    result.add(Pair(date, sameDaysCount))
                }

                result
            }
    }

    override fun getDaysWithTask(calendar: Calendar): Single<HashMap<Int, List<EventItem>>> {
        return getPlannedTasks(calendar)
            .map { tasks ->
                val taskCalendar = Calendar.getInstance()
                val result = HashMap<Int, List<EventItem>>()

                // Groups events by the day of year of their start. An event without a start time
                // makes the whole Single fail. Each add copies the existing list into a new
                // mutable one.
                tasks.forEach { task ->
                    taskCalendar.timeInMillis = task.plannedStartTime!!
                    val dayOfYear = taskCalendar.get(Calendar.DAY_OF_YEAR)
                    result[dayOfYear] = (result[dayOfYear]?.toMutableList() ?: mutableListOf()).apply {
                        add(task)
                    }
                }

                result
            }
    }

    override fun getDayTasks(date: Date, calendar: Calendar): Single<List<EventItem>> {
        return getPlannedTasks(calendar)
            .map { tasks ->
                tasks.filter { task ->
                    calendar.timeInMillis = date.time
                    // Both days are read through the caller's calendar, which is reset for each
                    // event, so afterwards it holds the last event's start.
                    val day1 = calendar.get(Calendar.DAY_OF_YEAR)
                    calendar.timeInMillis = task.plannedStartTime!!
                    val day2 = calendar.get(Calendar.DAY_OF_YEAR)

                    day1 == day2
                }
            }
    }

    override fun getEventTypes(): Single<List<EventType>> {
        return apiRepository.getEventTypes().map { eventTypes ->
            eventTypes.filter {
                // Keeps only the types whose task permission string contains "c".
                it.permissions.task.contains("c")
            }
        }
    }

    override fun sendAssignEvent(eventType: EventType, startTime: Long, endTime: Long, text: String): Completable {
        // If no agent data is stored, Kotlin's null-safe toString sends the text "null" as the
        // agent id.
        val agentData = prefsRepository.getAgentData()
        return apiRepository.sendAssignEvent(eventType, startTime, endTime,
            text, agentData?.id.toString())
    }

    override fun editAssignEvent(id: Int, eventTypeId: Int, eventType: EventType,
        startTime: Long, endTime: Long, text: String): Completable {
        // The agent id is handled the same way as in sendAssignEvent.
        val agentData = prefsRepository.getAgentData()
        return apiRepository.editAssignEvent(id, eventTypeId, eventType, startTime, endTime,
            text, agentData?.id.toString())
    }

    override fun deleteAssignEvent(id: Int, eventTypeId: Int): Completable {
        return apiRepository.deleteAssignEvent(id, eventTypeId)
    }

    // First day of the month before the given one (out-of-range months roll over leniently)
    private fun formatStartDate(calendar: Calendar): String {
        // Calendar.MONTH is zero-based. For June (MONTH 5), month becomes 4 and the result is the
        // first of May in the same year.
        var month = calendar.get(Calendar.MONTH) - 1
        var year = calendar.get(Calendar.YEAR)
        if (month == 0) {
            month = 12
            year--
        }

        // The new calendar keeps the current time of day, which the date pattern drops.
        val startAt = Calendar.getInstance()
        startAt.set(Calendar.YEAR, year)
        startAt.set(Calendar.MONTH, month)
        startAt.set(Calendar.DAY_OF_MONTH, 1)
        val format = SimpleDateFormat(startEndDateFormat, Locale.ENGLISH)
        return format.format(startAt.time)
    }

    // First day of the second month after the given one
    private fun formatEndDate(calendar: Calendar): String {
        // For June (MONTH 5), month becomes 7, which gives the first of August.
        var month = calendar.get(Calendar.MONTH) + 2
        var year = calendar.get(Calendar.YEAR)
        if (month > 12) {
            month -= 12
            year++
        }

        val endAt = Calendar.getInstance()
        endAt.set(Calendar.YEAR, year)
        endAt.set(Calendar.MONTH, month)
        endAt.set(Calendar.DAY_OF_MONTH, 1)
        val format = SimpleDateFormat(startEndDateFormat, Locale.ENGLISH)
        return format.format(endAt.time)
    }
}
