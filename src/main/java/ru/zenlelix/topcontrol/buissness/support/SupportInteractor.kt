/*
 * Coordinates support issues between the remote API, a local database repository, stored
 * preferences and file storage. Issue reads and cancellation pass straight to the API. Topic,
 * project and draft lookups run repository calls inside Single.create and turn a null result into
 * an empty list. insertSupportProjectsTopics replaces the local project, topic and relation tables
 * with a server snapshot. createIssue copies the picked images to cache files, uploads them, waits
 * for every upload and then sends the issue with the returned attachment ids; if an upload fails
 * and the caller asks for it, the form is first kept as a local draft.
 */
package ru.zenlelix.topcontrol.buissness.support

import android.content.Context
import android.graphics.Color
import android.net.Uri

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.login.AgentData
import ru.zenlelix.topcontrol.data.models.support.SupportIssue
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.support.CreateIssueRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportAttachment
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportIssue
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportProjectTopics
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportRepository
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProject
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProjectTopic
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportTopic

/**
 * The four repositories come in through the constructor and the class holds no other state, so
 * each result depends only on the arguments and those repositories.
 */
class SupportInteractor @Inject constructor(
        val apiRepository: ApiRepository,
        val supportRepository: SupportRepository,
        val prefsRepository: PrefsRepository,
        val filesRepository: FilesRepository
) : ISupportInteractor {

    /**
     * limit, offset and query are passed unchanged, nulls included, so any paging defaults are
     * decided by the API repository.
     */
    override fun getIssues(limit: Int?, offset: Int?, query: String?): Single<List<ServerSupportIssue>> {
        return apiRepository.getSupportIssues(limit, offset, query)
    }

    override fun getIssue(id: Int?): Single<ServerSupportIssue> {
        return apiRepository.getSupportIssue(id)
    }

    override fun getSupportProjectTopics(): Single<ServerSupportProjectTopics> {
        return apiRepository.getSupportProjectTopics()
    }

    /**
     * A null projectId selects the no-argument repository read; otherwise the read filtered by
     * that id is used. The read runs only when the Single is subscribed, on whatever scheduler the
     * caller picks, and a null read is reported as an empty list, not an error.
     */
    override fun getTopics(projectId: Int?): Single<List<SupportTopic>> {
        return Single.create {
            val topics = if (projectId == null) supportRepository.getTopics()
                    else supportRepository.getTopics(projectId)
            it.onSuccess(topics ?: listOf())
        }

    }

    /**
     * Mirrors getTopics with the filter reversed: a null topicId selects the unfiltered read, and
     * a null read becomes an empty list.
     */
    override fun getProjects(topicId: Int?): Single<List<SupportProject>> {
        return Single.create {
            val topics = if (topicId == null) supportRepository.getProjects()
                    else supportRepository.getProjects(topicId)
            it.onSuccess(topics ?: listOf())
        }
    }

    /**
     * Drafts are looked up by the stored agent's id; when no agent data is saved, null is passed
     * as the id.
     */
    override fun getDraftSupportIssues(): Single<List<SupportIssue>> {
        return Single.create {
            val userInfo = getUserInfo()
            it.onSuccess(supportRepository.getDraftSupportIssues(userInfo?.id) ?: listOf())
        }
    }

    /**
     * All three local tables are cleared before anything is saved, so the stored data matches only
     * the given snapshot. An exception thrown by a repository call inside Single.create reaches
     * the subscriber as an error, after the earlier deletes have already run.
     */
    override fun insertSupportProjectsTopics(item: ServerSupportProjectTopics): Single<Boolean> {
        return Single.create {
            supportRepository.deleteProjects()
            supportRepository.deleteTopics()
            supportRepository.deleteProjectTopics()

            val projects = item.supportProjects.map { proj ->
                SupportProject(
                        proj.id,
                        proj.name,
                        proj.position,
                        proj.deletedAt
                )
            }
            supportRepository.saveProjects(projects)

            val topics = item.supportTopics.map { top ->
                SupportTopic(
                        top.id,
                        top.name,
                        top.position,
                        top.deletedAt
                )
            }
            supportRepository.saveTopics(topics)

            // Each relation is built with 0 in its first field; only the project and topic ids
            // come from the server.
            val relations = item.supportRelations.map { rel ->
                SupportProjectTopic(
                        0,
                        rel.projectId,
                        rel.topicId
                )
            }
            supportRepository.saveProjectsTopics(relations)

            // The only success value is true; failures arrive as errors.
            it.onSuccess(true)
        }
    }

    override fun insertDraftSupportIssue(item: SupportIssue): Single<Boolean> {
        return Single.create {
            supportRepository.saveDraftSupportIssue(item)
            it.onSuccess(true)
        }
    }

    override fun cancelIssue(id: Int): Single<ServerSupportIssue> {
        return apiRepository.cancelIssue(id)
    }

    override fun removeDraftSupportIssues(id: Int): Completable {
        return Completable.create {
            supportRepository.deleteDraftSupportIssue(id)
            it.onComplete()
        }
    }

    override fun getUserInfo(): AgentData? {
        return prefsRepository.getAgentData()
    }

    /**
     * The file goes out as a multipart form field called "file", with name as the filename the
     * server sees and type as its content type.
     */
    override fun uploadFile(file: File, name: String, type: MediaType): Single<ServerSupportAttachment> {
        val fileBody = RequestBody.create(type, file)
        val part = MultipartBody.Part.createFormData("file", name, fileBody)
        return apiRepository.uploadAttachment(part)
    }

    /**
     * Each uri is copied to a cache file named "temp" plus the current time in milliseconds and the
     * uri's position, e.g. "temp1700000000000_0". A uri whose copy, name or media type comes back null is left out
     * without an error. The result can therefore be shorter than uris, or empty.
     */
    override fun uploadFiles(context: Context, uris: List<Uri>): List<Observable<ServerSupportAttachment>> {
        val list = mutableListOf<Observable<ServerSupportAttachment>>()

        uris.forEachIndexed { index, it ->
            val file = File(context.cacheDir, "temp" + Date().time + "_" + index)
            val result = filesRepository.writeFile(it, file, context)
            val name = filesRepository.getFileName(context, it)
            val type = filesRepository.getMediaType(context, it)
            if (result != null && name != null && type != null) {
                // Only the upload is deferred here; the copy to the cache file has already
                // happened synchronously on the caller's thread.
                list.add(uploadFile(file, name, type).toObservable())
            }
        }
        return list
    }

    override fun createIssue(
            context: Context,
            id: Int?,
            supportProjectId: Int,
            supportTopicId: Int,
            supportProjectName: String,
            supportTopicName: String,
            email: String?,
            phoneNumber: String?,
            description: String,
            telegram: String?,
            selectedImages: List<Uri>,
            needToSaveLocal: Boolean
    ): Completable {
        // Completes once the issue is created. It fails with the upload error, the draft-save
        // error or the issue-creation error, whichever comes first.
        return Completable.create { completable ->
            val filesObservables = uploadFiles(context, selectedImages)
            // An empty list, which also happens when every uri was skipped, means the issue is
            // sent right away with no attachment ids.
            if (filesObservables.isEmpty()) {
                createIssue(supportProjectId, supportTopicId,
                        email, phoneNumber, description, telegram, listOf())
                        .doOnError { completable.onError(it) }
                        .subscribeOn(Schedulers.io())
                        .subscribe({ completable.onComplete() }, {})
            } else {
                // Wait for all uploads; the zipped results arrive wrapped in a single-element list
                Observable.zip(filesObservables) { listOf(it) }
                        .doOnError { error ->
                            // Keep the issue as a local draft before reporting the upload failure
                            if (needToSaveLocal) {
                                // The outer Completable fails with the original upload error only
                                // after the draft is saved, so the caller still sees the failure
                                // but the form content is kept.
                                saveDraft(
                                        context,
                                        id,
                                        supportProjectId,
                                        supportTopicId,
                                        supportProjectName,
                                        supportTopicName,
                                        email,
                                        phoneNumber,
                                        description,
                                        telegram,
                                        selectedImages
                                )
                                        .subscribeOn(Schedulers.io())
                                        .doOnError { completable.onError(it) }
                                        .subscribe({ completable.onError(error) }, {})
                            } else completable.onError(error)
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe({ list ->
                            @Suppress("UNCHECKED_CAST")
                            val ids = (list[0].toList() as List<ServerSupportAttachment>).map { it.id }
                            // zip delivers results in the order of the source list, so the ids
                            // follow the order of the uploaded uris, e.g. uploads returning ids 5
                            // and 9 produce [5, 9].
                            createIssue(supportProjectId, supportTopicId,
                                    email, phoneNumber,
                                    description, telegram, ids)
                                    .subscribeOn(Schedulers.io())
                                    .doOnError { completable.onError(it) }
                                    .subscribe({ completable.onComplete() }, {})
                        }, {})
            }
        }
    }

    /**
     * Packs the form fields and attachment ids into one request. Unlike the public overload, it
     * takes no context, uploads nothing and saves no draft.
     */
    private fun createIssue(
            supportProjectId: Int?,
            supportTopicId: Int?,
            email: String?,
            phoneNumber: String?,
            description: String?,
            telegram: String?,
            attachmentId: List<Int>): Single<ServerSupportIssue> {
        return apiRepository.createIssue(
                CreateIssueRequest(
                        supportProjectId,
                        supportTopicId,
                        email,
                        phoneNumber,
                        description,
                        telegram,
                        attachmentId
                )
        )
    }

    /**
     * Builds a draft record from the form and stores it through insertDraftSupportIssue,
     * succeeding with true once that save finishes. The title comes from the support_issue_draft
     * string resource, the colour is black, and the draft belongs to the stored agent's id, or to
     * null if none is stored.
     */
    override fun saveDraft(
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
    ): Single<Boolean> {
        return Single.create { emitter ->
            val title = context.getString(R.string.support_issue_draft)
            // Creation and update times are both set to now, so a new draft starts with equal
            // timestamps.
            val createdAt = Date()
            val updateAt = Date()
            // Uris are kept as strings so they can be stored with the draft.
            val stringsImages = selectedImages.map { it.toString() }
            val userId = getUserInfo()?.id
            // The nested save is subscribed on the io scheduler, so the emitter's success or error
            // is signalled from that thread.
            insertDraftSupportIssue(
                    SupportIssue(
                            id,
                            supportProjectId,
                            supportTopicId,
                            null,
                            0,
                            title,
                            Color.BLACK,
                            createdAt,
                            updateAt,
                            supportProjectName,
                            supportTopicName,
                            null,
                            null,
                            null,
                            null,
                            email,
                            phoneNumber,
                            telegram,
                            description,
                            stringsImages,
                            userId)
            )
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        emitter.onSuccess(true)
                    }, { emitter.onError(it) })
        }
    }
}
