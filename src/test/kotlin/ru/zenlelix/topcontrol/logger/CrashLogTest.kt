package ru.zenlelix.topcontrol.logger

import com.google.gson.JsonObject
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R

/** The log file of the signed-in user: a crash is written to it and it goes to the log server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CrashLogTest {

    private var host: AppHost? = null

    @After
    fun tearDown() {
        host?.stop()
    }

    private fun start(editSeed: (JsonObject) -> Unit = {}): AppHost {
        val started = AppHost(editSeed).launch().signIn()
        host = started
        val log = log(started)
        started.waitUntil("the log file of the user") { log.exists() && log.readText().contains("New login in app demo@demo.example") }
        return started
    }

    private fun log(host: AppHost) = File(host.app.getExternalFilesDir(null), "log/log_demo.txt")

    @Test
    fun aCrashIsWrittenToTheLogAndUploaded() {
        val host = start()
        // the platform's part: an exception nobody catches ends its thread through the default handler
        val thread = Thread { throw IllegalStateException("checklist state lost") }
        thread.start()
        thread.join()
        host.waitUntil("the upload of the crash") {
            host.server.logs().any { URL(host.server.baseUrl() + it["url"].asString.substring(1)).readText()
                .contains("java.lang.IllegalStateException: checklist state lost") }
        }
    }

    @Test
    fun anUploadTheLogServerRefusesKeepsTheFile() {
        // the log server does not know the app's token
        val host = start { seed -> seed.getAsJsonArray("logs_tokens").remove(0) }
        host.drawer(R.id.menu_button_settings).click(R.id.btn_send_logs)
        host.waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() == "Не удалось отправить журнал log_demo.txt" }
        assertTrue(log(host).exists())
        assertTrue(host.server.logs().isEmpty())
    }
}
