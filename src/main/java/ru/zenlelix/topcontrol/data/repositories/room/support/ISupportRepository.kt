/*
 * Declares storage for support topics, projects, their many-to-many links and draft support
 * issues, with lookups by id, by linked project or topic, and by user.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support

import ru.zenlelix.topcontrol.data.models.support.SupportIssue
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProject
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProjectTopic
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportTopic

interface ISupportRepository {

    fun saveTopics(items: List<SupportTopic>)
    fun saveProjects(items: List<SupportProject>)
    fun saveProjectsTopics(items: List<SupportProjectTopic>)
    fun saveDraftSupportIssue(item: SupportIssue)
    fun getTopics(): List<SupportTopic>
    /**
     * Returns the topics linked to the project through the project-topic link rows.
     */
    fun getTopics(projectId: Int): List<SupportTopic>
    fun getProjects(): List<SupportProject>
    fun getProjects(topicId: Int): List<SupportProject>
    fun getTopic(topicId: Int): SupportTopic?
    fun getProject(projectId: Int): SupportProject?
    fun getDraftSupportIssues(userId: Int?): List<SupportIssue>
    fun deleteDraftSupportIssue(id: Int)
    /**
     * Each delete empties its whole table; links are cleared independently of projects and topics.
     */
    fun deleteProjects()
    fun deleteTopics()
    fun deleteProjectTopics()
}
