/*
 * Fetches tasks from the API and caches them locally. Assigning a task or fetching an execution
 * stores its reserve data in Room, downloads photo, audio and video answer attachments into
 * component files, registers them in the attachment cache, and then saves the task marked as
 * downloaded. Attachment targets are collected from three places: selected media answers,
 * read-only answers on template components, and components nested inside chain-manager answers.
 * Test-type assignments first reorder component positions within each chain. The remaining methods
 * pass straight through to repositories or preferences, and all of them rely on field injection
 * having run first.
 */
package ru.zenlelix.topcontrol.buissness.task_details

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskFileAttachmentItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.values.ServerChainManagerSelectedAnswer
import ru.zenlelix.topcontrol.data.repositories.component_attachment.ComponentAttachmentRepository
import ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.PermissionType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReserveData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ShuffleType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ValueTypeAttachment

class TaskDetailsInteractor @Inject constructor() : ITaskDetailsInteractor {
    /**
     * Every dependency is a lateinit field filled after construction by member injection, so
     * calling any method on an instance that skipped injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var roomRepository: RoomRepository

    @Inject
    lateinit var filesRepository: FilesRepository

    @Inject
    lateinit var downloadFilesRepository: DownloadFilesRepository

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var componentAttachmentRepository: ComponentAttachmentRepository

    @Inject
    lateinit var gson: Gson

    /**
     * Only executionId is used, so this returns the same short form of the task as getTaskById.
     */
    override fun getTaskFull(taskItem: TaskItem): Single<TaskItem> {
        return apiRepository.getTaskShort(taskItem.executionId)
    }

    override fun getTaskById(executionId: Int): Single<TaskItem> {
        return apiRepository.getTaskShort(executionId)
    }


    /**
     * Errors from saving, downloading or saving the task are swallowed. A failed attachment
     * download does not keep the task from being stored.
     */
    override fun assignTask(taskItem: TaskItem, isRestoreFromBackup: Boolean, type: String): Completable {
        // The emitted ReserveData drives everything after this call: an optional shuffle, Room
        // storage, attachment downloads and then the task save.
        return apiRepository.assignTask(taskItem.executionId, isRestoreFromBackup)
                .flatMapCompletable { reserveData ->
                    if (type == "TYPE_TESTS_IN_PROGRESS" || type == "TYPE_TESTS_NEW" || type == "TYPE_TESTS_MY") {
                        // The shuffle changes reserveData in place before it is saved, so Room
                        // stores the shuffled positions.
                        shuffleComponentsIfNeeded(reserveData)
                    }

                    return@flatMapCompletable roomRepository.saveReserveData(reserveData)
                            .andThen(downloadAndSaveAttachments(reserveData).onErrorComplete())
                            .andThen(roomRepository.saveTask(taskItem.apply {
                                isDownloadedWithServer = true
                                this.type = type
                            }))
                            .onErrorComplete()
                }


    }

    /**
     * Components are marked READ_ONLY before they are saved. The onErrorComplete inside
     * flatMapCompletable covers only the save and download steps, so an error from the outer
     * saveTask still reaches the subscriber.
     */
    override fun getExecution(taskItem: TaskItem): Completable {
        return apiRepository.getExecution(taskItem.executionId)
                .flatMapCompletable { reserveData ->
                    reserveData.components?.forEach { it.permission = PermissionType.READ_ONLY }
                    return@flatMapCompletable roomRepository.saveReserveData(reserveData)
                            .andThen(downloadAndSaveAttachments(reserveData))
                            .onErrorComplete()
                }
                .andThen(
                        roomRepository.saveTask(taskItem.apply {
                            isDownloadedWithServer = true
                            type = type
                        })
                )
    }

    override fun openExistingFile(item: TaskFileAttachmentItem, subPath: String) {
        filesRepository.openExistingFile(item, subPath)
    }

    override fun downloadFile(url: String, executionId: Int) {
        downloadFilesRepository.downloadFile(url, executionId)
    }

    override fun createFileNameFromUri(uri: Uri): String {
        return downloadFilesRepository.createFileNameFromUri(uri)
    }

    /**
     * For example, filename "a.jpg" and executionId 42 give "knd/42/a.jpg".
     */
    override fun generateSubPath(filename: String, executionId: Int): String {
        return "knd/$executionId/$filename"
    }

    override fun isOnlyWifiDownload(): Boolean {
        return prefsRepository.isOnlyWifiDownload()
    }

    /**
     * The answer comes from the API repository's isAllowed check, not from a separate connectivity
     * query.
     */
    override fun isNetworkAvailable(): Boolean {
        return apiRepository.isAllowed()
    }

