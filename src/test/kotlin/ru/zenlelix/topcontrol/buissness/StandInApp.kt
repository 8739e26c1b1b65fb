package ru.zenlelix.topcontrol.buissness

import android.content.Context
import android.os.Bundle
import androidx.room.Room
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.plugins.RxJavaPlugins
import java.nio.file.Files
import java.nio.file.Paths
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager
import stubs.server.StandInServer
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The application scope as CommonApplication builds it (Room database, Gson, ScreenManager, the
 * scope bound to ApplicationScope), pointed at a stand-in server started on the seed, after
 * editSeed changed it.
 */
class StandInApp(editSeed: (JsonObject) -> Unit = {}) {
    val context: Context = RuntimeEnvironment.getApplication()
    val server: StandInServer
    val scope: Scope
    val database: ExecutionDatabase
    // Logger.init installs its crash handler for the whole JVM; stop puts this one back
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    init {
        val seed = JsonParser.parseString(String(Files.readAllBytes(Paths.get("stubs/server/seed.json")))).asJsonObject
        editSeed(seed)
        val seedFile = Files.createTempFile("seed", ".json")
        Files.write(seedFile, seed.toString().toByteArray())
        seedFile.toFile().deleteOnExit()
        server = StandInServer.start("127.0.0.1", 0, seedFile)
        System.setProperty("topcontrol.master_api", server.baseUrl())

        // the meta-data play-services-basement's manifest brings; library manifests are not merged
        // into this build's manifest (without it LocationRepository cannot be built)
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) }

        Logger.init(context, server.baseUrl(), "LOGGER_APP_ID", "test", "device", null)
        RxJavaPlugins.setErrorHandler { }

        database = Room.databaseBuilder(context, ExecutionDatabase::class.java, "ExecutionDatabase")
            .allowMainThreadQueries()
            .build()
        scope = Toothpick.openScope(context)
        scope.bindScopeAnnotation(ApplicationScope::class.java)
        scope.installModules(object : Module() {
            init {
                bind(Context::class.java).toInstance(context)
                bind(Gson::class.java).toInstance(Gson())
                bind(ScreenManager::class.java).toInstance(ScreenManager())
                bind(GlobalRouter::class.java).toInstance(GlobalRouter())
                bind(ExecutionDatabase::class.java).toInstance(database)
            }
        })
    }

    fun <T> get(type: Class<T>): T = scope.getInstance(type)

    /** Resolves type in a screen scope holding module, as a view model opens it. */
    fun <T> get(type: Class<T>, module: Module): T =
        Toothpick.openScopes(context, module).apply { installModules(module) }.getInstance(type)

    /** Signs in through the app's API client, which keeps the session headers. */
    fun signIn() {
        get(ApiRepository::class.java).login(DEMO, DEMO_PASSWORD).blockingGet()
    }

    fun stop() {
        Toothpick.reset()
        database.close()
        RxJavaPlugins.reset()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        server.stop()
        System.clearProperty("topcontrol.master_api")
    }

    companion object {
        const val DEMO = "demo@demo.example"
        const val DEMO_PASSWORD = "<DEMO_PASSWORD>"
        const val INSPECTOR = "inspector@topcontrol.example"
    }
}
