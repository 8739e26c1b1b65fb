package ru.zenlelix.topcontrol.data.services

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.room.Room
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.nio.file.Paths
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import ru.zenlelix.topcontrol.BuildConfig
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager
import stubs.server.StandInServer
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The working-day track: DailyTrackService records the positions of Android's LocationManager
 * (Robolectric's) as track points and sends them to the stand-in server; the stop action of its
 * notification ends the track.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyTrackServiceTest {

    private lateinit var app: Application
    private lateinit var server: StandInServer
    private lateinit var database: ExecutionDatabase
    private lateinit var room: RoomRepository
    private lateinit var prefs: PrefsRepository
    private val timer = TestScheduler()

    @Before
    fun setUp() {
        server = StandInServer.start("127.0.0.1", 0, Paths.get("stubs/server/seed.json"))
        System.setProperty("topcontrol.master_api", server.baseUrl())
        // the sender's timer
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        app = RuntimeEnvironment.getApplication()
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
        room = scope.getInstance(RoomRepository::class.java)
        prefs = scope.getInstance(PrefsRepository::class.java)
        scope.getInstance(ApiRepository::class.java).login("inspector@topcontrol.example", "inspector-2024").blockingGet()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        Toothpick.reset()
        database.close()
        server.stop()
        System.clearProperty("topcontrol.master_api")
    }

    private fun position(lat: Double, lon: Double) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(BuildConfig.INTERVAL_BETWEEN_POINTS))
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            accuracy = 10f
            time = 1_700_000_000_000L + SystemClock.elapsedRealtime()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        ShadowLooper.idleMainLooper()
    }

    /** The sender schedules its delays from io threads: due ones are run while waiting. */
    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("not reached: $what")
            Thread.sleep(20)
            timer.triggerActions()
        }
    }

    private fun stored() = room.getLocationData().blockingGet()

    /** The track points the stand-in server has received. */
    @Suppress("UNCHECKED_CAST")
    private fun sent(): List<JsonObject> {
        val tracks = StandInServer::class.java.getDeclaredField("tracks").apply { isAccessible = true }
        return (tracks.get(server) as Map<Int, List<JsonObject>>).values.flatten()
    }

    @Test
    fun positionsStoredSentAndTrackEndedByTheNotificationAction() {
        val service = Robolectric.buildService(DailyTrackService::class.java).create().startCommand(0, 1)
        val trackId = prefs.getDailyTrackId()
        assertTrue(prefs.isDailyTrackWorking())
        assertTrue(trackId > 0)

        position(55.7500, 37.6100)
        // less than 500 m on: no point
        position(55.7520, 37.6100)
        position(55.7600, 37.6100)
        await("two stored points") { stored().size == 2 }
        assertEquals(listOf("start", "middle"), stored().sortedBy { it.time }.map { it.pointType })
        assertTrue(stored().all { it.trackId == trackId })

        timer.advanceTimeBy(1, TimeUnit.SECONDS)
        await("points sent and dropped locally") { sent().size == 2 && stored().isEmpty() }

        val stop = shadowOf(shadowOf(service.get()).lastForegroundNotification.actions[0].actionIntent).savedIntent
        service.get().onStartCommand(stop, 0, 2)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // the stop request does not start a new track
        assertEquals(trackId, prefs.getDailyTrackId())
        service.destroy()
        assertFalse(prefs.isDailyTrackWorking())

        // the end point (the last position) goes with the last send
        await("end point stored") { stored().size == 1 }
        timer.advanceTimeBy(20, TimeUnit.SECONDS)
        await("end point sent") { sent().size == 3 && stored().isEmpty() }
        assertEquals(listOf("start", "middle", "end"), sent().map { it.get("point_type").asString })
        assertEquals(listOf(55.76, 37.61), sent().last().getAsJsonArray("location").map { it.asDouble })
        assertTrue(sent().all { it.get("track_id").asInt == trackId })
    }
}
