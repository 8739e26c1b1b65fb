/*
 * Signs in, loads the support topics through the interactor and stores them, then reads the stored
 * links back from both sides.
 */
package ru.zenlelix.topcontrol.buissness.support

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.buissness.StandInApp
import ru.zenlelix.topcontrol.toothpick.support.SupportModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportInteractorTest {

    private val app = StandInApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun topicsOfAProjectFollowTheServersLinks() {
        app.signIn()
        val interactor = app.get(ISupportInteractor::class.java, SupportModule())

        // flatMap hands the fetched topics to the insert, so one blockingGet runs both and
        // rethrows the first error.
        assertEquals(true, interactor.getSupportProjectTopics()
            .flatMap { interactor.insertSupportProjectsTopics(it) }
            .blockingGet())

        assertEquals(setOf(1, 2, 3), interactor.getTopics(1).blockingGet().map { it.id }.toSet())
        assertEquals(setOf(1, 3), interactor.getTopics(2).blockingGet().map { it.id }.toSet())
        // This mirrors the two reads above: topic 2 is under project 1 but not project 2, so only
        // project 1 lists it.
        assertEquals(setOf(1), interactor.getProjects(2).blockingGet().map { it.id }.toSet())
    }
}
