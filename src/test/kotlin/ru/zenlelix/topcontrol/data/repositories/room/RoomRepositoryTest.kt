/*
 * Checks RoomRepository against an in-memory Room database on Robolectric. Each test gets a new
 * database, which is bound into a Toothpick scope so the repository is created with it. A reserve
 * response is parsed from JSON and saved, and the tests then read it back. They store answered
 * rows and typed answers and read each one with its extras. They keep file attachments through an
 * upload update and a delete, and they save task lists under a type and clear one type without
 * touching the other. Logger is initialised before the repository is built.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.EntityValueItem
import ru.zenlelix.topcontrol.data.models.task.GeoData
import ru.zenlelix.topcontrol.data.models.task.LocationStatus
import ru.zenlelix.topcontrol.data.models.task.answers.GeoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.IntAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.SingleChoiceAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.StringAnswer
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.ServerReserveData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.TaskFileAttachment
import ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task.TaskDetailsData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.CheckInAnswer
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.PermissionType
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The task jobs' local storage: a reserved task, its answers and files, and the saved task lists,
 * through RoomRepository on a real SQLite database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomRepositoryTest {

    private lateinit var database: ExecutionDatabase
    private lateinit var repository: RoomRepository

    /**
     * Besides one chain with five components, this holds a stage statistic that colours value 301
     * of component 1001. It also holds a second validation for 1000 under
     * selected_component_params and a read-only answer for 1003.
     */
    private val reserve = """{
      "execution": {"id": 55, "issue_task_id": 9, "stage_id": 2},
      "stages": [{"id": 2, "name": "Stage", "statistic": {"question_component_id": 1001,
        "states": [{"value": 301, "text": "A", "color": "#ff0000"}]}}],
      "question_chains": [
        {"id": 10, "name": "First", "position": 0, "stage_id": 2, "view_type": "list",
         "questions": [{"id": 500, "title": "Q1", "position": 0, "question_components": [
           {"id": 1000, "type": "int", "position": 0, "header": "Count", "required": true},
           {"id": 1001, "type": "list", "position": 1, "header": "Kind", "permission": "r"},
           {"id": 1002, "type": "geo", "position": 2, "header": "Place", "need_geo": true},
           {"id": 1003, "type": "text", "position": 3, "header": "Note"},
           {"id": 1004, "type": "gallery", "position": 4, "header": "Photos"}]}]}
      ],
      "project_component_params": [
        {"question_component_id": 1000, "params": {"validation": {"type": "between", "value": [1, 10]}}},
        {"question_component_id": 1001, "params": {"list": {"entity_id": 30, "entity_ids": [301, 302]}}}
      ],
      "selected_component_params": [
        {"question_component_id": 1000, "params": {"validation": {"type": "between", "value": [5, 6]}}}
      ],
      "entities": [{"id": 30, "entity_name": "Kinds", "entity_values": [{"id": 301, "name": "A"}, {"id": 302, "name": "B"}]}],
      "selected_chains": [{"id": 10, "selected_chain_id": 900, "name": "First", "position": 1,
        "questions": [{"id": 500, "question_components": [{"id": 1000, "type": "int", "answer": 7}]}]}],
      "read_only_answers": [{"question_component_id": 1003, "value": {"text": "given", "ids": [1, 2]}}]
    }"""

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        Logger.init(context, "http://localhost/", "LOGGER_APP_ID", "test", "device", null)
        // The database is in memory, so each test starts empty. Main-thread queries are allowed
        // because the repository calls here block the test thread.
        database = Room.inMemoryDatabaseBuilder(context, ExecutionDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val scope = Toothpick.openScope(context)
        scope.installModules(object : Module() {
            init {
                bind(ExecutionDatabase::class.java).toInstance(database)
            }
        })
        scope.bindScopeAnnotation(ApplicationScope::class.java)
        // The repository is created with the database bound above.
        repository = scope.getInstance(RoomRepository::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        // The database is closed after the scope reset drops the bindings that held it.
        database.close()
    }

    /**
     * This parses the literal anew and saves it, blocking until the Completable completes, so a
     * test can call it more than once.
     */
    private fun saveReserve() =
        repository.saveReserveData(Gson().fromJson(reserve, ServerReserveData::class.java).parse()).blockingAwait()

    @Test
    fun reserveDataSavedAndReadBack() {
        saveReserve()
        // A task reserved again (or another task of the same stage) replaces its rows.
        saveReserve()

        // This loads everything stored for execution 55 back into the same record lists that
        // parse() produced.
        val data = repository.loadReserveData(55).blockingGet()
        assertEquals(9, data.execution.issueTaskId)
        assertEquals(listOf(10 to "First"), data.chains.map { it.id to it.name })
        assertEquals(listOf(500 to "Q1"), data.questions.map { it.id to it.title })
        val components = data.components.associateBy { it.id }
        assertEquals(setOf(1000, 1001, 1002, 1003, 1004), components.keys)
        assertEquals(ComponentType.INPUT_INT, components.getValue(1000).componentType)
        assertTrue(components.getValue(1000).isRequired)
        assertEquals(PermissionType.READ_ONLY, components.getValue(1001).permission)
        assertTrue(components.getValue(1002).isNeedGeo)

        // Selected rows come back with both the chain id 10 and the server's selected chain id
        // 900.
        assertEquals(listOf(10 to 900), data.selectedChains.map { it.id to it.selectedChainId })
        assertEquals(listOf(500), data.selectedQuestions.map { it.id })
        assertEquals(listOf(1000 to ComponentType.INPUT_INT), data.selectedComponents.map { it.id to it.type })

        // Project and selected params share one table and come back split by origin.
        assertEquals(setOf(1000, 1001), data.projectComponentParams.map { it.componentId }.toSet())
        // Component 1000 appears under both origins: with [1,10] among the project params and with
        // [5,6] among the selected ones.
        assertEquals(listOf(1000), data.selectedComponentParams.map { it.componentId })
        // Entity values come back as 301 then 302, following entity_ids.
        assertEquals(listOf(301, 302), data.entitiesValues.map { it.id })
        // The read-only answer's value is a JSON element and is compared parsed, so the stored
        // spacing does not matter.
        assertEquals(JsonParser.parseString("""{"text": "given", "ids": [1, 2]}"""), data.readOnlyAnswers.single().value)
        // The lookup takes stage 2, component 1001 and the chosen values [301], and finds the
        // colour saved from the stage statistic. A missing state would give null and fail the
        // comparison.
        assertEquals("#ff0000", repository.stateRepository.get(2, 1001, listOf(301))?.color)
    }

    @Test
    fun answersSavedAndReadBack() {
        saveReserve()
        // The arguments follow the same order as the ComponentIdItem built by id() below:
        // component, chain 10, 0, question 500, execution 55.
        fun answered(id: Int, type: ComponentType) = AnsweredComponentData(id, 10, 0, 500, 55, componentType = type)
        val chains = listOf(AnsweredChainData(10, 0, 0, 55, "First", "list"))
        val questions = listOf(AnsweredQuestionData(500, 10, 0, 55, "Q1"))
        val components = listOf(answered(1000, ComponentType.INPUT_INT), answered(1001, ComponentType.LIST_SINGLE_CHOICE),
            answered(1002, ComponentType.GEO), answered(1003, ComponentType.INPUT_STRING))
        repository.setAnsweredData(chains, questions, components)
        fun id(component: Int) = ComponentIdItem(component, 10, 0, 500, 55)

        // Geo data set on a non-geo answer is stored with it and read back below.
        repository.setAnswer(id(1000), IntAnswer(7, null).apply {
            geoData = GeoData(arrayListOf(55.7, 37.6), 100L, 5f, 1f, LocationStatus.Valid)
        })
        repository.setAnswer(id(1001), SingleChoiceAnswer(arrayListOf(302), null))
        repository.setAnswer(id(1002), GeoAnswer(CheckInAnswer(true, 55.7, 37.6, 50f), null))
        repository.setAnswer(id(1003), StringAnswer("text", null))
        // Opening the task again stores its answered rows again; the answers stay.
        repository.setAnsweredData(chains, questions, components)

        // The arguments are execution 55, the 0, chain 10 and component 1000, in that order.
        val int = repository.getComponentItem(55, 0, 10, 1000)
        assertEquals(7, int.answer.value)
        assertEquals(arrayListOf(55.7, 37.6), int.geoData?.geoValue)
        assertEquals(LocationStatus.Valid, int.geoData?.status)
        // The params chosen for the execution win over the project's.
        assertEquals("[5,6]", int.validationItem?.validationValueString)
        val choice = repository.getComponentItem(55, 0, 10, 1001)
        assertEquals(listOf(302), choice.answer.value)
        // Each entity value carries a checked flag in entity order: 301 is unchecked and 302 is
        // checked, matching the saved choice [302].
        assertEquals(listOf(false, true), choice.entityItem?.values?.map { (it as EntityValueItem).isChecked })
        assertEquals(CheckInAnswer(true, 55.7, 37.6, 50f), repository.getComponentItem(55, 0, 10, 1002).answer.value)
        // No geo data was set on the string answer, so none comes back.
        assertNull(repository.getComponentItem(55, 0, 10, 1003).geoData)
        // These two reads are called inside runBlocking. The int answer 7 comes back from
        // getNumericAnswer as the text 7.0.
        runBlocking {
            assertEquals("text", repository.getStringAnswer(55, 1003))
            assertEquals("7.0", repository.getNumericAnswer(55, 1000))
        }
        // Only chain 10 was stored as answered.
        assertEquals(listOf(10), repository.getAnsweredChains(55).map { it.id })

        // Deleting the execution takes its answers with it.
        repository.deleteExecutionById(55).blockingAwait()
        // This is read straight after the Completable finishes, so nothing of execution 55's
        // answered components may remain.
        assertTrue(repository.getAllAnsweredComponentsForExecution(55).isEmpty())
    }

    @Test
    fun attachmentsOfAComponent() {
        saveReserve()
        // Both photos belong to gallery component 1004 of execution 55.
        fun photo(path: String) = AttachmentItem(filePath = path, type = ComponentType.PHOTO, executionId = 55, componentId = 1004)
        repository.setFileAttachment(photo("/a.jpg"))
        repository.setFileAttachment(photo("/b.jpg").apply { metadata = mapOf("duration" to "3") })
        val saved = repository.getFileAttachments(55)
        assertEquals(listOf("/a.jpg", "/b.jpg"), saved.map { it.filePath })
        // Each saved row gets its own generated id, and the metadata map is stored and read back
        // as given.
        assertNotEquals(saved[0].id, saved[1].id)
        assertEquals(mapOf("duration" to "3"), saved[1].metadata)

        // After the upload the same row is saved again with the server's path.
        val first = saved[0]
        // Saving a copy that keeps the row's id updates that row. The count of 2 below shows no
        // third row was added.
        repository.setFileAttachment(first.copy(serverPath = "http://host/a.jpg", serverId = 77))
        // Filtering by id returns just that row, now carrying the server path and id.
        val byId = repository.getFileAttachments(55, listOf(first.id)).single()
        assertEquals("http://host/a.jpg", byId.serverPath)
        assertEquals(77, byId.serverId)
        assertEquals(2, repository.getFileAttachments(55).size)

        // Deleting by the row read back removes only /a.jpg.
        repository.deleteFileAttachment(byId)
        assertEquals(listOf("/b.jpg"), repository.getFileAttachments(55).map { it.filePath })
    }

    @Test
    fun savedTasksClearedByType() {
        // The files sit inside TaskDetailsData. The DAO check below shows they are stored as rows
        // keyed by task id.
        fun task(id: Int, file: String) = TaskItem(id, type = "", name = "Task $id", coord = listOf(55.7, 37.6), markerId = id,
            taskDetails = TaskDetailsData().apply { files = listOf(TaskFileAttachment().apply { url = file }) })
        repository.saveTasks(listOf(task(1, "/one.pdf")), "new").blockingAwait()
        repository.saveTasks(listOf(task(2, "/two.pdf")), "my").blockingAwait()

        // Clearing the new type must remove its task and that task's file rows, and leave the my
        // task and its file in place.
        repository.clearTasks("new").blockingAwait()

        assertTrue(repository.loadSavedTasks("new").blockingGet().isEmpty())
        // This reads straight from the DAO to show the attachment rows of task 1 are gone, not
        // only left out of the task list.
        assertTrue(database.tasksDao.getFileAttachmentsById(1).isEmpty())
        val mine = repository.loadSavedTasks("my").blockingGet().single()
        assertEquals(listOf("/two.pdf"), mine.taskDetails?.files?.map { it.url })
        // Only task 2 remains among deletable tasks. Its executionId equals the id given to
        // TaskItem.
        assertEquals(listOf(2), repository.loadAllSavedDeletableTasks().blockingGet().map { it.executionId })
    }
}
