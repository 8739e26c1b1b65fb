/*
 * Holds the state of a planning calendar screen: which days have planned items, the unplanned
 * tasks, the event types, and the start and end times being edited for a task or a custom event.
 * The calendar callbacks remember the shown position and load a map from day of year to that day's
 * events into plannedTasks. The day, month and count helpers all read from that map. Choosing a
 * task fills the execution id, death time and times, which save and delete send to the interactor
 * before reloading the map and the unplanned list. Events go through onCreateEvent or onEditEvent,
 * then onSendNewEvent.
 */
package ru.zenlelix.topcontrol.ui.planning.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.Pair
import ru.zenlelix.topcontrol.buissness.planning.IPlanningInteractor
import ru.zenlelix.topcontrol.data.models.planning.EventItem
import ru.zenlelix.topcontrol.data.models.planning.EventType
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.toothpick.planning.PlanningModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.utils.update
import toothpick.config.Module

class PlanningViewModel : BaseLifecycleViewModel() {

    @Suppress("PrivatePropertyName")
    companion object {
        private const val DATE_FORMAT_PATTERN = "dd.MM.yyyy"
        private const val TIME_FORMAT_PATTERN = "HH:mm"
    }

    /**
     * Stored in calendarType; init starts it at MOUNTH and only onChooseCalendarType changes it.
     */
    enum class CalendarType {
        MOUNTH,
        WEEK,
        DAY,
    }

    /**
     * Stored in calendarNumberType; it starts at COUNT and is changed only through
     * onChooseCalendarNumberType.
     */
    enum class CalendarNumberType {
        COUNT,
        HOURS,
    }

    /**
     * Last task chosen through the private onClickedChoosePlanningTaskTime overload, passed on by
     * onClickedGotoTaskDetails; choosing by execution id alone leaves it as it was.
     */
    var taskItem: TaskItem? = null


    @Inject
    protected lateinit var interactor: IPlanningInteractor

    override fun getModule(): Module {
        return PlanningModule()
    }


    /**
     * Keys are day of the year, as getPlannedTasksCountInDay and isNeedShowDayAlert look them up.
     * Values hold that day's events with holidays included, which the day helpers filter out or
     * test for.
     */
    val plannedTasks = MutableLiveData<HashMap<Int, List<EventItem>>>()
    val unPlannedTasks: ObservableList<TaskItem> = ObservableArrayList()
    val eventTypes: ObservableList<EventType> = ObservableArrayList()
    val startTime = MutableLiveData<Calendar>()
    val endTime = MutableLiveData<Calendar>()
    val selectedDay = MutableLiveData<Calendar>()

    /**
     * Both are set together by the public onClickedChoosePlanningTaskTime. The death time is in
     * seconds, since isTaskAfterDeathTime multiplies it by 1000 before comparing it with
     * milliseconds.
     */
    private var currentPlanningExecutionId: Int? = null
    private var currentPlanningDeathTime: Long? = null
    /**
     * Last position passed by the calendar callbacks, reused to reload plannedTasks after each
     * save, delete or event change.
     */
    private var currentCalendarPosition = MutableLiveData<Calendar>()
    /**
     * When both edited ids are non-null, onSendNewEvent edits that event and onDeleteEventClick
     * can delete it. Both ids are cleared after a successful edit or delete, and by onCreateEvent.
     */
    private var editedEventId: Int? = null
    private var editedEventTypeId: Int? = null

