/*
 * Covers the way in: where the launcher routes, refused and accepted sign-ins, the demo entry, a
 * server-named screen after sign-in, and a session the server ended. Each test launches the app
 * itself and reads the saved agent through PrefsRepository from the app's Toothpick scope.
 * Refusals are checked twice: in the LoginViewModel's error value and in the texts shown on
 * screen. Restarting through SplashActivity shows where the next start lands once an agent is
 * saved or cleared.
 */
package ru.zenlelix.topcontrol.ui.login

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel
import ru.zenlelix.topcontrol.ui.login.views.LoginActivity
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.selfie.views.SelfieActivity
import ru.zenlelix.topcontrol.ui.splash.views.SplashActivity
import toothpick.Toothpick

/** The start and the sign-in: the launcher routes by the saved agent; log in, demo, forced re-login. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginActivityTest {

    /**
     * Not launched in a set-up method, so each test can choose how it starts.
     */
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    /**
     * Fills both fields, taps sign-in and settles with 1500 before returning every text on screen,
     * including any error message.
     */
    private fun signInWith(login: String, password: String): List<String> {
        host.type(R.id.auth_login_edit_text, login).type(R.id.auth_password_edit_text, password)
            .click(R.id.auth_sign_in_text_view).settle(1500)
        return host.texts()
    }

    /**
     * Starts the splash activity again, the same way a new start of the app would, and lets it
     * route to its next screen.
     */
    private fun relaunch() {
        host.start(Intent(host.app, SplashActivity::class.java))
        host.settle()
    }

    @Test
    fun logInAnswersMistakesAndTheNextStartSkipsTheLogin() {
        host.launch()
        // With no agent saved, the launch ends on the login screen.
        assertEquals(LoginActivity::class.java, host.activity.javaClass)

        // an empty login, an empty password and a wrong one: the app stays and shows the refusal
        val model = ViewModelProviders.of(host.activity as FragmentActivity).get(LoginViewModel::class.java)
        // Three refused cases: an empty login with the demo password, the demo login with an empty
        // password, and the demo login with a wrong password.
        for ((login, password) in listOf("" to LoginViewModel.DEMO_PASSWORD, AppHost.DEMO to "", AppHost.DEMO to "wrong")) {
            // Cleared first, so the check below sees the error from this attempt and not one left
            // from the case before.
            model.errorLiveData.value = null
            val texts = signInWith(login, password)
            assertEquals(LoginActivity::class.java, host.activity.javaClass)
            assertEquals("Неверный логин или пароль", model.errorLiveData.value?.message)
            assertTrue(texts.toString(), "Неверный логин или пароль" in texts)
        }
        // a refused sign-in is no lost session: no forced re-login follows
        host.settle(2500)
        assertFalse(host.activity.intent.hasExtra(LoginActivity.IS_RELOGIN))

        host.signIn()
        // The saved agent's email shows that the accepted sign-in was stored.
        assertEquals(AppHost.DEMO, prefs().getAgentData()?.email)
        // the next start goes straight to the main screen
        relaunch()
        assertEquals(MainActivity::class.java, host.activity.javaClass)
    }

    @Test
    fun signInOpensTheScreenTheServerAsksFor() {
        // the inspector must confirm himself: the sign-in answer names the selfie screen
        host.launch().type(R.id.auth_login_edit_text, "inspector@topcontrol.example").type(R.id.auth_password_edit_text, "inspector-2024")
            .click(R.id.auth_sign_in_text_view)
            .waitUntil("the selfie screen") { host.activity is SelfieActivity }
    }

    @Test
    fun demoEntrySignsInAsTheDemoUser() {
        host.launch().click(R.id.auth_demo_text_view).waitUntil("the main screen") { host.activity is MainActivity }
        // The demo button signs in under DEMO_LOGIN, and that login is what gets saved.
        assertEquals(LoginViewModel.DEMO_LOGIN, prefs().getAgentData()?.email)
    }

    @Test
    fun expiredSessionSendsTheUserBackToLogIn() {
        host.launch().signIn()
        // The server ends all sessions; the app only finds out with its next request, which the
        // drawer item below sends.
        host.server.expireSessions()
        host.drawer(R.id.menu_button_completed_tasks)
            .waitUntil("the login screen") { host.activity is LoginActivity }
        val login = host.activity
        // The login screen opened after an expired session carries IS_RELOGIN set to true.
        assertTrue(login.intent.getBooleanExtra(LoginActivity.IS_RELOGIN, false))
        host.waitUntil("the expiry message") { "Сессия истекла, войдите снова" in host.texts() }
        // The saved agent is cleared, which is why the relaunch below stops at the login screen.
        assertNull(prefs().getAgentData())
        // signed out for good: the next start asks to log in
        relaunch()
        assertEquals(LoginActivity::class.java, host.activity.javaClass)
    }

    /**
     * Resolves PrefsRepository from the application's Toothpick scope on each call, so every read
     * sees what is stored at that moment.
     */
    private fun prefs() = Toothpick.openScope(host.app).getInstance(PrefsRepository::class.java)
}
