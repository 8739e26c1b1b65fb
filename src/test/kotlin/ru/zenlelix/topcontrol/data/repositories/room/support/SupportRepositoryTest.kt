/*
 * Checks SupportRepository on an in-memory Room database bound into a Toothpick scope. Projects
 * and topics are saved together with a link table between them. They are then queried through it
 * in both directions: topics by project and projects by topic. Issue drafts are saved per user,
 * listed in the order they were saved, compared field by field with what was saved, and deleted by
 * their generated id.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support

import android.app.Application
import androidx.room.Room
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.data.models.support.SupportIssue
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProject
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProjectTopic
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportTopic
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Support projects, topics and issue drafts kept on the device, through SupportRepository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportRepositoryTest {

    private lateinit var database: ExecutionDatabase
    private lateinit var repository: SupportRepository

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // The database is in memory, so each test starts empty, and main-thread queries are
        // allowed because the calls run on the test thread.
        database = Room.inMemoryDatabaseBuilder(context, ExecutionDatabase::class.java).allowMainThreadQueries().build()
        val scope = Toothpick.openScope(context)
        scope.installModules(object : Module() {
            init {
                bind(ExecutionDatabase::class.java).toInstance(database)
            }
        })
        repository = scope.getInstance(SupportRepository::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        database.close()
    }

    @Test
    fun projectsTopicsAndDraftsSavedAndListed() {
        repository.saveProjects(listOf(SupportProject(1, "App", 0, null), SupportProject(2, "Site", 1, null)))
        repository.saveTopics(listOf(SupportTopic(10, "Bug", 0, null), SupportTopic(11, "Idea", 1, null)))
        // Links arrive without ids of their own.
        repository.saveProjectsTopics(listOf(SupportProjectTopic(0, 1, 10), SupportProjectTopic(0, 1, 11), SupportProjectTopic(0, 2, 11)))
        // getTopics takes a project id and getProjects a topic id, so topic 11 is reached from
        // both projects.
        assertEquals(listOf("Bug", "Idea"), repository.getTopics(1).map { it.name })
        assertEquals(listOf("App", "Site"), repository.getProjects(11).map { it.name })

        // Only the user and the description vary. The fixed dates, colour and attachment list must
        // survive saving unchanged, as the full comparison below checks.
        fun draft(user: Int, text: String) = SupportIssue(null, 1, 10, null, 0, "Draft", 0xff0000, Date(2000L), Date(1000L),
            "App", "Bug", description = text, localAttachments = listOf("/files/a.jpg"), userId = user)
        repository.saveDraftSupportIssue(draft(7, "first"))
        repository.saveDraftSupportIssue(draft(7, "second"))
        // A draft of user 8 must not show up in user 7's list.
        repository.saveDraftSupportIssue(draft(8, "other user"))

        val drafts = repository.getDraftSupportIssues(7)
        assertEquals(listOf("first", "second"), drafts.map { it.description })
        // The draft read back equals the one saved apart from the id. The id is null when saved
        // and filled in by the database when read.
        assertEquals(draft(7, "first").copy(id = drafts[0].id), drafts[0])

        // Deleting by that generated id removes only the first draft and leaves user 8's draft in
        // place.
        repository.deleteDraftSupportIssue(drafts[0].id!!)
        assertEquals(listOf("second"), repository.getDraftSupportIssues(7).map { it.description })
        assertEquals(listOf("other user"), repository.getDraftSupportIssues(8).map { it.description })
    }
}
