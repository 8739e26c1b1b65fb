/*
 * Checks under Robolectric that a task's WRITE_TRACK component turns simulated GPS fixes into
 * stored track points while recording runs, and stops doing so once paused. setUp builds an
 * in-memory ExecutionDatabase and binds it and the Application into the app's Toothpick scope. It
 * takes RoomRepository and TrackRepository from that scope and seeds one execution with a chain, a
 * question and the component. The test starts recording, then builds the started TrackService
 * itself from the captured intent. position() feeds fixes through the shadow LocationManager, and
 * awaitPoints() polls the stored points. tearDown resets Toothpick and closes the database, so
 * each test starts from a fresh scope.
 */
package ru.zenlelix.topcontrol.data.repositories.track

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.room.Room
import java.time.Duration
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
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ExecutionData
import ru.zenlelix.topcontrol.data.services.TrackService
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Recording a task's track component: TrackRepository starts TrackService, which writes the
 * positions of Android's LocationManager (Robolectric's) as points of the component's track.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackRepositoryTest {

    private lateinit var app: Application
    private lateinit var database: ExecutionDatabase
    private lateinit var room: RoomRepository
    private lateinit var tracks: TrackRepository
    /**
     * Takes the same five values, in the same order, as the AnsweredComponentData seeded in setUp,
     * so getTrackPointsItems(id) reads exactly that component's points.
     */
    private val id = ComponentIdItem(1000, 10, 0, 500, 55)

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets the repositories and the assertions query Room synchronously
        // on the test thread.
        database = Room.inMemoryDatabaseBuilder(app, ExecutionDatabase::class.java).allowMainThreadQueries().build()
        val scope = Toothpick.openScope(app)
        // Must run before the getInstance calls below, so that Context and ExecutionDatabase
        // resolve to this app and this in-memory database.
        scope.installModules(object : Module() {
            init {
                bind(Context::class.java).toInstance(app)
                bind(ExecutionDatabase::class.java).toInstance(database)
            }
        })
        // Makes this scope the one that creates and keeps classes annotated with ApplicationScope.
        scope.bindScopeAnnotation(ApplicationScope::class.java)
        room = scope.getInstance(RoomRepository::class.java)
        tracks = scope.getInstance(TrackRepository::class.java)
        // The execution row goes in first, and every answered row below carries its id 55.
        database.executionDao.insertExecution(ExecutionData(55))
        room.setAnsweredData(
            listOf(AnsweredChainData(10, 0, 0, 55, "Route", "list")),
            listOf(AnsweredQuestionData(500, 10, 0, 55, "Walk")),
            listOf(AnsweredComponentData(1000, 10, 0, 500, 55, componentType = ComponentType.WRITE_TRACK))
        )
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        database.close()
    }

    /** One position per INTERVAL_BETWEEN_POINTS, as the location request asks. */
    private fun position(lat: Double, lon: Double) {
        // Moves the shadow clock on by one interval before each fix, so consecutive fixes have
        // increasing times.
        ShadowSystemClock.advanceBy(Duration.ofMillis(BuildConfig.INTERVAL_BETWEEN_POINTS))
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            time = System.currentTimeMillis()
            // Sets both the wall-clock time and the elapsed-realtime stamp from the advanced
            // clocks, so the fix is consistent on either time base.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Runs what the simulated location posted to the main looper, which delivers the fix to
        // the registered listeners.
        ShadowLooper.idleMainLooper()
    }

    private fun awaitPoints(count: Int): List<Pair<Double, Double>> {
        // Polls every 20 ms for up to 5 s, then returns whatever is stored, so a shortfall fails
        // on the assertion rather than hanging.
        val deadline = System.currentTimeMillis() + 5000
        while (room.getTrackPointsItems(id).size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The extra pause gives a surplus point time to be written, so it would show up in the
        // returned list.
        Thread.sleep(100)
        return room.getTrackPointsItems(id).map { it.latitude to it.longitude }
    }

    @Test
    fun recordedPositionsBecomeTrackPointsUntilPaused() {
        tracks.restrartRecording(id).blockingAwait()
        // Robolectric only records the start request, which is why the service is built and
        // started by hand from that intent below.
        val started = shadowOf(app).nextStartedService
        assertEquals(TrackService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(TrackService::class.java, started).create().startCommand(0, 1)
        assertTrue(tracks.isTrackRecording(id))

        position(55.7500, 37.6100)
        // about 100 m on: closer than DISTANCE_BETWEEN_POINTS to the last point, not written
        position(55.7509, 37.6100)
        // This is 0.01° of latitude, about 1.1 km from the first point, so it is written.
        position(55.7600, 37.6100)
        assertEquals(listOf(55.7500 to 37.6100, 55.7600 to 37.6100), awaitPoints(2))

        tracks.pauseRecording(id).blockingAwait()
        assertEquals(TrackService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Destroys the service by hand, because Robolectric only records the stop request.
        service.destroy()
        assertFalse(tracks.isTrackRecording(id))
        position(55.7700, 37.6100)
        // Gives a late write time to land, so that the count of 2 shows the fix after the pause
        // was ignored.
        Thread.sleep(300)
        assertEquals(2, room.getTrackPointsItems(id).size)

        // a restarted recording drops the earlier points
        tracks.restrartRecording(id).blockingAwait()
        assertEquals(0, room.getTrackPointsItems(id).size)
    }
}
