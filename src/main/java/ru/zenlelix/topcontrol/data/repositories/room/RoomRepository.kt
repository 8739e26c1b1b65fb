/*
 * Stores and reloads task lists, map markers, location tracks, execution templates, answers,
 * statuses and screens through the Room DAOs held by `database`. A task is written as one
 * TaskDbItem row plus child rows (measures, dimensions, tracks, polygon points, attachments).
 * Reading it back means fetching those children by executionId and attaching them before calling
 * parse. An execution's template is saved as one ReserveData. Answers live in answered chain,
 * question and component rows, which setAnswer, the chain-manager methods and fillComponentItem
 * read and rewrite. generateAnswer turns a stored component row into a typed Answer. Rx-returning
 * methods run their DAO work on the subscribing thread; the others run it on the caller's thread.
 */
package ru.zenlelix.topcontrol.data.repositories.room

import android.graphics.Color
import android.location.Location
import android.util.Log

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.zenlelix.topcontrol.buissness.task_progress.LocalExecutionData
import ru.zenlelix.topcontrol.buissness.task_progress.evaluator.Evaluator
import ru.zenlelix.topcontrol.data.models.login.ScreenItem
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.EntityItem
import ru.zenlelix.topcontrol.data.models.task.EntityValue
import ru.zenlelix.topcontrol.data.models.task.EntityValueItem
import ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem
import ru.zenlelix.topcontrol.data.models.task.GeoData
import ru.zenlelix.topcontrol.data.models.task.PolygonPointItem
import ru.zenlelix.topcontrol.data.models.task.TrackPointItem
import ru.zenlelix.topcontrol.data.models.task.answers.Answer
import ru.zenlelix.topcontrol.data.models.task.answers.AudioAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.CalendarAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.FloatAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.GalleryAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.GeoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.IntAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.MultiChoiceAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.MultiChoisePhotoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.PolygonAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.QRCodeAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.SingleChoiceAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.SinglePhotoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.StringAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.TrackAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.VideoAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.WriteTrack
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainManagerAnswer
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.LabelItem
import ru.zenlelix.topcontrol.data.models.task.validation.DateFilter
import ru.zenlelix.topcontrol.data.models.task.validation.ValidationItem
import ru.zenlelix.topcontrol.data.models.task.validation.WarningItem
import ru.zenlelix.topcontrol.data.models.tasks.MarkerItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.TaskFileAttachment
import ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.task.TaskDetailsData
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskDbItem
import ru.zenlelix.topcontrol.data.repositories.room.navigation.models.ScreenData
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusAction
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusData
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusTransitData
import ru.zenlelix.topcontrol.data.repositories.room.state.StateRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredGeoPointData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredTrackPointData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.FileAttachmentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.AttachmentEntityData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentOrigin
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentParamsData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityValueData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ExecutionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LabelData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LocationData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReserveData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedChainData
import ru.zenlelix.topcontrol.data.models.task.getMaxDurationAttachment
import ru.zenlelix.topcontrol.data.models.task.getMinDurationAttachment
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.filterComponentParams
import ru.zenlelix.topcontrol.utils.JsonUtils

/**
 * Held once in the Toothpick application scope. Both lateinit fields are injected after
 * construction, so no method may run before injection; touching an unset field throws
 * UninitializedPropertyAccessException.
 */
@ApplicationScope
class RoomRepository @Inject constructor() : IRoomRepository {

    companion object {
        /**
         * Largest number of ids passed to one delete query. clearTasks(tasks) cuts its id list
         * into chunks of this size: 2000 ids become chunks of 999, 999 and 2, and each chunk runs
         * the four delete queries.
         */
        const val QUERY_MAX_SIZE = 999
    }

    @Inject
    lateinit var database: ExecutionDatabase

    @Inject
    lateinit var stateRepository: StateRepository

    /**
     * One shared instance, used only by generateChainManagerAnswer to parse and evaluate the
     * "condition" expressions in color settings.
     */
    val evaluator = Evaluator()

    /**
     * Deletes the stored tasks whose executionIds appear in the given items, including their child
     * rows. A null list deletes nothing, and the Completable still completes.
     */
    override fun clearTasks(tasks: List<TaskItem>?): Completable {
        return Completable.create {
            // Duplicate ids are passed on as they are. For each chunk, attachments, dimensions and
            // measures are deleted before the task rows themselves.
            tasks?.map { task -> task.executionId }?.let { executionIds ->
                executionIds.chunked(QUERY_MAX_SIZE).forEach { chunk ->
                    database.tasksDao.deleteFileAttachmentsWithIds(chunk)
                    database.tasksDao.deleteDimensionsWithIds(chunk)
                    database.tasksDao.deleteMeasuresWithIds(chunk)
                    database.tasksDao.deleteTasksWithIds(chunk)
                }
            }

            // Reached only when every delete succeeded; an exception thrown by a DAO call inside
            // Completable.create is signalled as onError instead.
            it.onComplete()
        }
    }

    /**
     * Same deletion as the list overload, but it selects every task stored under the given type,
     * with no id chunking.
     */
    override fun clearTasks(type: String): Completable {
        return Completable.create {
            with(database.tasksDao) {
                deleteFileAttachments(type)
                deleteDimensions(type)
                deleteMeasures(type)
                deleteTasks(type)
            }
            it.onComplete()
        }
    }

    /**
     * The task is stored under its own `type` field, so changing that field and saving again, as
     * updateTaskStatusToInProgress does, files it under the new type.
     */
    override fun saveTask(taskItem: TaskItem): Completable {
        return Completable.create {
            saveTaskSync(taskItem, taskItem.type)
            it.onComplete()
        }
    }

    /**
     * Every item is stored under the `type` argument, whatever its own type field holds. A null
     * list is treated as empty, so the DAO inserts run with empty lists.
     */
    override fun saveTasks(list: List<TaskItem>?, type: String): Completable {
        return Completable.create {
            saveTasksSync(list ?: listOf(), type)
            it.onComplete()
        }
    }

    /**
     * A null list saves nothing. Each distinct type costs one saveTasksSync batch: three
     * "in_progress" tasks and two of another type give two calls.
     */
    override fun saveTasks(list: List<TaskItem>?): Completable {
        return Completable.create {
            // Each task is saved under its own type (assigned tasks and tests come in one list).
            (list ?: listOf()).groupBy { it.type }.forEach { (type, tasks) -> saveTasksSync(tasks, type) }
            it.onComplete()
        }
    }

    override fun loadTask(executionId: Int): Single<TaskItem> {
        // The DAO Single emits the task row. getTaskSync then runs more synchronous queries on the
        // thread where the map runs, to attach the children.
        return database.tasksDao.loadTask(executionId)
            .map(::getTaskSync)
    }

    /**
     * Only the url is filled in; every other TaskFileAttachment field keeps its default. The
     * stored file path therefore travels in the url field.
     */
    private fun fileAttachmentFromString(s: String): TaskFileAttachment {
        return TaskFileAttachment().also { it.url = s }
    }

    /**
     * Every row the DAO returns goes through getTaskSync; when no task has this id the list is
     * empty rather than an error.
     */
    override fun loadTaskOrEmpty(executionId: Int): Single<List<TaskItem>> {
        return database.tasksDao.loadTaskOrEmpty(executionId)
            .map { it.map(::getTaskSync) }
    }

    /**
     * Runs synchronously on the caller's thread. Unlike getTaskSync, it attaches no measures,
     * dimensions, tracks, polygons or attachments before parse.
     */
    override fun getSavedTasksWithPlannedTimeInterval(from: Long, to: Long): List<TaskItem> {
        return database.tasksDao.getAllTasksInPlannedStartTimeInterval(from, to)
            .map { it.parse() }
    }

