/*
 * Starts the app signed out, opens ESIA sign-in from the login screen and lets AppHost.browse
 * drive the web view until MainActivity opens. It then reads MainViewModel from the main activity
 * and waits for its profile. The profile's email shows that the session from the portal's redirect
 * is the one the app uses.
 */
package ru.zenlelix.topcontrol.ui.esia.views

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel
import ru.zenlelix.topcontrol.ui.main.views.MainActivity

/** ESIA sign-in from the login screen: the portal's redirect carries the session the app then uses. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EsiaActivityTest {

    @Test
    fun portalRedirectSignsInAndTheMainScreenOpensWithThatSession() {
        val host = AppHost().launch()
        try {
            host.click(R.id.auth_esia_text_view)
            assertTrue(host.screen(), host.activity is EsiaActivity)
            // browse runs the pages shown in the web view, and waitUntil polls until the redirect
            // has opened the main screen.
            host.browse(host.view(R.id.web_view)).waitUntil("the main screen") { host.activity is MainActivity }
            val main = ViewModelProviders.of(host.activity as FragmentActivity).get(MainViewModel::class.java)
            // The profile loads asynchronously after the main screen opens, so it is awaited
            // rather than read at once.
            host.waitUntil("the profile") { main.profile.value != null }
            assertEquals("inspector@topcontrol.example", main.profile.value!!.email)
        } finally {
            host.stop()
        }
    }
}
