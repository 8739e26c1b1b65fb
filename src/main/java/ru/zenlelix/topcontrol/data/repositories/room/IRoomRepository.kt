/*
 * Declares the local storage contract for tasks and their executions: answers, track and polygon
 * points, attachments, entities, markers, locations, statuses and login screens. Methods use three
 * calling styles. Plain functions return values directly and block the caller. Suspend functions
 * need a coroutine. The rest return RxJava Completable, Single or Flowable, which callers consume
 * by subscribing. Most lookups are keyed by an execution id, often narrowed by chain id, answered
 * position and component id, or take a ComponentIdItem instead.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import android.location.Location

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.ArrayList

import kotlin.Pair
import kotlin.Triple

import ru.zenlelix.topcontrol.data.models.login.ScreenItem
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.EntityItem
import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.data.models.task.answers.Answer
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainManagerAnswer
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem
import ru.zenlelix.topcontrol.data.models.tasks.MarkerItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusAction
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusData
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusTransitData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.AttachmentEntityData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentParamsData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityValueData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ExecutionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LabelData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LocationData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReserveData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedChainData

/**
 * Only the signatures are fixed here, so callers must follow the nullability and threading each
 * return type implies.
 */
interface IRoomRepository {

    /**
     * from and to are Long bounds, and the List comes back synchronously, so this call occupies
     * the calling thread until it returns.
     */
    fun getSavedTasksWithPlannedTimeInterval(from: Long, to: Long): List<TaskItem>

    /**
     * The return type is nullable, so callers must handle a null Location.
     */
    fun getTaskLocation(executionId: Int): Location?

    fun getComponentItem(executionId: Int, answeredPosition: Int, chainId: Int, componentId: Int): ComponentItem

    /**
     * Being suspend, this and the next two methods can only be called from a coroutine or another
     * suspend function; the String result is non-null.
     */
    suspend fun getNumericAnswer(executionId: Int, componentId: Int): String

    suspend fun getStringAnswer(executionId: Int, componentId: Int): String

    /**
     * It has the same parameters as getComponentParams below, which is its blocking counterpart;
     * pick by calling context.
     */
    suspend fun getComponentParamsData(executionId: Int, componentId: Int): List<ComponentParamsData>

    fun setAnswer(id: ComponentIdItem, answer: Answer<*>)

    fun getComponentParams(executionId: Int, componentId: Int): List<ComponentParamsData>

    fun updateAnswerGeoData(id: ComponentIdItem, answer: Answer<*>)

    /**
     * This overload takes latitude and longitude separately plus an explicit time.
     */
    fun setTrackPoint(id: ComponentIdItem, lattitude: Double, longitude: Double, speed: Float, time: Long)

    /**
     * This overload packs three doubles into a Triple and takes no time argument.
     */
    fun setTrackPoint(id: ComponentIdItem, coord: Triple<Double, Double, Double>, speed: Float)

    fun setPolygonItem(id: ComponentIdItem, item: PolygonPointItem)

    fun updatePolygonItem(id: ComponentIdItem, item: PolygonPointItem)

    /**
     * This and the next method share the same key and return type, yet are separate queries.
     */
    fun getTrackPointsItems(id: ComponentIdItem):  List<TrackPointItem>

    fun getOutputTrackPointsItems(id: ComponentIdItem):  List<TrackPointItem>

    /**
     * Unlike the one-shot getters, this Flowable can emit several lists, so subscribers should
     * dispose of it when done.
     */
    fun listenTrackPointsItems(id: ComponentIdItem): Flowable<List<TrackPointItem>>

    fun deleteTrackPointsItems(id: ComponentIdItem)

    fun setFileAttachment(fileAttachmentData: AttachmentItem)

    fun deleteFileAttachment(fileAttachmentData: AttachmentItem)

    fun getFileAttachments(executionId: Int): List<AttachmentItem>

    /**
     * This narrows the single-argument overload above to the given ids within the execution.
     */
    fun getFileAttachments(executionId: Int, ids: List<Int>): List<AttachmentItem>

