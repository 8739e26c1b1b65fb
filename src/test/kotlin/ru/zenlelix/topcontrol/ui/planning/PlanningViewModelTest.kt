package ru.zenlelix.topcontrol.ui.planning

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.common.GoogleApiAvailability
import java.nio.file.Paths
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.buissness.login.ILoginInteractor
import ru.zenlelix.topcontrol.toothpick.login.LoginModule
import ru.zenlelix.topcontrol.ui.planning.viewmodels.PlanningViewModel
import ru.zenlelix.topcontrol.ui.planning.views.ChooseDayCalendarDialog
import ru.zenlelix.topcontrol.ui.planning.views.PlanningChooseTimeDialog
import stubs.server.StandInServer
import toothpick.Toothpick

/** Planning as the app runs it (CommonApplication, its injection), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlanningViewModelTest {

    private lateinit var server: StandInServer
    private lateinit var app: CommonApplication

    @Before
    fun setUp() {
        // a device has an id; Robolectric's settings have none until one is put
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric")
        app = RuntimeEnvironment.getApplication() as CommonApplication
        server = StandInServer.start("127.0.0.1", 0, Paths.get("stubs/server/seed.json"))
        System.setProperty("topcontrol.master_api", server.baseUrl())
        // the meta-data play-services-basement's manifest brings (library manifests are not merged)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        Toothpick.openScopes(app, "login").apply { installModules(LoginModule()) }
            .getInstance(ILoginInteractor::class.java).login("demo@demo.example", "<DEMO_PASSWORD>", "").blockingAwait()
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        server.stop()
        System.clearProperty("topcontrol.master_api")
    }

    /** Lets the view model's requests finish and their results reach the main thread. */
    private fun settle(vm: PlanningViewModel) {
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (vm.loadingLiveData.value == true && System.currentTimeMillis() < end)
    }

    /** The minute of the day at hour:minute. */
    private fun at(day: Calendar, hour: Int, minute: Int) = (day.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
    }.timeInMillis / 60_000

    @Test
    fun newEventAfterAnOpenedEventIsCreatedWithItsOwnStartAndEnd() {
        val vm = PlanningViewModel()
        vm.onBindView(app)
        vm.onInitCalendarDays(Calendar.getInstance())
        settle(vm)
        val meeting = vm.plannedTasks.value!!.values.flatten().first { it.name == "Планёрка отдела" }

        // the user opens the meeting, leaves it, then creates an event on a day he picked
        vm.onEditEvent(meeting)
        settle(vm)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }
        vm.selectedDay.value = day
        vm.onCreateEvent()
        vm.onInitCreateEvent()
        settle(vm)
        vm.onTimeSet(10, 0, true)
        vm.onTimeSet(12, 30, false)
        vm.onChooseEvent(vm.eventTypes.indexOfFirst { it.name == "Совещание" })
        vm.chooseEventTextLiveData.value = "Разбор жалоб"
        assertTrue(vm.onSendNewEvent())
        settle(vm)

        val events = vm.plannedTasks.value!!.values.flatten()
        val created = events.single { it.name == "Разбор жалоб" }
        assertEquals(at(day, 10, 0), created.plannedStartTime!! / 60_000)
        assertEquals(at(day, 12, 30), created.plannedFinishTime!! / 60_000)
        val kept = events.single { it.id == meeting.id }
        assertEquals(Pair(meeting.name, meeting.plannedStartTime), Pair(kept.name, kept.plannedStartTime))
    }

    @Test
    fun planDialogLetsADayAfterTodayBeChosen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ViewModelProviders.of(activity).get(PlanningViewModel::class.java)
            .onClickedChoosePlanningTaskTime(1004, 0L, false, 0L, 0L)
        val planDialog = PlanningChooseTimeDialog()
        planDialog.showNow(activity.supportFragmentManager, PlanningChooseTimeDialog.DIALOG_TAG)

        planDialog.binding.planningEditStartDate.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dayDialog = activity.supportFragmentManager.findFragmentByTag("ChooseDayCalendarDialog") as ChooseDayCalendarDialog
        assertNull(dayDialog.binding.planningCalendarView.maximumDate)
    }
}
