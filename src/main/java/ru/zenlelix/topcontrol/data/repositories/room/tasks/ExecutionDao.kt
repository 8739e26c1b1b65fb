/*
 * Declares the Room queries over the task-execution tables: the executions themselves, their
 * template parts (stages, chains, questions, components, params, conditions, entities, labels),
 * selected and read-only data, answered chains, questions and components, file and entity
 * attachments, polygon and track points, and recorded location items. Room generates the
 * implementation at build time and checks each SQL string against the entities registered in
 * ExecutionDatabase. Reads are mostly scoped by executionId and then narrowed by chainId,
 * answeredPosition and a component or question id. List reads come back empty when nothing
 * matches; apart from one Flowable, every call blocks until done.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Flowable

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredGeoPointData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredTrackPointData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.FileAttachmentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.AttachmentEntityData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainToChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentConditionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentParamsData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityValueData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ExecutionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LabelData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LocationData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.QuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReadOnlyAnswerData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedChainData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedComponentData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedQuestionData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.StageData

@Dao
interface ExecutionDao {

    /**
     * Returns every stored location item, whatever its track session; the overload below narrows
     * to one track_session_id.
     */
    @Query("SELECT * FROM location_items")
    fun getLocationData(): List<LocationData>

    @Query("SELECT * FROM  location_items WHERE track_session_id =:trackId")
    fun getLocationData(trackId: Int): List<LocationData>

    /**
     * Empties location_items; the overload taking a list removes only rows whose primary keys
     * match the given items, and items not in the table are ignored.
     */
    @Query("DELETE FROM location_items")
    fun deleteLocationData()

    @Delete
    fun deleteLocationData(items: List<LocationData>)

    @Insert
    fun insertLocationData(item: LocationData)

    /**
     * Counts rows in SQL instead of loading them; an empty table gives 0.
     */
    @Query("SELECT COUNT(*) FROM location_items")
    fun getLocationDataSize(): Int

    /**
     * Keeps rows whose executionStatus is exactly the literal 'COMPLETE'; SQLite's default =
     * comparison is case-sensitive.
     */
    @Query("SELECT * FROM executions WHERE executionStatus = 'COMPLETE'")
    fun geExecutionsComplete(): List<ExecutionData>

    @Query("DELETE FROM executions WHERE id =:executionId")
    fun deleteExecution(executionId: Int)

    /**
     * Removes the rows geExecutionsComplete selects; if statuses change between the two calls, the
     * deleted set can differ from the one read.
     */
    @Query("DELETE FROM executions WHERE executionStatus = 'COMPLETE'")
    fun deleteStatusData()

    @Query("DELETE FROM executions")
    fun deleteAll()

    /**
     * Bulk inserts without a strategy use Room's default ABORT and run in one transaction, so a
     * single duplicate key throws and none of the list is written.
     */
    @Insert
    fun insertSelectedComponents(items: List<SelectedComponentData>)

    @Insert
    fun insertReadOnlyAnswers(items: List<ReadOnlyAnswerData>)

    @Insert
    fun insertSelectedChains(items: List<SelectedChainData>)

    @Insert
    fun insertSelectedQuestions(items: List<SelectedQuestionData>)

    /**
     * Questions for a whole execution; getQuestionsByExecutionIdAndChainId narrows the same rows
     * to one chain.
     */
    @Query("SELECT * FROM questions WHERE executionId=:executionId")
    fun getQuestionsByExecutionId(executionId: Int): List<QuestionData>

    @Insert
    fun insertExecution(execution: ExecutionData)

    /**
     * Matches the stored row by the entity's primary key and overwrites its columns; if no row has
     * that key, nothing changes and no error is raised.
     */
    @Update
    fun updateExecution(execution: ExecutionData)

    /**
     * Returns a list rather than a nullable row, so a missing execution shows up as an empty list;
     * == is SQLite equality, the same as =.
     */
    @Query("SELECT * FROM executions WHERE id==:executionId")
    fun getExecution(executionId: Int): List<ExecutionData>

    @Query("SELECT  * FROM  labels WHERE executionId=:executionId")
    fun getLabelsByExecutionId(executionId: Int): List<LabelData>

    @Query("SELECT  * FROM  labels WHERE executionId=:executionId AND chainId=:chainId")
    fun getLabelsByExecutionIdAndChainId(executionId: Int, chainId: Int): List<LabelData>

    @Insert
    fun insertLabelsData(items: List<LabelData>)

    @Query("SELECT * FROM questions WHERE executionId=:executionId AND chainId=:chainId")
    fun getQuestionsByExecutionIdAndChainId(executionId: Int, chainId: Int): List<QuestionData>

    @Query("SELECT * FROM chains WHERE executionId=:executionId")
    fun getChainsByExecutionId(executionId: Int): List<ChainData>

    /**
     * Looks up by the chain's own id and its stageId with no executionId filter, so matching rows
     * from every execution are returned.
     */
    @Query("SELECT * FROM chains WHERE id=:chainId AND stageId=:stageId")
    fun getChainByIds(chainId: Int, stageId: Int): List<ChainData>

    /**
     * Filters by chainId alone, across all executions; getComponentsByExecutionIdAndChainId adds
     * the execution filter.
     */
    @Query("SELECT * FROM components WHERE chainId=:chainId")
    fun getComponetsByChainId(chainId: Int): List<ComponentData>

    @Query("SELECT * FROM components WHERE executionId=:executionId AND chainId=:chainId")
    fun getComponentsByExecutionIdAndChainId(executionId: Int, chainId: Int): List<ComponentData>

    /**
     * Keeps only components whose nested column equals the empty string; SQL equality never
     * matches NULL, so components with a null nested value are left out as well.
     */
    @Query("SELECT * FROM components WHERE executionId=:executionId AND nested=''")
    fun getComponentsData(executionId: Int): List<ComponentData>

    @Query("SELECT * FROM selected_chain WHERE executionId=:executionId")
    fun getSelectedChainsByExecutionId(executionId: Int): List<SelectedChainData>

    @Query("SELECT * FROM selected_components WHERE executionId=:executionId")
    fun getSelectedComponentsByExecutionId(executionId: Int): List<SelectedComponentData>

    @Query("SELECT * FROM selected_questions WHERE executionId=:executionId")
    fun getSelectedQuestionsByExecutionId(executionId: Int): List<SelectedQuestionData>

    @Query("SELECT * FROM readonly_answers WHERE executionId=:executionId")
    fun getReadOnlyAnswersByExecutionId(executionId: Int): List<ReadOnlyAnswerData>

    /**
     * Execution, chain and component id must all match; the result is empty when the component is
     * absent from that chain.
     */
    @Query("SELECT  * FROM components WHERE executionId=:executionId AND chainId=:chainId AND id=:componentId")
    fun getComponentByFullInfo(executionId: Int, chainId: Int, componentId: Int): List<ComponentData>

    /**
     * Reads the value column of the navigation row with aliasFromRoom 'numericAnswer'; Room
     * returns null when no row matches, and LIMIT 1 keeps at most one. getStringAnswer below does
     * the same for 'stringAnswer' rows.
     */
    @Query("SELECT  value FROM navigation WHERE id=:componentId AND executionId=:executionId AND aliasFromRoom='numericAnswer' LIMIT 1")
    fun getNumericAnswer(executionId: Int, componentId: Int): Double?

    @Query("SELECT  value FROM navigation WHERE id=:componentId AND executionId=:executionId AND aliasFromRoom='stringAnswer' LIMIT 1")
    fun getStringAnswer(executionId: Int, componentId: Int): String?

    @Insert
    fun insertStages(stages: List<StageData>)

    @Insert
    fun insertQuestions(items: List<QuestionData>)

    @Insert
    fun insertComponents(items: List<ComponentData>)

    /**
     * Reads the chain_to_chain table by executionId; getChainToChainsByChainId further down reads
     * the chainToChain table by currentChainId instead.
     */
    @Query("SELECT * FROM chain_to_chain WHERE executionId=:executionId")
    fun getChainToChainsByExecutionId(executionId: Int): List<ChainToChainData>

    @Insert
    fun insertEntities(items: List<EntityData>)

    @Insert
    fun insertEntityValues(items: List<EntityValueData>)

    /**
     * Same SQL as getEntityByExecutionId further down.
     */
    @Query("SELECT * FROM entity WHERE executionId=:executionId")
    fun getEntitiesByExecutionId(executionId: Int): List<EntityData>

    @Query("SELECT * FROM entity_value WHERE executionId=:executionId")
    fun getEntityValuesByExecutionId(executionId: Int): List<EntityValueData>

    /**
     * Same SQL as getEntityValuesByExecutionId.
     */
    @Query("SELECT * FROM entity_value WHERE executionId=:executionId")
    fun getEntityValuesForExecution(executionId: Int): List<EntityValueData>

    /**
     * Inserts one attachment row with the default ABORT strategy; deleteFileAttachmentData below
     * removes by primary key, so the object passed must carry the stored key.
     */
    @Insert
    fun setFileAttachmentData(data: FileAttachmentData)

    @Delete
    fun deleteFileAttachmentData(data: FileAttachmentData)

    @Query("SELECT * FROM attachments_entities WHERE executionId=:executionId")
    fun getFileAttachmentDatas(executionId: Int): List<FileAttachmentData>

    /**
     * Room expands ids into one bound parameter per element, so an empty list matches no rows and
     * a very long list can exceed SQLite's limit on bound parameters.
     */
    @Query("SELECT * FROM attachments_entities WHERE executionId=:executionId AND maybeEntityValueId IN (:ids) ")
    fun getFileAttachmentDatas(executionId: Int, ids: List<Int>): List<FileAttachmentData>

    /**
     * Same SQL as getComponentParamsByComponentId.
     */
    @Query("SELECT * FROM component_params_data WHERE executionId =:executionId AND componentId=:componentId")
    fun getComponentParamsData(executionId: Int, componentId: Int): List<ComponentParamsData>

    /**
     * The componentId argument is matched against the entityId column.
     */
    @Query("SELECT * FROM entity_value WHERE executionId=:executionId AND entityId=:componentId")
    fun getEntityValuesByIds(executionId: Int, componentId: Int): List<EntityValueData>

    /**
     * IGNORE skips each row whose key already exists and inserts the rest without throwing; rows
     * already stored keep their old values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnoreAnsweredComponents(items: List<AnsweredComponentData>)

    /**
     * Updates by primary key and never creates a row, so a row must already exist, for instance
     * through insertOrIgnoreAnsweredComponents, for the change to land.
     */
    @Update
    fun updateAnsweredComponent(items: AnsweredComponentData)

    /**
     * Unlike insertOrIgnoreAnsweredComponents, a duplicate key here throws and rolls back the
     * whole list.
     */
    @Insert
    fun insertAnsweredComponents(items: List<AnsweredComponentData>)

    /**
     * An update with REPLACE still only targets the row with the matching primary key; REPLACE
     * takes effect when the new values clash with another unique constraint, in which case SQLite
     * deletes the clashing row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAnsweredPolygonPointItemsData(data: AnsweredGeoPointData)

    /**
     * Answered components of one chain at one answeredPosition; the overload below also requires
     * aliasFromRoom to equal the questionId argument.
     */
    @Query("SELECT * FROM answeredComponent WHERE executionId = :executionId AND chainId=:chainId AND answeredPosition=:answeredPosition")
    fun getAnsweredComponentsByExecutionId(executionId: Int, chainId: Int, answeredPosition: Int): List<AnsweredComponentData>

    @Query("SELECT * FROM answeredComponent WHERE executionId = :executionId AND chainId=:chainId AND answeredPosition=:answeredPosition AND aliasFromRoom=:questionId")
    fun getAnsweredComponentsByExecutionId(executionId: Int, chainId: Int, answeredPosition: Int, questionId: Int): List<AnsweredComponentData>

    /**
     * Narrows to one componentInformationId; the five-argument overload below takes questionId
     * before componentId, so positional calls must follow that order rather than this one's.
     */
    @Query("SELECT * FROM answeredComponent WHERE executionId = :executionId AND chainId=:chainId AND answeredPosition=:answeredPosition AND componentInformationId =:componentId")
    fun getAnsweredComponentByExecutionId(executionId: Int, chainId: Int, answeredPosition: Int, componentId: Int): List<AnsweredComponentData>

    /**
     * Example: arguments (7, 3, 0, 12, 45) select execution 7, chain 3, position 0, aliasFromRoom
     * 12 and component 45.
     */
    @Query("SELECT * FROM answeredComponent WHERE executionId = :executionId AND chainId=:chainId AND answeredPosition=:answeredPosition AND componentInformationId =:componentId AND aliasFromRoom=:questionId")
    fun getAnsweredComponentByExecutionId(executionId: Int, chainId: Int, answeredPosition: Int, questionId: Int, componentId: Int): List<AnsweredComponentData>

    /**
     * All answered components of one chain, across every answeredPosition.
     */
    @Query("SELECT * FROM answeredComponent WHERE executionId =:executionId AND chainId=:chainId")
    fun getAnsweredComponentByExecutionId(executionId: Int, chainId: Int): List<AnsweredComponentData>

    /**
     * Same SQL as getAllAnsweredComponent below.
     */
    @Query("SELECT * FROM answeredComponent WHERE executionId =:executionId")
    fun getAnsweredComponentByExecutionId(executionId: Int): List<AnsweredComponentData>

    @Query("SELECT * FROM answeredComponent WHERE executionId =:executionId")
    fun getAllAnsweredComponent(executionId: Int): List<AnsweredComponentData>

    @Insert
    fun insertAnsweredQuestions(items: List<AnsweredQuestionData>)

    /**
     * Returns null when no row matches; if several match, Room fills the result from the first row
     * of the cursor.
     */
    @Query("SELECT * FROM answeredQuestion WHERE executionId =:executionId AND chainId=:chainId AND answeredPosition=:answeredPosition AND questionId=:questionId")
    fun getAnsweredQuestionByComponentIdItem(executionId: Int, chainId: Int, answeredPosition: Int, questionId: Int): AnsweredQuestionData?

    @Query("SELECT * FROM answeredQuestion WHERE executionId = :executionId")
    fun getAnsweredQuestionsByExecutionId(executionId: Int): List<AnsweredQuestionData>

    @Insert
    fun insertAnsweredChains(items: List<AnsweredChainData>)

    /**
     * The chainId argument is compared with answeredStageId, while the chainId column only has to
     * be non-null; an empty positions list returns nothing.
     */
    @Query("SELECT * FROM answeredChain WHERE executionId = :executionId AND chainId IS NOT NULL AND answeredStageId =:chainId AND answeredPosition in(:positions) ")
    fun getAnsweredChainsByExecutionIdAndChainIdAndPositions(executionId: Int, chainId: Int, positions: List<Int>): List<AnsweredChainData>

    /**
     * Same filter without the position restriction.
     */
    @Query("SELECT * FROM answeredChain WHERE executionId = :executionId AND chainId IS NOT NULL AND answeredStageId =:chainId")
    fun getAnsweredChainsByExecutionIdAndChainId(executionId: Int, chainId: Int): List<AnsweredChainData>

    /**
     * Rows with a null chainId are left out of all three answeredChain reads in this DAO.
     */
    @Query("SELECT * FROM answeredChain WHERE executionId = :executionId AND chainId IS NOT NULL")
    fun getAnsweredChainsByExecutionId(executionId: Int): List<AnsweredChainData>

    /**
     * Filters on stageId alone, so chains of all executions with that stage id are returned.
     */
    @Query("SELECT * FROM chains WHERE stageId =:stageId")
    fun getChainsByStageId(stageId: Int): List<ChainData>

    @Query("SELECT * FROM component_params_data WHERE executionId=:executionId AND componentId =:componentId")
    fun getComponentParamsByComponentId(executionId: Int, componentId: Int): List<ComponentParamsData>

    /**
     * Same SQL as getComponentParamsForExecutions.
     */
    @Query("SELECT * FROM component_params_data WHERE executionId=:executionId")
    fun getComponentParamsByExecutionId(executionId: Int): List<ComponentParamsData>

    @Query("SELECT * FROM chainToChain WHERE currentChainId = :chainId")
    fun getChainToChainsByChainId(chainId: Int): List<ChainToChainData>

    @Insert
    fun insertChainToChains(items: List<ChainToChainData>)

    /**
     * Matches on the chainId and answeredPosition columns, not the id column used by
     * getChainByIds; an empty positions list matches nothing.
     */
    @Query("SELECT * FROM chains WHERE executionId=:executionId AND chainId=:chainId AND answeredPosition in(:positions)")
    fun getChainsByExecutionIdAndChainIdAndPositions(executionId: Int, chainId: Int, positions: List<Int>): List<ChainData>

    @Query("SELECT * FROM chains WHERE executionId=:executionId AND chainId=:chainId")
    fun getChainsByExecutionIdAndChainId(executionId: Int, chainId: Int): List<ChainData>

    @Insert
    fun insertChains(chains: List<ChainData>)

    @Query("SELECT * FROM component_params_data WHERE executionId=:executionId")
    fun getComponentParamsForExecutions(executionId: Int): List<ComponentParamsData>

    /**
     * All polygon points stored under one parent component at one answered position.
     */
    @Query("SELECT * FROM polygon_point_items WHERE executionId =:executionId AND chainId=:chainId AND answeredPosition=:answeredPosition AND componentParentId=:componentId")
    fun getAnsweredPolygonPointItemsDataByExecutionId(executionId: Int, chainId: Int, answeredPosition: Int, componentId: Int): List<AnsweredGeoPointData>

    /**
     * Finds one point by exact coordinates: doubles are compared with SQL equality, so only the
     * values that were stored will match, and null comes back when none do.
     */
    @Query("SELECT * FROM polygon_point_items WHERE executionId =:executionId AND chainId=:chainId AND answeredPosition=:answeredPosition AND componentParentId=:componentId AND lat=:lat AND lng=:lng")
    fun getAnsweredPolygonPointItemsDataByExecutionIdAndGeo(executionId: Int, chainId: Int, answeredPosition: Int, componentId: Int, lat: Double, lng: Double): AnsweredGeoPointData?

    @Insert
    fun setAnsweredPolygonPointItemsData(data: AnsweredGeoPointData)

    /**
     * Uses the same exact-coordinate match as the lookup above; parameters bind by name, so
     * callers follow the Kotlin order (answeredPosition, then componentId), not the order in the
     * SQL.
     */
    @Query("DELETE FROM polygon_point_items WHERE executionId=:executionId AND chainId=:chainId AND componentParentId=:componentId AND answeredPosition=:answeredPosition AND lat=:lat AND lng=:lng")
    fun deleteAnsweredPolygonPointItemsDataByExecutionId(executionId: Int, chainId: Int, answeredPosition: Int, componentId: Int, lat: Double, lng: Double)

    /**
     * Same SQL as getAttachmentsEntitiesByIds below; componentId is matched against entityId.
     */
    @Query("SELECT * FROM attachment_entity_data WHERE executionId=:executionId AND entityId=:componentId AND entityValueId=:entityValueId")
    fun getEntityAttachmentsByIds(executionId: Int, componentId: Int, entityValueId: Int): List<AttachmentEntityData>

    /**
     * componentId is matched against the entity table's entityId column.
     */
    @Query("SELECT * FROM entity WHERE executionId=:executionId AND entityId=:componentId")
    fun getEntityById(executionId: Int, componentId: Int): List<EntityData>

    @Query("SELECT * FROM entity WHERE executionId=:executionId")
    fun getEntityByExecutionId(executionId: Int): List<EntityData>

    @Insert
    fun insertAttachmentsEntities(items: List<AttachmentEntityData>)

    @Query("SELECT * FROM attachment_entity_data WHERE executionId=:executionId AND entityId=:componentId AND entityValueId=:entityValueId")
    fun getAttachmentsEntitiesByIds(executionId: Int, componentId: Int, entityValueId: Int): List<AttachmentEntityData>

    @Query("SELECT * FROM attachment_entity_data WHERE executionId=:executionId")
    fun getAttachmentsEntitiesByExecutionId(executionId: Int): List<AttachmentEntityData>

    /**
     * REPLACE deletes any row with a clashing key and inserts the new one, so re-inserting an
     * existing key overwrites it instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertComponentParams(items: List<ComponentParamsData>)

    /**
     * Same REPLACE behaviour as insertComponentParams.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertComponentConditionData(items: List<ComponentConditionData>)

    @Query("SELECT * FROM component_condition_data WHERE executionId=:executionId")
    fun getComponentConditionDataByExecutionId(executionId: Int): List<ComponentConditionData>

    /**
     * Each insert changes track_point, which makes every subscription of
     * listenAnsweredTrackPointDataByExecutionId emit again.
     */
    @Insert
    fun setAnsweredTrackPointData(data: AnsweredTrackPointData)

    /**
     * Emits the current matching points on subscription and again after any write to track_point,
     * including writes to other components' rows; Room runs the query on its own executor and the
     * stream does not complete on its own.
     */
    @Query("SELECT * FROM track_point WHERE executionId =:executionId AND chainId=:chainId AND answeredPosition=:answeredPosition AND componentParentId=:componentId")
    fun listenAnsweredTrackPointDataByExecutionId(executionId: Int, chainId: Int, answeredPosition: Int, componentId: Int): Flowable<List<AnsweredTrackPointData>>

    /**
     * One-shot, blocking read of the same rows the Flowable above observes.
     */
    @Query("SELECT * FROM track_point WHERE executionId =:executionId AND chainId=:chainId AND answeredPosition=:answeredPosition AND componentParentId=:componentId")
    fun getAnsweredTrackPointDataByExecutionId(executionId: Int, chainId: Int, answeredPosition: Int, componentId: Int): List<AnsweredTrackPointData>


    /**
     * Clears every track point of one component at one position; the table change then makes the
     * Flowable above emit an empty list for that component.
     */
    @Query("DELETE FROM track_point WHERE executionId=:executionId AND chainId=:chainId AND componentParentId=:componentId AND answeredPosition=:answeredPosition")
    fun deleteAnsweredTrackPointDataByExecutionId(executionId: Int, chainId: Int, answeredPosition: Int, componentId: Int)

    /**
     * All components of an execution, nested or not, unlike getComponentsData.
     */
    @Query("SELECT * FROM components WHERE executionId =:executionId")
    fun getComponentsByExecutionId(executionId: Int): List<ComponentData>

}
