/*
 * Seeds the StandInApp with a second question chain for project 2 and a read-only answer on
 * execution 1001, then assigns tasks through the interactor. It checks what the execution and task
 * tables keep: every chain's components for a test task, and the task itself when an attachment
 * download fails.
 */
package ru.zenlelix.topcontrol.buissness.task_details

import android.app.Application
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.buissness.StandInApp
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.toothpick.task_details.TaskDetailsModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskDetailsInteractorTest {

    // the test project gets a second chain, a copy of its first one with other ids
    private val app = StandInApp { seed ->
        val project = seed.getAsJsonArray("projects").map { it.asJsonObject }.first { it.get("id").asInt == 2 }
        val chains = project.getAsJsonArray("question_chains")
        // deepCopy keeps the edits below off the first chain's own objects.
        val copy = chains[0].deepCopy().asJsonObject
        copy.addProperty("id", 22)
        copy.addProperty("position", 1)
        copy.getAsJsonArray("questions").forEach { question ->
            val q = question.asJsonObject
            q.addProperty("id", q.get("id").asInt + 10)
            // Ids shift so they cannot clash with the originals: components 2101 and 2102 become
            // 2201 and 2202, the set the first test expects for chain 22.
            q.getAsJsonArray("question_components").forEach { (it as JsonObject).addProperty("id", it.get("id").asInt + 100) }
        }
        chains.add(copy)
        // an available task whose earlier video the server no longer has
        val task = seed.getAsJsonArray("tasks").map { it.asJsonObject }.first { it.get("execution_id").asInt == 1001 }
        // Only the second test assigns execution 1001, so only it meets this failing download.
        task.add("read_only_answers", JsonParser.parseString("""[{"question_component_id": 1202, "value": ["/static/gone.mp4"]}]"""))
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun assignOfTestTaskKeepsEveryChainsComponents() {
        app.signIn()
        val interactor = app.get(ITaskDetailsInteractor::class.java, TaskDetailsModule())
        val task = TaskItem(executionId = 2001, type = "TYPE_TESTS_NEW", name = "Тест по пожарной безопасности")

        // blockingAwait rethrows an error, so a failed assign fails the test before the database
        // is read.
        interactor.assignTask(task, false, "TYPE_TESTS_IN_PROGRESS").blockingAwait()

        val dao = app.database.executionDao
        assertEquals(setOf(2101, 2102), dao.getComponentsByExecutionIdAndChainId(2001, 21).map { it.id }.toSet())
        // The copied chain gets its own rows, not merged with or replacing chain 21's.
        assertEquals(setOf(2201, 2202), dao.getComponentsByExecutionIdAndChainId(2001, 22).map { it.id }.toSet())
    }

    @Test
    fun assignedTaskIsStoredThoughAnAttachmentFailsToDownload() {
        app.signIn()
        val interactor = app.get(ITaskDetailsInteractor::class.java, TaskDetailsModule())
        val task = TaskItem(executionId = 1001, type = "TYPE_NEW", name = "Проверка магазина")

        interactor.assignTask(task, false, "TYPE_MY").blockingAwait()

        // The task is listed under its new type despite the download failing.
        assertEquals(listOf(1001), app.database.tasksDao.getAllTasksWithType("TYPE_MY").blockingGet().map { it.executionId })
    }
}
