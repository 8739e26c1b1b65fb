/*
 * Serves support topics, projects, their links and draft issues from the DAOs of an injected
 * ExecutionDatabase. Most methods hand their arguments straight to one DAO; the two filtered
 * listings first read link rows, map them to ids and then load the matching entities. The database
 * field must be injected before any call, and each private DAO property reads it again on every
 * access.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.models.support.SupportIssue
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProject
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProjectTopic
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportTopic
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase

class SupportRepository : ISupportRepository {

    /**
     * Assigned by the member injector after construction; any call made before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var database: ExecutionDatabase

    override fun saveTopics(items: List<SupportTopic>) {
        topicDao.insert(items)
    }

    override fun saveProjects(items: List<SupportProject>) {
        projectDao.insert(items)
    }

    override fun saveProjectsTopics(items: List<SupportProjectTopic>) {
        projectTopicDao.insert(items)
    }

    override fun saveDraftSupportIssue(item: SupportIssue) {
        supportIssueDao.insert(item)
    }

    override fun getTopics(): List<SupportTopic> {
        return topicDao.get()
    }

    override fun getTopics(projectId: Int): List<SupportTopic> {
        // Example: links (project 3, topic 7) and (project 3, topic 9) make getTopics(3) load
        // topics 7 and 9; with no links the id list is empty and so is the result.
        val ids = projectTopicDao.getByProject(projectId)?.map { it.supportTopicId }
        return topicDao.get(ids)
    }

    override fun getProjects(): List<SupportProject> {
        return projectDao.get()
    }

    override fun getProjects(topicId: Int): List<SupportProject> {
        // Mirror of getTopics(projectId): link rows for the topic give the project ids to load.
        val ids = projectTopicDao.getByTopic(topicId)?.map { it.supportProjectId }
        return projectDao.get(ids)
    }

    override fun getTopic(topicId: Int): SupportTopic? {
        return topicDao.get(topicId)
    }

    override fun getProject(projectId: Int): SupportProject? {
        return projectDao.get(projectId)
    }

    override fun getDraftSupportIssues(userId: Int?): List<SupportIssue> {
        return database.supportIssueDao.get(userId)
    }

    override fun deleteDraftSupportIssue(id: Int) {
        database.supportIssueDao.delete(id)
    }

    override fun deleteProjects() {
        database.projectDao.delete()
    }

    override fun deleteTopics() {
        database.topicDao.delete()
    }

    override fun deleteProjectTopics() {
        database.projectTopicDao.delete()
    }

    private val topicDao
        get() = database.topicDao
    private val projectDao
        get() = database.projectDao
    private val projectTopicDao
        get() = database.projectTopicDao
    private val supportIssueDao
        get() = database.supportIssueDao
}