    /**
     * The three lists go in together, in the same chain, question, component order that
     * getAnsweredData returns as a Triple.
     */
    fun setAnsweredData(chains: List<AnsweredChainData>,
                        questions: List<AnsweredQuestionData>,
                        components: List<AnsweredComponentData>)

    /**
     * It has the same parameters as the three-argument getAnsweredChains overload further down.
     */
    fun getAnsweredChainsByExecutionIdAndChainIdAndPositions(executionId: Int, chainId: Int, positions: List<Int>) : List<AnsweredChainData>

    fun getAnsweredComponents(executionId: Int, answeredPosition: Int, chainId: Int): List<AnsweredComponentData>

    fun getAnsweredComponentByExecutionId(executionId: Int, chainId: Int): List<AnsweredComponentData>

    fun getAllAnsweredComponentsForExecution(executionId: Int): List<AnsweredComponentData>

    fun getAnsweredQuestions(executionId: Int): List<AnsweredQuestionData>

    /**
     * Triple order is first chains, second questions, third components.
     */
    fun getAnsweredData(executionId: Int): Triple<List<AnsweredChainData>,
            List<AnsweredQuestionData>, List<AnsweredComponentData>>

    /**
     * Nullable result, so a missing colour reaches the caller as null.
     */
    fun getColorAnsweredQuestion(executionId: Int, chainId: Int, answeredPosition: Int, questionId: Int): String?

    fun saveComponents(components: List<AnsweredComponentData>)

    fun getPolygonPointItems(id: ComponentIdItem): List<PolygonPointItem>

    /**
     * These are bare coordinate pairs, unlike the PolygonPointItem objects from
     * getPolygonPointItems.
     */
    fun getPolygonPoints(id: ComponentIdItem): List<Pair<Double, Double>>

    fun deletePolygonPointItems(id: ComponentIdItem, item: PolygonPointItem)

    fun getExecution(executionId: Int): List<ExecutionData>

    fun getAnsweredChains(executionId: Int): List<AnsweredChainData>

    fun getAnsweredChains(executionId: Int, chainId: Int, positions: List<Int>): List<AnsweredChainData>

    /**
     * This overload adds questionId; the four-argument one below leaves it out; both return a
     * list.
     */
    fun getAnsweredComponent(executionId: Int, answeredPosition: Int, chainId: Int, questionId: Int, componentId: Int): List<AnsweredComponentData>

    fun getAnsweredComponent(executionId: Int, answeredPosition: Int, chainId: Int, componentId: Int): List<AnsweredComponentData>

    fun getComponentsData(executionId: Int): List<ComponentData>

    fun getChainsData(executionId: Int): List<ChainData>

    /**
     * Returns a Completable, so callers subscribe to it to get the result.
     */
    fun deleteExecutionById(executionId: Int): Completable

    /**
     * Nullable result, derived from one answered component.
     */
    fun getEntityItem(answeredComponent: AnsweredComponentData): EntityItem?

    fun getEntity(executionId: Int, componentId: Int): List<EntityData>

    fun getEntityValues(executionId: Int, componentId: Int): List<EntityValueData>

    /**
     * Takes a trackId, not an execution id, and wraps the list in a Single.
     */
    fun getLocationData(trackId: Int): Single<List<LocationData>>

    fun getEntityForExecution(executionId: Int): List<EntityData>

    fun getEntityValuesForExecution(executionId: Int): List<EntityValueData>

    fun getComponentParamsForExecution(executionId: Int): List<ComponentParamsData>

    fun getAttachmentsEntitiesByExecutionId(executionId: Int): List<AttachmentEntityData>

    /**
     * Three keys narrow the lookup; the result is a Single, unlike the synchronous
     * getFileAttachments.
     */
    fun getAttachmentEntities(executionId: Int, componentId: Int, entityValueId: Int): Single<List<AttachmentItem>>

    fun getSelectedChainByExecutionId(executionId: Int): List<SelectedChainData>

    /**
     * validationItem and colorSettings may be null, and entity defaults to null when omitted.
     */
    fun generateChainManagerAnswer(answeredComponentData: AnsweredComponentData,
                                   validationItem: ValidationItem?,
                                   colorSettings: List<String>?,
                                   entity: EntityItem? = null): ChainManagerAnswer