	val isCurrentTaskPlanned = MutableLiveData<Boolean>()
	val showEventsListLiveData = MutableLiveData<Boolean>()
	private val dateFormatter: DateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault())
    private val timeFormatter: DateFormat = SimpleDateFormat(TIME_FORMAT_PATTERN, Locale.getDefault())
    /**
     * Fallback start and end times used while startTime or endTime is still null; init moves them
     * one and two hours past the current hour.
     */
    private val minStartTime = Calendar.getInstance()
    private val minEndTime = Calendar.getInstance()
    val currentEventType = MutableLiveData<EventType>()
    val chooseEventTextLiveData = MutableLiveData<String>()

    val dayTaskList = ObservableArrayList<EventItem>()

	val calendarType = MutableLiveData<CalendarType>()
	val calendarNumberType = MutableLiveData<CalendarNumberType>()


    init {
		// Calendar is lenient, so at hour 23 the value 24 rolls the start over to 00:00 of the
		// next day, and 25 puts the end at 01:00.
		val hours = minStartTime.get(Calendar.HOUR_OF_DAY)
		minStartTime.set(Calendar.HOUR_OF_DAY, hours + 1)
		minEndTime.set(Calendar.HOUR_OF_DAY, hours + 2)
        calendarType.value = CalendarType.MOUNTH
        calendarNumberType.value = CalendarNumberType.COUNT
    }


    /**
     * Same work as onChangedCalendarShowedDays: remembers the position and replaces plannedTasks
     * with the interactor's day map for it.
     */
    fun onInitCalendarDays(current: Calendar) {
        currentCalendarPosition.value = current
	    subAlways(interactor.getDaysWithTask(current)) { value -> plannedTasks.value = value }
    }


    fun onChangedCalendarShowedDays(current: Calendar) {
        currentCalendarPosition.value = current
	    subAlways(interactor.getDaysWithTask(current)) { value -> plannedTasks.value = value }
    }


	fun onChooseCalendarType(type: CalendarType) {
		calendarType.value = type
	}


	fun onChooseCalendarNumberType(type: CalendarNumberType) {
		calendarNumberType.value = type
	}


	/**
	 * Changes only hour and minute and keeps the date. The Calendar is changed in place; with no
	 * time set yet this is minStartTime or minEndTime itself, which then becomes the held value,
	 * so later edits alter that same object.
	 */
	fun onTimeSet(hourOfDay: Int, minute: Int, isStartTime: Boolean) {
        if (isStartTime) {
	        val time = startTime.value ?: minStartTime
	        time.set(Calendar.HOUR_OF_DAY, hourOfDay)
	        time.set(Calendar.MINUTE, minute)
	        // Reassigning the same object is what tells observers about the in-place change.
	        startTime.value = time
        } else {
	        val time = endTime.value ?: minEndTime
            time.set(Calendar.HOUR_OF_DAY, hourOfDay)
	        time.set(Calendar.MINUTE, minute)
	        endTime.value = time
        }
    }


    fun onDateSet(day: Calendar, isStartTime: Boolean) {
        // Dates before today are ignored, and so is any call with isStartTime false.
        val now = Calendar.getInstance()
        // Packs year and day of year into one number so that days compare in order. Day of year
        // stays below 1000, so day 365 of year Y gives Y*1000+365, which is smaller than
        // (Y+1)*1000+1.
        val currentDay = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR)
        if (isStartTime && currentDay <= day.get(Calendar.YEAR) * 1000 + day.get(Calendar.DAY_OF_YEAR)) {
            val startTimeDay = startTime.value ?: minStartTime
            // Only year, month and day are copied, so the chosen hour and minute stay; the end
            // time is moved to the same day.
            startTimeDay.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            val endTimeDay = endTime.value ?: minEndTime
            endTimeDay.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
	        startTime.value = startTimeDay
	        endTime.value = endTimeDay
        }
    }


    fun onClickedDayTaskList(day: Int) {
        dayTaskList.update(getEventsByDay(day))
    }

    /**
     * Non-holiday events of that day; a missing map or day gives an empty list.
     */
    private fun getEventsByDay(day: Int) = plannedTasks.value?.get(day)?.filterNot { it.isHoliday } ?: emptyList()
    private fun isHolidayDay(day: Int) = plannedTasks.value?.get(day)?.any { it.isHoliday } ?: false

    /**
     * Compares the zero-based Calendar.MONTH of every loaded event with mounth; an event with a
     * null plannedStartTime throws through !!.
     */
    fun getEventsByMounth(mounth: Int) =
	    plannedTasks.value?.values
		    ?.flatten()
		    ?.filter {
			    Calendar
				    .getInstance()
				    .apply { timeInMillis = it.plannedStartTime!!.toLong() }
				    .get(Calendar.MONTH) == mounth
		    } ?: emptyList()


	fun onClickedChooseUnplanningTaskTime(pos: Int) {
        unPlannedTasks.getOrNull(pos)?.let { task ->
            onClickedChoosePlanningTaskTime(task)
        }
    }


	/**
	 * Events that are not executions are skipped; the return leaves the whole method because let
	 * is inline.
	 */
	fun onClickedChooseDayTasksPlanningTaskTime(pos: Int) {
		dayTaskList.getOrNull(pos)?.let { event ->
			if (!event.isExecution) return
			onClickedChoosePlanningTaskTime(event.toTaskItem())
		}
	}


	/**
	 * Counts the non-holiday events on the date's day of year, or gives 0 when nothing is loaded
	 * or the day has none.
	 */
	fun getPlannedTasksCountInDay(date: Date): Int {
		plannedTasks.value?.let {
			val cal = Calendar.getInstance()
			cal.timeInMillis = date.time
			val day = cal.get(Calendar.DAY_OF_YEAR)
			return it[day]?.filterNot { it.isHoliday }?.size ?: 0
		} ?: return 0
	}


    /**
     * Selects the item that save and delete act on. A planned item loads its plan times; otherwise
     * both times are cleared, so the pickers fall back to minStartTime and minEndTime.
     */
    fun onClickedChoosePlanningTaskTime(executionId: Int, deathTime: Long?, isPlanned: Boolean, planStartTime: Long, planEndTime: Long) {
        currentPlanningExecutionId = executionId
        currentPlanningDeathTime = deathTime
        if (isPlanned) {
	        startTime.value = Calendar.getInstance().apply { timeInMillis = planStartTime }
	        endTime.value = Calendar.getInstance().apply { timeInMillis = planEndTime  }
        } else {
	        startTime.value = null
	        endTime.value = null
        }
	    // MutableLiveData notifies on every assignment, so the value is set only when it changes.
	    if (isCurrentTaskPlanned.value != isPlanned) isCurrentTaskPlanned.value = isPlanned
    }


    /**
     * Missing plan times become 0L; they are read only when isPlanned() is true.
     */
    private fun onClickedChoosePlanningTaskTime(item: TaskItem) {
        taskItem = item
        onClickedChoosePlanningTaskTime(
            item.executionId,
            item.deathTime,
            item.isPlanned(),
            item.plannedStartTime ?: 0L,
            item.plannedFinishTime ?: 0L,
        )
    }


    fun onCreateEvent() {
        // startTime and endTime start as copies of the selected day at 08 hours, so setting one
        // leaves the other; a previously edited event is let go. If no day is selected, both
        // stay null.
        selectedDay.value = selectedDay.value?.apply { set(Calendar.HOUR_OF_DAY, 8) }
        startTime.value = selectedDay.value?.clone() as Calendar?
        endTime.value = selectedDay.value?.clone() as Calendar?
        editedEventId = null
        editedEventTypeId = null
        currentEventType.value = null
        chooseEventTextLiveData.value = ""
    }


    fun onClickedGotoTaskDetails() {
        // Sets type "my" on the held task before passing it; with no task chosen, the pair carries
        // null.
        router.navigateTo("TASK_DETAILS", Pair(taskItem?.apply { type = "my" }, "COMPLETE_TYPE_OPENED"))
    }


    /**
     * Returns true once the request has started, not when it finishes. False means the execution
     * id or either time is missing, and then nothing is sent.
     */
    fun onClickedSaveCurrentPlannedTask(): Boolean {
	    val executionId = currentPlanningExecutionId
	    val startTimeMilliseconds = startTime.value?.timeInMillis
	    val endTimeMilliseconds = endTime.value?.timeInMillis
        // Falls back to the current time when no calendar position has been reported yet.
        val currentPosition = currentCalendarPosition.value ?: Calendar.getInstance()
        if (executionId != null && startTimeMilliseconds != null && endTimeMilliseconds != null) {
	        sub(
			        interactor
					        .savePlannedTask(executionId, startTimeMilliseconds, endTimeMilliseconds)
					        .andThen(interactor.getDaysWithTask(currentPosition))
	        ) { value ->
		        isCurrentTaskPlanned.value = true
		        plannedTasks.value = value
		        // Reselects the task as planned with the sent times; its death time becomes 0,
		        // which isTaskAfterDeathTime treats as none.
		        onClickedChoosePlanningTaskTime(
				        executionId,
				        0L,
				        true,
				        startTimeMilliseconds,
				        endTimeMilliseconds
		        )
		        subAlways(interactor.getUnplannedTasks()) { value -> unPlannedTasks.update(value) }
	        }
            return true
        } else {
            return false
        }
    }


	/**
	 * The same check that onClickedSaveCurrentPlannedTask makes before sending.
	 */
	fun isEverythingFilled(): Boolean {
		val executionId = currentPlanningExecutionId
		val startTimeMilliseconds = startTime.value?.timeInMillis
		val endTimeMilliseconds = endTime.value?.timeInMillis
		return executionId != null
				&& startTimeMilliseconds != null
				&& endTimeMilliseconds != null
	}


	/**
	 * Removes the plan by saving zero start and end times; returns false only when no execution id
	 * is selected.
	 */
	fun onClickedDeleteCurrentPlannedTask(): Boolean {
		val executionId = currentPlanningExecutionId
		val currentPosition = currentCalendarPosition.value ?: Calendar.getInstance()
		if (executionId != null) {
			sub(
					interactor
							.savePlannedTask(executionId, 0L, 0L)
							.andThen(interactor.getDaysWithTask(currentPosition))
			) { value ->
				isCurrentTaskPlanned.value = false
				plannedTasks.value = value
				// Keeps the same selection, now unplanned, which clears startTime and endTime.
				onClickedChoosePlanningTaskTime(executionId, 0L, false, 0L, 0L)
				subAlways(interactor.getUnplannedTasks()) { value -> unPlannedTasks.update(value) }
			}
			return true
		} else return false
	}


    fun onInitUnplannedTasks() {
        sub(interactor.getUnplannedTasks()) { value -> unPlannedTasks.update(value) }
    }


    /**
     * Fills eventTypes, which onChooseEvent indexes into.
     */
    fun onInitCreateEvent() {
        sub(interactor.getEventTypes()) { value -> eventTypes.update(value) }
    }


	/**
	 * Puts the event into edit mode, since its ids make onSendNewEvent and onDeleteEventClick act
	 * on it; null planned times throw through !!.
	 */
	fun onEditEvent(event: EventItem) {
		editedEventId = event.id
		editedEventTypeId = event.eventTypeId
		startTime.value = Calendar.getInstance().apply { timeInMillis = event.plannedStartTime!!.toLong()}
		endTime.value = Calendar.getInstance().apply { timeInMillis = event.plannedFinishTime!!.toLong()}

		// The matching type arrives after the other fields are set; first throws
		// NoSuchElementException if no loaded type has the event's eventType.
		sub(interactor.getEventTypes()) { value -> currentEventType.value = value.first { it.eventType == event.eventType } }
		chooseEventTextLiveData.value = event.name
	}


    /**
     * Returns true when a request starts, and false if the type, either time, the text or the
     * calendar position is missing. Unlike save, the position has no fallback, so a calendar
     * callback must have run first.
     */
    fun onSendNewEvent(): Boolean {
        val currentEventType = currentEventType.value
        val startTimeMillis = startTime.value?.timeInMillis
        val endTimeMillis = endTime.value?.timeInMillis
        val description = chooseEventTextLiveData.value
        val currentPosition = currentCalendarPosition.value
        val eventId = editedEventId
        val eventEventTypeId = editedEventTypeId
        Date().setTime(startTimeMillis ?: 0L)
        if (currentEventType != null && startTimeMillis != null && endTimeMillis != null && description != null && currentPosition != null) {
	        // Both edited ids set means edit; otherwise a new event is created.
	        if (eventId != null && eventEventTypeId != null) {
		        sub(
				        interactor
						        .editAssignEvent(
								        eventId,
								        eventEventTypeId,
								        currentEventType,
								        startTimeMillis,
								        endTimeMillis,
								        description
						        )
						        .andThen(interactor.getDaysWithTask(currentPosition))
		        ) { value ->
			        plannedTasks.value = value
			        // Edit mode ends only after the edit and reload succeed.
			        editedEventId = null
			        editedEventTypeId = null
		        }
	        } else {
		        sub(
				        interactor
						        .sendAssignEvent(
								        currentEventType,
								        startTimeMillis,
								        endTimeMillis,
								        description
						        )
						        .andThen(interactor.getDaysWithTask(currentPosition))
		        ) { value -> plannedTasks.value = value }
	        }
            return true
        } else {
            return false
        }
    }


	/**
	 * An out-of-range position clears the chosen type; the list is hidden either way.
	 */
	fun onChooseEvent(position: Int) {
		currentEventType.value = eventTypes.getOrNull(position)
		showEventsListLiveData.value = false
	}


	fun onShowEventsClick() {
		// Null counts as hidden, so the first call shows the list.
		showEventsListLiveData.value = !(showEventsListLiveData.value ?: false)
	}


	/**
	 * Needs edit mode and a calendar position, and returns true as soon as the delete is sent.
	 */
	fun onDeleteEventClick(): Boolean {
		val eventId = editedEventId
		val eventEventTypeId = editedEventTypeId
		val currentPosition = currentCalendarPosition.value
		if (eventId != null && eventEventTypeId != null && currentPosition != null) {
			sub(
					interactor.deleteAssignEvent(eventId, eventEventTypeId)
							.andThen(interactor.getDaysWithTask(currentPosition))
			) { value ->
				plannedTasks.value = value
				editedEventId = null
				editedEventTypeId = null
			}
			return true
		} else return false
	}


	/**
	 * mounth is zero-based: 0..2 gives 1, 3..5 gives 2 and 11 gives 4.
	 */
	fun getQuartalFromMounth(mounth: Int) = mounth / 3 + 1


	/**
	 * time is in milliseconds and the death time in seconds, so a death time of 100 and a time of
	 * 100001 give true. A null time, or a death time that is null, 0 or below, gives false.
	 */
	fun isTaskAfterDeathTime(time: Long?): Boolean {
		if (time != null)
			currentPlanningDeathTime?.let { deathTimeSeconds ->
				if (deathTimeSeconds > 0L && time > deathTimeSeconds * 1000) return true
			}
		return false
	}


	/**
	 * True when startTime falls on a day of year whose loaded events include a holiday.
	 */
	fun isNeedShowDayAlert(startTime: Calendar?) = startTime != null && isHolidayDay(startTime.get(Calendar.DAY_OF_YEAR))


	/**
	 * Only the hour counts, so a start at 08:59 (hour 8) alerts and one at 09:00 does not. An end
	 * at 18:00 or later alerts, and a missing time always does.
	 */
	fun isNeedShowTimeAlert(startTime: Calendar?, endTime: Calendar?) =
			(startTime == null || endTime == null)
					|| (startTime.get(Calendar.HOUR_OF_DAY) <= 8
					|| endTime.get(Calendar.HOUR_OF_DAY) >= 18)


	/**
	 * Prefers the chosen start time, then the selected day, formatted as DATE_FORMAT_PATTERN;
	 * gives null if neither is set.
	 */
	fun getSelectedDayFormatted() =
		if (startTime.value != null) dateFormatter.format(startTime.value?.time)
		else if (selectedDay.value != null) dateFormatter.format(selectedDay.value?.time)
		else null

	/**
	 * Same order of preference as getSelectedDayFormatted, using TIME_FORMAT_PATTERN.
	 */
	fun getSelectedTimeFormatted() =
		if (startTime.value != null) timeFormatter.format(startTime.value?.time)
		else if (selectedDay.value != null) timeFormatter.format(selectedDay.value?.time)
		else null

}
