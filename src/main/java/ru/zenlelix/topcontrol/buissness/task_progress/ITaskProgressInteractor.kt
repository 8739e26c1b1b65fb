/*
 * Declares the operations a task-execution flow relies on: loading questions, chains and
 * components, and saving answers. It also covers managing attachments and chain-manager entries,
 * recording photo, video, audio and tracks, reading location and sending results. Most calls
 * return RxJava types: Single yields one value, Completable only completion or error, and Flowable
 * a stream. The suspend functions must be called from a coroutine. The Boolean queries return
 * their answer directly with no Rx wrapper.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import android.content.Context
import android.location.Location
import android.net.Uri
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
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentParamsData

interface ITaskProgressInteractor {

    fun getQuestionsSingle(executionId: Int): Single<List<QuestionItem>>

    fun getChainsSingle(executionId: Int): Single<List<ChainItem>>

    fun getAllAttachments(id: ComponentIdItem): Single<List<AttachmentItem>>

    /**
     * Like addAttachmentInComponent, it answers with a list of AttachmentItem rather than bare
     * completion.
     */
    fun deteleAttachment(id: ComponentIdItem, attachment: AttachmentItem): Single<List<AttachmentItem>>

    fun sendAnswers(executionId: Int) : Completable

    fun rebuildAnsweredChains(chainId: Int): Completable

    fun getIsolatedComponentsCompletable(
        executionId: Int,
        chainId: Int,
        position: Int
    ): Completable

    /**
     * isNeedCheck defaults to false. Overrides inherit this default and may not redeclare it, so
     * callers that omit the argument get false whichever implementation runs.
     */
    fun loadComponentsCompletable(
        executionId: Int,
        chainId: Int,
        questionId: Int,
        answeredPosition : Int,
        isNeedCheck: Boolean = false
    ): Completable

    fun markExecutionIsReadyToSend(executionId: Int, isReadyToSend: Boolean) : Completable

    /**
     * Returns a Flowable, so subscribers can receive successive component lists rather than one
     * snapshot.
     */
    fun getComponentsFlowable(): Flowable<List<ComponentItem>>

    fun getComponentItem(id: ComponentIdItem): Single<ComponentItem>

    fun getComponentsIsValid(executionId: Int) : Single<Boolean>

    fun getPaperTemplates(executionId: Int) : Single<List<PaperTemplateItem>>

    fun buildFirstAnsweredChains(executionId: Int): Completable

    fun saveComponentAnswers(id: ComponentIdItem, answer: Answer<*>): Completable

    /**
     * Declared suspend, unlike most members here, so callers on the RxJava path must call it from
     * a coroutine.
     */
    suspend fun getComponentParamsData(executionId: Int, componentId: Int): List<ComponentParamsData>

    fun getCompleteExecutionsIds(): Single<List<Int>>

    /**
     * This overload takes no geoData, while the next one accepts a nullable GeoData.
     */
    fun addAttachmentInComponent(
        componentItem: ComponentItem,
        attachment: AttachmentItem
    ): Single<List<AttachmentItem>>

    fun addAttachmentInComponent(
        componentItem: ComponentItem,
        attachment: AttachmentItem,
        geoData: GeoData?
    ): Single<List<AttachmentItem>>

    /**
     * producedChainId is passed alongside the current chain list, and the result is again a list
     * of ChainInComponentItem.
     */
    fun addChainToChainManager(
        component: ComponentIdItem,
        chains: List<ChainInComponentItem>,
        producedChainId: Int
    ) : Single<List<ChainInComponentItem>>


    fun deleteChainToChainManager(
        component: ComponentItem,
        chain: ChainInComponentItem
    ): Single<List<ChainInComponentItem>>

    /**
     * Emits a stream of Int values rather than a single result.
     */
    fun uploadAttachments(executionId: Int): Flowable<Int>

    fun saveComponentAnswersAndChangeStatus(id: ComponentIdItem, answer: Answer<*>): Completable

    fun cleanExecutionFolder(executionId: Int): Completable

    /**
     * These checks return a plain Boolean immediately instead of going through Single.
     */
    fun isIsolatedChainState(): Boolean

    fun isRecordingAudio(): Boolean

    fun isNetworkAvailable(): Boolean

    fun isTrackServiceRunning(executionId: Int): Boolean

    /**
     * isNeedToCompareWithIdealTrack is chosen by the caller, and the result arrives as a Flowable
     * of track point lists.
     */
    fun getTrack(id: ComponentIdItem, isNeedToCompareWithIdealTrack: Boolean): Flowable<List<TrackPointItem>>

    /**
     * Points come back as Pair<Double, Double>, whereas getPolygonAnswer returns PolygonPointItem
     * values.
     */
    fun getPolygon(id: ComponentIdItem): Single<List<Pair<Double, Double>>>

    fun createPhotoFile(id: ComponentIdItem): Single<String>

    fun sendBackups(executionId: Int): Single<Boolean>

    fun createVideoFile(id: ComponentIdItem): Single<String>

    fun startRecordingAudio(id: ComponentIdItem): Single<String>

    fun continueRecordingAudio(id: ComponentIdItem, url: String): Single<String>

    /**
     * Returns Unit, unlike the other audio calls, which deliver a String through Single.
     */
    fun startPlayingAudio(url: String)

    fun stopRecordingAudio(id: ComponentIdItem): Single<String>

    fun getFile(uri: Uri, path: String, context: Context): Single<String>

    fun registerInCacheAudioFile(id: ComponentIdItem, fileUrl: String, duration: Int): Single<AttachmentItem>

    fun registerInCacheVideoFile(id: ComponentIdItem, fileUrl: String): Single<AttachmentItem>

    fun registerInCachePhotoFile(id: ComponentIdItem, fileUrl: String): Single<AttachmentItem>

    fun compressVideo(url: String, id: ComponentIdItem) : Single<String>

    fun compressPhoto(url: String) : Completable

    /**
     * isNeedGeo and deviceId are passed together with the Location, and the call completes without
     * a value.
     */
    fun putExifInfoToPhoto(url: String, location: Location, isNeedGeo: Boolean, deviceId: String): Completable

    /**
     * Gives a stream of Location values, while getLocationSingle gives one.
     */
    fun getLocation(interval: Int) : Flowable<Location>

    fun restartWriteTrack(id: ComponentIdItem): Completable

    fun continueWriteTrack(id: ComponentIdItem): Completable

    fun stopWriteTrack(id: ComponentIdItem) : Completable

    fun isFileCompressing(): Boolean

    fun getLocationSingle() : Single<Location>

    fun getOutputTrack(id: ComponentIdItem) : Single<List<TrackPointItem>>

    /**
     * ids is nullable here, unlike the single-argument overload of getAllAttachments.
     */
    fun getAllAttachments(id: ComponentIdItem, ids: List<Int>?): Single<List<AttachmentItem>>

    fun getAudioDuration(url: String): Single<Int>

    fun isTrackRecording(id: ComponentIdItem): Boolean

    fun sendGeneratePaperTemplate(id: Int): Single<String>

    /**
     * getNumericAnswer below also returns a String, not a numeric type.
     */
    suspend fun getStringAnswer(executionId: Int, componentId: Int): String

    suspend fun getNumericAnswer(executionId: Int, componentId: Int): String

    fun getPolygonAnswer(id: ComponentIdItem): Single<List<PolygonPointItem>>

    fun updateTaskStatusToInProgress(execId: Int): Completable

    fun updateComponentAnswersGeoData(id: ComponentIdItem, answer: Answer<*>): Completable
}
