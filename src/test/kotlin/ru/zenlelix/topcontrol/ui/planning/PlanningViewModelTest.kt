/*
 * Drives the planning view model and its dialogs under Robolectric inside a signed-in app host,
 * and checks results through the view model's live data rather than the screen. setUp builds a
 * fresh host for every test, gets the view model scoped to the host's activity and binds it to the
 * application before any other call, and tearDown stops the host. settle waits until loading is no
 * longer true, so each assertion reads the state after the pending requests have finished.
 */
package ru.zenlelix.topcontrol.ui.planning

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel
import ru.zenlelix.topcontrol.ui.planning.views.ChooseDayCalendarDialog
import ru.zenlelix.topcontrol.ui.planning.views.PlanningChooseTimeDialog

/** Planning in the signed-in app, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlanningViewModelTest {

    private lateinit var host: AppHost
    private lateinit var vm: PlanningViewModel

    @Before
    fun setUp() {
        host = AppHost().launch().signIn()
        vm = ViewModelProviders.of(host.activity as FragmentActivity).get(PlanningViewModel::class.java)
        vm.onBindView(host.app as CommonApplication)
    }

    @After
    fun tearDown() = host.stop()

    private fun settle() {
        // Loading counts as finished when the value is false or null, so a view model that never
        // set it does not hold the wait.
        host.settle().waitUntil("planning requests") { vm.loadingLiveData.value != true }
    }

    /** The minute of the day at hour:minute. */
    private fun at(day: Calendar, hour: Int, minute: Int) = (day.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
    }.timeInMillis / 60_000

    @Test
    fun newEventAfterAnOpenedEventIsCreatedWithItsOwnStartAndEnd() {
        // Loads the tasks from today; plannedTasks maps keys to lists, which are flattened to find
        // the meeting by its name.
        vm.onInitCalendarDays(Calendar.getInstance())
        host.waitUntil("the days with tasks") { vm.plannedTasks.value != null }
        val meeting = vm.plannedTasks.value!!.values.flatten().first { it.name == "Планёрка отдела" }

        // the user opens the meeting, leaves it, then creates an event on a day he picked
        vm.onEditEvent(meeting)
        settle()
        // selectedDay is set to two days ahead before onCreateEvent, so the new event belongs to
        // that day and not to the meeting just opened.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }
        vm.selectedDay.value = day
        vm.onCreateEvent()
        vm.onInitCreateEvent()
        settle()
        // The boolean picks the bound being set, as the assertions show: 10:00 becomes
        // plannedStartTime and 12:30 becomes plannedFinishTime.
        vm.onTimeSet(10, 0, true)
        vm.onTimeSet(12, 30, false)
        vm.onChooseEvent(vm.eventTypes.indexOfFirst { it.name == "Совещание" })
        vm.chooseEventTextLiveData.value = "Разбор жалоб"
        // The send must report true; the task list is read only after settle lets the follow-up
        // requests complete.
        assertTrue(vm.onSendNewEvent())
        settle()

        val events = vm.plannedTasks.value!!.values.flatten()
        val created = events.single { it.name == "Разбор жалоб" }
        // Both sides are whole minutes since the epoch. at() clones the picked day, so the day
        // itself is not altered, sets 10:00, and divides the millis by 60000, which drops the
        // seconds and millis the clone kept from getInstance; the created start is cut the same
        // way.
        assertEquals(at(day, 10, 0), created.plannedStartTime!! / 60_000)
        assertEquals(at(day, 12, 30), created.plannedFinishTime!! / 60_000)
        // single also fails if the meeting was removed or doubled; its name and start must equal
        // the copy taken before it was opened.
        val kept = events.single { it.id == meeting.id }
        assertEquals(Pair(meeting.name, meeting.plannedStartTime), Pair(kept.name, kept.plannedStartTime))
    }

    @Test
    fun planDialogLetsADayAfterTodayBeChosen() {
        val fragments = (host.activity as FragmentActivity).supportFragmentManager
        // The view model is primed for task 1004 with zero timestamps before the dialog is shown.
        vm.onClickedChoosePlanningTaskTime(1004, 0L, false, 0L, 0L)
        val planDialog = PlanningChooseTimeDialog()
        planDialog.showNow(fragments, PlanningChooseTimeDialog.DIALOG_TAG)

        planDialog.binding.planningEditStartDate.performClick()
        host.settle()

        // The start-date tap opens a day dialog found by its tag; a null maximumDate puts no upper
        // bound on the calendar, so days after today stay selectable.
        val dayDialog = fragments.findFragmentByTag("ChooseDayCalendarDialog") as ChooseDayCalendarDialog
        assertNull(dayDialog.binding.planningCalendarView.maximumDate)
    }
}
