/*
 * Tests GlobalRouter and its navigator on a bare FragmentActivity with one empty container, apart
 * from the app's own screens. Keys that the navigator maps to fragments are swapped for a plain
 * ScreenFragment that carries the data as an argument, while keys for activities go through
 * unchanged. Started activities, the container's fragment and back-stack names show what each
 * command did. Server commands and ScreenManager are checked against small lists of ScreenItem.
 */
package ru.zenlelix.topcontrol.ui.navigation

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.Cicerone
import ru.zenlelix.topcontrol.data.models.login.ScreenItem

/**
 * Runs on the plain Application class, so no app start-up code takes part.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalRouterTest {

    /** The app's key map; the nested screens get a plain fragment that stands for theirs. */
    private class Navigator(activity: FragmentActivity, containerId: Int) : GlobalNavigator(activity, containerId) {
        /**
         * A null from the parent class is passed on; any fragment it creates is swapped for a
         * ScreenFragment that keeps the data under "data", or null when the data is not a String.
         */
        override fun createFragment(screenKey: String, data: Any?): Fragment? =
                super.createFragment(screenKey, data)?.let {
                    ScreenFragment().apply { arguments = Bundle().apply { putString("data", data as? String) } }
                }
    }

    class ScreenFragment : Fragment()

    /**
     * A generated id, so the container cannot clash with another view's id.
     */
    private val containerId = View.generateViewId()
    private lateinit var activity: FragmentActivity
    private lateinit var router: GlobalRouter
    private lateinit var cicerone: Cicerone<GlobalRouter>

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        // The router exists before any navigator; commands given before attachNavigator have
        // nowhere to go yet.
        cicerone = Cicerone.create(GlobalRouter())
        router = cicerone.router
    }

    private fun attachNavigator() {
        // Sets the navigator; commands queued before this are carried out now.
        cicerone.navigatorHolder.setNavigator(Navigator(activity, containerId))
    }

    /**
     * Robolectric removes the intent it returns, so each call sees the next started activity, and
     * null once none is left.
     */
    private fun startedActivity(): String? = shadowOf(activity).nextStartedActivity?.component?.className

    private fun shownFragment(): Fragment? {
        // Runs the main looper's pending work so that fragment transactions are done before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(containerId)
    }

    /**
     * The names of the back-stack entries, from the oldest to the newest.
     */
    private fun backStack(): List<String?> = activity.supportFragmentManager.let { fm ->
        (0 until fm.backStackEntryCount).map { fm.getBackStackEntryAt(it).name }
    }

    @Test
    fun screenKeyReachesItsActivityOrFragment() {
        // Commands sent while no navigator is set wait for the next one.
        router.navigateTo(ApiScreens.PROFILE, "data")
        assertNull(shownFragment())
        attachNavigator()
        assertEquals("data", shownFragment()!!.arguments!!.getString("data"))
        // Each fragment key adds a back-stack entry named after the key.
        assertEquals(listOf(ApiScreens.PROFILE), backStack())

        router.navigateTo(ApiScreens.OPENED_TASKS)
        shownFragment()
        assertEquals(listOf(ApiScreens.PROFILE, ApiScreens.OPENED_TASKS), backStack())
        // exit pops the newest entry, so only the profile is left.
        router.exit()
        shownFragment()
        assertEquals(listOf(ApiScreens.PROFILE), backStack())

        // A key mapped to an activity starts that activity and leaves the current one open.
        router.navigateTo(Screens.LOGIN)
        assertEquals("ru.zenlelix.topcontrol.ui.login.views.LoginActivity", startedActivity())
        assertFalse(activity.isFinishing)

        // A new root screen that is an activity replaces this one.
        router.newRootScreen(Screens.LOGIN, true)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals("ru.zenlelix.topcontrol.ui.login.views.LoginActivity", login.component!!.className)
        assertTrue(login.getBooleanExtra("IS_RELOGIN", false))
        assertTrue(activity.isFinishing)
        shownFragment()
        assertEquals(emptyList<String>(), backStack())
    }

    @Test
    fun resultListenerGetsExitWithResultValue() {
        attachNavigator()
        val results = mutableListOf<Any?>()
        // The listener is tied to one request code, so the result sent under 1234 does not reach
        // it.
        router.setResultListener(GlobalRouter.CLOSE_TASK_ACTIVITY_REQUESTCODE) { results.add(it) }
        router.exitWithResult(1234, "other code")
        router.exitWithResult(GlobalRouter.CLOSE_TASK_ACTIVITY_REQUESTCODE, "closed")
        assertEquals(listOf<Any?>("closed"), results)
        // exitWithResult also finishes the activity.
        assertTrue(activity.isFinishing)

        // Once the listener is removed, a later result under the same code reaches nobody.
        router.removeResultListener(GlobalRouter.CLOSE_TASK_ACTIVITY_REQUESTCODE)
        router.exitWithResult(GlobalRouter.CLOSE_TASK_ACTIVITY_REQUESTCODE, "again")
        assertEquals(listOf<Any?>("closed"), results)
    }

    @Test
    fun applyServerCommandOpensTheRequestedScreen() {
        attachNavigator()
        // Ids 1 to 3 map to the task list, the profile and the selfie screen; the other fields are
        // null.
        val screens = listOf(
                ScreenItem(1, ApiScreens.OPENED_TASKS, null, null, null),
                ScreenItem(2, ApiScreens.PROFILE, null, null, null),
                ScreenItem(3, ApiScreens.SELFIE, null, null, null))

        // An unknown screen id opens nothing.
        router.applyServerCommand(9, listOf(1, 2, 3), false, screens)
        assertNull(startedActivity())

        // Screens outside the root one are opened by their keys, once.
        router.applyServerCommand(3, listOf(1, 2, 3), false, screens)
        assertEquals("ru.zenlelix.topcontrol.ui.selfie.views.SelfieActivity", startedActivity())
        // The same command a second time starts nothing.
        router.applyServerCommand(3, listOf(1, 2, 3), false, screens)
        assertNull(startedActivity())

        // A nested screen opens the root screen, which is handed the nested one.
        router.applyServerCommand(2, listOf(1, 2, 3), false, screens)
        val root = shadowOf(activity).nextStartedActivity
        assertEquals("ru.zenlelix.topcontrol.ui.main.views.MainActivity", root.component!!.className)
        assertEquals(ApiScreens.PROFILE, root.getStringExtra("screen"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun screenManagerRefusesScreensTheServerDidNotAllow() {
        val manager = ScreenManager()
        // Without the server's screens none counts as allowed; without the allowed ids every known one.
        assertFalse(manager.isScreenAvailable(ApiScreens.PROFILE))
        manager.screenList = listOf(
                ScreenItem(1, ApiScreens.OPENED_TASKS, null, null, null),
                ScreenItem(2, ApiScreens.PROFILE, null, null, null))
        assertTrue(manager.isScreenAvailable(ApiScreens.PROFILE))

        // Only id 1 is allowed and screenAll is off, so the profile with id 2 is refused, while
        // the requested id 2 still gives the profile's name.
        manager.availableScreenIds = listOf(1)
        manager.screenAll = false
        manager.requestedScreen = 2
        assertTrue(manager.isScreenAvailable(ApiScreens.OPENED_TASKS))
        assertFalse(manager.isScreenAvailable(ApiScreens.PROFILE))
        assertFalse(manager.isScreenAvailable("unknown"))
        assertFalse(manager.isScreenAllAndAvailable(ApiScreens.PROFILE))
        assertEquals(ApiScreens.PROFILE, manager.getRequestedScreenName())

        // With screenAll on, any key in the screen list passes this check, but an unknown key
        // still does not.
        manager.screenAll = true
        assertTrue(manager.isScreenAllAndAvailable(ApiScreens.PROFILE))
        assertFalse(manager.isScreenAllAndAvailable("unknown"))

        // In ESIA mode unknown screens pass and the requested one is always the task list.
        manager.isEsiaMode = true
        assertTrue(manager.isScreenAvailable("unknown"))
        assertEquals(ApiScreens.OPENED_TASKS, manager.getRequestedScreenName())
    }
}
