package ru.zenlelix.topcontrol.data.repositories.updates

import android.app.Application
import android.content.Context
import androidx.room.Room
import java.io.File
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.BuildConfig
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager
import ru.zenlelix.topcontrol.utils.calculateMD5
import stubs.server.StandInServer
import toothpick.Toothpick
import toothpick.config.Module

/**
 * App self-update against the stand-in server: the check finds a newer build, whose APK is
 * downloaded and kept only when its md5 is the one the server gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdatesRepositoryTest {

    private lateinit var server: StandInServer
    private lateinit var database: ExecutionDatabase
    private lateinit var updates: UpdatesRepository

    @Before
    fun setUp() {
        server = StandInServer.start("127.0.0.1", 0, Paths.get("stubs/server/seed.json"))
        System.setProperty("topcontrol.updates_base_url", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        database = Room.inMemoryDatabaseBuilder(app, ExecutionDatabase::class.java).allowMainThreadQueries().build()
        val scope = Toothpick.openScope(app)
        scope.installModules(object : Module() {
            init {
                bind(Context::class.java).toInstance(app)
                bind(GlobalRouter::class.java).toInstance(GlobalRouter())
                bind(ScreenManager::class.java).toInstance(ScreenManager())
                bind(ExecutionDatabase::class.java).toInstance(database)
            }
        })
        scope.bindScopeAnnotation(ApplicationScope::class.java)
        updates = scope.getInstance(UpdatesRepository::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        database.close()
        server.stop()
        System.clearProperty("topcontrol.updates_base_url")
    }

    @Test
    fun newerBuildFoundAndDownloadedWithItsMd5Checked() {
        val (update, available) = updates.checkIsUpdateAvailable().blockingGet()
        assertTrue(update.latestVersionCode > BuildConfig.VERSION_CODE)
        assertTrue(available)

        val apk = File(updates.uploadUpdate(update).blockingGet())
        assertEquals(update.md5, apk.calculateMD5())

        // a download that does not match the md5 is not kept for installing
        update.md5 = "0".repeat(32)
        updates.uploadUpdate(update).test().await().assertError(Throwable::class.java)
        assertFalse(apk.exists())
    }
}
