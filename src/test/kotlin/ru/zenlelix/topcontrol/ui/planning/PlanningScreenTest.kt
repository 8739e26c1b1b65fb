/*
 * Drives planning in a signed-in app: the drawer's planning item, the calendar page and the
 * dialogs it opens. Changes are checked against snapshots of the server's data. Dates come from
 * now shifted by days or hours, and times are compared as epoch minutes: the server's seconds
 * divided by 60 on one side, and Calendar milliseconds divided by 60000 on the other. The helpers
 * find the newest showing fragment of a type, read a calendar cell's private fields through
 * reflection and work the date and time pickers the way a user would. Each step is followed by a
 * settle, so that dialogs and server answers are done before the next check.
 */
package ru.zenlelix.topcontrol.ui.planning

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.Timepoint
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.ItemTaskBinding
import ru.zenlelix.topcontrol.ui.planning.views.CalendarFragment
import ru.zenlelix.topcontrol.ui.planning.views.ChooseDayCalendarDialog
import ru.zenlelix.topcontrol.ui.planning.views.CreateEventDialog
import ru.zenlelix.topcontrol.ui.planning.views.DayTasksDialog
import ru.zenlelix.topcontrol.ui.planning.views.PlanningChooseTimeDialog
import ru.zenlelix.topcontrol.ui.planning.views.PlanningFragment
import ru.zenlelix.topcontrol.ui.planning.views.PlanningSettingsDialog
import ru.zenlelix.topcontrol.ui.planning.views.UnplannedFragment

