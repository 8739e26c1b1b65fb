/*
 * Gives the task-progress screens one entry point that mostly forwards calls to repositories.
 * Chain, question and answer work goes to the task-progress repository, local reads and status
 * changes go to the Room repository, media goes to the files, attachment and audio repositories,
 * and network calls go to the API repository. The methods with the most logic of their own are
 * getTrack, uploadAttachments and sendAnswers. getTrack turns a live stream of stored track points
 * into thinned, match-flagged slices. uploadAttachments uploads pending files and stores their
 * server data. sendAnswers falls back to a backup upload on failure and marks the task executed on
 * success. All dependencies arrive by field injection, and several synchronous repository reads
 * are wrapped in Single.create so they run at subscription rather than at call time.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import android.content.Context
import android.location.Location
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.zenlelix.topcontrol.data.models.paper_tempates.PaperTemplateItem
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ChainItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.GeoData
import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem
import ru.zenlelix.topcontrol.data.models.task.QuestionItem
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.data.models.task.answers.Answer
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.audio.AudioRepository
import ru.zenlelix.topcontrol.data.repositories.component_attachment.ComponentAttachmentRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentParamsData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.data.repositories.task_progress.ITaskProgressRepository
import ru.zenlelix.topcontrol.data.repositories.track.TrackRepository
import ru.zenlelix.topcontrol.logger.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TaskProgressInteractor @Inject constructor() : ITaskProgressInteractor {
    companion object {
        /**
         * Quiet period in milliseconds for both debounce steps in getTrack: a snapshot moves on
         * only after 100 ms with no newer one.
         */
        const val TRACK_DELAY = 100L
        /**
         * Used twice in getTrack. A snapshot of exactly this size does not move the slice start,
         * and thinning keeps every point among the last 50 and only every step-th point before
         * them.
         */
        const val MAX_TRACK_POINTS = 50
        /**
         * Threshold compared with TrackPointItem.distanceTo: a point counts as matched only when
         * its nearest ideal-track point is strictly closer than 50.
         */
        const val MIN_DISTANCE_VALID = 50
        const val MAX_TRACK_STEP = 50
    }

    /**
     * Filled by member injection after construction; reading any of these lateinit fields before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var roomRepository: RoomRepository
    @Inject
    lateinit var filesRepository: FilesRepository
    @Inject
    lateinit var trackRepository: TrackRepository
    @Inject
    lateinit var apiRepository: ApiRepository
    @Inject
    lateinit var locationRepository: LocationRepository
    @Inject
    lateinit var chainsRepository: ITaskProgressRepository
    @Inject
    lateinit var componentAttachmentRepository: ComponentAttachmentRepository
    @Inject
    lateinit var audioRepository: AudioRepository

    override fun getComponentsFlowable(): Flowable<List<ComponentItem>> {
        return chainsRepository.getVisibleComponentsFlowable()
    }

    override fun buildFirstAnsweredChains(executionId: Int): Completable {
        return chainsRepository.buildFirstAnsweredChains(executionId)
    }

    override fun rebuildAnsweredChains(chainId: Int): Completable {
        return chainsRepository.rebuildAnsweredChains(chainId)
    }

    override fun saveComponentAnswers(id: ComponentIdItem, answer: Answer<*>): Completable {
        return chainsRepository.saveComponentAnswers(id, answer)
    }

    override fun saveComponentAnswersAndChangeStatus(id: ComponentIdItem, answer: Answer<*>): Completable {
        return chainsRepository.saveComponentAnswersAndChangeStatus(id, answer)
    }

    override suspend fun getStringAnswer(executionId: Int, componentId: Int): String {
        // A missing answer comes back as an empty string, never null; getNumericAnswer below does
        // the same.
        return chainsRepository.getStringAnswer(executionId, componentId) ?: ""
    }

    override suspend fun getNumericAnswer(executionId: Int, componentId: Int): String {
        return chainsRepository.getNumericAnswer(executionId, componentId) ?: ""
    }

    override fun updateComponentAnswersGeoData(id: ComponentIdItem, answer: Answer<*>): Completable {
        return chainsRepository.updateComponentAnswersGeoData(id, answer)
    }

    override fun updateTaskStatusToInProgress(execId: Int): Completable {
        return roomRepository.updateTaskStatusToInProgress(execId)
    }

    override fun getQuestionsSingle(executionId: Int): Single<List<QuestionItem>> {
        return chainsRepository.getQuestionsSingle(executionId)
    }

    override fun getChainsSingle(executionId: Int): Single<List<ChainItem>> {
        return chainsRepository.getChainsSingle(executionId)
    }

    override fun createPhotoFile(id: ComponentIdItem): Single<String> {
        return filesRepository.createPhotoComponentFile(id, true)
    }

    override fun createVideoFile(id: ComponentIdItem): Single<String> {
        return filesRepository.createVideoComponentFile(id, true)
    }

    override fun registerInCachePhotoFile(id: ComponentIdItem, fileUrl: String): Single<AttachmentItem> {
        return componentAttachmentRepository.registerInCachePhotoFile(id, fileUrl)
    }

    override fun registerInCacheVideoFile(id: ComponentIdItem, fileUrl: String): Single<AttachmentItem> {
        return componentAttachmentRepository.registerInCacheVideoFile(id, fileUrl)
    }

    override fun registerInCacheAudioFile(id: ComponentIdItem, fileUrl: String, duration: Int): Single<AttachmentItem> {
        return componentAttachmentRepository.registerInCacheAudioFile(id, fileUrl, duration)
    }

    override fun addAttachmentInComponent(componentItem: ComponentItem, attachment: AttachmentItem): Single<List<AttachmentItem>> {
        return componentAttachmentRepository.addAttachmentInComponent(componentItem, attachment)
    }

    override fun addAttachmentInComponent(componentItem: ComponentItem,
                                          attachment: AttachmentItem,
                                          geoData: GeoData?): Single<List<AttachmentItem>> {

        // Saves the attachment link with the optional geo data, then re-reads the component's
        // attachments using the id list the save emits, so the caller receives the stored state
        // rather than the item it passed in.
        return componentAttachmentRepository
            .saveAttachmentInComponent(componentItem, attachment.id, geoData)
            .flatMap { getAllAttachments(componentItem.id, it) }
    }

    override fun compressPhoto(url: String): Completable {
        return filesRepository.compressBitmap(url, 1000, 90)
    }

    override fun isFileCompressing(): Boolean {
        return filesRepository.isCompressingFile
    }

    override fun compressVideo(url: String, id: ComponentIdItem): Single<String> {
        return filesRepository.compressVideo(url, id, 2, 1500)
    }

    override fun getFile(uri: Uri, path: String, context: Context): Single<String> {
        return filesRepository.getFile(uri, path, context)
    }

    override fun putExifInfoToPhoto(url: String, location: Location, isNeedGeo: Boolean, deviceId: String): Completable {
        return componentAttachmentRepository.putExifInfoToPhoto(url, location, isNeedGeo, deviceId)
    }

    override fun getAllAttachments(id: ComponentIdItem, ids: List<Int>?): Single<List<AttachmentItem>> {
        return componentAttachmentRepository.getAllAttachments(id, ids)
    }
    override fun getAllAttachments(id: ComponentIdItem): Single<List<AttachmentItem>> {
        return componentAttachmentRepository.getAllAttachments(id)
    }

    override fun deteleAttachment(id: ComponentIdItem, attachment: AttachmentItem): Single<List<AttachmentItem>> {
        return componentAttachmentRepository.deteleAttachment(id, attachment)
    }

    override fun restartWriteTrack(id: ComponentIdItem): Completable {
        // andThen subscribes to the status update only after the recorder call completes, so a
        // failed restart leaves the task status unchanged.
        return trackRepository.restrartRecording(id)
            .andThen(roomRepository.updateTaskStatusToInProgress(id.executionId))
    }

    override fun continueWriteTrack(id: ComponentIdItem): Completable {
        // Same order as restartWriteTrack: resume recording first, then mark the task in progress.
        return trackRepository.continueRecording(id)
            .andThen(roomRepository.updateTaskStatusToInProgress(id.executionId))
    }

    override fun stopWriteTrack(id: ComponentIdItem): Completable {
        // Only pauses recording; unlike restart and continue, it leaves the task status alone.
        return trackRepository.pauseRecording(id)
    }

    override fun getTrack(id: ComponentIdItem, isNeedToCompareWithIdealTrack: Boolean): Flowable<List<TrackPointItem>> {
        // Start index of the slice emitted from the next snapshot, one per track (a question may
        // hold several); a new call starts from the first stored point.
        var lastTrackSnapshotSize = 0
        // Each stored snapshot passes through a debounce, slicing from the last start index,
        // thinning, match flagging and a second debounce.
        return roomRepository
            .listenTrackPointsItems(id)
            .debounce(TRACK_DELAY, TimeUnit.MILLISECONDS)
            .map { it ->
                Logger.d("bouxTrack", "getTrack interactor get snapshot size " + it.size + " lastTrackSnapshotSize " + lastTrackSnapshotSize)
                // Emits the new tail of the snapshot. The start is then set to size − 1, so the
                // previous slice's last point repeats as the next slice's first and the segments
                // join. Example: a 10-point snapshot emits points 0–9 and sets the start to 9, and
                // a later 15-point one emits points 9–14. An empty snapshot, or one of exactly
                // MAX_TRACK_POINTS, leaves the start unchanged.
                val result = it.subList(lastTrackSnapshotSize, it.size)
                if (it.size != MAX_TRACK_POINTS && it.isNotEmpty()) {
                    lastTrackSnapshotSize = it.size - 1
                }
                result
            }
            .map {
                Log.d("bouxTrack", "getTrack roomRepository.listenTrackPointsItems size " + it.size + " ")
                val listSize = it.size
                // Example: 120 points give step 2, so even indexes are kept up to 70 and every
                // index from 71 on (120 − index < 50), 85 points in all. Below 100 points the step
                // is 1 (0 is raised to 1, keeping the modulo from dividing by zero) and nothing is
                // dropped.
                var step = listSize / MAX_TRACK_POINTS
                step = if (step == 0) 1 else step
                // Thin out the track: keep every step-th point and all of the last MAX_TRACK_POINTS points
                it.filterIndexed { index, _ ->
                    !(index % step != 0 && listSize - index >= MAX_TRACK_POINTS)
                }
            }
            .map { input ->
                if (!isNeedToCompareWithIdealTrack) {
                    // Without comparison every point is shown as matched; the flag is set on the
                    // emitted items themselves.
                    input.forEach { it.isMatched = true }
                } else {
                    // Reads the ideal track from the database on every emission and flags each
                    // point in place.
                    checkInputTrackIsMatched(id, input)
                }
                input
            }
            .debounce(TRACK_DELAY, TimeUnit.MILLISECONDS)
    }

    override fun getOutputTrack(id: ComponentIdItem): Single<List<TrackPointItem>> {
        // Single.create defers the synchronous read until subscription and routes a thrown
        // exception to onError; getPolygon and getPolygonAnswer work the same way.
        return Single.create {
            it.onSuccess(roomRepository.getOutputTrackPointsItems(id))
        }
    }

    override fun getPolygon(id: ComponentIdItem): Single<List<Pair<Double, Double>>> {
        return Single.create {
            it.onSuccess(roomRepository.getPolygonPoints(id))
        }
    }

    override fun getPolygonAnswer(id: ComponentIdItem): Single<List<PolygonPointItem>> {
        return Single.create {
            it.onSuccess(roomRepository.getPolygonPointItems(id))
        }
    }

    override fun isTrackRecording(id: ComponentIdItem): Boolean {
        return trackRepository.isTrackRecording(id)
    }

    private fun checkInputTrackIsMatched(id: ComponentIdItem, inputTracks: List<TrackPointItem>) {
        val outputTrack = roomRepository.getOutputTrackPointsItems(id)
        inputTracks.forEach {
            // If the ideal track is empty, the minimum stays Float.MAX_VALUE and every input point
            // is marked unmatched. The cost is input size times ideal-track size on each emission.
            var minDistance = Float.MAX_VALUE
            outputTrack.forEach { outputPoint ->
                val distance = it.distanceTo(outputPoint)
                if (distance < minDistance) minDistance = distance
            }
            it.isMatched = minDistance < MIN_DISTANCE_VALID
        }
    }

    override fun loadComponentsCompletable(executionId: Int,
                                           chainId: Int,
                                           questionId: Int,
                                           answeredPosition: Int,
                                           isNeedCheck: Boolean): Completable {
        return chainsRepository.loadComponentsCompletableWithCheckConditions(
            executionId, chainId, questionId, answeredPosition, false)
    }

    override fun getComponentsIsValid(executionId: Int): Single<Boolean> {
        return chainsRepository.getComponentsIsValid(executionId)
    }

    override fun getComponentItem(id: ComponentIdItem): Single<ComponentItem> {
        return Single.create {
            it.onSuccess(roomRepository.getComponentItem(
                id.executionId,
                id.answeredPosition,
                id.chainId,
                id.id
            ))
        }
    }

    override suspend fun getComponentParamsData(executionId: Int, componentId: Int): List<ComponentParamsData> {
        return roomRepository.getComponentParamsData(executionId, componentId)
    }

    override fun getIsolatedComponentsCompletable(executionId: Int, chainId: Int, position: Int): Completable {
        // Same repository call as loadComponentsCompletable, but with question id 0 and the last
        // flag set to true.
        return chainsRepository.loadComponentsCompletableWithCheckConditions(
            executionId, chainId, 0, position, true)
    }

    override fun uploadAttachments(executionId: Int): Flowable<Int> {
        // The attachment list is read at subscription, not when uploadAttachments is called.
        return Single.create {
            it.onSuccess(roomRepository.getFileAttachments(executionId))
        }
            .map {
                it.filter {
                    // Keeps only files that exist locally and have no server path yet; the index
                    // paired next is the position within this filtered list.
                    it.filePath != null && it.serverPath == null
                }
            }.map {
                it.mapIndexed { index, data -> Pair(data, index) }
            }
            .flattenAsFlowable { it }
            .flatMap { (data, pos) ->
                when(data.type) {
                    ComponentType.PHOTO -> {
                        apiRepository.sendPhoto(data)
                    }
                    ComponentType.AUDIO -> {
                        apiRepository.sendAudio(data)
                    }
                    else -> {
                        apiRepository.sendVideo(data)
                    }
                }.map {
                    // Rebuilds the item with the server path, server id and component id returned
                    // by the upload, keeping the local id, file path, type, execution id and
                    // delete flag.
                    AttachmentItem(
                        data.id, data.filePath, it.serverPath, data.type,
                        it.serverId, data.executionId, data.canDelete, true,
                        false, it.componentId
                    )
                }.map {
                    Pair(it, pos)
                }.toFlowable()
            }.map {
                // The attachment is stored before its position is emitted, so a subscriber that
                // sees position n knows that attachment's server data is already saved.
                roomRepository.setFileAttachment(it.first)
                it.second
            }
    }

    override fun sendAnswers(executionId: Int): Completable {
        // generateAnswersRequest runs here, when sendAnswers is called, not at subscription.
        return apiRepository.sendAnswers(executionId, chainsRepository.generateAnswersRequest())
            .onErrorResumeNext { error ->
                // On failure, store the answers as a backup and pass the original error on
                val executionId = chainsRepository.getCurrentExecutionId()
                // The backup uses the repository's current execution id, which shadows the
                // parameter, and a freshly built request. If the backup itself fails, its error
                // replaces the original one.
                apiRepository.sendBackups(executionId, chainsRepository.generateAnswersRequest())
                    .flatMap {
                        Single.create<Boolean> { e ->
                            e.onError(error)
                        }
                    }
            }.flatMap {
                // Reached only after a successful send: the task is reloaded, its type set to
                // executed, and saved.
                roomRepository.loadTask(executionId)
            }.flatMapCompletable {
                it.type = "executed"
                roomRepository.saveTask(it)
            }
    }

    override fun sendBackups(executionId: Int): Single<Boolean> {
        return apiRepository.sendBackups(executionId, chainsRepository.generateAnswersRequest())
    }

    override fun isTrackServiceRunning(executionId: Int): Boolean {
        return trackRepository.isServiceRunning(executionId)
    }

    override fun addChainToChainManager(
        id: ComponentIdItem,
        chains: List<ChainInComponentItem>,
        producedChainId: Int
    ): Single<List<ChainInComponentItem>> {
        return chainsRepository.addChainToChainManager(id, chains, producedChainId)
    }

    override fun deleteChainToChainManager(
        component: ComponentItem,
        chain: ChainInComponentItem
    ): Single<List<ChainInComponentItem>> {
        return chainsRepository.deleteChainToChainManager(component, chain)
    }

    override fun startRecordingAudio(id: ComponentIdItem): Single<String> {
        return audioRepository.startRecording(id)
    }

    override fun stopRecordingAudio(id: ComponentIdItem): Single<String> {
        return audioRepository.stopRecording(id)
    }

    override fun getAudioDuration(url: String): Single<Int> {
        return audioRepository.getDuration(url)
    }

    override fun continueRecordingAudio(id: ComponentIdItem, url: String): Single<String> {
        return audioRepository.startRecording(id)
    }

    override fun startPlayingAudio(url: String) {
        audioRepository.playSaved(url)
    }

    override fun isRecordingAudio(): Boolean {
        return audioRepository.isRecording()
    }

    override fun getLocationSingle(): Single<Location> {
        return componentAttachmentRepository.getLocationSingle()
    }

    override fun getPaperTemplates(executionId: Int): Single<List<PaperTemplateItem>> {
        return apiRepository.getPaperTemplates(executionId)
    }

    override fun markExecutionIsReadyToSend(executionId: Int, isReadyToSend: Boolean): Completable {
        return roomRepository.markExecutionComplete(executionId, isReadyToSend)
    }

    override fun cleanExecutionFolder(executionId: Int): Completable {
        // The directory is deleted at subscription and onComplete follows; an exception thrown by
        // the delete becomes onError.
        return Completable.create {
            filesRepository.deleteExecutionDirectory(executionId)
            it.onComplete()
        }
    }

    override fun getCompleteExecutionsIds(): Single<List<Int>> {
        return roomRepository.getCompleteExecutionsIds()
    }

    override fun isNetworkAvailable(): Boolean {
        return apiRepository.isAllowed()
    }

    override fun sendGeneratePaperTemplate(id: Int): Single<String> {
        // Uses the repository's current execution id, not a parameter, together with a freshly
        // generated answers request.
        val executionId = chainsRepository.getCurrentExecutionId()
        return apiRepository.generatePaperTemplates(executionId, id, chainsRepository.generateAnswersRequest())
    }

    override fun isIsolatedChainState(): Boolean {
        return chainsRepository.isIsolatedChainState()
    }

    override fun getLocation(interval: Int): Flowable<Location> {
        return locationRepository.getLocation(interval.toLong())
    }
}
