/*
 * Covers sign-in through the SIER web page: signInBySier launches the host, taps the SIER entry,
 * checks that SierActivity opened and has the host browse the page in its web view. One test
 * expects the main screen and a loaded profile with the known email; the other strips every user's
 * sier_id from the seed and expects the app to stay on the SIER screen showing the refusal and
 * holding no token. Each test builds its own host and stops it in finally.
 */
package ru.zenlelix.topcontrol.ui.sier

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
import ru.zenlelix.topcontrol.data.repositories.prefs.AgentPreferences
import ru.zenlelix.topcontrol.ui.main.viewmodels.MainViewModel
import ru.zenlelix.topcontrol.ui.main.views.MainActivity

/**
 * SIER sign-in from the login screen: the page's fields go through the JS bridge, signed, to the
 * server, whose redirect carries the session; a SIER user the server does not know stays out and
 * sees the server's refusal.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SierActivityTest {

    private fun signInBySier(host: AppHost): AppHost {
        host.launch().click(R.id.auth_sier_text_view)
        assertTrue(host.screen(), host.activity is SierActivity)
        return host.browse(host.view(R.id.web_view))
    }

    @Test
    fun pageDataSignedAndSentSignsIn() {
        val host = AppHost()
        try {
            signInBySier(host).waitUntil("the main screen") { host.activity is MainActivity }
            val main = ViewModelProviders.of(host.activity as FragmentActivity).get(MainViewModel::class.java)
            // The email of the loaded profile shows which seeded user the session belongs to.
            host.waitUntil("the profile") { main.profile.value != null }
            assertEquals("inspector@topcontrol.example", main.profile.value!!.email)
        } finally {
            host.stop()
        }
    }

    @Test
    fun unknownSierUserStaysOnTheSierScreen() {
        val host = AppHost { seed -> seed.getAsJsonArray("users").forEach { it.asJsonObject.remove("sier_id") } }
        try {
            // settle(1000) gives the refused attempt time to finish before checking that the app
            // did not leave.
            signInBySier(host).settle(1000)
            assertTrue(host.screen(), host.activity is SierActivity)
            assertTrue(host.screen(), "Пользователь СИЭР не зарегистрирован" in host.texts())
            // An empty token header means no session was stored.
            assertEquals("", AgentPreferences(host.app).getAccessTokenHeader())
        } finally {
            host.stop()
        }
    }
}