/**
 * Planning as the user reaches it: signed in, the drawer's planning item, the calendar page and
 * its dialogs, against the stand-in's events and tasks (demo user: task 1004 planned in two hours,
 * task 1005 unplanned, a meeting tomorrow, a day off in five days).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlanningScreenTest {

    private lateinit var host: AppHost

    @Before
    fun setUp() {
        // Each test starts on the planning screen.
        host = AppHost().launch().signIn().drawer(R.id.menu_button_planning_tasks)
        // Waits until the cell for two hours from now has its custom background, which is the sign
        // that the calendar has loaded its events.
        host.waitUntil("the calendar's events") { dayView(day(hours = 2))?.let { customBackground(it) } != null }
    }

    @After
    fun tearDown() = host.stop()

    @Test
    fun calendarShowsTheEventsInMonthWeekAndDayViewsAndTheUnplannedTab() {
        val calendar = fragment(CalendarFragment::class.java)!!
        assertEquals(View.VISIBLE, calendar.binding.planningCalendarView.visibility)
        // the day off and the meeting colour their days; the planned task's day has its number icon
        assertEquals("#F44336".toColor(), textColor(dayView(day(days = 5))!!))
        assertEquals("#9C27B0".toColor(), textColor(dayView(day(days = 1))!!))
        // Kept so the icon can be compared after the count switches to hours.
        val countIcon = customBackground(dayView(day(hours = 2))!!)
        // A day with nothing on it has no custom background.
        assertNull(customBackground(dayView(day(days = 3))!!))

        assertEquals(listOf("Повторная проверка склада"), unplannedNames())

        // the settings dialog switches the number to hours and the view to week, then day
        toolbarItem().performClick()
        host.settle()
        val settings = fragment(PlanningSettingsDialog::class.java)!!
        settings.binding.radioHours.performClick()
        host.settle()
        // Switching to hours puts a new icon object on the same cell, so checking that it is not
        // the same object as the earlier one shows that the cell was redrawn.
        val hoursIcon = customBackground(dayView(day(hours = 2))!!)
        assertNotNull(hoursIcon)
        assertTrue(hoursIcon !== countIcon)
        settings.binding.radioWeek.performClick()
        settings.binding.planningSettingsDialogOkButton.performClick()
        host.settle()
        assertEquals(View.GONE, calendar.binding.planningCalendarView.visibility)
        assertEquals(View.VISIBLE, calendar.binding.weekView.visibility)
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so 1 is added to pass the month counted from 1; the
        // listener returns the events for the week view.
        val shown = calendar.binding.weekView.monthChangeListener!!.onMonthChange(now[Calendar.YEAR], now[Calendar.MONTH] + 1)
        val task = shown.single { it.name == "Проверка магазина" }
        // The week view's times for task 1004, in minutes, have to match the planned times stored
        // on the server.
        assertEquals(planned(1004), listOf(task.startTime, task.endTime).map { it.timeInMillis / 60_000 })

        toolbarItem().performClick()
        host.settle()
        fragment(PlanningSettingsDialog::class.java)!!.binding.radioDay.performClick()
        host.settle()
        assertEquals(View.GONE, calendar.binding.weekView.visibility)
        assertEquals(View.VISIBLE, calendar.binding.dayView.visibility)
    }

    @Test
    fun aTaskIsPlannedOnAChosenDayRePlannedAndUnplanned() {
        // the unplanned task: saving with no date is refused, then it goes on tomorrow
        tapItem(fragment(UnplannedFragment::class.java)!!.binding.rv, 0)
        val plan = fragment(PlanningChooseTimeDialog::class.java)!!
        plan.binding.planningButtonOk.performClick()
        host.settle()
        assertEquals("Заполните все поля", ShadowToast.getTextOfLatestToast())
        // Tomorrow from 10:00 to 12:30; planned() and at() both give epoch minutes, so the two
        // lists compare as equal.
        chooseDay(plan.binding.planningEditStartDate, day(days = 1))
        chooseTime(plan.binding.planningEditStartTime, 10, 0)
        chooseTime(plan.binding.planningEditFinishTime, 12, 30)
        plan.binding.planningButtonOk.performClick()
        host.settle()
        assertEquals(listOf(at(1, 10, 0), at(1, 12, 30)), planned(1005))
        assertEquals(emptyList<String>(), unplannedNames())

        // the task planned for today: after its deadline (in three days) it is refused, the day
        // after tomorrow it is moved to
        tapDay(day(hours = 2))
        tapItem(fragment(DayTasksDialog::class.java)!!.binding.planningDayTasksRecyclerView, 0)
        val replan = fragment(PlanningChooseTimeDialog::class.java)!!
        // Four days from now is past the task's deadline, so saving is refused with a toast and
        // nothing changes.
        chooseDay(replan.binding.planningEditStartDate, day(days = 4))
        chooseTime(replan.binding.planningEditStartTime, 9, 0)
        chooseTime(replan.binding.planningEditFinishTime, 11, 0)
        replan.binding.planningButtonOk.performClick()
        host.settle()
        assertEquals("Срок выполнения задания истёк", ShadowToast.getTextOfLatestToast())
        // Only the date is changed; the 9:00 and 11:00 chosen before stay in the dialog.
        chooseDay(replan.binding.planningEditStartDate, day(days = 2))
        replan.binding.planningButtonOk.performClick()
        host.settle()
        assertEquals(listOf(at(2, 9, 0), at(2, 11, 0)), planned(1004))
        host.waitUntil("the task's move on the calendar") {
            customBackground(dayView(day(hours = 2))!!) == null && customBackground(dayView(day(days = 2))!!) != null
        }

        // and is taken out of the plan again
        fragment(DayTasksDialog::class.java)?.dismiss()
        tapDay(day(days = 2))
        tapItem(fragment(DayTasksDialog::class.java)!!.binding.planningDayTasksRecyclerView, 0)
        fragment(PlanningChooseTimeDialog::class.java)!!.binding.planningDeletePlanContainer.performClick()
        host.waitUntil("the unplanned task") { unplannedNames() == listOf("Проверка магазина") }
        // Null means the server's task no longer has planned_start_time.
        assertNull(planned(1004))
    }

    @Test
    fun assignedEventsAreCreatedEditedAndDeleted() {
        val calendar = fragment(CalendarFragment::class.java)!!
        // a new meeting on the day after tomorrow; no type chosen yet is refused, and the server
        // refuses one without a title and keeps nothing of it
        tapDay(day(days = 2))
        calendar.binding.openDayPlanningIv.performClick()
        host.settle()
        var dialog = fragment(CreateEventDialog::class.java)!!
        // The finish time is set before the start time.
        chooseTime(dialog.binding.planningEditFinishTime, 12, 30)
        chooseTime(dialog.binding.planningEditStartTime, 10, 0)
        // Refused because no event type has been chosen yet.
        dialog.binding.planningButtonOk.performClick()
        host.settle()
        assertEquals("Заполните все поля", ShadowToast.getTextOfLatestToast())
        dialog.binding.eventListSpinner.performClick()
        host.settle()
        // The spinner opens a list, and its first row is the type stored as 3.
        tapItem(dialog.binding.rv, 0)
        // Saved with no title; the server refuses it, and nothing named for it is stored.
        dialog.binding.planningButtonOk.performClick()
        host.settle()
        calendar.binding.openDayPlanningIv.performClick()
        host.settle()
        dialog = fragment(CreateEventDialog::class.java)!!
        chooseTime(dialog.binding.planningEditFinishTime, 12, 30)
        chooseTime(dialog.binding.planningEditStartTime, 10, 0)
        description(dialog).setText("Разбор жалоб")
        dialog.binding.eventListSpinner.performClick()
        host.settle()
        tapItem(dialog.binding.rv, 0)
        dialog.binding.planningButtonOk.performClick()
        host.settle()
        val created = event("Разбор жалоб")!!
        // The server stores seconds; dividing by 60 gives minutes to compare with at().
        assertEquals(listOf(at(2, 10, 0), at(2, 12, 30), 3L), listOf(created["start_at"].asLong / 60, created["end_at"].asLong / 60, created["event_type_id"].asLong))

        // the meeting of tomorrow gets another name
        tapDay(day(days = 1))
        tapItem(fragment(DayTasksDialog::class.java)!!.binding.planningDayTasksRecyclerView, 0)
        dialog = fragment(CreateEventDialog::class.java)!!
        description(dialog).setText("Планёрка отдела и разбор задач")
        dialog.binding.planningButtonOk.performClick()
        host.settle()
        // The meeting is found by its server id 2, and the object is kept to compare with later.
        val meeting = server().getAsJsonArray("events").map { it.asJsonObject }.single { it["id"].asInt == 2 }
        assertEquals("Планёрка отдела и разбор задач", meeting["name"].asString)

        // a training created after that edit is a new event: the meeting stays as it is
        fragment(DayTasksDialog::class.java)?.dismiss()
        tapDay(day(days = 3))
        calendar.binding.openDayPlanningIv.performClick()
        host.settle()
        dialog = fragment(CreateEventDialog::class.java)!!
        dialog.binding.eventListSpinner.performClick()
        host.settle()
        // Row 1 of the type list is the type stored as 4.
        tapItem(dialog.binding.rv, 1)
        chooseTime(dialog.binding.planningEditFinishTime, 15, 0)
        chooseTime(dialog.binding.planningEditStartTime, 14, 0)
        description(dialog).setText("Обучение новых сотрудников")
        dialog.binding.planningButtonOk.performClick()
        host.settle()
        val training = event("Обучение новых сотрудников")!!
        assertEquals(listOf(at(3, 14, 0), at(3, 15, 0), 4L), listOf(training["start_at"].asLong / 60, training["end_at"].asLong / 60, training["event_type_id"].asLong))
        // The meeting has to equal its earlier snapshot field for field, which shows that saving
        // the training did not overwrite the edited event.
        assertEquals(meeting, server().getAsJsonArray("events").map { it.asJsonObject }.single { it["id"].asInt == 2 })

        // the new meeting is deleted
        tapDay(day(days = 2))
        tapItem(fragment(DayTasksDialog::class.java)!!.binding.planningDayTasksRecyclerView, 0)
        // Opening the event from the day list shows the delete button, and the test waits until
        // the event is gone on the server.
        fragment(CreateEventDialog::class.java)!!.binding.planningButtonDelete.performClick()
        host.waitUntil("the deletion") { event("Разбор жалоб") == null }
    }

    // ---------------------------------------------------------------- what the user sees and taps

    /** Now moved by the given days and hours. */
    private fun day(days: Int = 0, hours: Int = 0): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, days); add(Calendar.HOUR_OF_DAY, hours)
    }

    /** The epoch minute of hour:minute in the given days from now. */
    private fun at(days: Int, hour: Int, minute: Int): Long = day(days).apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
    }.timeInMillis / 60_000

    private fun String.toColor() = android.graphics.Color.parseColor(this)

    /**
     * The first view in the planning fragment's ll_items row.
     */
    private fun toolbarItem(): View =
        fragment(PlanningFragment::class.java)!!.requireView().findViewById<LinearLayout>(R.id.ll_items).getChildAt(0)

    /**
     * The server's current data; each call takes a new snapshot.
     */
    private fun server(): JsonObject = host.server.snapshot()

    /**
     * Finds the single task with this execution id, so no match or more than one match fails the
     * test; it returns null when the task has no planned_start_time, and otherwise the start and
     * finish in minutes.
     */
    private fun planned(executionId: Int): List<Long>? = server().getAsJsonArray("tasks").map { it.asJsonObject }
        .single { it["execution_id"].asInt == executionId }
        .let { task -> if (task.has("planned_start_time")) listOf(task["planned_start_time"].asLong / 60, task["planned_finish_time"].asLong / 60) else null }

    /**
     * Null when no event has this name, and also when more than one does.
     */
    private fun event(name: String): JsonObject? =
        server().getAsJsonArray("events").map { it.asJsonObject }.singleOrNull { it["name"].asString == name }

    /**
     * Searches each manager's fragments newest first and goes down into child managers. A fragment
     * counts only when it is added and, for a dialog, only while its dialog is showing, so a
     * dismissed dialog is skipped.
     */
    private fun <T : Fragment> fragment(type: Class<T>): T? {
        fun search(manager: FragmentManager): T? = manager.fragments.asReversed().firstNotNullOfOrNull {
            if (type.isInstance(it) && it.isAdded && (it !is DialogFragment || it.dialog?.isShowing == true)) type.cast(it)
            else search(it.childFragmentManager)
        }
        return search((host.activity as FragmentActivity).supportFragmentManager)
    }

    private fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    /**
     * getDeclaredField finds only fields declared on the view's own class, not on its parent
     * classes.
     */
    private fun field(view: View, name: String): Any? =
        view.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(view)

    /** The day's cell in the shown (or the next) month of a calendar. */
    private fun dayView(day: Calendar, calendar: MaterialCalendarView = fragment(CalendarFragment::class.java)!!.binding.planningCalendarView): View? =
        views(calendar).firstOrNull {
            it.javaClass.simpleName == "DayView" && it.visibility == View.VISIBLE && field(it, "date") == CalendarDay.from(day)
        }

    private fun customBackground(dayView: View) = field(dayView, "customBackground")

    /**
     * Null when the text is not Spanned or carries no foreground colour span.
     */
    private fun textColor(dayView: View): Int? = ((dayView as android.widget.TextView).text as? Spanned)
        ?.let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).firstOrNull()?.foregroundColor }

    private fun tapDay(day: Calendar) {
        dayView(day)!!.performClick()
        host.settle()
    }

    /**
     * Waits until the row at this position is bound, because rows appear only after the adapter
     * has its data.
     */
    private fun tapItem(list: RecyclerView, position: Int) {
        host.waitUntil("item $position of the list") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.settle()
    }

    /**
     * Settles first so the list has laid out; only rows that are laid out are read, through their
     * data bindings.
     */
    private fun unplannedNames(): List<String> {
        val list = fragment(UnplannedFragment::class.java)!!.binding.rv
        host.settle()
        return (0 until list.childCount).map {
            DataBindingUtil.getBinding<ItemTaskBinding>(list.getChildAt(it))!!.planningItemHeader.text.toString()
        }
    }

    /**
     * Opens the day picker from the field and taps the cell in that picker's own calendar.
     */
    private fun chooseDay(field: View, day: Calendar) {
        field.performClick()
        host.settle()
        val calendar = fragment(ChooseDayCalendarDialog::class.java)!!.binding.planningCalendarView
        dayView(day, calendar)!!.performClick()
        host.settle()
    }

    /**
     * Sets the time on the radial picker and presses its OK button, which hands the time to the
     * field.
     */
    private fun chooseTime(field: View, hour: Int, minute: Int) {
        field.performClick()
        host.settle()
        val picker = fragment(com.wdullaer.materialdatetimepicker.time.TimePickerDialog::class.java)!!
        picker.requireView().findViewById<RadialPickerLayout>(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)
            .setTime(Timepoint(hour, minute))
        picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        host.settle()
    }

    /**
     * The dialog has to hold exactly one EditText with this hint.
     */
    private fun description(dialog: CreateEventDialog): EditText =
        views(dialog.binding.root).filterIsInstance<EditText>().single { it.hint == "Описание" }
}
