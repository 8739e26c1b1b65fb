/*
 * Opens the help screen from the drawer and checks its parts. Its guide switch writes alwaysArise
 * to HelpPreferences, three buttons each open a screen that back returns from, the video button
 * and the phone link hand intents to other apps, and the drawer's feedback item opens the feedback
 * screen. Each fragment check reads what sits in main_container at that moment, so every click is
 * followed by a settle before the check.
 */
package ru.zenlelix.topcontrol.ui.help

import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.prefs.HelpPreferences
import ru.zenlelix.topcontrol.ui.help.views.HelpFragment
import ru.zenlelix.topcontrol.ui.responce.views.ResponceFragment
import ru.zenlelix.topcontrol.ui.support.SupportFragment
import ru.zenlelix.topcontrol.ui.tests.views.TestsFragment
import ru.zenlelix.topcontrol.ui.web_view.views.HelpReportFragment

/** The help screen and the feedback screen, opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpScreenTest {

    /**
     * Launched and signed in before each test, stopped after it.
     */
    private lateinit var host: AppHost

    @Before
    fun setUp() {
        host = AppHost().launch().signIn()
    }

    @After
    fun tearDown() = host.stop()

    /**
     * The class of the fragment now in main_container; an empty container fails the test through
     * the null assertion.
     */
    private fun shown() = (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container)!!.javaClass

    @Test
    fun helpStoresTheGuideSwitchAndOpensItsScreensAndIntentsThenFeedbackOpens() {
        host.drawer(R.id.menu_button_help)
        assertEquals(HelpFragment::class.java, shown())
        assertTrue(host.texts().contains("Помощь"))

        // HelpPreferences is read anew after each click, so the check is on the stored value and
        // not only on the switch's checked state.
        val switch = host.view<CompoundButton>(R.id.guide_switch)
        switch.performClick()
        host.settle()
        assertTrue(switch.isChecked)
        assertTrue(HelpPreferences(host.app).getGuide().alwaysArise)
        switch.performClick()
        host.settle()
        assertEquals(false, HelpPreferences(host.app).getGuide().alwaysArise)

        // Each button is paired with the screen it must open. After each one, back has to return
        // to help, so that the next button is found on the help screen.
        for ((button, screen) in listOf(R.id.button_tests to TestsFragment::class.java,
                R.id.button_help_report to HelpReportFragment::class.java, R.id.support to SupportFragment::class.java)) {
            host.click(button)
            assertEquals(screen, shown())
            host.activity.onBackPressed()
            host.settle()
            assertEquals(HelpFragment::class.java, shown())
        }

        // host.external records the intents handed outside the app; the last one must carry this
        // data string.
        host.click(R.id.button_video)
        assertEquals("vnd.youtube:gq5lLbpzrgY", host.external.last().dataString)
        val phone = host.view<TextView>(R.id.help_phone)
        (phone.text as Spanned).getSpans(0, phone.text.length, URLSpan::class.java).single().onClick(phone)
        host.settle()
        // The action and the data are compared as one pair, so a wrong action fails even when the
        // number matches.
        assertEquals(Intent.ACTION_VIEW to "tel:88000000000", host.external.last().let { it.action to it.dataString })

        host.drawer(R.id.menu_button_feedback)
        assertEquals(ResponceFragment::class.java, shown())
        assertTrue(host.texts().contains("Обратная связь"))
    }
}
