package ru.zenlelix.topcontrol.data.services

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.zenlelix.topcontrol.AppHost
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.ui.login.views.LoginActivity
import ru.zenlelix.topcontrol.ui.profile.views.ProfileFragment
import stubs.server.StandInServer
import toothpick.Toothpick

/**
 * The working-day track from the profile's switch: DailyTrackService records the GPS positions
 * (a point each 500 m) and sends them to the server; the switch (or the notification's stop
 * action) stops it, and the end point goes with the last send.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DailyTrackServiceTest {

    /** The sender's timer. */
    private val timer = TestScheduler()

    /** The timer's tasks run off the main thread, as on the computation threads. */
    private fun time(seconds: Long) = thread { timer.advanceTimeBy(seconds, TimeUnit.SECONDS) }.join()

    /** Signed in, the profile's track switch turned on, its sender on the timer. */
    private fun trackOn(host: AppHost): ProfileFragment {
        host.launch().grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).signIn()
            .drawer(R.id.menu_button_profile)
        val profile = (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container) as ProfileFragment
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        profile.binding.swTrack.performClick()
        host.settle()
        return profile
    }

    /** The track points the stand-in server received. */
    @Suppress("UNCHECKED_CAST")
    private fun sent(host: AppHost) = (StandInServer::class.java.getDeclaredField("tracks").apply { isAccessible = true }
        .get(host.server) as Map<Int, List<JsonObject>>).values.flatten()

    @Test
    fun profileSwitchRecordsAndSendsTheTrack() {
        val host = AppHost()
        try {
            val profile = trackOn(host)
            val scope = Toothpick.openScope(host.app)
            val prefs = scope.getInstance(PrefsRepository::class.java)
            val room = scope.getInstance(RoomRepository::class.java)
            assertTrue(host.screen(), DailyTrackService::class.java.name in host.services)
            val trackId = prefs.getDailyTrackId()
            assertTrue(prefs.isDailyTrackWorking() && trackId > 0)

            fun stored() = room.getLocationData().subscribeOn(Schedulers.io()).blockingGet()
            fun await(what: String, condition: () -> Boolean) = host.waitUntil(what) { time(0); condition() }

            host.locate(55.7500, 37.6100)
            // less than 500 m on: no point
            host.locate(55.7520, 37.6100)
            host.locate(55.7600, 37.6100)
            await("two stored points") { stored().size == 2 }
            assertEquals(listOf("start", "middle"), stored().sortedBy { it.time }.map { it.pointType })
            time(1)
            await("points sent and dropped locally") { sent(host).size == 2 && stored().isEmpty() }

            profile.binding.swTrack.performClick()
            host.settle()
            assertFalse(DailyTrackService::class.java.name in host.services)
            assertFalse(prefs.isDailyTrackWorking())
            time(20)
            await("end point sent") { sent(host).size == 3 && stored().isEmpty() }
            assertEquals(listOf("start", "middle", "end"), sent(host).map { it.get("point_type").asString })
            assertEquals(listOf(55.76, 37.61), sent(host).last().getAsJsonArray("location").map { it.asDouble })
            assertTrue(sent(host).all { it.get("track_id").asInt == trackId })

            // the stop action of the track's notification ends a track too
            profile.binding.swTrack.performClick()
            host.settle()
            val service = host.services.getValue(DailyTrackService::class.java.name).get()
            shadowOf(service).lastForegroundNotification.actions[0].actionIntent.send()
            host.settle()
            assertFalse(DailyTrackService::class.java.name in host.services)
            assertFalse(prefs.isDailyTrackWorking())
        } finally {
            RxJavaPlugins.reset()
            host.stop()
        }
    }

    @Test
    fun aTrackStoppedBeforeAnyPositionRecordsNoMore() {
        val host = AppHost()
        try {
            val profile = trackOn(host)
            profile.binding.swTrack.performClick()
            host.settle()
            assertFalse(DailyTrackService::class.java.name in host.services)
            host.locate(55.7500, 37.6100)
            host.settle(500)
            val room = Toothpick.openScope(host.app).getInstance(RoomRepository::class.java)
            assertTrue(room.getLocationData().subscribeOn(Schedulers.io()).blockingGet().isEmpty())
        } finally {
            RxJavaPlugins.reset()
            host.stop()
        }
    }

    /**
     * The sender's posts after the forced re-login carry no session: they are no lost session again.
     * The track it stopped goes up once the user signs in again, and only its points are dropped:
     * one of a track started meanwhile stays.
     */
    @Test
    fun anExpiredSessionAsksForTheLoginOnceWhileTheTrackRuns() {
        val host = AppHost()
        try {
            trackOn(host)
            val trackId = Toothpick.openScope(host.app).getInstance(PrefsRepository::class.java).getDailyTrackId()
            host.server.expireSessions()
            host.locate(55.7500, 37.6100)
            val room = Toothpick.openScope(host.app).getInstance(RoomRepository::class.java)
            fun stored() = room.getLocationData().subscribeOn(Schedulers.io()).blockingGet()
            host.waitUntil("the stored point") { stored().isNotEmpty() }
            time(1)
            host.waitUntil("the login screen") { time(0); host.activity is LoginActivity }
            // the sender keeps posting the unsent point, now without a session: no new login screen
            val login = host.activity
            repeat(2) { time(15); host.settle(1000) }
            host.settle(2500)
            assertSame(login, host.activity)
            room.saveLocation(1, trackId + 1, 55.76, 37.61, 1, 0f, 10f, "start").subscribeOn(Schedulers.io()).blockingAwait()
            host.signIn()
            host.waitUntil("the unsent track sent and dropped") {
                sent(host).any { it.get("track_id").asInt == trackId } && stored().none { it.trackId == trackId }
            }
            assertEquals(listOf(trackId + 1), stored().map { it.trackId })
        } finally {
            RxJavaPlugins.reset()
            host.stop()
        }
    }
}
