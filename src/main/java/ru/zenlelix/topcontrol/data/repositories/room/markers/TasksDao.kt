/*
 * Room DAO for the task table and its child tables: measures, dimensions, file attachments, tracks
 * and polygons. Children point to a task through taskId, and file attachments through executionId.
 * Deleting tasks here never touches child rows, so each child table needs its own delete, and the
 * type-based file delete must run while its tasks still exist. Methods returning Single are for Rx
 * callers, while plain return types block and must run off the main thread, which Room requires by
 * default.
 */
package ru.zenlelix.topcontrol.data.repositories.room.markers

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Single

import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskDbItem
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskDimensionDbItem
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskFileAttachmentDbItem
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskMeasureDbItem
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskPolygonDbItem
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskTrackDbItem

/**
 * Saved tasks (markers) and their child rows: measures, dimensions, file paths, track and polygon.
 */
@Dao
interface TasksDao {

    /**
     * REPLACE: a conflicting stored row is removed and the new one inserted, so server values
     * overwrite local ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTasks(items: List<TaskDbItem>)

    /**
     * IGNORE keeps the stored row on conflict and inserts only new ones, so existing tasks keep
     * their local state.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTasksIfNotExist(items: List<TaskDbItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(item: TaskDbItem)

    /**
     * Child inserts also replace on conflict and are separate calls from the task insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeasures(measuresList: List<TaskMeasureDbItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAttachmentsData(attachments: List<TaskFileAttachmentDbItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDimensions(dimensions: List<TaskDimensionDbItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTracks(tracks: List<TaskTrackDbItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPolygon(polygon: List<TaskPolygonDbItem>)

    /**
     * Matches rows by primary key and leaves their child rows in place.
     */
    @Delete
    fun delete(vararg tasks: TaskDbItem)

    /**
     * Changes only rows that already exist. Items with no stored row are skipped, not inserted.
     */
    @Update
    fun update(tasks: List<TaskDbItem>)

    /**
     * These argument-free deletes empty the whole table, whatever the type.
     */
    @Query("DELETE FROM taskmeasuredbitem ")
    fun deleteMeasures()

    @Query("DELETE FROM taskdimensiondbitem ")
    fun deleteDimensions()

    @Query("DELETE FROM taskfileattachmentdbitem")
    fun deleteFileAttachments()

    /**
     * Removes task rows only. Measures, dimensions and files of that type need their own deletes,
     * and deleteFileAttachments(type) has to run first because it finds its rows through this
     * table.
     */
    @Query("DELETE FROM taskdbitem WHERE type=? ")
    fun deleteTasks(type: String)

    /**
     * Filters on the measure table's own type column, not on the owning task's type, and the same
     * holds for dimensions below.
     */
    @Query("DELETE FROM taskmeasuredbitem WHERE type=? ")
    fun deleteMeasures(type: String)

    @Query("DELETE FROM taskdimensiondbitem WHERE type=? ")
    fun deleteDimensions(type: String)

    /**
     * Removes the file paths of the tasks of this type, so it must run before deleteTasks(type).
     */
    @Query("DELETE FROM taskfileattachmentdbitem WHERE executionId IN (SELECT executionId FROM taskdbitem WHERE type=?)")
    fun deleteFileAttachments(type: String)

    /**
     * Empties the task table only, and the child tables keep their rows.
     */
    @Query("DELETE FROM taskdbitem")
    fun deleteAll()

    /**
     * Emits once with the matching rows, which is an empty list when none match.
     */
    @Query("SELECT * FROM taskdbitem WHERE type=?")
    fun getAllTasksWithType(type: String): Single<List<TaskDbItem>>

    /**
     * Blocking, and returns 0 for a type with no tasks.
     */
    @Query("SELECT count(*) FROM taskdbitem WHERE type=?")
    fun getTasksCountWithType(type: String): Int

    /**
     * BETWEEN includes both bounds, and rows whose plannedStartTime is null never match.
     */
    @Query("SELECT * FROM taskdbitem WHERE plannedStartTime BETWEEN ? AND ?")
    fun getAllTasksInPlannedStartTimeInterval(startTime: Long, endTime: Long): List<TaskDbItem>

    /**
     * Both type and cleaningType must match exactly.
     */
    @Query("SELECT * FROM taskdbitem WHERE type=? AND cleaningType=?")
    fun getAllTasksWithTypeAndCleaningType(type: String, cleaningType: String): Single<List<TaskDbItem>>

    @Query("SELECT * FROM taskdbitem")
    fun getAllTasks(): Single<List<TaskDbItem>>

    /**
     * By default leaves out the available tasks and tests, which are refreshed from the server as
     * a whole.
     */
    @Query("SELECT * FROM taskdbitem WHERE type!=? AND type!=?")
    fun getAllNotWithThisTypeTasks(activeTaskType: String = "new", spotChecking: String = "TYPE_TESTS_NEW"): Single<List<TaskDbItem>>

