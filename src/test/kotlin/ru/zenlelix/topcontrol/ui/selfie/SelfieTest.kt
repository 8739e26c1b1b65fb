/*
 * Checks sign-in for a user the seed flags selfie_required: after the login the app opens
 * SelfieActivity, sends nothing until a photo exists, then sends the photo with the reported
 * position and reaches MainActivity once the dialog is confirmed. The host is built per test
 * instance with the seed change, and lastSelfie reads the server's snapshot, where a null
 * last_selfie means nothing has arrived yet.
 */
package ru.zenlelix.topcontrol.ui.selfie

import android.Manifest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.takePicture
import ru.zenlelix.topcontrol.tap
import ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.selfie.views.SelfieActivity

/** T16: the server asks for user_confirmation after sign-in; the selfie and the position go to it, then the main screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SelfieTest {

    /**
     * Both the flag and lastSelfie use the first entry of the users array.
     */
    private val host = AppHost { seed -> seed.getAsJsonArray("users")[0].asJsonObject.addProperty("selfie_required", true) }

    @After
    fun tearDown() = host.stop()

    private fun lastSelfie() = host.server.snapshot().getAsJsonArray("users")[0].asJsonObject.get("last_selfie")

    @Test
    fun selfieWithPositionConfirmsTheUser() {
        // Permissions and a position of 55.7512, 37.6184 are set before the sign-in is sent.
        host.launch().grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).locate(55.7512, 37.6184)
            .type(R.id.auth_login_edit_text, AppHost.DEMO).type(R.id.auth_password_edit_text, LoginViewModel.DEMO_PASSWORD)
            .click(R.id.auth_sign_in_text_view)
            .waitUntil("the selfie screen") { host.activity is SelfieActivity }

        // no photo yet: nothing is sent
        host.click(R.id.auth_sign_in_text_view)
        // The sign-in button id is clicked again on the selfie screen; with no photo the server
        // holds no selfie and the main screen is not reached.
        assertEquals(null, lastSelfie())
        assertFalse(host.activity is MainActivity)

        (host.activity as SelfieActivity).binding.takePhoto.performClick()
        // the photo gets the position written in; the send asks for the position again (the GPS reports each time)
        host.settle().takePicture().locate(55.7512, 37.6184).settle()
        host.click(R.id.auth_sign_in_text_view).locate(55.7512, 37.6184).waitUntil("the selfie sent") { lastSelfie() != null }
        val selfie = lastSelfie().asJsonObject
        // The stored lat and lon must equal the reported position within 1e-6.
        assertEquals(55.7512, selfie.get("lat").asDouble, 1e-6)
        assertEquals(37.6184, selfie.get("lon").asDouble, 1e-6)
        // Confirming the dialog by its OK text must lead to MainActivity.
        host.tap(host.app.getString(R.string.text_dialog_ok)).waitUntil("the main screen") { host.activity is MainActivity }
    }
}