    /**
     * Loads the task with its children, changes its type to "in_progress", then saves it through
     * saveTask. The stored rows are then rewritten under that type. If the task is missing, the
     * error from loadTask ends the Completable.
     */
    override fun updateTaskStatusToInProgress(executionId: Int): Completable {
        return loadTask(executionId).flatMapCompletable {
            it.type = "in_progress"
            saveTask(it)
        }
    }

    /**
     * Stores only the tasks inside each marker, not the marker itself; a marker whose task list is
     * null adds nothing. loadSavedMarkers rebuilds the markers from the tasks' markerId.
     */
    @Deprecated("old logic")
    override fun saveMarkers(markers: List<MarkerItem>, type: String): Completable {
        return Completable.create {
            markers.forEach { marker -> saveTasksSync(marker.tasks.orEmpty(), type) }
            it.onComplete()
        }
    }

    //region Location data

    override fun saveLocation(id: Int, trackId: Int, lat: Double, lon: Double, time: Long, speed: Float, accuracy: Float, pointType: String): Completable {
        return Completable.create {
            val locationData = LocationData(id, trackId, lat, lon, time, speed, accuracy, pointType)
            database.executionDao.insertLocationData(locationData)
            it.onComplete()
        }
    }

    /**
     * Returns every stored location row, across all tracks.
     */
    override fun getLocationData(): Single<List<LocationData>> {
        return Single.create {
            it.onSuccess(database.executionDao.getLocationData())
        }
    }

    /**
     * Returns only the rows of one track.
     */
    override fun getLocationData(trackId: Int): Single<List<LocationData>> {
        return Single.create {
            it.onSuccess(database.executionDao.getLocationData(trackId))
        }
    }

    /**
     * Returns the count the DAO reports, without loading the rows.
     */
    override fun getLocationDataSize(): Single<Int> {
        return Single.create {
            it.onSuccess(database.executionDao.getLocationDataSize())
        }
    }

    /**
     * Removes every stored location row.
     */
    override fun deleteLocationData(): Completable {
        return Completable.create {
            database.executionDao.deleteLocationData()
            it.onComplete()
        }
    }

    /**
     * Removes exactly the given rows, for example after they have been sent.
     */
    override fun deleteLocationData(items: List<LocationData>): Completable {
        return Completable.create {
            database.executionDao.deleteLocationData(items)
            it.onComplete()
        }
    }

    /**
     * Deletes through executionDao only. The task row and its children in tasksDao are left as
     * they are.
     */
    override fun deleteExecutionById(executionId: Int): Completable {
        return Completable.create {
            database.executionDao.deleteExecution(executionId)
            it.onComplete()
        }
    }

    //endregion

    override fun loadSavedMarkers(type: String, ids: List<Int>): Single<List<MarkerItem>> {
        return Single.create {
            val measureRepository = database.tasksDao
            val startTime = System.currentTimeMillis()
            val list = measureRepository.getTasksBYType(type)
                .run {
                    // An empty ids list means "no filter", so every task of the type is kept.
                    // Otherwise only tasks whose executionId is in ids remain, for example ids [4,
                    // 9] keep at most two tasks.
                    if (ids.isNotEmpty()) {
                        filter { ids.contains(it.executionId) }
                    } else {
                        this
                    }
                }

            val markers = mutableListOf<MarkerItem>()
            val listMarkerDbItems = list
            // toSet keeps first-seen order, so the markers come out in the order their first task
            // appears in the list.
            val markerIds = listMarkerDbItems.asSequence().map { it.markerId }.toSet()

            Log.d("bouxSpeed", "generateMarkerItems  pre step list ${list.size} delta ${startTime - System.currentTimeMillis()}")

            // These bulk reads return the rows of every task of the type, including tasks that the
            // ids filter dropped.
            val measureDbItems = measureRepository.getMeasuresByType(type)
            val taskDimentions = measureRepository.getDimensionsByType(type)
            val locationDbItems = measureRepository.getTracksByType(type)
            val taskPolygon = measureRepository.getPolygonsByType(type)
            val attachments = measureRepository.getFileAttachmentsByType(type)

            // Each markerId scans the whole task list again, so the tasks of a marker keep their
            // list order.
            markerIds.forEach { markerId ->
                val tasks = listMarkerDbItems.filter { it.markerId == markerId }
                    .map {
                        // Child rows link to their task through taskId, and attachments through
                        // executionId; each list holds only that task's rows.
                        it.measures = measureDbItems.filter { i -> it.executionId == i.taskId }
                        it.dimensions = taskDimentions.filter { i -> it.executionId == i.taskId }
                        it.location = locationDbItems.filter { i -> i.taskId == it.executionId }
                        it.polygon = taskPolygon.filter { i -> i.taskId == it.executionId }

                        val files = attachments
                            .filter { a -> it.executionId == a.executionId }
                            .map { a -> fileAttachmentFromString(a.filePath) }

                        // Replaces any detail source with a fresh TaskDetailsData that carries
                        // only the url-only file entries built above.
                        it.taskDetailsSource = TaskDetailsData().apply {
                            this.files = files
                        }

                        it.parse()
                    }

                // Every id in markerIds came from the list, so each group holds at least one task.
                if (tasks.isNotEmpty()) {
                    // Only tasks that carry a marker compete, and the one with the highest
                    // markerPriority wins. maxByOrNull keeps the first of equal maxima: priorities
                    // 2, 5, 5 pick the first 5.
                    val priority = tasks
                        .filter { it.marker != null }
                        .maxByOrNull { it.markerPriority }

                    // Coordinates come from the group's first task, not from the winner, and fall
                    // back to [0.0, 0.0]. With no marker-carrying task, priority becomes 0 and the
                    // marker becomes the fixed default url.
                    val coord = tasks.first().coord ?: listOf(0.0, 0.0)
                    val markerPriority = priority?.markerPriority ?: 0
                    val markerType = priority?.marker ?: "http://default"

                    // The same marker string fills both marker and markerUrl. The coordinates are
                    // copied into a new ArrayList for the MarkerItem.
                    markers.add(MarkerItem(tasks.first().markerId, ArrayList(coord),
                        marker = markerType, markerUrl = markerType, priority = markerPriority,
                        tasks = tasks))
                }
            }

            Log.d("bouxSpeed", "generateMarkerItems list ${list.size} delta ${startTime - System.currentTimeMillis()}")

            it.onSuccess(markers)

        }
    }

    /**
     * Passes an empty id list, which loadSavedMarkers treats as "all tasks of the type".
     */
    override fun loadSavedMarkers(type: String): Single<List<MarkerItem>> {
        return loadSavedMarkers(type, listOf())
    }

    /**
     * Same loading and child attachment as loadSavedMarkers, without the ids filter or the marker
     * grouping; it returns the parsed tasks in DAO order.
     */
    override fun loadSavedTasks(type: String): Single<List<TaskItem>> {
        return Single.create { emitter ->
            val measureRepository = database.tasksDao

            val measureDbItems = measureRepository.getMeasuresByType(type)
            val taskDimentions = measureRepository.getDimensionsByType(type)
            val locationDbItems = measureRepository.getTracksByType(type)
            val taskPolygon = measureRepository.getPolygonsByType(type)
            val attachments = measureRepository.getFileAttachmentsByType(type)

            measureRepository.getTasksBYType(type)
                .map {
                    it.measures = measureDbItems.filter { i -> it.executionId == i.taskId }
                    it.dimensions = taskDimentions.filter { i -> it.executionId == i.taskId }
                    it.location = locationDbItems.filter { i -> i.taskId == it.executionId }
                    it.polygon = taskPolygon.filter { i -> i.taskId == it.executionId }

                    val files = attachments
                        .filter { a -> it.executionId == a.executionId }
                        .map { a -> fileAttachmentFromString(a.filePath) }

                    val metadata = TaskDetailsData().apply {
                        this.files = files
                    }

                    it.taskDetailsSource = metadata

                    it.parse()
                }.run {
                    emitter.onSuccess(this)
                }

        }
    }

