/*
 * Drives a signed-in app through the guide's first-start hints and checks that each one is shown
 * in turn and is stored once it is dismissed. The test finds the hint overlay by walking the
 * window's view tree, waits until the overlay shows exactly the expected text, and taps away from
 * the message to close it. Between steps it reads HelpPreferences to see which hint the stored
 * guide offers next. At the end it leaves planning and comes back, which checks that a hint
 * already dismissed does not come back.
 */
package ru.zenlelix.topcontrol.ui.guide

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.guide.GuideCase
import ru.zenlelix.topcontrol.data.repositories.prefs.HelpPreferences
import ru.zenlelix.topcontrol.ui.opened_tasks.views.OpenedTasksFragment
import ru.zenlelix.topcontrol.ui.planning.views.PlanningFragment
import ru.zenlelix.topcontrol.utils.guide.GuideView

/** The guide's hints on a first start: one after another, each stored once the user dismissed it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GuideHintsTest {

    /**
     * The running app, launched and signed in anew before each test and stopped after it.
     */
    private lateinit var host: AppHost

    @Before
    fun setUp() {
        host = AppHost().launch().signIn()
    }

    @After
    fun tearDown() = host.stop()

    /**
     * Lists the root and then each descendant in depth-first order. The sequence is lazy, so the
     * search can stop at the first match.
     */
    private fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    /**
     * Returns the first GuideView anywhere under the window's decor view, or null while no hint is
     * up.
     */
    private fun guide(): GuideView? = views(host.activity.window.decorView).filterIsInstance<GuideView>().firstOrNull()

    /**
     * Returns the non-blank texts of all TextViews inside the overlay, in tree order, so a hint
     * that has a title and a body gives two entries.
     */
    private fun text(guide: GuideView) = views(guide).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.toList()

    /** Shows the hint with this text, then the user taps beside its message. */
    private fun dismiss(text: Int) {
        // Keeps waiting until the overlay shows this one text and nothing else, so a previous hint
        // still on screen, or no overlay at all, does not count as shown.
        host.waitUntil("the hint ${host.app.getString(text)}") { guide()?.let { text(it) } == listOf(host.app.getString(text)) }
        val guide = guide()!!
        // Child 0 is taken as the message; its hit rect is in the overlay's own coordinates.
        val message = Rect().also { guide.getChildAt(0).getHitRect(it) }
        // Taps the half opposite the message. For example, with a height of 800 and the message's
        // top at 600 (more than 400), the tap goes to y = 1; with the top at 100 it goes to y =
        // 799.
        val y = if (message.top > guide.height / 2) 1f else guide.height - 1f
        val time = SystemClock.uptimeMillis()
        // Only an ACTION_UP is dispatched, at x = 1, with the down time equal to the event time
        // and no ACTION_DOWN before it.
        guide.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, y, 0))
        // Lets the overlay handle the tap and the next hint, if any, appear before the next wait.
        host.settle()
    }

    @Test
    fun hintsOfTheTasksListTheMapAndPlanningAreShownOnceEach() {
        dismiss(R.string.guide_start_execution)
        dismiss(R.string.guide_view_mode_change)
        // After the two task-list hints are dismissed, the stored guide names MY_LOCATION as the
        // task list's next case, which shows that the dismissals were saved.
        assertEquals(GuideCase.MY_LOCATION, HelpPreferences(host.app).getGuide().getNextGuideCase(OpenedTasksFragment::class.java)!!.key)
        // The location hint may already be on screen; only when no overlay is up is the button
        // tapped to bring it up.
        if (guide() == null) host.click(R.id.fab_opened_tasks)
        dismiss(R.string.guide_my_location)
        dismiss(R.string.guide_zoom_in)
        dismiss(R.string.guide_zoom_out)
        // Runs the main looper one second ahead before leaving the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a look at the map

        host.drawer(R.id.menu_button_planning_tasks)
        dismiss(R.string.guide_unplanned_tasks_switch)
        // Null means no planning hint is left to show, because its only hint was stored when
        // dismissed.
        assertNull(HelpPreferences(host.app).getGuide().getNextGuideCase(PlanningFragment::class.java))
        // Going to help and back opens planning again, and with nothing left to show there no
        // overlay may appear.
        host.drawer(R.id.menu_button_help).drawer(R.id.menu_button_planning_tasks)
        assertNull(guide())
    }
}
