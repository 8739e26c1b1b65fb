/*
 * Shows a full-screen month calendar for picking a day, with a numbered icon on each day that has
 * planned events. Whenever the view model delivers the number type or the day-to-events map, every
 * decorator is rebuilt: the number is either a count of events or their rounded total hours, and
 * the day gets a background colour when it has an event that is not counted. Tapping a date hands
 * it to the view model together with the start-time flag and closes the dialog. Paging to another
 * month asks the view model to reload days, and arguments must come from newInstance because
 * setupBinding reads them.
 */
package ru.zenlelix.topcontrol.ui.planning.views

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.LinearLayout

import com.prolificinteractive.materialcalendarview.DayViewDecorator

import java.util.Calendar

import kotlin.math.roundToInt

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.planning.EventItem
import ru.zenlelix.topcontrol.databinding.DialogFragmentChooseDayCalendarBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseDatabindingDialogFragment
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel
import ru.zenlelix.topcontrol.ui.planning.views.icons.CalendarDecorator
import ru.zenlelix.topcontrol.ui.planning.views.icons.CalendarIconGenerator
import ru.zenlelix.topcontrol.ui.planning.views.icons.PastDaysDecorator

class ChooseDayCalendarDialog : BaseDatabindingDialogFragment<PlanningViewModel, DialogFragmentChooseDayCalendarBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_fragment_choose_day_calendar

    private var isStartTime = false
    /**
     * Upper selectable date in epoch millis; 0 means no limit.
     */
    private var maxDate = 0L

    override fun onStart() {
        super.onStart()

        if (dialog != null) {
            val width = LinearLayout.LayoutParams.MATCH_PARENT
            val height = LinearLayout.LayoutParams.MATCH_PARENT

            dialog!!.window!!.setLayout(width, height)
        }
    }

    override fun setupBinding() {
        super.setupBinding()

        // A missing max-date key reads as 0 from the Bundle, so no limit is applied.
        isStartTime = arguments?.getBoolean(IS_START_TIME_TAG) ?: false
        maxDate = arguments?.getLong(MAX_DATE_TAG) ?: 0L

        binding.planningCalendarView.setOnDateChangedListener { widget, date, selected ->
            viewModel.onDateSet(date.calendar, isStartTime)
            dismiss()
        }

        // Redraws with the tasks already held when the number type changes; draws nothing if tasks
        // have not loaded yet, and a null or non-COUNT type shows hours.
        sub(viewModel.calendarNumberType) {
            viewModel.plannedTasks.value?.let { eventsDayList ->
                viewModel.calendarNumberType.value?.let { calendarNumberType ->
                    when (calendarNumberType) {
                        PlanningViewModel.CalendarNumberType.COUNT -> showMounthCalendarWithTasks(eventsDayList)
                        else -> showMounthCalendarWithHours(eventsDayList)
                    }
                } ?: showMounthCalendarWithHours(eventsDayList)
            }
        }

        // Same choice as above, applied to the newly delivered task map.
        sub(viewModel.plannedTasks) { eventsDayList ->
            viewModel.calendarNumberType.value?.let { calendarNumberType ->
                when (calendarNumberType) {
                    PlanningViewModel.CalendarNumberType.COUNT -> showMounthCalendarWithTasks(eventsDayList)
                    else -> showMounthCalendarWithHours(eventsDayList)
                }
            } ?: showMounthCalendarWithHours(eventsDayList)
        }

        binding.planningCalendarView.setOnMonthChangedListener { widget, date ->
            viewModel.onChangedCalendarShowedDays(date.calendar)
        }

        if (maxDate != 0L)
            binding.planningCalendarView.state().edit()
                .setMaximumDate(Calendar.getInstance().apply { timeInMillis = maxDate })
                .commit()
    }

    override fun setupUi() {
        super.setupUi()

        // Passes the initially shown month so the view model can load its days before any month
        // change happens.
        viewModel.onInitCalendarDays(
            binding.planningCalendarView.currentDate.calendar
        )
    }

    override fun handleError(throwable: Throwable) {
    }

    /**
     * Turns each day's events into day key, count of counted events, and the background of the
     * first uncounted event. That background falls back to red when the event has none, and it
     * stays null if every event is counted.
     */
    private fun showMounthCalendarWithTasks(eventsDayList: HashMap<Int, List<EventItem>>?) {
        val calendarWithTasksList = eventsDayList?.toList()?.map {
            var isRedColor = false

            for (event in it.second) {
                if (!event.isCountShowInCalendarOrNumberColor) {
                    isRedColor = true
                    break
                }
            }

            val backgroundColor = if (isRedColor) {
                it.second.find { !it.isCountShowInCalendarOrNumberColor }?.backgroundColor ?: "#ff0000"
            } else {
                null
            }

            Triple(
                it.first,
                it.second.count { it.isCountShowInCalendarOrNumberColor },
                backgroundColor
            )
        }

        showMounthCalendarWithNumbers(calendarWithTasksList)
    }

    private fun showMounthCalendarWithHours(eventsDayList: HashMap<Int, List<EventItem>>?) {
        val calendarWithHoursList = eventsDayList?.toList()?.map {
            // Sums finish minus start for counted events only; both times must be non-null or the
            // !! throws.
            var totalMinutes = 0
            var isRedColor = false

            it.second.asSequence().filter { it.isCountShowInCalendarOrNumberColor }.forEach { taskItem ->
                val minutes = taskItem.plannedFinishTime!!.toMinute() - taskItem.plannedStartTime!!.toMinute()
                totalMinutes += minutes
            }

            for (event in it.second) {
                if (!event.isCountShowInCalendarOrNumberColor) {
                    isRedColor = true
                    break
                }
            }

            val backgroundColor = if (isRedColor) {
                it.second.find { !it.isCountShowInCalendarOrNumberColor }?.backgroundColor ?: "#ff0000"
            } else {
                null
            }

            Triple(
                it.first,
                // Subtracting a bit makes exact half hours round down
                (totalMinutes / 60.0 - 0.01).roundToInt(),
                backgroundColor
            )
        }

        showMounthCalendarWithNumbers(calendarWithHoursList)
    }

    /**
     * Minutes since midnight in the device time zone; the date part is ignored, so 14:30 on any
     * day gives 870.
     */
    private fun Long.toMinute(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this

        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        return hour * 60 + minute
    }

    private fun showMounthCalendarWithNumbers(eventsDayList: List<Triple<Int, Int, String?>>?) {
        // Skips drawing when detached, since building icons needs resources.
        if (activity == null) return

        val dayDecoratorsList: List<DayViewDecorator> = eventsDayList?.map { item ->
            CalendarDecorator(item.first, getTaskIcon(item.second, item.third), item.third)
        } ?: listOf()

        // Clears old decorators first so icons from a previous month or mode do not stack. The
        // past-days decorator is added after the day decorators.
        binding.planningCalendarView.removeDecorators()
        binding.planningCalendarView.addDecorators(dayDecoratorsList)
        binding.planningCalendarView.addDecorator(PastDaysDecorator())
        binding.planningCalendarView.invalidateDecorators()
    }

    private fun getTaskIcon(tasksCounter: Int, backgroundColor: String?): Drawable {
        val iconGenerator = CalendarIconGenerator(tasksCounter.toString())

        // Only positive numbers get the green colour; zero keeps the generator's default.
        if (tasksCounter > 0)
            iconGenerator.setColor("#43A047")

        val bitmap: Bitmap = iconGenerator.generateIconForCalendar()
        val drawable: Drawable = BitmapDrawable(resources, bitmap)

        return drawable
    }

    companion object {
        const val DIALOG_TAG = "ChooseDayCalendarDialog"
        const val IS_START_TIME_TAG = "isStartTime"
        const val MAX_DATE_TAG = "max_date"

        /**
         * A null maxDate leaves the key out, which setupBinding reads as 0, meaning no limit.
         */
        fun newInstance(isStartTime: Boolean, maxDate: Long?) =
            ChooseDayCalendarDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_START_TIME_TAG, isStartTime)

                    if (maxDate != null)
                        putLong(MAX_DATE_TAG, maxDate)
                }
            }
    }
}