    /**
     * Runs synchronously and returns null when no task row has this executionId. coordX becomes
     * latitude and coordY longitude; a missing one becomes 0.0. The provider name is the
     * executionId as text.
     */
    override fun getTaskLocation(executionId: Int): Location? {
        val item = database.tasksDao.getTask(executionId)
        return if (item == null) {
            null
        } else {
            Location(executionId.toString()).apply {
                latitude = item.coordX ?: 0.0
                longitude = item.coordY ?: 0.0
            }
        }
    }

    /**
     * Takes the rows from getAllNotWithThisTypeTasks and reloads each through loadTask so its
     * children are attached. flatMapSingle may collect results in completion order, and any single
     * failure fails the whole list.
     */
    override fun loadAllSavedDeletableTasks(): Single<List<TaskItem>> {
        return database.tasksDao.getAllNotWithThisTypeTasks()
            .flattenAsObservable { it }
            .flatMapSingle { loadTask(it.executionId) }
            .toList()
    }

    /**
     * Empties only executionDao and tasksDao. Statuses, status actions, screens and
     * stateRepository data are not touched.
     */
    override fun clearAllData(): Completable {
        return Completable.create {
            database.executionDao.deleteAll()
            database.tasksDao.deleteAll()
            it.onComplete()
        }
    }


    // region new exectuion repository

    override fun saveReserveData(reserveData: ReserveData): Completable {
        return Completable.create { emitter ->
            Logger.d("bouxDb", "reserveData chains ${reserveData.chains}")
            database.executionDao.apply {
                insertStages(reserveData.stages)
                insertExecution(reserveData.execution)
                insertChains(reserveData.chains)
                insertQuestions(reserveData.questions)
                insertChainToChains(reserveData.chainToChains)
                insertComponentConditionData(reserveData.componentConditions)
                insertComponents(reserveData.components)
                // Project and selected component params go into the same table, each list
                // defaulting to empty when null. loadReserveData splits them again by their origin
                // field.
                insertComponentParams(reserveData.projectComponentParams ?: listOf())
                insertComponentParams(reserveData.selectedComponentParams ?: listOf())
                insertEntities(reserveData.entities)
                insertEntityValues(reserveData.entitiesValues)
                insertAttachmentsEntities(reserveData.attachments)
                insertSelectedChains(reserveData.selectedChains)
                insertSelectedQuestions(reserveData.selectedQuestions)
                insertSelectedComponents(reserveData.selectedComponents)
                insertReadOnlyAnswers(reserveData.readOnlyAnswers)
                insertLabelsData(reserveData.labels)
            }
            // Stored apart from the DAO tables; loadReserveData returns an empty states list, so
            // states do not come back through it.
            stateRepository.save(reserveData.states)
            emitter.onComplete()
        }
    }

    /**
     * Rebuilds a ReserveData from per-execution queries. stages and states come back empty and
     * updatedFields as null, whatever was saved.
     */
    override fun loadReserveData(executionId: Int): Single<ReserveData> {
        return Single.create { emitter ->
            database.executionDao.apply {
                val chains = getChainsByExecutionId(executionId)
                Logger.d("bouxDb", "loadReserveData chains $chains")
                // One query for all params, split below into the project and selected lists.
                val componentParams = getComponentParamsByExecutionId(executionId)
                // getExecution(...).first() throws NoSuchElementException when no execution row
                // exists, and Single.create turns that into onError.
                emitter.onSuccess(
                    ReserveData(
                        stages = listOf(),
                        entities = getEntitiesByExecutionId(executionId),
                        execution = getExecution(executionId).first(),
                        components = getComponentsByExecutionId(executionId),
                        entitiesValues = getEntityValuesByExecutionId(executionId),
                        attachments = getAttachmentsEntitiesByExecutionId(executionId),
                        selectedChains = getSelectedChainsByExecutionId(executionId),
                        selectedQuestions = getSelectedQuestionsByExecutionId(executionId),
                        selectedComponents = getSelectedComponentsByExecutionId(executionId),
                        chains = chains,
                        questions = getQuestionsByExecutionId(executionId),
                        chainToChains = getChainToChainsByExecutionId(executionId),
                        componentConditions = getComponentConditionDataByExecutionId(executionId),
                        readOnlyAnswers = getReadOnlyAnswersByExecutionId(executionId),
                        projectComponentParams = componentParams.filter { it.origin == ComponentOrigin.Project },
                        selectedComponentParams = componentParams.filter { it.origin == ComponentOrigin.Selected },
                        labels = getLabelsByExecutionId(executionId),
                        states = listOf(),
                        updatedFields = null
                    )
                )
            }

        }
    }

    /**
     * Synchronous read of the template chains of one execution.
     */
    override fun getChainsData(executionId: Int): List<ChainData> {
        return database.executionDao.getChainsByExecutionId(executionId)
    }

    /**
     * Runs synchronously. Chains and questions go through their insert calls, while components go
     * through insertOrIgnoreAnsweredComponents. setAnswer instead writes through
     * insertAnsweredComponents.
     */
    override fun setAnsweredData(chains: List<AnsweredChainData>, questions: List<AnsweredQuestionData>, components: List<AnsweredComponentData>) {
        database.executionDao.apply {
            Log.d("bouxDb", "setAnsweredData components $components")
            insertAnsweredChains(chains)
            insertAnsweredQuestions(questions)
            insertOrIgnoreAnsweredComponents(components)
        }
    }

    /**
     * The Triple is ordered chains, questions, components; the components come from
     * getAllAnsweredComponent.
     */
    override fun getAnsweredData(executionId: Int): Triple<List<AnsweredChainData>, List<AnsweredQuestionData>, List<AnsweredComponentData>> {
        return database.executionDao.run {
            Triple(
                getAnsweredChainsByExecutionId(executionId),
                getAnsweredQuestionsByExecutionId(executionId),
                getAllAnsweredComponent(executionId)
            )
        }
    }

    /**
     * Every answered component row of one execution, across all chains and positions.
     */
    override fun getAllAnsweredComponentsForExecution(executionId: Int): List<AnsweredComponentData> {
        return database.executionDao.getAnsweredComponentByExecutionId(executionId)
    }

    override fun getAnsweredChains(executionId: Int): List<AnsweredChainData> {
        return database.executionDao.getAnsweredChainsByExecutionId(executionId)
    }

    /**
     * Only the answered instances of one chain at the listed positions; generateChainManagerAnswer
     * uses the same query to read a chain manager's children.
     */
    override fun getAnsweredChains(executionId: Int, chainId: Int, positions: List<Int>): List<AnsweredChainData> {
        return database.executionDao.getAnsweredChainsByExecutionIdAndChainIdAndPositions(executionId, chainId, positions)
    }

    override fun getAnsweredQuestions(executionId: Int): List<AnsweredQuestionData> {
        return database.executionDao.getAnsweredQuestionsByExecutionId(executionId)
    }

