/*
 * Checks the drawer of a signed-in user whose profile on the server has no home address. The
 * header has to show the user, each drawer item has to open its fragment in main_container and
 * become the checked item, and planning has to hold its two child pages. The profile's view model
 * has to name the missing field. Two screens reached from help are opened directly through
 * GlobalRouter keys.
 */
package ru.zenlelix.topcontrol.ui.main

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.knd.ui.settings.views.SettingsFragment
import ru.zenlelix.topcontrol.ui.help.views.HelpFragment
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.opened_tasks.views.OpenedTasksFragment
import ru.zenlelix.topcontrol.ui.profile.views.NotificationsFragment
import ru.zenlelix.topcontrol.ui.responce.views.ResponceFragment
import ru.zenlelix.topcontrol.ui.tasks_executed_root.views.TasksExecutedRootFragment
import ru.zenlelix.topcontrol.ui.web_view.views.AdministrationFragment
import ru.zenlelix.topcontrol.ui.web_view.views.ReestresFragment
import ru.zenlelix.topcontrol.ui.planning.views.CalendarFragment
import ru.zenlelix.topcontrol.ui.planning.views.PlanningFragment
import ru.zenlelix.topcontrol.ui.planning.views.UnplannedFragment
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel
import ru.zenlelix.topcontrol.ui.profile.views.ProfileFragment
import ru.zenlelix.topcontrol.ui.support.SupportCreateIssueFragment
import ru.zenlelix.topcontrol.ui.support.SupportFragment
import toothpick.Toothpick

/** The drawer: the header names the user and each item opens its screen (a user whose profile lacks the home address). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainScreensTest {

    /**
     * Launched before each test with edited server data, stopped after it.
     */
    private lateinit var host: AppHost

    @Before
    fun setUp() {
        // The seed is edited before launch: home_address is removed from the first user, so the
        // profile check below has a field to report as missing.
        host = AppHost { seed -> seed.getAsJsonArray("users")[0].asJsonObject.remove("home_address") }.launch().signIn()
    }

    @After
    fun tearDown() = host.stop()

    @Test
    fun drawerScreensOpenAndTheProfileTellsWhatIsMissing() {
        val activity = host.activity as FragmentActivity
        val navView = activity.findViewById<NavigationView>(R.id.nav_view)
        // The fragment in main_container; the null assertion fails the test when the container is
        // empty.
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
        // Opens a drawer item, asserts that the drawer marks that same item as checked, and
        // returns the fragment it showed.
        fun tap(item: Int): Fragment {
            host.drawer(item)
            assertEquals(item, navView.checkedItem!!.itemId)
            return shown()
        }
        val router = Toothpick.openScope(host.app).getInstance(GlobalRouter::class.java)
        // Navigates by a router key with no drawer item involved, and settles so the fragment
        // transaction has run.
        fun open(key: String): Fragment {
            router.navigateTo(key)
            host.settle()
            return shown()
        }

        // the header names the signed-in user
        host.waitUntil("the profile header") { navView.getHeaderView(0).findViewById<TextView>(R.id.profile_user_email).text.toString() == AppHost.DEMO }
        assertEquals("Демо Пользователь", navView.getHeaderView(0).findViewById<TextView>(R.id.profile_user_name).text.toString())

        for ((item, screen) in listOf(
            R.id.menu_button_completed_tasks to TasksExecutedRootFragment::class.java,
            R.id.menu_button_pending_tasks to OpenedTasksFragment::class.java,
            R.id.menu_button_notifications to NotificationsFragment::class.java,
            R.id.menu_button_web_view to ReestresFragment::class.java,
            R.id.menu_button_administration to AdministrationFragment::class.java,
            R.id.menu_button_feedback to ResponceFragment::class.java,
            R.id.menu_button_settings to SettingsFragment::class.java)) {
            assertEquals(screen, tap(item).javaClass)
        }

        val planning = tap(R.id.menu_button_planning_tasks)
        assertEquals(PlanningFragment::class.java, planning.javaClass)
        // Planning hosts the calendar page and the unplanned page, in this order, as child
        // fragments.
        assertEquals(listOf(CalendarFragment::class.java, UnplannedFragment::class.java),
            planning.childFragmentManager.fragments.map { it.javaClass })

        // the profile loads once (its company spinner does not rebuild itself) and names the gap
        assertEquals(ProfileFragment::class.java, tap(R.id.menu_button_profile).javaClass)
        // Taken from the activity's ViewModelProviders, so it is the activity-scoped
        // ProfileViewModel.
        val profile = ViewModelProviders.of(activity).get(ProfileViewModel::class.java)
        // The expected message ends with a space and a newline exactly as written, so a change in
        // that format breaks this check.
        assertEquals("заполните поле Домашний адрес \n", profile.errorValidLiveData.value)

        assertEquals(HelpFragment::class.java, tap(R.id.menu_button_help).javaClass)
        // screens opened from the help screen
        assertEquals(SupportFragment::class.java, open("SUPPORT_ISSUES").javaClass)
        assertEquals(SupportCreateIssueFragment::class.java, open("CREATE_SUPPORT_ISSUE").javaClass)
    }
}
