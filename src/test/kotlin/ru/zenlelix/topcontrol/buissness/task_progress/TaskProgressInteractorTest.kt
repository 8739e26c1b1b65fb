/*
 * Assigns execution 1001 with the task details interactor, builds its first answered chains, then
 * sends answers with nothing filled in. Afterwards the local task must keep its "in_progress"
 * type, and the server must still accept assigning 1001.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.buissness.StandInApp
import ru.zenlelix.topcontrol.buissness.task_details.ITaskDetailsInteractor
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.toothpick.task_details.TaskDetailsModule
import ru.zenlelix.topcontrol.toothpick.task_progress.TaskProgressModule

/** The stand-in refuses answers that leave a required component of a sent question empty; a backup keeps them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskProgressInteractorTest {

    private val app = StandInApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun refusedAnswersAreKeptAsABackup() {
        app.signIn()
        val task = TaskItem(executionId = 1001, type = "new", name = "Проверка жилого дома")
        // The type passed here is the one the local task must still carry after the refused send.
        app.get(ITaskDetailsInteractor::class.java, TaskDetailsModule()).assignTask(task, false, "in_progress").blockingAwait()
        val interactor = app.get(ITaskProgressInteractor::class.java, TaskProgressModule())
        // blockingAwait rethrows any error, so each setup step has finished before the next
        // starts.
        interactor.buildFirstAnsweredChains(1001).blockingAwait()

        // nothing is answered yet: the server refuses the answers, the backup is taken
        assertNotNull(interactor.sendAnswers(1001).blockingGet())
        assertEquals("in_progress", app.get(RoomRepository::class.java).loadTask(1001).blockingGet().type)
        // Completable.blockingGet returns the error or null, so null means the server call
        // completed.
        assertNull(app.get(ApiRepository::class.java).assignTask(1001, true).ignoreElement().blockingGet())
    }
}
