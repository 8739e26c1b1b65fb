package ru.zenlelix.topcontrol

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.ui.login.views.LoginActivity

/**
 * The start (README): runs the app from its launcher in Robolectric against the stand-in server,
 * prints each screen, and signs in with -Dlogin and -Dpassword when they are given. Not a test:
 * run it with `mvn -B test -Dtest=AppStart -Dlogin=... -Dpassword=...`.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {

    @Test
    fun run() {
        val host = AppHost().launch()
        try {
            println("SCREEN " + host.screen())
            val login = System.getProperty("login") ?: return
            host.type(R.id.auth_login_edit_text, login)
                .type(R.id.auth_password_edit_text, System.getProperty("password").orEmpty())
                .click(R.id.auth_sign_in_text_view)
            // the next screen, or the login screen with its refusal
            runCatching { host.waitUntil("the next screen") { host.activity !is LoginActivity } }
            host.settle(1000)
            println("SCREEN " + host.screen())
            println("EXTERNAL " + host.external)
        } finally {
            host.stop()
        }
    }
}