    /**
     * Finds the color of a question by looking its answered components up in stateRepository under
     * the execution's stageId. The lookup key is (stageId, component id, listAnswer), or (stageId,
     * component id, [-1]) when there is no listAnswer. The first component with a stored state
     * gives the color; none gives null.
     */
    override fun getColorAnsweredQuestion(executionId: Int, chainId: Int, answeredPosition: Int, questionId: Int): String? {
        // Indexing [0] throws when the execution row is missing. stageId!! runs inside the lazy
        // sequence, so it is reached only when at least one component row exists.
        val stageId = database.executionDao.getExecution(executionId)[0].stageId

        return database.executionDao.getAnsweredComponentsByExecutionId(executionId, chainId, answeredPosition, questionId)
            .asSequence()
            .map {
                if (it.listAnswer != null) {
                    stateRepository.get(stageId!!, it.id, it.listAnswer)
                } else {
                    stateRepository.get(stageId!!, it.id, listOf(-1))
                }
            }.filter { it != null }
            .map { it!!.color }
            .firstOrNull()
    }

    /**
     * The DAO takes chainId before answeredPosition, the reverse of this method's parameters; keep
     * that in mind when changing either side.
     */
    override fun getAnsweredComponents(executionId: Int, answeredPosition: Int, chainId: Int): List<AnsweredComponentData> {
        return database.executionDao.getAnsweredComponentsByExecutionId(executionId, chainId, answeredPosition)
    }

    /**
     * Returns every matching row, possibly several or none; callers such as setAnswer choose which
     * one to use.
     */
    override fun getAnsweredComponent(executionId: Int, answeredPosition: Int, chainId: Int, questionId: Int, componentId: Int): List<AnsweredComponentData> {
        return database.executionDao.getAnsweredComponentByExecutionId(executionId, chainId, answeredPosition, questionId, componentId)
    }

    /**
     * Like the overload above but without questionId, so rows of any question with this component
     * id match.
     */
    override fun getAnsweredComponent(executionId: Int, answeredPosition: Int, chainId: Int, componentId: Int): List<AnsweredComponentData> {
        return database.executionDao.getAnsweredComponentByExecutionId(executionId, chainId, answeredPosition, componentId)
    }

    /**
     * Runs the DAO call on Dispatchers.IO; a missing answer comes back as an empty string.
     */
    override suspend fun getStringAnswer(executionId: Int, componentId: Int): String {
        return withContext(Dispatchers.IO) {
            database.executionDao.getStringAnswer(executionId, componentId) ?: ""
        }
    }

    /**
     * The stored number is turned into text with toString; a missing value gives an empty string.
     */
    override suspend fun getNumericAnswer(executionId: Int, componentId: Int): String {
        return withContext(Dispatchers.IO) {
            database.executionDao.getNumericAnswer(executionId, componentId)?.toString() ?: ""
        }
    }

    /**
     * Builds the item from the first matching answered row. It throws NoSuchElementException when
     * none exists, and setAnswer picks the last row of its own query.
     */
    override fun getComponentItem(executionId: Int, answeredPosition: Int, chainId: Int, componentId: Int): ComponentItem {
        return getAnsweredComponent(executionId, answeredPosition, chainId, componentId).first().let(::fillComponentItem)
    }

    /**
     * Returns the template components of one execution.
     */
    override fun getComponentsData(executionId: Int): List<ComponentData> {
        return database.executionDao.getComponentsData(executionId)
    }

    /**
     * Builds a ComponentItem from one answered row. It reads the component's params for its chain,
     * the task location, the entity and its values, the template component's permission, and a
     * typed answer from generateAnswer. Every call runs several synchronous queries.
     */
    private fun fillComponentItem(answeredComponentData: AnsweredComponentData): ComponentItem {
        val executionIdForParams = answeredComponentData.executionId

        // filterComponentParams receives all params of this component and the row's chainId. Its
        // result may be null, so every param field below is read null-safely and may itself be
        // null.
        val componentParamsData = filterComponentParams(getComponentParams(executionIdForParams, answeredComponentData.id), answeredComponentData.chainId)
        // Null when the execution has no stored task row.
        val location = getTaskLocation(executionIdForParams)

        val validationValueString = componentParamsData?.validationValueString
        val validationType = componentParamsData?.validationType
        val validationComponentValueString = componentParamsData?.validationComponentValueString
        val validationErrorMessage = componentParamsData?.errorMessage

        val warningValueString = componentParamsData?.warningValueString
        val warningType = componentParamsData?.warningValidationType
        val warningPositiveMessage = componentParamsData?.warningPositiveMessage
        val warningNegativeMessage = componentParamsData?.warningNegativeMessage
        val warningMessage = componentParamsData?.warningDialogMessage

        val dateFilterValue = componentParamsData?.dateFilterValue

        // A ValidationItem exists only when both the type and the value string are present. A type
        // with a null value string means no validation at all.
        val validationItem = if (validationType != null && validationValueString != null) {
            ValidationItem(
                validationType,
                validationValueString,
                validationComponentValueString,
                validationErrorMessage
            )
        } else null

        return ComponentItem(
            ComponentIdItem(
                answeredComponentData.id,
                answeredComponentData.chainId,
                answeredComponentData.answeredPosition,
                answeredComponentData.questionId,
                executionIdForParams
            ),
            answeredComponentData.header,
            generateAnswer(
                answeredComponentData,
                validationItem,
                componentParamsData?.colorSettings
            ),
            answeredComponentData.isRequired,
            answeredComponentData.isVisible,
            getEntityItem(answeredComponentData),
            validationItem,
            if (warningType != null && warningValueString != null){
                // Built under the same rule as validation: a warning type and value string must
                // both be set, and the three messages may be null.
                WarningItem(
                    warningType,
                    warningValueString,
                    warningPositiveMessage,
                    warningNegativeMessage,
                    warningMessage
                )
            } else null,
            dateFilterValue?.let { if (it != "null") DateFilter(it) else null },
            database.executionDao.getComponentByFullInfo(executionIdForParams, answeredComponentData.chainId, answeredComponentData.id).first().permission,
            answeredComponentData.startTime ?: 0L,
            answeredComponentData.endTime ?: 0L,
            answeredComponentData.position,
            answeredComponentData.isNeedGeo,
            answeredComponentData.geoData,
            answeredComponentData.answerStatus,
            componentParamsData?.inputType,
            location,
            componentParamsData?.fixedSize
        )
    }

    /**
     * Returns null when the component has no entity; values are only loaded when it has one. A
     * value counts as chosen when its own isChecked is true, or else when listAnswer contains its
     * id. For example, isChecked false, listAnswer [3, 7] and id 7 give true, and a null
     * listAnswer gives false.
     */
    override fun getEntityItem(answeredComponent: AnsweredComponentData): EntityItem? {
        val entity = getEntity(answeredComponent.executionId, answeredComponent.id).firstOrNull()
        val entityValues = entity?.let { getEntityValues(answeredComponent.executionId, answeredComponent.id) }?.map<EntityValueData, EntityValue> {
            // Only the two photo-choice types get EntityValuePhotoItem with image urls; all other
            // types get plain EntityValueItem.
            if (answeredComponent.componentType == ComponentType.SINGLE_CHOICE_PHOTO ||
                answeredComponent.componentType == ComponentType.MULTI_CHOICE_PHOTO
            ) {
                // One query per value, matching execution, component and value id, reduced to the
                // attachments' urls.
                EntityValuePhotoItem(
                    it.id,
                    database.executionDao.getEntityAttachmentsByIds(answeredComponent.executionId, answeredComponent.id, it.id).map { it.url },
                    it.name,
                    it.position,
                    if (!it.isChecked) answeredComponent.listAnswer?.contains(it.id) == true else true,
                    false
                )
            } else {
                EntityValueItem(
                    it.id,
                    it.name,
                    it.position,
                    if (!it.isChecked) answeredComponent.listAnswer?.contains(it.id) == true else true,
                    false
                )
            }
        }

        // entityValues is null only when entity is null, so both checks lead to the same null
        // result.
        return if (entity == null || entityValues == null)
            null
        else
            EntityItem(entity.id, entity.name, entityValues)
    }