    /**
     * Clears the planned start and finish times to 0, sets the type to "my" and saves the task
     * again; a failed load fails the whole Completable.
     */
    override fun clearTask(executionId: Int): Completable {
        return roomRepository.loadTask(executionId).flatMapCompletable { taskItem ->
            taskItem.apply {
                plannedStartTime = 0
                plannedFinishTime = 0
                type = "my"
            }.let {
                roomRepository.saveTask(it)
            }
        }
    }

    /**
     * Each target goes through three steps: create a local file for its media type, download the
     * URL into that file, then register the file path in the attachment cache.
     */
    private fun downloadAndSaveAttachments(reserveData: ReserveData): Completable {
        return parseAndGetAttachmentsItemsTypesAndUrl(reserveData)
                .flatMapCompletable {
                    if (it.isEmpty())
                        return@flatMapCompletable Completable.complete()
                    else
                        return@flatMapCompletable Single.create<List<Triple<ComponentIdItem, ValueTypeAttachment, ComponentType>>> { emitter -> emitter.onSuccess(it) }
                                .flattenAsFlowable { i -> i }
                                .flatMap({
                                    val id = it.first
                                    val valueAttachment = it.second
                                    val type = it.third
                                    // The parse step only yields PHOTO, AUDIO or VIDEO, so the
                                    // else branch covers VIDEO.
                                    when (type) {
                                        ComponentType.PHOTO ->
                                            filesRepository.createPhotoComponentFile(id, false).map {
                                                // A null url throws inside this map, which fails
                                                // only this item's chain.
                                                Pair(valueAttachment.url!!, it)
                                            }

                                        ComponentType.AUDIO ->
                                            filesRepository.createAudioComponentFile(id, false).map {
                                                Pair(valueAttachment.url!!, it)
                                            }

                                        else ->
                                            filesRepository.createVideoComponentFile(id, false).map {
                                                Pair(valueAttachment.url!!, it)
                                            }
                                    }.flatMap { pair -> downloadFilesRepository.downloadFileSingle(pair.first, pair.second, id.executionId) }
                                            .flatMap { filePath -> componentAttachmentRepository.registerInCacheDownloadedAttachmentFile(id, valueAttachment.id!!, valueAttachment.url!!, type, filePath) }
                                            .toFlowable()

                                }, true)
                                .toList()
                                .ignoreElement()
                }
    }

    /**
     * Collection runs inside Single.create, so a NullPointerException from any !! on a required id
     * field is delivered as an error instead of escaping the caller.
     */
    private fun parseAndGetAttachmentsItemsTypesAndUrl(reserveData: ReserveData): Single<List<Triple<ComponentIdItem, ValueTypeAttachment, ComponentType>>> {
        return Single.create<List<Triple<ComponentIdItem, ValueTypeAttachment, ComponentType>>> { emitter ->
            val result = mutableListOf<Triple<ComponentIdItem, ValueTypeAttachment, ComponentType>>()
            // Selected media components take their identifiers from their selected chain and
            // question fields; their value holds a JSON array of attachment objects.
            reserveData.selectedComponents?.filter { it.type == ComponentType.PHOTO || it.type == ComponentType.AUDIO || it.type == ComponentType.VIDEO }?.map {
                ComponentIdItem(id = it.id!!, chainId = it.selectedChainId!!, answeredPosition = it.position!!, questionId = it.selectedQuestionId!!, executionId = it.executionId!!)
                        .run {
                            getServerUrlByAnswerValue(it.value).forEach { valueAttachment ->
                                result.add(Triple(this, valueAttachment, it.type!!))
                            }
                        }
            }
            // Template media components take their URLs from the read-only answer whose
            // componentId matches; a component with no such answer adds nothing.
            reserveData.components?.filter { it.componentType == ComponentType.PHOTO || it.componentType == ComponentType.AUDIO || it.componentType == ComponentType.VIDEO }?.map {
                ComponentIdItem(id = it.id!!, chainId = it.chainId!!, answeredPosition = it.position!!, questionId = it.questionId!!, executionId = it.executionId!!)
                        .run {
                            reserveData.readOnlyAnswers?.find { ans ->
                                ans.componentId == it.id
                            }?.value?.toString()?.let { value ->
                                getServerUrlByReadOnlyAnswerValue(value).forEach { valueAttachment ->
                                    result.add(Triple(this, valueAttachment, it.componentType!!))
                                }
                            }
                        }
            }
            // Chain manager answers hold nested chains whose media components are resolved against the template
            reserveData.selectedComponents?.filter { it.type == ComponentType.CHAIN_MANAGER }
                    ?.flatMap {
                        // A chain-manager answer whose JSON parses to null, or whose chains are
                        // null, contributes an empty list.
                        gson.fromJson<ServerChainManagerSelectedAnswer>(it.selectedValueString, object : TypeToken<ServerChainManagerSelectedAnswer>() {}.type)?.chains?.toList()
                                ?: listOf()
                    }?.map { serverSelectedChainData ->
                        Pair(serverSelectedChainData.parse(), serverSelectedChainData.selectedQuestions?.toList()?.flatMap { it.selectedComponents?.toList() ?: listOf() }
                                ?.map {
                                    // Each nested selected component is paired with the template
                                    // component that has the same id; its media type is read from
                                    // that template entry.
                                    Pair(it, reserveData.components?.first { c -> c.id == it.id })
                                }
                                ?.filter {
                                    val componentType = it.second?.componentType
                                    componentType == ComponentType.PHOTO || componentType == ComponentType.AUDIO || componentType == ComponentType.VIDEO
                                }?.map { pair -> Pair(pair.first.parse(), pair.second) })
                    }?.forEach {
                        // A null selectedChainId on the parsed chain becomes chainId 0.
                        it.second?.forEach { pair ->
                            ComponentIdItem(id = pair.first.id, chainId = it.first.selectedChainId
                                    ?: 0, answeredPosition = it.first.position, questionId = pair.first.selectedQuestionId, executionId = it.first.executionId)
                                    .run {
                                        getServerUrlByAnswerValue(pair.first.value).forEach { valueAttachment ->
                                            result.add(Triple(this, valueAttachment, pair.second?.componentType!!))
                                        }
                                    }
                        }
                    }
            // The result lists selected-component targets first, then read-only ones, then
            // chain-manager ones.
            emitter.onSuccess(result)
        }
    }