    /**
     * It has the same parameters and defaults as generateChainManagerAnswer but returns the
     * general Answer type.
     */
    fun generateAnswer(answeredComponentData: AnsweredComponentData, validationItem: ValidationItem?, colorSettings: List<String>?, entity: EntityItem?=null): Answer<*>

    fun getLabelsByExecutionId(executionId: Int): List<LabelData>

    fun markExecutionComplete(executionId: Int, isReadyToSend: Boolean) : Completable

    fun saveTask(taskItem: TaskItem): Completable

    /**
     * The list is nullable; the overload below adds a type string.
     */
    fun saveTasks(markers: List<TaskItem>?): Completable

    fun updateTaskStatusToInProgress(executionId: Int): Completable

    fun saveTasks(markers: List<TaskItem>?, type: String): Completable

    /**
     * type acts as a key here, matching the type passed to saveTasks and clearTasks.
     */
    fun loadSavedTasks(type: String): Single<List<TaskItem>>

    fun loadSavedMarkers(type: String): Single<List<MarkerItem>>

    fun loadSavedMarkers(type: String, ids: List<Int>): Single<List<MarkerItem>>

    fun loadAllSavedDeletableTasks() : Single<List<TaskItem>>

    fun saveMarkers(markers: List<MarkerItem>, type: String): Completable

    /**
     * This overload clears by type; the next one by a nullable task list.
     */
    fun clearTasks(type: String) : Completable

    fun clearTasks(tasks: List<TaskItem>?) : Completable

    /**
     * The no-argument form has no filter, while the overload below takes explicit items.
     */
    fun deleteLocationData(): Completable

    fun deleteLocationData(items: List<LocationData>): Completable

    /**
     * Takes id, trackId, coordinates, time, speed, accuracy and a pointType string in that fixed
     * positional order.
     */
    fun saveLocation(id: Int, trackId: Int, lat: Double, lon: Double, time: Long, speed: Float, accuracy: Float, pointType: String): Completable

    fun getLocationData() : Single<List<LocationData>>

    fun getLocationDataSize() : Single<Int>

    /**
     * The list result lets a caller see an empty outcome, whereas loadTask returns a single
     * TaskItem.
     */
    fun loadTaskOrEmpty(executionId: Int): Single<List<TaskItem>>

    fun loadReserveData(executionId: Int): Single<ReserveData>

    fun loadTask(executionId: Int): Single<TaskItem>

    fun saveReserveData(reserveData: ReserveData): Completable

    /**
     * Adding is keyed by ComponentIdItem, while deleting below takes a ComponentItem.
     */
    fun addChainForChainManager(id: ComponentIdItem, chains: List<ChainInComponentItem>, chainId: Int)

    fun deleteChainForChainManager(id: ComponentItem, chain: ChainInComponentItem)

    /**
     * Returns a Completable rather than acting as a blocking call.
     */
    fun clearAllData() : Completable


    /**
     * Saving is blocking, while reading back through getScreens is a Single.
     */
    fun saveScreens(screens: List<ScreenItem>)

    fun getScreens(): Single<List<ScreenItem>>

    fun clearTrackPoints(id: ComponentIdItem)

    fun getCompleteExecutionsIds(): Single<List<Int>>

    /**
     * Statuses and their transitions are passed together in one call.
     */
    fun saveStatuses(statuses: List<StatusData>, transitions: List<StatusTransitData>)

    fun getStatuses() : List<StatusData>

    fun getStatuses(ids: List<Int>) : List<StatusData>

    /**
     * Transitions are looked up by their source status id.
     */
    fun getStatusTransits(fromStatusId: Int): List<StatusTransitData>

    fun getStatusActions() : Single<List<StatusAction>>

    /**
     * Takes an ArrayList rather than the List used elsewhere.
     */
    fun saveSelectedChainData(selectedChains: ArrayList<SelectedChainData>)

    /**
     * Clearing is blocking, while adding an action returns a Completable.
     */
    fun clearStatusActions()

    fun addStatusAction(action: StatusAction) : Completable
}