    override fun getSelectedChainByExecutionId(executionId: Int): List<SelectedChainData> {
        return database.executionDao.getSelectedChainsByExecutionId(executionId)
    }

    /**
     * All params of the component, across chains; fillComponentItem narrows them with
     * filterComponentParams.
     */
    override fun getComponentParams(executionId: Int, componentId: Int): List<ComponentParamsData> {
        return database.executionDao.getComponentParamsByComponentId(executionId, componentId)
    }

    override fun getComponentParamsForExecution(executionId: Int): List<ComponentParamsData> {
        return database.executionDao.getComponentParamsForExecutions(executionId)
    }

    override suspend fun getComponentParamsData(executionId: Int, componentId: Int): List<ComponentParamsData> {
        return database.executionDao.getComponentParamsData(executionId, componentId)
    }

    override fun getEntity(executionId: Int, componentId: Int): List<EntityData> {
        return database.executionDao.getEntityById(executionId, componentId)
    }

    override fun getEntityForExecution(executionId: Int): List<EntityData> {
        return database.executionDao.getEntityByExecutionId(executionId)
    }

    /**
     * Inserts the statuses first and then the transitions, synchronously on the caller's thread.
     */
    override fun saveStatuses(items: List<StatusData>, transitions: List<StatusTransitData>) {
        database.profileDao.run {
            insertStatusData(items)
            insertStatusTransitData(transitions)
        }
    }

    override fun getStatuses(ids: List<Int>): List<StatusData> {
        return database.profileDao.getStatusData(ids)
    }

    override fun getStatuses(): List<StatusData> {
        return database.profileDao.getStatusData()
    }

    override fun getStatusTransits(fromStatusId: Int): List<StatusTransitData> {
        return database.profileDao.getStatusTransits(fromStatusId)
    }

    /**
     * Adds one pending action; getStatusActions reads them back and clearStatusActions removes
     * them all.
     */
    override fun addStatusAction(action: StatusAction): Completable {
        return Completable.create {
            database.profileDao.insertStatusAction(action)
            it.onComplete()
        }
    }

    override fun getStatusActions(): Single<List<StatusAction>> {
        return Single.create {
            it.onSuccess(database.profileDao.getStatusActions())
        }
    }

    /**
     * Synchronous, unlike addStatusAction and getStatusActions, which go through Rx.
     */
    override fun clearStatusActions() {
        database.profileDao.deleteStatusActions()
    }

    override fun getEntityValues(executionId: Int, componentId: Int): List<EntityValueData> {
        return database.executionDao.getEntityValuesByIds(executionId, componentId)
    }

    override fun getEntityValuesForExecution(executionId: Int): List<EntityValueData> {
        return database.executionDao.getEntityValuesForExecution(executionId)
    }

    /**
     * Turns the images attached to one entity value into AttachmentItems typed PHOTO. They are
     * marked not from server, not uploaded and deletable, with no metadata.
     */
    override fun getAttachmentEntities(executionId: Int, componentId: Int, entityValueId: Int): Single<List<AttachmentItem>> {
        return Single.create {
            it.onSuccess(
                database.executionDao
                    .getAttachmentsEntitiesByIds(executionId, componentId, entityValueId)
                    .map {
                        AttachmentItem(
                            it.id,
                            null,
                            it.url,
                            ComponentType.PHOTO,
                            null,
                            it.executionId,
                            fromServer = false,
                            uploaded = false,
                            canDelete = true,
                            componentId = it.componentId,
                            metadata = null
                        )
                    })
        }
    }

    /**
     * Rewrites the answer of one component instance. It takes the last row matching the full id
     * (throwing when none exists), stamps endTime, copies the answer's value into the column for
     * its type, then overwrites geoData and reinserts the row.
     */
    override fun setAnswer(id: ComponentIdItem, answer: Answer<*>) {
        val answeredComponentData = database.executionDao
            .getAnsweredComponentByExecutionId(id.executionId, id.chainId, id.answeredPosition, id.questionId, id.id)
            .last()
            .apply {
                // Stored in whole seconds: 12_345 ms becomes 12.
                endTime = System.currentTimeMillis() / 1000
                // All choice, photo, gallery and video answers store their ids in listAnswer.
                // Track, write-track and polygon answers match no branch, so only endTime and
                // geoData change; their points are kept in separate tables.
                if (answer is SingleChoiceAnswer) {
                    listAnswer = answer.value
                } else if (answer is MultiChoiceAnswer) {
                    listAnswer = answer.value
                } else if (answer is SinglePhotoAnswer) {
                    listAnswer = answer.value
                } else if (answer is MultiChoisePhotoAnswer) {
                    listAnswer = answer.value
                } else if (answer is GeoAnswer) {
                    checkInAnswer = answer.value
                } else if (answer is FloatAnswer) {
                    numericAnswer = answer.value
                } else if (answer is IntAnswer) {
                    // Int answers are widened to Double so they share numericAnswer with floats;
                    // generateAnswer narrows them back with toInt.
                    numericAnswer = answer.value?.toDouble()
                } else if (answer is StringAnswer) {
                    stringAnswer = answer.value
                } else if (answer is GalleryAnswer) {
                    listAnswer = answer.value
                } else if (answer is VideoAnswer) {
                    listAnswer = answer.value
                } else if (answer is CalendarAnswer) {
                    stringAnswer = answer.value
                } else if (answer is QRCodeAnswer) {
                    stringAnswer = answer.value
                } else if (answer is AudioAnswer) {
                    // The audio attachment ids go in listAnswer and the server id in
                    // numericAnswer; generateAnswer reads both back into AudioAnswer.
                    listAnswer = ArrayList(answer.value)
                    numericAnswer = answer.serverId?.toDouble()
                } else if (answer is ChainManagerAnswer) {
                    // Only the positions of the chain instances are kept, and numericAnswer holds
                    // the produced chain id. Items at positions 4 and 6 give listAnswer [4, 6],
                    // which generateChainManagerAnswer uses to query those instances.
                    listAnswer = ArrayList(answer.value?.map { it.position })
                    numericAnswer = answer.producedChainId.toDouble()
                }

                // Runs for every answer type, so a null geoData on the answer clears the stored
                // one.
                geoData = answer.geoData
            }
        database.executionDao.insertAnsweredComponents(listOf(answeredComponentData))
    }

    override fun saveComponents(components: List<AnsweredComponentData>) {
        database.executionDao.insertAnsweredComponents(components)
    }

    /**
     * Changes only geoData, writing it back through updateAnsweredComponent instead of an insert.
     */
    override fun updateAnswerGeoData(id: ComponentIdItem, answer: Answer<*>) {
        val answeredComponentData = database.executionDao
            .getAnsweredComponentByExecutionId(id.executionId, id.chainId, id.answeredPosition, id.questionId, id.id)
            .last()
            .apply { geoData = answer.geoData }
        database.executionDao.updateAnsweredComponent(answeredComponentData)
    }