    private fun getServerUrlByAnswerValue(value: String?): List<ValueTypeAttachment> {
        // The literal string "null" is treated like a null value and gives an empty list.
        return if (value != null && value != "null") gson.fromJson(value, object : TypeToken<ArrayList<ValueTypeAttachment>>() {}.type)
        else listOf<ValueTypeAttachment>()
    }

    private fun getServerUrlByReadOnlyAnswerValue(value: String?): List<ValueTypeAttachment> {
        // Read-only answers are JSON arrays of plain strings, and each string becomes
        // ValueTypeAttachment(0, string); for example, ["u1","u2"] gives two attachments.
        return if (value != null && value != "null") gson.fromJson<List<String>>(value, object : TypeToken<ArrayList<String>>() {}.type).map { ValueTypeAttachment(0,it) }
        else listOf<ValueTypeAttachment>()
    }

    /**
     * Within each chain, the existing positions of that chain's components are permuted and
     * reassigned, so the set of positions stays the same and only which item holds which changes.
     * Components and selected components are shuffled separately. A chain is skipped when its
     * shuffleType is DEFAULT or either list is null.
     */
    private fun shuffleComponentsIfNeeded(reserveData: ReserveData) {
        reserveData.chains?.forEach { chain ->
            val chainId = chain.id

            var components = reserveData.components
                    ?.filter { it.chainId == chainId }
                    ?.sortedBy { it.position }

            val presetComponentsPosition = components?.map { it.position }?.toMutableList()

            var selectedComponents = reserveData.selectedComponents
                    ?.filter { it.selectedChainId == chainId }
                    ?.sortedBy { it.position }

            val presetSelectedComponentsPosition = selectedComponents?.map { it.position }?.toMutableList()

            if (chain.shuffleType != ShuffleType.DEFAULT
                    && presetComponentsPosition != null && presetSelectedComponentsPosition != null) {

                // SHIFTRAND keeps the first item's position unchanged
                if (chain.shuffleType != ShuffleType.SHIFTRAND) presetComponentsPosition.shuffle()
                else if (presetComponentsPosition.size > 1) presetComponentsPosition.subList(1, presetComponentsPosition.size).shuffle()
                // Skipping index 0 under SHIFTRAND matches the sublist shuffle, which left slot 0
                // unchanged.
                components?.forEachIndexed { index, componentData ->
                    if (index != 0 || chain.shuffleType != ShuffleType.SHIFTRAND) {
                        componentData.position = presetComponentsPosition[index]
                    }
                }

                if (chain.shuffleType != ShuffleType.SHIFTRAND) presetSelectedComponentsPosition.shuffle()
                else if (presetSelectedComponentsPosition.size > 1) presetSelectedComponentsPosition.subList(1, presetSelectedComponentsPosition.size).shuffle()
                selectedComponents?.forEachIndexed { index, componentData ->
                    if (index != 0 || chain.shuffleType != ShuffleType.SHIFTRAND) {
                        componentData.position = presetSelectedComponentsPosition[index]
                    }
                }
            }
        }
    }

    /**
     * Stores the task as given, with no flag or type changes.
     */
    override fun saveTask(taskItem: TaskItem): Completable {
        return roomRepository.saveTask(taskItem)
    }
}