    /**
     * Room fails this Single with EmptyResultSetException when no row matches. loadTaskOrEmpty
     * gives an empty list instead, and getTask gives null.
     */
    @Query("SELECT * FROM taskdbitem WHERE executionId=?")
    fun loadTask(executionId: Int): Single<TaskDbItem>

    @Query("SELECT * FROM taskdbitem WHERE executionId=?")
    fun loadTaskOrEmpty(executionId: Int): Single<List<TaskDbItem>>

    @Query("SELECT * FROM taskdbitem WHERE executionId=?")
    fun getTask(executionId: Int): TaskDbItem?

    @Query("SELECT * FROM taskdbitem WHERE markerId=? AND type=?")
    fun getTasksByMarkerIdAndType(markerId: Int?, type: String): List<TaskDbItem>

    /**
     * Blocking counterpart of getAllTasksWithType.
     */
    @Query("SELECT * FROM taskdbitem WHERE type=?")
    fun getTasksBYType(type: String): List<TaskDbItem>

    /**
     * The child lookups below read one task's rows by task id and return an empty list when it has
     * none.
     */
    @Query("SELECT * FROM taskdimensiondbitem WHERE taskId=?")
    fun getDimensionsById(taskId: Int): List<TaskDimensionDbItem>

    @Query("SELECT * FROM taskmeasuredbitem WHERE taskId=?")
    fun getMeasuresById(taskId: Int): List<TaskMeasureDbItem>

    /**
     * Filters on executionId, the key file attachments use, even though the parameter is called
     * taskId.
     */
    @Query("SELECT * FROM taskfileattachmentdbitem WHERE executionId=?")
    fun getFileAttachmentsById(taskId: Int): List<TaskFileAttachmentDbItem>

    @Query("SELECT * FROM tasktrackdbitem WHERE taskId=?")
    fun getTracksById(taskId: Int): List<TaskTrackDbItem>

    @Query("SELECT * FROM taskpolygondbitem WHERE taskId=?")
    fun getPolygon(taskId: Int): List<TaskPolygonDbItem>

    /**
     * The type-based reads below join on the owning task, so child rows whose task row is gone are
     * not returned.
     */
    @Query("SELECT tdi.* FROM taskdimensiondbitem tdi JOIN taskdbitem td on td.executionId = tdi.taskId  WHERE td.type=? ")
    fun getDimensionsByType(type: String): List<TaskDimensionDbItem>

    @Query("SELECT tmi.* FROM taskmeasuredbitem tmi JOIN taskdbitem td on td.executionId = tmi.taskId  WHERE td.type=?")
    fun getMeasuresByType(type: String): List<TaskMeasureDbItem>

    @Query("SELECT tfa.* FROM taskfileattachmentdbitem tfa JOIN taskdbitem td on td.executionId = tfa.executionId  WHERE td.type=?")
    fun getFileAttachmentsByType(type: String): List<TaskFileAttachmentDbItem>

    @Query("SELECT tpi.* FROM taskpolygondbitem tpi JOIN taskdbitem td on td.executionId = tpi.taskId  WHERE td.type=?")
    fun getPolygonsByType(type: String): List<TaskPolygonDbItem>

    @Query("SELECT tti.* FROM tasktrackdbitem tti JOIN taskdbitem td on td.executionId = tti.taskId  WHERE td.type=?")
    fun getTracksByType(type: String): List<TaskTrackDbItem>

    /**
     * Room expands the list into the IN clause, and an empty list deletes nothing. Child rows of
     * these ids need the matching WithIds deletes.
     */
    @Query("DELETE FROM taskdbitem WHERE executionId IN (:tasksId) ")
    fun deleteTasksWithIds(tasksId: List<Int>)

    @Query("DELETE FROM taskmeasuredbitem WHERE taskId IN (:tasksId)")
    fun deleteMeasuresWithIds(tasksId: List<Int>)

    @Query("DELETE FROM taskdimensiondbitem WHERE taskId IN (:tasksId)")
    fun deleteDimensionsWithIds(tasksId: List<Int>)

    /**
     * Runs the same statement as deleteAttachmentsDataWithIds below.
     */
    @Query("DELETE FROM taskfileattachmentdbitem WHERE executionId IN (:tasksId)")
    fun deleteFileAttachmentsWithIds(tasksId: List<Int>)

    /**
     * Removes the track rows of the given task ids, which deleteTasksWithIds leaves in place.
     */
    @Query("DELETE FROM tasktrackdbitem WHERE taskId IN (:tasksId)")
    fun deleteTracksWithIds(tasksId: List<Int>)

    @Query("DELETE FROM taskfileattachmentdbitem WHERE executionId IN (:tasksId)")
    fun deleteAttachmentsDataWithIds(tasksId: List<Int>)

    /**
     * Removes the polygon rows of the given task ids, which no task delete removes.
     */
    @Query("DELETE FROM taskpolygondbitem WHERE taskId IN (:tasksId)")
    fun deletePolygonWithIds(tasksId: List<Int>)
}
