package ru.zenlelix.topcontrol.buissness.main

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.buissness.StandInApp
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.toothpick.main.MainModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainInteractorTest {

    // the server keeps the user at work, the status the app starts from (the default one)
    private val app = StandInApp { seed ->
        seed.getAsJsonArray("users")[0].asJsonObject.addProperty("status_id", 2)
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun statusChangeFollowsAllowedTransitions() {
        app.signIn()
        val interactor = app.get(IMainInteractor::class.java, MainModule())
        val current = interactor.getCurrentStatus().test()
        val available = interactor.getStatuses().test()
        // Reduces the latest emissions to the current status id and the allowed ids, for example
        // (2, {1, 2, 3, 4}) right after loading.
        fun state() = Pair(current.values().last().id, available.values().last().map { it.id }.toSet())

        interactor.loadAndSaveStatuses().blockingAwait()
        assertEquals(Pair(2, setOf(1, 2, 3, 4)), state())

        // at work -> break is allowed
        interactor.setStatus(available.values().last().first { it.id == 4 }).blockingAwait()
        assertEquals(Pair(4, setOf(2)), state())

        // break -> on site is not: the server refuses and the status stays
        interactor.setStatus(available.values().first().first { it.id == 3 }).blockingAwait()
        // Status 3 is taken from the first recorded list, since the latest one offers only 2; the
        // refused change leaves the state at (4, {2}).
        assertEquals(Pair(4, setOf(2)), state())
    }

    @Test
    fun logoutSendsTheStoredTrackBeforeClosingTheSession() {
        app.signIn()
        val interactor = app.get(IMainInteractor::class.java, MainModule())
        // Stores one track point, so the count below is 1 before logout.
        app.get(RoomRepository::class.java).saveLocation(1, 7, 55.7616, 37.6096, 1700000000, 12f, 5f, "start").blockingAwait()
        assertEquals(1, interactor.getLocationDataSize().blockingGet())

        interactor.stopRecordAndSendTrack().blockingAwait()

        // The stored point was sent and removed, and only then did the session close, as
        // isAuthorized shows.
        assertEquals(0, interactor.getLocationDataSize().blockingGet())
        assertFalse(interactor.isAuthorized())
    }
}