    /**
     * Adds a new instance of the produced chain to a chain manager and creates the answer rows it
     * needs. The cast throws ClassCastException when the component's answer is not a
     * ChainManagerAnswer.
     */
    override fun addChainForChainManager(id: ComponentIdItem, chains: List<ChainInComponentItem>, producedChainId: Int) {
        val answer: ChainManagerAnswer = (getComponentItem(id.executionId, id.answeredPosition, id.chainId, id.id).answer as ChainManagerAnswer)

        // The new position is one past the highest answered position of any chain in the
        // execution, not just this chain. Positions 1, 2 and 5 give 6, and no answered chains give
        // 1.
        val maxId = database.executionDao
            .getAnsweredChainsByExecutionId(id.executionId)
            .asSequence()
            .map { it.answeredPosition }
            .maxByOrNull { it } ?: 0
        val generatedAnsweredPosition = maxId + 1
        val model = ChainInComponentItem(producedChainId, generatedAnsweredPosition, id.executionId)
        val mutableValue = answer.value?.toMutableList()?.apply {
            add(model)
        }
        answer.value = mutableValue
        // The manager's answer is saved before the child rows are created.
        setAnswer(id, answer)

        // The new instance's own rows: one answered chain, one answered question per template
        // question of the produced chain, and one answered component per template component with
        // the new position.
        val answeredChains = listOf(model.parse())
        val answeredQuestions = database.executionDao.getQuestionsByExecutionIdAndChainId(id.executionId, producedChainId).map {
            AnsweredQuestionData(it.id, producedChainId, generatedAnsweredPosition, it.executionId, it.title, it.description)
        }

        // model.id is the produced chain id, so these are the template components of that chain.
        // Each starts now, in seconds, with geo data built from the template's geoValue.
        val answeredComponents = database.executionDao.getComponentsByExecutionIdAndChainId(id.executionId, model.id).map {
            AnsweredComponentData(
                it.id,
                it.chainId,
                model.position,
                it.questionId,
                it.executionId,
                it.header,
                it.isRequired,
                it.componentType,
                (System.currentTimeMillis()/1000),
                position = it.position,
                isNeedGeo = it.isNeedGeo,
                geoData = GeoData.makeGeoDataByValue(it.geoValue)
            )
        }

        setAnsweredData(
            answeredChains,
            answeredQuestions,
            answeredComponents
        )
    }

    /**
     * Removes the instance from the list by equality and saves the answer. The answered chain,
     * question and component rows of that position stay in the database.
     */
    override fun deleteChainForChainManager(id: ComponentItem, chain: ChainInComponentItem) {
        val answer: ChainManagerAnswer = (id.answer as ChainManagerAnswer)
        val mutableValue = answer.value?.toMutableList()?.apply { remove(chain) }
        answer.value = mutableValue
        setAnswer(id.id, answer)
    }

    override fun getFileAttachments(executionId: Int, ids: List<Int>): List<AttachmentItem> {
        return database.executionDao.getFileAttachmentDatas(executionId, ids).map { it.parse() }
    }

    override fun getFileAttachments(executionId: Int): List<AttachmentItem> {
        return database.executionDao.getFileAttachmentDatas(executionId).map { it.parse() }
    }

    /**
     * Stores the fields listed below. The item's uploaded and canDelete flags are not part of the
     * stored row.
     */
    override fun setFileAttachment(fileAttachmentData: AttachmentItem) {
        database.executionDao.setFileAttachmentData(
            FileAttachmentData(
                fileAttachmentData.id,
                fileAttachmentData.componentId,
                fileAttachmentData.filePath,
                fileAttachmentData.serverPath,
                fileAttachmentData.type,
                fileAttachmentData.serverId,
                fileAttachmentData.executionId,
                fromServer = fileAttachmentData.fromServer,
                metadata = fileAttachmentData.metadata
            )
        )
    }

    /**
     * Builds the same row shape as setFileAttachment so the DAO can match the stored row to
     * delete.
     */
    override fun deleteFileAttachment(attachment: AttachmentItem) {
        database.executionDao.deleteFileAttachmentData(
            FileAttachmentData(
                attachment.id,
                attachment.componentId,
                attachment.filePath,
                attachment.serverPath,
                attachment.type,
                attachment.serverId,
                attachment.executionId,
                fromServer = attachment.fromServer,
                metadata = attachment.metadata
            )
        )
    }

    /**
     * coord.first and coord.second are stored as latitude and longitude. coord.third goes, as a
     * Float, into the slot the other overload fills with 0f. The time is the current time in
     * seconds.
     */
    override fun setTrackPoint(id: ComponentIdItem, coord: Triple<Double, Double, Double>, speed: Float) {
        val answeredPolygonPointItemsData = AnsweredTrackPointData(
            null,
            id.executionId,
            id.chainId,
            id.answeredPosition,
            id.questionId,
            id.id,
            coord.first,
            coord.second,
            System.currentTimeMillis()/1000,
            speed,
            coord.third.toFloat(),
            false
        )
        database.executionDao.setAnsweredTrackPointData(answeredPolygonPointItemsData)
    }
    /**
     * The given time is stored unchanged, while the other overload stamps the current time in
     * seconds. Callers should pass the same unit so that points sort consistently.
     */
    override fun setTrackPoint(
        id: ComponentIdItem,
        lattitude: Double,
        longitude: Double,
        speed: Float,
        time: Long
    ){
        val answeredPolygonPointItemsData = AnsweredTrackPointData(
            null,
            id.executionId,
            id.chainId,
            id.answeredPosition,
            id.questionId,
            id.id,
            lattitude,
            longitude,
            time,
            speed,
            0f,
            false
        )
        database.executionDao.setAnsweredTrackPointData(answeredPolygonPointItemsData)
    }

    /**
     * The key leaves out questionId; deleteTrackPointsItems runs the same query.
     */
    override fun clearTrackPoints(id: ComponentIdItem) {
        database.executionDao.deleteAnsweredTrackPointDataByExecutionId(id.executionId, id.chainId, id.answeredPosition, id.id)
    }

    /**
     * Inserts a polygon vertex with its position and times; the null first argument leaves the row
     * id to the DAO.
     */
    override fun setPolygonItem(id: ComponentIdItem, item: PolygonPointItem) {
        val answeredPolygonPointItemsData = AnsweredGeoPointData(
            null,
            id.executionId,
            id.chainId,
            id.answeredPosition,
            id.questionId,
            id.id,
            item.latitude,
            item.longitude,
            item.position,
            item.startTime,
            item.endTime
        )
        database.executionDao.setAnsweredPolygonPointItemsData(answeredPolygonPointItemsData)
    }

    /**
     * Finds the stored vertex by exact latitude and longitude, then updates only its start and end
     * time. A vertex that is not found makes !! throw NullPointerException.
     */
    override fun updatePolygonItem(id: ComponentIdItem, item: PolygonPointItem) {
        val existingDbItem = database.executionDao.getAnsweredPolygonPointItemsDataByExecutionIdAndGeo(
            id.executionId,
            id.chainId,
            id.answeredPosition,
            id.id,
            item.latitude,
            item.longitude
        )!!
        existingDbItem.startTime = item.startTime
        existingDbItem.endTime = item.endTime
        database.executionDao.updateAnsweredPolygonPointItemsData(existingDbItem)
    }

    /**
     * Each list the DAO emits is parsed into TrackPointItems, so subscribers receive the
     * component's whole track every time.
     */
    override fun listenTrackPointsItems(id: ComponentIdItem): Flowable<List<TrackPointItem>> {
        return database.executionDao.listenAnsweredTrackPointDataByExecutionId(id.executionId, id.chainId, id.answeredPosition, id.id)
            .map { it.map { point -> point.parse() } }
            .map { it }
    }

    override fun getTrackPointsItems(id: ComponentIdItem): List<TrackPointItem> {
        return database.executionDao.getAnsweredTrackPointDataByExecutionId(id.executionId, id.chainId, id.answeredPosition, id.id).map { it.parse() }
    }

