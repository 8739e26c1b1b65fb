/*
 * Feeds planned events from PlanningViewModel into a month calendar and into week and day views.
 * Every change of visible month goes through showMonth, which asks the view model for a month only
 * when it differs from the last one asked for. When plannedTasks or calendarNumberType change,
 * showEvents reloads the week and day views and rebuilds one month-view decorator per day.
 */
package ru.zenlelix.topcontrol.ui.planning.views

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable

import com.alamkanak.weekview.MonthLoader
import com.alamkanak.weekview.WeekView
import com.alamkanak.weekview.WeekViewEvent

import java.util.Calendar

import kotlin.math.roundToInt

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.planning.EventItem
import ru.zenlelix.topcontrol.databinding.FragmentCalendarBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingFragment
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel
import ru.zenlelix.topcontrol.ui.planning.views.icons.CalendarDecorator
import ru.zenlelix.topcontrol.ui.planning.views.icons.CalendarIconGenerator

/**
 * The calendar page of planning: the month (with day numbers, as in ChooseDayCalendarDialog),
 * week or day view chosen in PlanningSettingsDialog. A tap on a day with events lists them in
 * DayTasksDialog; the plan icon creates an event on the last tapped day.
 */
class CalendarFragment : BaseDatabindingFragment<PlanningViewModel, FragmentCalendarBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_calendar

    /** Year * 12 + month of the events last asked for. */
    private var shownMonth: Int? = null

    override fun setupUi() {
        super.setupUi()
        // Loads the month shown at start; later months arrive through the listeners set in
        // setupBinding.
        showMonth(binding.planningCalendarView.currentDate.calendar)
    }

    override fun setupBinding() {
        super.setupBinding()

        binding.planningCalendarView.setOnDateChangedListener { _, date, _ -> onDayClicked(date.calendar) }
        binding.planningCalendarView.setOnMonthChangedListener { _, date -> showMonth(date.calendar) }

        for (weekView in listOf(binding.weekView, binding.dayView)) {
            // alamkanak's month is 1-based; the view model's is Calendar's 0-based one.
            weekView.monthChangeListener = MonthLoader.MonthChangeListener { _, month ->
                viewModel.getEventsByMounth(month - 1).map { it.toWeekViewEvent() }
            }
            weekView.setOnEventClickListener { event, _ -> onDayClicked(event.startTime) }
            weekView.emptyViewClickListener = WeekView.EmptyViewClickListener { onDayClicked(it) }
            weekView.scrollListener = WeekView.ScrollListener { firstVisibleDay, _ -> showMonth(firstVisibleDay) }
        }

        binding.openDayPlanningIv.setOnClickListener {
            viewModel.onCreateEvent()
            CreateEventDialog().showNow(parentFragmentManager, CreateEventDialog.DIALOG_TAG)
        }

        // Switching view asks for the month that view shows; a week or day view without a first
        // visible day falls back to the current time.
        sub(viewModel.calendarType) {
            when (it) {
                PlanningViewModel.CalendarType.WEEK -> showMonth(binding.weekView.firstVisibleDay ?: Calendar.getInstance())
                PlanningViewModel.CalendarType.DAY -> showMonth(binding.dayView.firstVisibleDay ?: Calendar.getInstance())
                else -> showMonth(binding.planningCalendarView.currentDate.calendar)
            }
        }
        sub(viewModel.plannedTasks) { showEvents() }
        sub(viewModel.calendarNumberType) { showEvents() }
    }

    override fun handleError(throwable: Throwable) {
    }

    private fun showMonth(day: Calendar) {
        // Consecutive months get consecutive keys: YEAR 5 MONTH 11 gives 71 and YEAR 6 MONTH 0
        // gives 72, so any day of an already shown month returns early.
        val month = day[Calendar.YEAR] * 12 + day[Calendar.MONTH]
        if (month == shownMonth) return
        shownMonth = month
        binding.tvQuartal.text = getString(R.string.planning_quartal, viewModel.getQuartalFromMounth(day[Calendar.MONTH]))
        viewModel.onChangedCalendarShowedDays(day)
    }

    private fun onDayClicked(day: Calendar) {
        viewModel.selectedDay.value = day
        // On a day without planned tasks the tap only updates selectedDay.
        if (viewModel.getPlannedTasksCountInDay(day.time) > 0)
            DayTasksDialog.newInstance(day.time).showNow(parentFragmentManager, DayTasksDialog.DIALOG_TAG)
    }

    private fun showEvents() {
        // The week and day views refresh even while plannedTasks is null, asking their month
        // listener again.
        binding.weekView.notifyDatasetChanged()
        binding.dayView.notifyDatasetChanged()
        val days = viewModel.plannedTasks.value ?: return
        // Any number type but COUNT, null included, shows hours.
        val inHours = viewModel.calendarNumberType.value != PlanningViewModel.CalendarNumberType.COUNT

        // As in ChooseDayCalendarDialog: the number counts executions (or their hours, exact half
        // hours rounded down); a day with another event takes that event's colour.
        val decorators = days.map { (day, events) ->
            val counted = events.filter { it.isCountShowInCalendarOrNumberColor }
            // Example: executions of 90 and 60 minutes give 150 / 60.0 - 0.01 = 2.49, shown as 2;
            // 180 minutes give 2.99, shown as 3; none give -0.01, shown as 0.
            val number = if (inHours)
                (counted.sumOf { it.plannedFinishTime!!.toMinute() - it.plannedStartTime!!.toMinute() } / 60.0 - 0.01).roundToInt()
            else counted.size
            // Only the first uncounted event sets the colour, #ff0000 when it has none; a day of
            // counted events only has no colour.
            val color = events.find { !it.isCountShowInCalendarOrNumberColor }?.let { it.backgroundColor ?: "#ff0000" }
            val icon = CalendarIconGenerator(number.toString()).apply { if (number > 0) setColor("#43A047") }
            CalendarDecorator(day, BitmapDrawable(resources, icon.generateIconForCalendar()), color)
        }
        // Old decorators go first, so days that lost their events lose their icons.
        binding.planningCalendarView.removeDecorators()
        binding.planningCalendarView.addDecorators(decorators)
        binding.planningCalendarView.invalidateDecorators()
    }

    /**
     * Minutes since midnight in the device time zone; the date is dropped.
     */
    private fun Long.toMinute(): Int {
        val calendar = Calendar.getInstance().apply { timeInMillis = this@toMinute }
        return calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
    }

    private fun EventItem.toWeekViewEvent(): WeekViewEvent {
        val start = Calendar.getInstance().apply { timeInMillis = plannedStartTime!! }
        // An event without a finish time ends where it starts; one without a start time throws.
        val end = Calendar.getInstance().apply { timeInMillis = plannedFinishTime ?: plannedStartTime!! }
        // A backgroundColor that Color.parseColor cannot read throws IllegalArgumentException.
        return WeekViewEvent(id.toLong(), name, start, end).also { event ->
            backgroundColor?.let { event.color = Color.parseColor(it) }
        }
    }
}
