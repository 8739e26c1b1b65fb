package ru.zenlelix.topcontrol.ui

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Paths
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.buissness.login.ILoginInteractor
import ru.zenlelix.topcontrol.toothpick.login.LoginModule
import stubs.server.StandInServer
import toothpick.Toothpick

/**
 * The app as it starts (CommonApplication and its injection), signed in as the demo user on a
 * stand-in server started on the seed after editSeed changed it. The test class needs
 * @LazyApplication(ON): the device id is put before the application is created.
 */
class RunningApp(editSeed: (JsonObject) -> Unit = {}) {
    val app: CommonApplication
    private val server: StandInServer

    init {
        // a device has an id; Robolectric's settings have none until one is put
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric")
        app = RuntimeEnvironment.getApplication() as CommonApplication
        val seed = JsonParser.parseString(String(Files.readAllBytes(Paths.get("stubs/server/seed.json")))).asJsonObject
        editSeed(seed)
        val seedFile = Files.createTempFile("seed", ".json")
        Files.write(seedFile, seed.toString().toByteArray())
        server = StandInServer.start("127.0.0.1", 0, seedFile)
        System.setProperty("topcontrol.master_api", server.baseUrl())
        // the meta-data play-services-basement's manifest brings (library manifests are not merged)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        Toothpick.openScopes(app, "login").apply { installModules(LoginModule()) }
            .getInstance(ILoginInteractor::class.java).login("demo@demo.example", "<DEMO_PASSWORD>", "").blockingAwait()
        Toothpick.closeScope("login")
    }

    /** Lets requests finish and their results reach the main thread, while busy() holds (10 s at most). */
    fun settle(busy: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 10_000
        var rounds = 0
        do {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        } while ((++rounds < 4 || busy()) && System.currentTimeMillis() < end)
    }

    fun stop() {
        Toothpick.reset()
        server.stop()
        System.clearProperty("topcontrol.master_api")
    }
}
