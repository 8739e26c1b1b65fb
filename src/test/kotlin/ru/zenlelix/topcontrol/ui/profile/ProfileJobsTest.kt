/*
 * Runs the profile screens reached from the drawer and checks both what the screen shows and what
 * the host's server stored. start launches the host, grants camera, storage and location
 * permissions and signs in; drawer opens a menu item and returns the fragment in the main
 * container; user reads the server's private seed by reflection to get the stored record for a
 * user id. Tests wait on shown text or stored values, and advance the main looper five seconds
 * where delayed messages must run before the next step.
 */
package ru.zenlelix.topcontrol.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.widget.TextView
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentProfileBinding
import org.robolectric.shadows.ShadowDialog
import ru.zenlelix.topcontrol.ui.login.viewmodels.LoginViewModel
import ru.zenlelix.topcontrol.ui.login.views.LoginActivity
import ru.zenlelix.topcontrol.ui.main.views.MainActivity
import ru.zenlelix.topcontrol.ui.profile.views.ChangePasswordFragment
import ru.zenlelix.topcontrol.ui.profile.views.NotificationsFragment
import ru.zenlelix.topcontrol.ui.profile.views.ProfileFragment
import ru.zenlelix.topcontrol.ui.profile.views.ProfilePickPositionActivity
import stubs.server.StandInServer

