/*
 * Drives the settings screen through AppHost after sign-in, with the storage permissions refused
 * when the main screen asked at start. The one test flips the Wi-Fi-only switch on and off and
 * reads HelpPreferences after each click. It tries to delete downloaded task files, first refusing
 * and then granting the permission request. Finally it uploads the user's log file and reads the
 * uploaded text back from the server.
 */
package ru.zenlelix.topcontrol.knd.ui.settings

import android.os.Environment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.prefs.HelpPreferences
import ru.zenlelix.topcontrol.knd.ui.settings.views.SettingsFragment

/** Settings from the drawer: the Wi-Fi-only switch, deleting downloaded task files, sending the logs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsScreenTest {

    private lateinit var host: AppHost

    @Before
    fun setUp() {
        // the user refused the storage permissions that the main screen asks for at its start
        host = AppHost().launch().signIn().answerPermissions(grant = false)
    }

    @After
    fun tearDown() = host.stop()

    @Test
    fun settingsStoreWifiOnlyDeleteFilesAfterTheGrantAndSendTheLogs() {
        host.drawer(R.id.menu_button_settings)
        val settings = (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container) as SettingsFragment
        assertTrue(host.texts().contains("Настройки"))

        // Two clicks show that the switch both sets and clears the stored flag.
        settings.binding.wifiSettingsSwitch.performClick()
        host.settle()
        assertTrue(HelpPreferences(host.app).isWiFiOnlyState())
        settings.binding.wifiSettingsSwitch.performClick()
        host.settle()
        assertFalse(HelpPreferences(host.app).isWiFiOnlyState())

        // A file under Downloads/knd/<execution> stands for a downloaded task document.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "knd/1004/act.pdf")
        file.parentFile!!.mkdirs()
        file.writeText("act")
        // With the permission refused, the delete does nothing, and the file is still there.
        host.click(R.id.settings_delete_files_btn).answerPermissions(grant = false)
        assertTrue(file.exists())
        host.click(R.id.settings_delete_files_btn).answerPermissions(grant = true)
        // Checks that the whole knd folder is gone, not just the file.
        assertFalse(file.parentFile!!.parentFile!!.exists())
        assertEquals("Файлы удалены", ShadowToast.getTextOfLatestToast())

        // the log file of the signed-in user goes to the log server and is then removed locally
        val log = File(host.app.getExternalFilesDir(null), "log/log_demo.txt")
        // The log file is written asynchronously after sign-in, so the test waits for it before
        // sending.
        host.waitUntil("the log file") { log.exists() }
        host.click(R.id.btn_send_logs)
        host.waitUntil("the upload") { !log.exists() }
        val sent = host.server.logs().single { it["name"].asString == "log_demo.txt" }
        // The reported url has its first character dropped before it is appended to the server's
        // base url, and the uploaded text is then read back.
        val text = URL(host.server.baseUrl() + sent["url"].asString.substring(1)).readText()
        assertTrue(text, text.contains("User Id = demo@demo.example") && text.contains("New login in app demo@demo.example"))
        host.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "Журнал log_demo.txt отправлен" }
    }
}
