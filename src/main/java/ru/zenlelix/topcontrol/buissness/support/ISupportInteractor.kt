/*
 * Declares the support-request operations. Most results are RxJava Single, Observable or
 * Completable values, while getUserInfo returns a nullable AgentData directly. An issue is
 * described by project and topic ids with their names, contact fields, a description and image
 * Uris. The same fields can instead be saved as a local draft, and drafts can later be listed,
 * inserted or removed by id. Project and topic queries each take an optional id of the other, and
 * a combined projects-and-topics object can be stored and read back.
 */
package ru.zenlelix.topcontrol.buissness.support

import android.content.Context
import android.net.Uri

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import okhttp3.MediaType

import ru.zenlelix.topcontrol.data.models.login.AgentData
import ru.zenlelix.topcontrol.data.models.support.SupportIssue
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportAttachment
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportIssue
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportProjectTopics
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProject
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportTopic

/**
 * Contact fields in createIssue are nullable with defaults; saveDraft takes them nullable with no
 * defaults.
 */
interface ISupportInteractor {

    fun getUserInfo(): AgentData?
    fun getIssues(limit: Int? = null, offset: Int? = null, query: String? = null): Single<List<ServerSupportIssue>>
    fun getIssue(id: Int?): Single<ServerSupportIssue>
    /**
     * Returns a list of separate Observable streams rather than one combined stream, so the caller
     * must subscribe to each one or merge them itself.
     */
    fun uploadFiles(context: Context, uris: List<Uri>): List<Observable<ServerSupportAttachment>>
    fun uploadFile(file: File, name: String, type: MediaType): Single<ServerSupportAttachment>
    fun createIssue(
        context: Context,
        id: Int? = null,
        supportProjectId: Int,
        supportTopicId: Int,
        supportProjectName: String,
        supportTopicName: String,
        email: String? = null,
        phoneNumber: String? = null,
        description: String,
        telegram: String? = null,
        selectedImages: List<Uri> = emptyList(),
        needToSaveLocal: Boolean = true
    ): Completable
    fun cancelIssue(id: Int): Single<ServerSupportIssue>
    fun getProjects(topicId: Int? = null): Single<List<SupportProject>>
    fun getTopics(projectId: Int? = null): Single<List<SupportTopic>>
    fun insertSupportProjectsTopics(item: ServerSupportProjectTopics): Single<Boolean>
    fun getSupportProjectTopics(): Single<ServerSupportProjectTopics>

    /**
     * Unlike createIssue, description is nullable here and every argument must be passed. The
     * result is a Boolean rather than a Completable.
     */
    fun saveDraft(
        context: Context,
        id: Int?,
        supportProjectId: Int,
        supportTopicId: Int,
        supportProjectName: String,
        supportTopicName: String,
        email: String?,
        phoneNumber: String?,
        description: String?,
        telegram: String?,
        selectedImages: List<Uri>
    ): Single<Boolean>
    fun getDraftSupportIssues(): Single<List<SupportIssue>>
    fun insertDraftSupportIssue(item: SupportIssue): Single<Boolean>
    fun removeDraftSupportIssues(id: Int): Completable
}