/** The profile, its map positions, the password change and the push history, from the drawer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileJobsTest {

    /**
     * Assigned in start, so every test must call start before tearDown stops the host.
     */
    private lateinit var host: AppHost

    @After
    fun tearDown() = host.stop()

    private fun start(login: String = AppHost.DEMO, password: String? = null): AppHost {
        host = AppHost().launch()
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Without a password the host's own signIn() is used and login is ignored; with one, the
        // given login and password are used.
        return if (password == null) host.signIn() else host.signIn(login, password)
    }

    private fun drawer(item: Int): Fragment {
        host.drawer(item)
        return (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container)!!
    }

    private fun user(id: Int): JsonObject {
        // The seed is read afresh on every call, so polling user() sees the saves the server made
        // since.
        val seed = StandInServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(host.server) as JsonObject
        // single fails if the id is missing or appears twice.
        return seed.getAsJsonArray("users").map { it.asJsonObject }.single { it["id"].asInt == id }
    }

    @Test
    fun profileIsShownEditedAndSavedWithAPhoto() {
        start()
        val profile = drawer(R.id.menu_button_profile) as ProfileFragment
        val b: FragmentProfileBinding = profile.binding
        // The SNILS field filling in marks the profile as loaded.
        host.waitUntil("the profile") { b.profileUserSNILSEditText.text.toString() == "123-456-789 01" }
        assertTrue(host.texts().containsAll(listOf("Демо", "Пользователь", "Петрович", "demo@demo.example", "Москва, ул. Арбат, 10")))

        // a required field left empty: the stand-in refuses it and the screen says so
        host.waitUntil("the profile's requests") { profile.viewModel.loadingLiveData.value != true }
        b.profileUserEmailEditText.setText("")
        b.profileButtonUpdateProfile.performClick()
        host.waitUntil("the refusal") { "Поле «Эл. почта» не заполнено" in host.texts() }
        // The refused save leaves user 101's stored email as it was.
        assertEquals("demo@demo.example", user(101)["email"].asString)
        // Advances the main looper five seconds so delayed messages from the refusal run before
        // the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // the photo the camera writes into the file the app named
        b.profileUserEmailEditText.setText("demo2@demo.example")
        b.profileUserWorkAddressEditText.setText("Москва, ул. Тверская, 15")
        b.profileButtonMakePhoto.performClick()
        host.settle()
        // The camera intent is taken from the intents the host recorded; with none, the failure
        // message shows the screen.
        val camera = host.external.lastOrNull { it.action == MediaStore.ACTION_IMAGE_CAPTURE } ?: error(host.screen())
        // EXTRA_OUTPUT is the file the app named; the test writes a 40 by 30 JPEG into it itself.
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        host.app.contentResolver.openOutputStream(output)!!.use { out ->
            val bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
        }
        // RESULT_OK is delivered for that intent with no data Intent, since the photo is already
        // in the file.
        shadowOf(host.activity).receiveResult(camera, Activity.RESULT_OK, null)
        host.waitUntil("the compressed photo") { profile.viewModel.avatarLiveData.value != null }
        b.profileButtonUpdateProfile.performClick()
        // The work address changing on the server marks the save as done; the avatar must then
        // point into uploads.
        host.waitUntil("the saved profile") { user(101)["work_address"].asString == "Москва, ул. Тверская, 15" }
        val saved = user(101)
        assertEquals("demo2@demo.example", saved["email"].asString)
        assertTrue(saved["avatar"].asString, saved["avatar"].asString.contains("/uploads/"))
    }

    @Test
    fun aPointPickedOnTheMapReturnsToTheProfileAndIsSaved() {
        start()
        val profile = drawer(R.id.menu_button_profile) as ProfileFragment
        host.waitUntil("the profile") { profile.binding.profileUserSNILSEditText.text.toString().isNotEmpty() }
        // Tapping the work overlay opens the pick-position activity, which becomes host.activity.
        profile.binding.profileMapOverlayWork.performClick()
        host.settle()
        val picker = host.activity as ProfilePickPositionActivity

        // the user drags the map to a new point and lifts the finger, then saves and goes back
        val map = picker.binding.mapView
        map.controller.setCenter(GeoPoint(55.75, 37.60))
        // A two-pixel scroll followed by ACTION_UP at 10,10 imitates a drag ending near the centre
        // just set.
        map.scrollBy(2, 2)
        val now = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // The picker should then show a snackbar whose action is clicked; if it is missing, the
        // failure reports the picker's state and the screen.
        host.settle()
        (picker.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
            ?: error("${picker.viewModel.state.value} ${host.screen()}")).performClick()
        host.settle()
        // Going back must return to MainActivity, where the same profile fragment's binding is
        // used again.
        picker.onBackPressed()
        host.settle()
        assertTrue(host.activity is MainActivity)

        profile.binding.profileButtonUpdateProfile.performClick()
        // The wait ends once work_geo differs from its seeded value; the point is longitude then
        // latitude, so point[0] is compared with 37.60 and point[1] with 55.75, each within 0.01.
        host.waitUntil("the saved work point") { user(101)["work_geo"].asString != "POINT (37.6096 55.7616)" }
        val point = user(101)["work_geo"].asString.removePrefix("POINT (").removeSuffix(")").split(" ").map { it.toDouble() }
        assertEquals(37.60, point[0], 0.01)
        assertEquals(55.75, point[1], 0.01)
        // home_geo must keep its seeded value, so only the work point was replaced.
        assertEquals("POINT (37.5943 55.7494)", user(101)["home_geo"].asString)
    }
    @Test
    fun passwordChangeRefusesMistakesAndTheNewOneSignsIn() {
        start()
        val profile = drawer(R.id.menu_button_profile) as ProfileFragment
        // The button is clicked only once it is visible.
        host.waitUntil("the password button") { profile.binding.btnProfileChangePassword.visibility == View.VISIBLE }
        profile.binding.btnProfileChangePassword.performClick()
        host.settle()
        val screen = (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container) as ChangePasswordFragment
        val b = screen.binding
        // Fills all three fields, presses change and settles; every call reuses the same screen.
        fun send(old: String, new: String, repeat: String) {
            b.tietChangePasswordOldPassword.setText(old)
            b.tietChangePasswordNewPassword.setText(new)
            b.tietChangePasswordNewPasswordRepeat.setText(repeat)
            b.buttonChangePassword.performClick()
            host.settle()
        }

        // New and repeated passwords differ, so the screen asks for the input to be checked.
        send(LoginViewModel.DEMO_PASSWORD, "secret-2025", "secret-2026")
        assertTrue(host.screen(), host.texts().contains("Пожалуйста проверьте введенные данные"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        send("wrong-password", "secret-2025", "secret-2025")
        host.waitUntil("the refusal") { "Текущий пароль указан неверно" in host.texts() }
        // The wrong current password is refused and the stored password stays the demo one.
        assertEquals(LoginViewModel.DEMO_PASSWORD, user(101)["password"].asString)

        send(LoginViewModel.DEMO_PASSWORD, "secret-2025", "secret-2025")
        // Checked right after settle, before the confirmation text is waited for.
        assertEquals("secret-2025", user(101)["password"].asString)
        host.waitUntil("the confirmation") { host.texts().contains("Пароль успешно изменен") }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After OK on the confirmation dialog the main container must show the profile again.
        host.settle()
        assertTrue(host.screen(), (host.activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.main_container) is ProfileFragment)

        // signed out, the old password is refused and the new one signs in
        host.drawer(R.id.menu_button_exit)
        host.waitUntil("the login screen") { host.activity is LoginActivity }
        host.type(R.id.auth_login_edit_text, AppHost.DEMO).type(R.id.auth_password_edit_text, LoginViewModel.DEMO_PASSWORD)
            .click(R.id.auth_sign_in_text_view)
        // The old password leaves the app on the login screen; signIn with the new one must then
        // succeed.
        assertTrue(host.activity is LoginActivity)
        host.signIn(AppHost.DEMO, "secret-2025")
    }

    @Test
    fun notificationsShowThePushHistory() {
        start()
        // The cast fails the test if the drawer item opens any other fragment.
        drawer(R.id.menu_button_notifications) as NotificationsFragment
        host.waitUntil("the pushes") { host.texts().contains("Задание принято") }
        assertTrue(host.texts().containsAll(listOf("Новое задание", "Вам доступно задание «Проверка жилого дома»",
            "Результаты проверки склада приняты")))
        // Matched by substring: no shown text may mention this push.
        assertTrue(host.texts().none { it.contains("Проверка школы") })
    }
}