    override fun getPolygonPointItems(id: ComponentIdItem): List<PolygonPointItem> {
        return database.executionDao.getAnsweredPolygonPointItemsDataByExecutionId(id.executionId, id.chainId, id.answeredPosition, id.id).map { it.parse() }
    }

    override fun deleteTrackPointsItems(id: ComponentIdItem) {
        database.executionDao.deleteAnsweredTrackPointDataByExecutionId(id.executionId, id.chainId, id.answeredPosition, id.id)
    }

    /**
     * Reads the track stored with the task in tasksDao, not the points recorded as an answer.
     */
    override fun getOutputTrackPointsItems(id: ComponentIdItem): List<TrackPointItem>{
        return (database.tasksDao.getTracksById(id.executionId)).map { it.parse() }
    }

    /**
     * Removes vertices matching the component and the exact coordinates of the item.
     */
    override fun deletePolygonPointItems(id: ComponentIdItem, item: PolygonPointItem) {
        database.executionDao.deleteAnsweredPolygonPointItemsDataByExecutionId(id.executionId, id.chainId, id.answeredPosition, id.id, item.latitude, item.longitude)
    }

    /**
     * Returns the task's own polygon from tasksDao as (lat, lng) pairs; a point missing either
     * value makes !! throw.
     */
    override fun getPolygonPoints(id: ComponentIdItem): List<Pair<Double, Double>> {
        return database.tasksDao
            .getPolygon(id.executionId)
            .map { Pair(it.lat!!, it.lng!!) }
    }

    /**
     * Converts each screen to a ScreenData row, keeping id, name, description, title and platform.
     */
    override fun saveScreens(screens: List<ScreenItem>) {
        database.navigationDao.insertScreens(screens.map { ScreenData(it.id, it.name, it.description, it.title, it.platform) })
    }

    override fun getScreens(): Single<List<ScreenItem>> {
        return Single.create { emitter ->
            emitter.onSuccess(database.navigationDao.getScreens().map{it.parse()})
        }
    }

    /**
     * Sets the ready-to-send flag and updates the row; when no execution exists, it completes
     * without changing anything.
     */
    override fun markExecutionComplete(executionId: Int, isReadyToSend: Boolean): Completable {
        return Completable.create { emitter ->
            database.executionDao.getExecution(executionId).firstOrNull()?.also {
                it.isReadyToSend = isReadyToSend
                database.executionDao.updateExecution(it)
            }
            emitter.onComplete()
        }
    }

    /**
     * Returns only the ids of the rows geExecutionsComplete reports.
     */
    override fun getCompleteExecutionsIds(): Single<List<Int>> {
        return Single.create { emitter ->
            emitter.onSuccess(database.executionDao.geExecutionsComplete().map { it.id })
        }
    }

    //endregion

    override fun generateAnswer(answeredComponentData: AnsweredComponentData, validationItem: ValidationItem?, colorSettings: List<String>?, entity: EntityItem?): Answer<*> {
        return when (answeredComponentData.componentType) {
            ComponentType.LIST_SINGLE_CHOICE -> SingleChoiceAnswer(answeredComponentData.listAnswer, validationItem)
            ComponentType.SINGLE_CHOICE_PHOTO -> SinglePhotoAnswer(answeredComponentData.listAnswer, validationItem)
            ComponentType.LIST_MULTIPLE_CHOICE -> MultiChoiceAnswer(answeredComponentData.listAnswer, validationItem)
            ComponentType.MULTI_CHOICE_PHOTO -> MultiChoisePhotoAnswer(answeredComponentData.listAnswer, validationItem)
            ComponentType.PHOTO -> GalleryAnswer(answeredComponentData.listAnswer, validationItem)
            ComponentType.INPUT_FLOAT -> FloatAnswer(answeredComponentData.numericAnswer, validationItem)
            // toInt truncates toward zero: a stored 3.9 becomes 3.
            ComponentType.INPUT_INT -> IntAnswer(answeredComponentData.numericAnswer?.toInt(), validationItem)
            ComponentType.INPUT_STRING -> StringAnswer(answeredComponentData.stringAnswer, validationItem)
            ComponentType.QR_CODE -> QRCodeAnswer(answeredComponentData.stringAnswer, validationItem)
            ComponentType.GEO -> GeoAnswer(answeredComponentData.checkInAnswer, validationItem)
            // Track points are stored per component instance, so the full id, including
            // answeredPosition, selects them.
            ComponentType.TRACK -> TrackAnswer(
                getTrackPointsItems(ComponentIdItem(
                    answeredComponentData.id,
                    answeredComponentData.chainId,
                    answeredComponentData.answeredPosition,
                    answeredComponentData.questionId,
                    answeredComponentData.executionId
                )),
                validationItem)
            ComponentType.WRITE_TRACK -> WriteTrack(
                getTrackPointsItems(ComponentIdItem(
                    answeredComponentData.id,
                    answeredComponentData.chainId,
                    answeredComponentData.answeredPosition,
                    answeredComponentData.questionId,
                    answeredComponentData.executionId
                )),
                validationItem)
            ComponentType.VIDEO -> VideoAnswer(answeredComponentData.listAnswer, validationItem)
            ComponentType.DATE -> CalendarAnswer(answeredComponentData.stringAnswer, validationItem)
            ComponentType.POLYGON -> PolygonAnswer(
                getPolygonPointItems(
                    ComponentIdItem(
                    answeredComponentData.id,
                    answeredComponentData.chainId,
                    answeredComponentData.answeredPosition,
                    answeredComponentData.questionId,
                    answeredComponentData.executionId
                )),
                validationItem)
            ComponentType.CHAIN_MANAGER -> generateChainManagerAnswer(answeredComponentData, validationItem, colorSettings)
            ComponentType.AUDIO -> {
                var duration: Int? = null
                var minDuration: Int? = null
                // Durations come only from the attachments whose ids are in listAnswer; without a
                // listAnswer both stay null.
                if (answeredComponentData.listAnswer != null) {
                    val attachments = getFileAttachments(answeredComponentData.executionId, answeredComponentData.listAnswer ?: listOf())
                    duration = attachments.getMaxDurationAttachment()
                    minDuration = attachments.getMinDurationAttachment()
                }
                // The second argument is the server id that setAnswer stored in numericAnswer.
                AudioAnswer(answeredComponentData.listAnswer, answeredComponentData.numericAnswer?.toInt(), validationItem, duration, minDuration)
            }
            else -> throw Throwable("unknown answer type")
        }
    }

    /**
     * TaskDbItem splits the item into a task row and child lists. The task row is inserted first
     * and then each child list, and a null child list inserts nothing.
     */
    private fun saveTaskSync(taskItem: TaskItem, type: String) {
        val taskDbItem = TaskDbItem(taskItem, type)
        with(database.tasksDao) {
            insertTask(taskDbItem)
            insertAttachmentsData(taskDbItem.taskDetails ?: listOf())
            insertMeasures(taskDbItem.measures ?: listOf())
            insertDimensions(taskDbItem.dimensions ?: listOf())
            insertTracks(taskDbItem.location ?: listOf())
            insertPolygon(taskDbItem.polygon ?: listOf())
        }
    }

    /**
     * Batch form of saveTaskSync: one insert call per table for the whole list, with all children
     * flattened together.
     */
    private fun saveTasksSync(list: List<TaskItem>, type: String) {
        val dbItems = list.map { TaskDbItem(it, type) }
        with(database.tasksDao) {
            insertTasks(dbItems)
            insertAttachmentsData(dbItems.flatMap { it.taskDetails ?: listOf() })
            insertMeasures(dbItems.flatMap { it.measures ?: listOf() })
            insertDimensions(dbItems.flatMap { it.dimensions ?: listOf() })
            insertTracks(dbItems.flatMap { it.location ?: listOf() })
            insertPolygon(dbItems.flatMap { it.polygon ?: listOf() })
        }
    }

