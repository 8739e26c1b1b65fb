package ru.zenlelix.topcontrol.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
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
import ru.zenlelix.topcontrol.ui.planning.views.CalendarFragment
import ru.zenlelix.topcontrol.ui.planning.views.PlanningFragment
import ru.zenlelix.topcontrol.ui.planning.views.UnplannedFragment
import ru.zenlelix.topcontrol.ui.profile.viewmodels.ProfileViewModel
import ru.zenlelix.topcontrol.ui.profile.views.ProfileFragment
import ru.zenlelix.topcontrol.ui.support.SupportCreateIssueFragment
import ru.zenlelix.topcontrol.ui.support.SupportFragment
import toothpick.Toothpick

/** The drawer's screens as MainActivity opens them, for a user whose profile lacks the home address. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainScreensTest {

    private lateinit var host: AppHost

    @Before
    fun setUp() {
        host = AppHost { seed -> seed.getAsJsonArray("users")[0].asJsonObject.remove("home_address") }.launch().signIn()
    }

    @After
    fun tearDown() = host.stop()

    @Test
    fun drawerScreensOpenAndTheProfileTellsWhatIsMissing() {
        val activity = host.activity as FragmentActivity
        val router = Toothpick.openScope(host.app).getInstance(GlobalRouter::class.java)
        fun open(key: String): Fragment {
            router.navigateTo(key)
            host.settle()
            return activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
        }

        val planning = open("task_planning")
        assertEquals(PlanningFragment::class.java, planning.javaClass)
        assertEquals(listOf(CalendarFragment::class.java, UnplannedFragment::class.java),
            planning.childFragmentManager.fragments.map { it.javaClass })

        // the profile loads once (its company spinner does not rebuild itself) and names the gap
        assertEquals(ProfileFragment::class.java, open("profile").javaClass)
        val profile = ViewModelProviders.of(activity).get(ProfileViewModel::class.java)
        assertEquals("заполните поле Домашний адрес \n", profile.errorValidLiveData.value)

        assertEquals(HelpFragment::class.java, open("help").javaClass)
        assertEquals(SettingsFragment::class.java, open("settings").javaClass)
        assertEquals(SupportFragment::class.java, open("SUPPORT_ISSUES").javaClass)
        assertEquals(SupportCreateIssueFragment::class.java, open("CREATE_SUPPORT_ISSUE").javaClass)
    }
}