    /**
     * Attaches the children by executionId with one query per table and gives attachments as
     * url-only entries, then parses. It is used by loadTask and loadTaskOrEmpty.
     */
    private fun getTaskSync(taskDbItem: TaskDbItem): TaskItem {
        with(database.tasksDao) {

            val executionId = taskDbItem.executionId

            taskDbItem.measures = getMeasuresById(executionId)
            taskDbItem.dimensions = getDimensionsById(executionId)
            taskDbItem.location = getTracksById(executionId)
            taskDbItem.polygon = getPolygon(executionId)


            val attachments = getFileAttachmentsById(executionId)
                .map { fileAttachmentFromString(it.filePath) }

            taskDbItem.taskDetailsSource = TaskDetailsData().apply {
                files = attachments
            }

            return taskDbItem.parse()
        }
    }

    override fun saveSelectedChainData(selectedChains: ArrayList<SelectedChainData>) {
        database.executionDao.insertSelectedChains(selectedChains)
    }

    override fun getAttachmentsEntitiesByExecutionId(executionId: Int): List<AttachmentEntityData> {
        return database.executionDao.getAttachmentsEntitiesByExecutionId(executionId)
    }

    override fun getExecution(executionId: Int): List<ExecutionData> {
        return database.executionDao.getExecution(executionId)
    }

    override fun getLabelsByExecutionId(executionId: Int): List<LabelData> {
        return database.executionDao.getLabelsByExecutionId(executionId)
    }

    override fun getAnsweredChainsByExecutionIdAndChainIdAndPositions(executionId: Int, chainId: Int, positions: List<Int>): List<AnsweredChainData> {
        return database.executionDao.getAnsweredChainsByExecutionIdAndChainIdAndPositions(executionId, chainId, positions)
    }

    override fun getAnsweredComponentByExecutionId(executionId: Int, chainId: Int): List<AnsweredComponentData> {
        return database.executionDao.getAnsweredComponentByExecutionId(executionId, chainId)
    }

    /**
     * Returns the answer text of the first component with this id, or an empty string when none
     * matches. Numeric types give numericAnswer.toString() (2.5 gives "2.5"), other types give
     * stringAnswer. A null value in either becomes the text "null".
     */
    fun List<AnsweredComponentData>.getAnswerByComponent(componentId: Int): String {
        val component: AnsweredComponentData = this.firstOrNull { it.id == componentId }
            ?: return ""
        return when (component.componentType) {
            ComponentType.INPUT_FLOAT, ComponentType.INPUT_INT -> component.numericAnswer.toString()
            else -> component.stringAnswer.toString()
        }
    }

    /**
     * Builds a chain manager's answer: one ChainInComponentItem per stored instance of the
     * produced chain. Each item has a validity flag, a color and image from colorSettings, and
     * labels filled with answer text. It runs many synchronous queries, including a full blocking
     * load of the ReserveData.
     */
    override fun generateChainManagerAnswer(answeredComponentData: AnsweredComponentData, validationItem: ValidationItem?, colorSettings: List<String>?, entity: EntityItem?): ChainManagerAnswer {
        val listAnswer = answeredComponentData.listAnswer ?: listOf()
        val executionId = answeredComponentData.executionId
        // setAnswer stores the produced chain id in numericAnswer; without it no query below can
        // run, so an Exception is thrown.
        val producedChainIdInt = answeredComponentData.numericAnswer?.toInt() ?: throw Exception("chain manager chain id is not saved")

        val labels: List<LabelData> = database.executionDao.getLabelsByExecutionIdAndChainId(executionId, producedChainIdInt)
        val chains: List<AnsweredChainData> = database.executionDao.getAnsweredChainsByExecutionIdAndChainIdAndPositions(executionId, producedChainIdInt, listAnswer)
        val components: List<AnsweredComponentData> = database.executionDao.getAnsweredComponentByExecutionId(executionId, producedChainIdInt)
        // Looks the id up among every answered component of the produced chain, across all
        // positions, so it returns the first match wherever that lies.
        val ints: (Int) -> String = { components.getAnswerByComponent(it) }

        val localExecutionData = LocalExecutionData()
        // blockingGet blocks the calling thread and rethrows any failure, for example a missing
        // execution row.
        localExecutionData.reserveData = loadReserveData(executionId).blockingGet()

        val items = chains.map {
            val componentsDataFilter: Sequence<AnsweredComponentData> = components.asSequence().filter { c -> c.answeredPosition == it.answeredPosition }
            // Here `it` is the component, so each ComponentItem is rebuilt from the database with
            // the component's own position, chain and id.
            val componentsDataMap: Sequence<ComponentItem> = componentsDataFilter.map { getComponentItem(
                executionId,
                it.answeredPosition,
                it.chainId,
                it.id
            ) }
            // The sequence is lazy and all() stops at the first invalid item; a position with no
            // components counts as valid.
            val isValid: Boolean = componentsDataMap.all { it.isValid(ints) }
            val colorsFilter: Sequence<AnsweredComponentData> = components.asSequence().filter { c -> c.answeredPosition == it.answeredPosition }
            // picks the first color setting whose condition evaluates to true
            val colors: Sequence<String> = colorsFilter.map {
                colorSettings?.forEach {
                    val jsonObject: LinkedTreeMap<String, Any?>? = JsonUtils.gson.fromJson(it, object : TypeToken<LinkedTreeMap<String, Any?>>() {}.type)
                    // A setting without a "condition" key, or one that does not parse, is skipped.
                    // Only an eval result equal to true selects it.
                    if (evaluator.parse(jsonObject?.get("condition") ?: return@forEach, localExecutionData).eval() == true) {
                        return@map it
                    }
                }
                // The evaluation reads only the setting and localExecutionData, so every component
                // at this position gives the same setting or null. A position with no components
                // gives no color.
                null
            }.filterNotNull()
            val colorsList: List<String> = colors.toList()
            // With no matching setting, colorItem is "". Gson returns null for empty input, so
            // color and image become null.
            val colorItem = colorsList.firstOrNull() ?: ""
            val itemJsonObjectColor: LinkedTreeMap<String, Any?>? = JsonUtils.gson.fromJson(colorItem, object : TypeToken<LinkedTreeMap<String, Any?>>() {}.type)
            // Only the "color" and "image" keys of the chosen setting are read.
            val color = itemJsonObjectColor?.get("color")
            val image = itemJsonObjectColor?.get("image")
            // A label is kept only when a component with its questionComponentId exists at this
            // position; its text comes from that position's components only.
            val map = labels.asSequence()
                .filter { label -> components.any { c -> c.id == label.questionComponentId && c.answeredPosition == it.answeredPosition } }
                .map { label -> LabelItem(label.questionComponentId, label.prefix, components.filter { c -> c.answeredPosition == it.answeredPosition }.getAnswerByComponent(label.questionComponentId), label.postfix, label.type) }
                .toList()
            ChainInComponentItem(
                it.id,
                it.answeredPosition,
                executionId,
                labels = map,
                isContentValid = isValid,
                validColor = color?.let{Color.parseColor(it.toString())},
                validImage = image?.toString()
            )
        }

        // The items keep the order of the chains the DAO returned.
        val answer = ChainManagerAnswer(
            producedChainId = producedChainIdInt,
            value = items,
            validation = validationItem
        )
        return answer
    }
}
