/*
 * Stores tasks and five kinds of per-task child rows (measures, dimensions, file attachments,
 * track points, polygon points) in SQLite through Room, implementing TasksDao. Writes go through
 * insert, delete and update adapters or shared statements that the constructor builds once, and
 * each write runs inside its own transaction. Reads acquire a pooled query per call, bind the
 * arguments, and copy every cursor row into a model object column by column; some return an RxJava
 * Single that queries only when subscribed, and the rest run on the calling thread. Child rows
 * point at tasks only through taskId or executionId values, so the type-based child reads and
 * deletes depend on the task rows still existing.
 */
package ru.zenlelix.topcontrol.data.repositories.room.markers;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskDbItem;
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskDimensionDbItem;
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskFileAttachmentDbItem;
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskMeasureDbItem;
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskPolygonDbItem;
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskTrackDbItem;

/**
 * Every field is final and assigned once in the constructor, so the object carries no per-call
 * state. The only resources it holds across calls are the adapters and shared statements, which
 * hand out their compiled statement through acquire and take it back on release.
 */
@SuppressWarnings("unchecked")
public final class TasksDao_Impl implements TasksDao {
  /**
   * The database every method runs against. Its beginTransaction, setTransactionSuccessful and
   * endTransaction calls bracket each write below, and its compileStatement builds the
   * variable-length IN deletes, whose SQL text changes with the size of the list.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE for tasks: when a new row collides with an existing key, SQLite deletes the
   * stored row and writes the new one, so every column takes the incoming values. Shared by
   * insertTasks and insertTask.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTaskDbItem;

  /**
   * INSERT OR IGNORE for tasks with the same column list as the field above: a colliding row is
   * skipped and the stored row keeps all of its values, while rows with new keys are inserted.
   * Only insertTasksIfNotExist uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTaskDbItem_1;

  /**
   * INSERT OR REPLACE for measure rows, used by insertMeasures. When two items in one list collide
   * on a key, they are written in list order, so the later item is the one left in the table.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTaskMeasureDbItem;

  /**
   * INSERT OR REPLACE for file-attachment rows, used by insertAttachmentsData; each row pairs a
   * task executionId with one file path.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTaskFileAttachmentDbItem;

  /**
   * INSERT OR REPLACE for dimension rows, used by insertDimensions; its columns and their order
   * match the measure table exactly.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTaskDimensionDbItem;

  /**
   * INSERT OR REPLACE for track points, used by insertTracks; every column, including id and
   * taskId, may be written as NULL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTaskTrackDbItem;

  /**
   * INSERT OR REPLACE for polygon points, used by insertPolygon; it binds the same four nullable
   * columns as the track adapter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTaskPolygonDbItem;

  /**
   * Deletes one task row per item, matching on executionId alone; used by delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTaskDbItem;

  /**
   * Rewrites all 29 task columns of the row whose executionId matches the item; used by update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTaskDbItem;

  /**
   * Empties the measure table with no filter; deleteMeasures() reuses it on every call through
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMeasures;

  /**
   * Empties the dimension table with no filter; deleteDimensions() reuses it on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDimensions;

  /**
   * Empties the file-attachment table with no filter; deleteFileAttachments() reuses it on every
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFileAttachments;

  /**
   * Deletes the task rows of one type and takes a single bound argument; used by
   * deleteTasks(type).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTasks;

  /**
   * Type-filtered measure delete for deleteMeasures(type); the filter reads the measure table's
   * own type column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMeasures_1;

  /**
   * Type-filtered dimension delete for deleteDimensions(type); like the measure one, it reads the
   * dimension table's own type column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDimensions_1;

  /**
   * Type-filtered attachment delete for deleteFileAttachments(type), driven by a subselect over
   * the task table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFileAttachments_1;

  /**
   * Deletes every task row and touches no other table; used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Creates each adapter and shared statement over the given database. Here only the SQL text is
   * supplied, through createQuery; each statement is compiled when it is first acquired, so
   * building this object does no database work and needs no open transaction.
   */
  public TasksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The first of two task insert adapters. Both bind the same 29 values in the same order and
    // the update adapter repeats them, so all three must change together whenever the task model
    // gains or loses a column, and every reader below must change with them.
    this.__insertionAdapterOfTaskDbItem = new EntityInsertionAdapter<TaskDbItem>(__db) {
      // Column names and placeholders correspond by position: executionId is placeholder 1,
      // cleaningType is 27 and isDownloadedWithServer is 29, and bind below uses those same
      // indexes.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TaskDbItem`(`executionId`,`type`,`issueTaskId`,`actorId`,`coordX`,`coordY`,`markerId`,`name`,`address`,`marker`,`markerPriority`,`iconColor`,`research`,`reservationTime`,`completionTime`,`deathTime`,`startTime`,`endTime`,`instruction`,`state`,`phone`,`position`,`isInProgress`,`plannedStartTime`,`plannedFinishTime`,`distance`,`cleaningType`,`backup`,`isDownloadedWithServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one task. Fields whose getters return wrapper types are checked and written as SQL
      // NULL when null; the fields bound without a check (executionId, markerId, markerPriority,
      // the three plain times, position and the three flags) always receive a value.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDbItem value) {
        // executionId is the key that the delete and update adapters match on, so writing a task
        // whose executionId is already stored replaces that stored row.
        stmt.bindLong(1, value.getExecutionId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getIssueTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIssueTaskId());
        }
        if (value.getActorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getActorId());
        }
        // Coordinates are nullable Doubles bound as REAL values; a task without a position keeps
        // NULL in both columns and the readers give it back as null rather than 0.
        if (value.getCoordX() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getCoordX());
        }
        if (value.getCoordY() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCoordY());
        }
        stmt.bindLong(7, value.getMarkerId());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getMarker() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMarker());
        }
        stmt.bindLong(11, value.getMarkerPriority());
        if (value.getIconColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIconColor());
        }
        final Integer _tmp;
        // research is a nullable Boolean stored as an integer with three states: null becomes
        // NULL, true becomes 1 and false becomes 0. The readers turn NULL back into null and any
        // non-zero value into true, so the three states survive a round trip.
        _tmp = value.getResearch()==null ? null : (value.getResearch() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        // The reservation, completion and death times are bound as plain longs. The readers take
        // them with getLong and no null check, so a NULL stored in these columns would come back
        // as 0.
        stmt.bindLong(14, value.getReservationTime());
        stmt.bindLong(15, value.getCompletionTime());
        stmt.bindLong(16, value.getDeathTime());
        if (value.getStartTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getEndTime());
        }
        if (value.getInstruction() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInstruction());
        }
        // state is a nullable Integer: null is stored as NULL and read back as null, while 0 stays
        // a real value that is different from a missing state.
        if (value.getState() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getState());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhone());
        }
        // position is bound without a null check and always stored as a number, so every task row
        // has one.
        stmt.bindLong(22, value.getPosition());
        final int _tmp_1;
        // isInProgress is a primitive flag stored as 1 or 0 and never NULL; the readers treat any
        // non-zero value as true.
        _tmp_1 = value.isInProgress() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        if (value.getPlannedStartTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPlannedStartTime());
        }
        if (value.getPlannedFinishTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getPlannedFinishTime());
        }
        // distance is a nullable Double; null is stored as NULL and read back as null, so a
        // missing distance is never confused with 0.
        if (value.getDistance() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getDistance());
        }
        if (value.getCleaningType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCleaningType());
        }
        final int _tmp_2;
        // backup and isDownloadedWithServer use the same 1 or 0 encoding as isInProgress and never
        // store NULL.
        _tmp_2 = value.getBackup() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDownloadedWithServer() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
      }
    };
    // Mirrors the REPLACE adapter column for column; only the conflict clause differs. A task
    // whose key is already stored is left exactly as it is, and tasks with new keys are inserted.
    this.__insertionAdapterOfTaskDbItem_1 = new EntityInsertionAdapter<TaskDbItem>(__db) {
      // The column list is identical to the REPLACE and UPDATE statements, and bind below depends
      // on this order.
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TaskDbItem`(`executionId`,`type`,`issueTaskId`,`actorId`,`coordX`,`coordY`,`markerId`,`name`,`address`,`marker`,`markerPriority`,`iconColor`,`research`,`reservationTime`,`completionTime`,`deathTime`,`startTime`,`endTime`,`instruction`,`state`,`phone`,`position`,`isInProgress`,`plannedStartTime`,`plannedFinishTime`,`distance`,`cleaningType`,`backup`,`isDownloadedWithServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly like the REPLACE adapter, index for index. A model field added or removed
      // must change here, in the REPLACE adapter, in the update adapter and in every reader.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDbItem value) {
        stmt.bindLong(1, value.getExecutionId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getIssueTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIssueTaskId());
        }
        if (value.getActorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getActorId());
        }
        if (value.getCoordX() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getCoordX());
        }
        if (value.getCoordY() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCoordY());
        }
        stmt.bindLong(7, value.getMarkerId());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getMarker() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMarker());
        }
        stmt.bindLong(11, value.getMarkerPriority());
        if (value.getIconColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIconColor());
        }
        final Integer _tmp;
        // The same three-state encoding as the REPLACE adapter: NULL, 1 or 0.
        _tmp = value.getResearch()==null ? null : (value.getResearch() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        stmt.bindLong(14, value.getReservationTime());
        stmt.bindLong(15, value.getCompletionTime());
        stmt.bindLong(16, value.getDeathTime());
        if (value.getStartTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getEndTime());
        }
        if (value.getInstruction() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInstruction());
        }
        if (value.getState() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getState());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhone());
        }
        stmt.bindLong(22, value.getPosition());
        final int _tmp_1;
        _tmp_1 = value.isInProgress() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        if (value.getPlannedStartTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPlannedStartTime());
        }
        if (value.getPlannedFinishTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getPlannedFinishTime());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getDistance());
        }
        if (value.getCleaningType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCleaningType());
        }
        final int _tmp_2;
        _tmp_2 = value.getBackup() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDownloadedWithServer() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
      }
    };
    // Writes one measure row per item in list order. REPLACE means that a conflict on any key of
    // the measure table overwrites the stored row instead of failing the batch.
    this.__insertionAdapterOfTaskMeasureDbItem = new EntityInsertionAdapter<TaskMeasureDbItem>(__db) {
      @Override
      public String createQuery() {
        // Seven columns; dbId and taskId come first and the five descriptive columns follow, and
        // bind uses the same order.
        return "INSERT OR REPLACE INTO `TaskMeasureDbItem`(`dbId`,`taskId`,`entityId`,`entityName`,`type`,`entityValueId`,`entityValueName`) VALUES (?,?,?,?,?,?,?)";
      }

      // dbId and taskId are bound as plain numbers without a null check; the other five fields are
      // nullable and become NULL when absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskMeasureDbItem value) {
        stmt.bindLong(1, value.getDbId());
        // taskId links the measure to a task: getMeasuresById and deleteMeasuresWithIds match this
        // column, and getMeasuresByType joins it to the task's executionId.
        stmt.bindLong(2, value.getTaskId());
        if (value.getEntityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEntityId());
        }
        if (value.getEntityName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntityName());
        }
        // The measure's own type column is filled here; deleteMeasures(type) filters on this value
        // and not on the owning task's type.
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getEntityValueId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEntityValueId());
        }
        if (value.getEntityValueName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEntityValueName());
        }
      }
    };
    // Stores one file path per row against a task. REPLACE means that a conflict on the attachment
    // table's key overwrites the stored row.
    this.__insertionAdapterOfTaskFileAttachmentDbItem = new EntityInsertionAdapter<TaskFileAttachmentDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TaskFileAttachmentDbItem`(`executionId`,`filePath`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskFileAttachmentDbItem value) {
        // executionId here holds the owning task's executionId; getFileAttachmentsById, the type
        // join and the type subselect all match on it.
        stmt.bindLong(1, value.getExecutionId());
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
      }
    };
    // Writes dimension rows with the same seven-column layout as measures, REPLACE on conflict.
    this.__insertionAdapterOfTaskDimensionDbItem = new EntityInsertionAdapter<TaskDimensionDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TaskDimensionDbItem`(`dbId`,`taskId`,`entityId`,`entityName`,`type`,`entityValueId`,`entityValueName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDimensionDbItem value) {
        stmt.bindLong(1, value.getDbId());
        // taskId links the dimension to its task; getDimensionsById, deleteDimensionsWithIds and
        // the join in getDimensionsByType use it.
        stmt.bindLong(2, value.getTaskId());
        if (value.getEntityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEntityId());
        }
        if (value.getEntityName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntityName());
        }
        // The dimension's own type column, which deleteDimensions(type) filters on; it can differ
        // from the type of the task the row belongs to.
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getEntityValueId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEntityValueId());
        }
        if (value.getEntityValueName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEntityValueName());
        }
      }
    };
    // Track points have four nullable columns. A point stored with a NULL taskId is never returned
    // by getTracksById or getTracksByType and never removed by deleteTracksWithIds, because SQL
    // equality and IN never match NULL.
    this.__insertionAdapterOfTaskTrackDbItem = new EntityInsertionAdapter<TaskTrackDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TaskTrackDbItem`(`id`,`lat`,`lng`,`taskId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskTrackDbItem value) {
        // A null id is written as NULL rather than as 0, so whatever the table does with a NULL id
        // applies.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLng());
        }
        // taskId ties the point to a task; getTracksById, getTracksByType and deleteTracksWithIds
        // all match on it.
        if (value.getTaskId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTaskId());
        }
      }
    };
    // Polygon points use the same four nullable columns as track points, with the same consequence
    // that a NULL taskId leaves a point unreachable by the polygon reads and deletes.
    this.__insertionAdapterOfTaskPolygonDbItem = new EntityInsertionAdapter<TaskPolygonDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TaskPolygonDbItem`(`id`,`lat`,`lng`,`taskId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskPolygonDbItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLng());
        }
        // taskId ties the polygon point to a task; getPolygon, getPolygonsByType and
        // deletePolygonWithIds match on it.
        if (value.getTaskId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTaskId());
        }
      }
    };
    // Deletes by executionId only. The other fields of the passed items are never read, so an item
    // with just its executionId set removes the whole row. This statement names only the task
    // table, so child rows are not removed by it.
    this.__deletionAdapterOfTaskDbItem = new EntityDeletionOrUpdateAdapter<TaskDbItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TaskDbItem` WHERE `executionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDbItem value) {
        // The single placeholder is the WHERE key; an executionId with no stored row deletes
        // nothing and raises no error.
        stmt.bindLong(1, value.getExecutionId());
      }
    };
    // UPDATE OR ABORT: a constraint failure aborts the statement and throws. The exception skips
    // setTransactionSuccessful in update, so endTransaction rolls back every row already updated
    // in the same call.
    this.__updateAdapterOfTaskDbItem = new EntityDeletionOrUpdateAdapter<TaskDbItem>(__db) {
      @Override
      public String createQuery() {
        // 30 placeholders: 29 for the SET list, in the same order as the insert statements,
        // followed by one for the WHERE key.
        return "UPDATE OR ABORT `TaskDbItem` SET `executionId` = ?,`type` = ?,`issueTaskId` = ?,`actorId` = ?,`coordX` = ?,`coordY` = ?,`markerId` = ?,`name` = ?,`address` = ?,`marker` = ?,`markerPriority` = ?,`iconColor` = ?,`research` = ?,`reservationTime` = ?,`completionTime` = ?,`deathTime` = ?,`startTime` = ?,`endTime` = ?,`instruction` = ?,`state` = ?,`phone` = ?,`position` = ?,`isInProgress` = ?,`plannedStartTime` = ?,`plannedFinishTime` = ?,`distance` = ?,`cleaningType` = ?,`backup` = ?,`isDownloadedWithServer` = ? WHERE `executionId` = ?";
      }

      // Binds the same 29 values as the insert adapters at indexes 1 to 29 and then, at index 30,
      // executionId again for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDbItem value) {
        stmt.bindLong(1, value.getExecutionId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getIssueTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIssueTaskId());
        }
        if (value.getActorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getActorId());
        }
        if (value.getCoordX() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getCoordX());
        }
        if (value.getCoordY() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCoordY());
        }
        stmt.bindLong(7, value.getMarkerId());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getMarker() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMarker());
        }
        stmt.bindLong(11, value.getMarkerPriority());
        if (value.getIconColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIconColor());
        }
        final Integer _tmp;
        _tmp = value.getResearch()==null ? null : (value.getResearch() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        stmt.bindLong(14, value.getReservationTime());
        stmt.bindLong(15, value.getCompletionTime());
        stmt.bindLong(16, value.getDeathTime());
        if (value.getStartTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getEndTime());
        }
        if (value.getInstruction() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInstruction());
        }
        if (value.getState() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getState());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhone());
        }
        stmt.bindLong(22, value.getPosition());
        final int _tmp_1;
        _tmp_1 = value.isInProgress() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        if (value.getPlannedStartTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPlannedStartTime());
        }
        if (value.getPlannedFinishTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getPlannedFinishTime());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getDistance());
        }
        if (value.getCleaningType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCleaningType());
        }
        final int _tmp_2;
        _tmp_2 = value.getBackup() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDownloadedWithServer() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        // Index 30 is the WHERE key. Because index 1 sets executionId to this same value, an
        // update never moves a row to another key; an item whose executionId has no row updates
        // nothing and raises no error.
        stmt.bindLong(30, value.getExecutionId());
      }
    };
    // Unfiltered delete of every measure row. It has no parameters, so acquire hands back a
    // statement that runs unchanged on each call.
    this.__preparedStmtOfDeleteMeasures = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM taskmeasuredbitem ";
        return _query;
      }
    };
    // Unfiltered delete of every dimension row, reused across calls like the measure statement.
    this.__preparedStmtOfDeleteDimensions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM taskdimensiondbitem ";
        return _query;
      }
    };
    // Unfiltered delete of every attachment row, reused across calls like the measure statement.
    this.__preparedStmtOfDeleteFileAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM taskfileattachmentdbitem";
        return _query;
      }
    };
    // Matches the task table's own type column. A null argument binds NULL, and type = NULL is
    // never true in SQL, so nothing is deleted in that case.
    this.__preparedStmtOfDeleteTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM taskdbitem WHERE type=? ";
        return _query;
      }
    };
    // Filters measures by the measure row's own type column, not by the type of the task they
    // belong to; getMeasuresByType, by contrast, joins to the task table and filters on the task's
    // type.
    this.__preparedStmtOfDeleteMeasures_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM taskmeasuredbitem WHERE type=? ";
        return _query;
      }
    };
    // Filters dimensions by the dimension row's own type column, the same way as the measure
    // delete, so it does not depend on the task rows.
    this.__preparedStmtOfDeleteDimensions_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM taskdimensiondbitem WHERE type=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFileAttachments_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The attachment rows have no type column: they are matched through the tasks of that
        // type, so this must run before those task rows are deleted.
        final String _query = "DELETE FROM taskfileattachmentdbitem WHERE executionId IN (SELECT executionId FROM taskdbitem WHERE type=?)";
        return _query;
      }
    };
    // Clears the task table only; the five child tables keep their rows unless they are cleared
    // through their own delete methods.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM taskdbitem";
        return _query;
      }
    };
  }

  /**
   * Inserts every item in one transaction with REPLACE semantics, so either the whole batch lands
   * or, if any insert throws, endTransaction rolls all of it back. An empty list runs no insert
   * and commits an empty transaction.
   */
  @Override
  public void insertTasks(List<TaskDbItem> items) {
    // beginTransaction comes before the try so that a failure to begin never reaches
    // endTransaction in the finally block.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskDbItem.insert(items);
      // Success is marked only after the last insert; an exception from insert skips this line and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts only the tasks whose key is not yet stored, all in one transaction; stored rows keep
   * every column, including flags and times, even if the incoming item has different values.
   */
  @Override
  public void insertTasksIfNotExist(List<TaskDbItem> items) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskDbItem_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one task with REPLACE semantics; a stored row with the same executionId is overwritten
   * in full, and a failure rolls the single insert back.
   */
  @Override
  public void insertTask(TaskDbItem item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskDbItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all measures in one transaction with REPLACE semantics; it neither checks nor creates
   * the task that each measure's taskId refers to.
   */
  @Override
  public void insertMeasures(List<TaskMeasureDbItem> measuresList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskMeasureDbItem.insert(measuresList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all attachment rows in one transaction; a failure on any row rolls back every row of
   * this call.
   */
  @Override
  public void insertAttachmentsData(List<TaskFileAttachmentDbItem> attachments) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskFileAttachmentDbItem.insert(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all dimensions in one transaction with REPLACE semantics, like insertMeasures.
   */
  @Override
  public void insertDimensions(List<TaskDimensionDbItem> dimensions) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskDimensionDbItem.insert(dimensions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all track points in one transaction; points keep the list order as the order of their
   * inserts, but the readers apply no ORDER BY.
   */
  @Override
  public void insertTracks(List<TaskTrackDbItem> tracks) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskTrackDbItem.insert(tracks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all polygon points in one transaction with REPLACE semantics; a failure rolls back the
   * whole polygon written by this call.
   */
  @Override
  public void insertPolygon(List<TaskPolygonDbItem> polygon) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskPolygonDbItem.insert(polygon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple binds and runs the delete once per item inside one transaction, and the count
   * of removed rows it returns is dropped. With no arguments nothing runs; an executionId with no
   * row deletes nothing without error.
   */
  @Override
  public void delete(TaskDbItem... tasks) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskDbItem.handleMultiple(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every task in the list inside one transaction, matching each by executionId; items
   * with no stored row are skipped silently, and the number of updated rows is not returned.
   */
  @Override
  public void update(List<TaskDbItem> tasks) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskDbItem.handleMultiple(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * acquire hands out the shared compiled statement, or a new one when it is already in use;
   * release in the finally block returns it even when executeUpdateDelete throws.
   */
  @Override
  public void deleteMeasures() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeasures.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release must follow every acquire: without it the cached statement stays marked as in use
      // and later calls would compile a new one each time.
      __preparedStmtOfDeleteMeasures.release(_stmt);
    }
  }

  /**
   * Deletes every dimension row in one transaction, using the same acquire and release pattern as
   * deleteMeasures().
   */
  @Override
  public void deleteDimensions() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDimensions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDimensions.release(_stmt);
    }
  }

  /**
   * Deletes every attachment row in one transaction; task rows are untouched.
   */
  @Override
  public void deleteFileAttachments() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFileAttachments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFileAttachments.release(_stmt);
    }
  }

  /**
   * Removes only task rows of the given type. The attachment subselect finds its rows through
   * these tasks, so deleteFileAttachments(type) has to run before this; the measure and dimension
   * type deletes use their own type column and do not depend on the order.
   */
  @Override
  public void deleteTasks(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTasks.acquire();
    __db.beginTransaction();
    try {
      // type is bound on every call because the shared statement is reused; a null binds NULL and
      // matches nothing.
      if (type == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTasks.release(_stmt);
    }
  }

  /**
   * Deletes measures whose own type column equals the argument; a null type deletes nothing, and
   * rows linked to tasks of that type but holding another type remain.
   */
  @Override
  public void deleteMeasures(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeasures_1.acquire();
    __db.beginTransaction();
    try {
      if (type == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMeasures_1.release(_stmt);
    }
  }

  /**
   * Deletes dimensions whose own type column equals the argument, with the same null rule as the
   * measure variant.
   */
  @Override
  public void deleteDimensions(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDimensions_1.acquire();
    __db.beginTransaction();
    try {
      if (type == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDimensions_1.release(_stmt);
    }
  }

  /**
   * Deletes the attachments of every task with the given type; when called after those tasks are
   * gone the subselect is empty and nothing is removed.
   */
  @Override
  public void deleteFileAttachments(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFileAttachments_1.acquire();
    __db.beginTransaction();
    try {
      if (type == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFileAttachments_1.release(_stmt);
    }
  }

  /**
   * Empties the task table in one transaction; child rows keep their taskId or executionId values
   * and stay readable by id.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a Single that runs the query on subscription, on whatever scheduler it is subscribed
   * on. The argument is bound now, so each subscription reruns the query with this same type and
   * yields a fresh list, empty when no task matches.
   */
  @Override
  public Single<List<TaskDbItem>> getAllTasksWithType(String type) {
    final String _sql = "SELECT * FROM taskdbitem WHERE type=?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; this object goes
    // back to the pool only from finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL; type = NULL is never true in SQL, so the Single then emits an empty
    // list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return Single.fromCallable(new Callable<List<TaskDbItem>>() {
      @Override
      public List<TaskDbItem> call() throws Exception {
        // DBUtil.query runs the SQL against the database; the cursor is closed in finally even
        // when mapping a row throws, and the exception becomes the Single's error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are resolved once by name before the loop; getColumnIndexOrThrow
          // throws IllegalArgumentException if the table lacks one of these columns.
          final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIssueTaskId = _cursor.getColumnIndexOrThrow("issueTaskId");
          final int _cursorIndexOfActorId = _cursor.getColumnIndexOrThrow("actorId");
          final int _cursorIndexOfCoordX = _cursor.getColumnIndexOrThrow("coordX");
          final int _cursorIndexOfCoordY = _cursor.getColumnIndexOrThrow("coordY");
          final int _cursorIndexOfMarkerId = _cursor.getColumnIndexOrThrow("markerId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfMarker = _cursor.getColumnIndexOrThrow("marker");
          final int _cursorIndexOfMarkerPriority = _cursor.getColumnIndexOrThrow("markerPriority");
          final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("iconColor");
          final int _cursorIndexOfResearch = _cursor.getColumnIndexOrThrow("research");
          final int _cursorIndexOfReservationTime = _cursor.getColumnIndexOrThrow("reservationTime");
          final int _cursorIndexOfCompletionTime = _cursor.getColumnIndexOrThrow("completionTime");
          final int _cursorIndexOfDeathTime = _cursor.getColumnIndexOrThrow("deathTime");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfInstruction = _cursor.getColumnIndexOrThrow("instruction");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfIsInProgress = _cursor.getColumnIndexOrThrow("isInProgress");
          final int _cursorIndexOfPlannedStartTime = _cursor.getColumnIndexOrThrow("plannedStartTime");
          final int _cursorIndexOfPlannedFinishTime = _cursor.getColumnIndexOrThrow("plannedFinishTime");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          final int _cursorIndexOfCleaningType = _cursor.getColumnIndexOrThrow("cleaningType");
          final int _cursorIndexOfBackup = _cursor.getColumnIndexOrThrow("backup");
          final int _cursorIndexOfIsDownloadedWithServer = _cursor.getColumnIndexOrThrow("isDownloadedWithServer");
          // The list is sized to the row count up front, so it never has to grow while rows are
          // copied.
          final List<TaskDbItem> _result = new ArrayList<TaskDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskDbItem _item;
            _item = new TaskDbItem();
            final int _tmpExecutionId;
            // executionId is read as an int; the model holds it as a primitive, so there is no
            // null case.
            _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
            _item.setExecutionId(_tmpExecutionId);
            final String _tmpType;
            // getString returns null for a NULL column, so the text fields need no explicit null
            // check.
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final Integer _tmpIssueTaskId;
            // Nullable integer columns are checked with isNull first, because getInt would turn
            // NULL into 0 and lose the difference.
            if (_cursor.isNull(_cursorIndexOfIssueTaskId)) {
              _tmpIssueTaskId = null;
            } else {
              _tmpIssueTaskId = _cursor.getInt(_cursorIndexOfIssueTaskId);
            }
            _item.setIssueTaskId(_tmpIssueTaskId);
            final Integer _tmpActorId;
            if (_cursor.isNull(_cursorIndexOfActorId)) {
              _tmpActorId = null;
            } else {
              _tmpActorId = _cursor.getInt(_cursorIndexOfActorId);
            }
            _item.setActorId(_tmpActorId);
            final Double _tmpCoordX;
            if (_cursor.isNull(_cursorIndexOfCoordX)) {
              _tmpCoordX = null;
            } else {
              _tmpCoordX = _cursor.getDouble(_cursorIndexOfCoordX);
            }
            _item.setCoordX(_tmpCoordX);
            final Double _tmpCoordY;
            if (_cursor.isNull(_cursorIndexOfCoordY)) {
              _tmpCoordY = null;
            } else {
              _tmpCoordY = _cursor.getDouble(_cursorIndexOfCoordY);
            }
            _item.setCoordY(_tmpCoordY);
            final int _tmpMarkerId;
            _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
            _item.setMarkerId(_tmpMarkerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpMarker;
            _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
            _item.setMarker(_tmpMarker);
            final int _tmpMarkerPriority;
            _tmpMarkerPriority = _cursor.getInt(_cursorIndexOfMarkerPriority);
            _item.setMarkerPriority(_tmpMarkerPriority);
            final String _tmpIconColor;
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            _item.setIconColor(_tmpIconColor);
            final Boolean _tmpResearch;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfResearch)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfResearch);
            }
            // Stored 1 gives true, 0 gives false and NULL gives null; any other non-zero value
            // such as 2 also reads as true.
            _tmpResearch = _tmp == null ? null : _tmp != 0;
            _item.setResearch(_tmpResearch);
            final long _tmpReservationTime;
            _tmpReservationTime = _cursor.getLong(_cursorIndexOfReservationTime);
            _item.setReservationTime(_tmpReservationTime);
            final long _tmpCompletionTime;
            _tmpCompletionTime = _cursor.getLong(_cursorIndexOfCompletionTime);
            _item.setCompletionTime(_tmpCompletionTime);
            final long _tmpDeathTime;
            _tmpDeathTime = _cursor.getLong(_cursorIndexOfDeathTime);
            _item.setDeathTime(_tmpDeathTime);
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _item.setStartTime(_tmpStartTime);
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _item.setEndTime(_tmpEndTime);
            final String _tmpInstruction;
            _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
            _item.setInstruction(_tmpInstruction);
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final boolean _tmpIsInProgress;
            final int _tmp_1;
            // The flag columns are read without a null check; a non-zero value is true and
            // anything else, including NULL read as 0, is false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInProgress);
            _tmpIsInProgress = _tmp_1 != 0;
            _item.setInProgress(_tmpIsInProgress);
            final Long _tmpPlannedStartTime;
            if (_cursor.isNull(_cursorIndexOfPlannedStartTime)) {
              _tmpPlannedStartTime = null;
            } else {
              _tmpPlannedStartTime = _cursor.getLong(_cursorIndexOfPlannedStartTime);
            }
            _item.setPlannedStartTime(_tmpPlannedStartTime);
            final Long _tmpPlannedFinishTime;
            if (_cursor.isNull(_cursorIndexOfPlannedFinishTime)) {
              _tmpPlannedFinishTime = null;
            } else {
              _tmpPlannedFinishTime = _cursor.getLong(_cursorIndexOfPlannedFinishTime);
            }
            _item.setPlannedFinishTime(_tmpPlannedFinishTime);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
            final String _tmpCleaningType;
            _tmpCleaningType = _cursor.getString(_cursorIndexOfCleaningType);
            _item.setCleaningType(_tmpCleaningType);
            final boolean _tmpBackup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBackup);
            _tmpBackup = _tmp_2 != 0;
            _item.setBackup(_tmpBackup);
            final boolean _tmpIsDownloadedWithServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloadedWithServer);
            _tmpIsDownloadedWithServer = _tmp_3 != 0;
            _item.setDownloadedWithServer(_tmpIsDownloadedWithServer);
            _result.add(_item);
          }
          // The list is returned only after every row is copied, so a subscriber never sees a
          // partly filled list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected, so it stays
      // bound for every subscription to the returned Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs synchronously on the calling thread and returns the number of tasks of this type.
   * count(*) yields one row even when nothing matches, giving 0; a null type also counts 0.
   */
  @Override
  public int getTasksCountWithType(String type) {
    final String _sql = "SELECT count(*) FROM taskdbitem WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // moveToFirst fails only for a cursor with no rows; the fallback of 0 covers that case.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released here, since all work is done before
      // the method returns, unlike the Single readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * BETWEEN includes both ends: with startTime 100 and endTime 200, tasks planned at 100, 150 and
   * 200 match and 201 does not. If startTime exceeds endTime nothing matches, and tasks whose
   * plannedStartTime is NULL never match. Runs on the calling thread.
   */
  @Override
  public List<TaskDbItem> getAllTasksInPlannedStartTimeInterval(long startTime, long endTime) {
    final String _sql = "SELECT * FROM taskdbitem WHERE plannedStartTime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound in SQL order, lower bound first; swapping them turns a valid range into
    // an empty one.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIssueTaskId = _cursor.getColumnIndexOrThrow("issueTaskId");
      final int _cursorIndexOfActorId = _cursor.getColumnIndexOrThrow("actorId");
      final int _cursorIndexOfCoordX = _cursor.getColumnIndexOrThrow("coordX");
      final int _cursorIndexOfCoordY = _cursor.getColumnIndexOrThrow("coordY");
      final int _cursorIndexOfMarkerId = _cursor.getColumnIndexOrThrow("markerId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMarker = _cursor.getColumnIndexOrThrow("marker");
      final int _cursorIndexOfMarkerPriority = _cursor.getColumnIndexOrThrow("markerPriority");
      final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("iconColor");
      final int _cursorIndexOfResearch = _cursor.getColumnIndexOrThrow("research");
      final int _cursorIndexOfReservationTime = _cursor.getColumnIndexOrThrow("reservationTime");
      final int _cursorIndexOfCompletionTime = _cursor.getColumnIndexOrThrow("completionTime");
      final int _cursorIndexOfDeathTime = _cursor.getColumnIndexOrThrow("deathTime");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfInstruction = _cursor.getColumnIndexOrThrow("instruction");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsInProgress = _cursor.getColumnIndexOrThrow("isInProgress");
      final int _cursorIndexOfPlannedStartTime = _cursor.getColumnIndexOrThrow("plannedStartTime");
      final int _cursorIndexOfPlannedFinishTime = _cursor.getColumnIndexOrThrow("plannedFinishTime");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfCleaningType = _cursor.getColumnIndexOrThrow("cleaningType");
      final int _cursorIndexOfBackup = _cursor.getColumnIndexOrThrow("backup");
      final int _cursorIndexOfIsDownloadedWithServer = _cursor.getColumnIndexOrThrow("isDownloadedWithServer");
      // The row mapping matches getAllTasksWithType line for line; each reader keeps its own copy,
      // so a column change must be repeated in all of them.
      final List<TaskDbItem> _result = new ArrayList<TaskDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDbItem _item;
        _item = new TaskDbItem();
        final int _tmpExecutionId;
        _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
        _item.setExecutionId(_tmpExecutionId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpIssueTaskId;
        if (_cursor.isNull(_cursorIndexOfIssueTaskId)) {
          _tmpIssueTaskId = null;
        } else {
          _tmpIssueTaskId = _cursor.getInt(_cursorIndexOfIssueTaskId);
        }
        _item.setIssueTaskId(_tmpIssueTaskId);
        final Integer _tmpActorId;
        if (_cursor.isNull(_cursorIndexOfActorId)) {
          _tmpActorId = null;
        } else {
          _tmpActorId = _cursor.getInt(_cursorIndexOfActorId);
        }
        _item.setActorId(_tmpActorId);
        final Double _tmpCoordX;
        if (_cursor.isNull(_cursorIndexOfCoordX)) {
          _tmpCoordX = null;
        } else {
          _tmpCoordX = _cursor.getDouble(_cursorIndexOfCoordX);
        }
        _item.setCoordX(_tmpCoordX);
        final Double _tmpCoordY;
        if (_cursor.isNull(_cursorIndexOfCoordY)) {
          _tmpCoordY = null;
        } else {
          _tmpCoordY = _cursor.getDouble(_cursorIndexOfCoordY);
        }
        _item.setCoordY(_tmpCoordY);
        final int _tmpMarkerId;
        _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
        _item.setMarkerId(_tmpMarkerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMarker;
        _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
        _item.setMarker(_tmpMarker);
        final int _tmpMarkerPriority;
        _tmpMarkerPriority = _cursor.getInt(_cursorIndexOfMarkerPriority);
        _item.setMarkerPriority(_tmpMarkerPriority);
        final String _tmpIconColor;
        _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
        _item.setIconColor(_tmpIconColor);
        final Boolean _tmpResearch;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfResearch)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfResearch);
        }
        _tmpResearch = _tmp == null ? null : _tmp != 0;
        _item.setResearch(_tmpResearch);
        final long _tmpReservationTime;
        _tmpReservationTime = _cursor.getLong(_cursorIndexOfReservationTime);
        _item.setReservationTime(_tmpReservationTime);
        final long _tmpCompletionTime;
        _tmpCompletionTime = _cursor.getLong(_cursorIndexOfCompletionTime);
        _item.setCompletionTime(_tmpCompletionTime);
        final long _tmpDeathTime;
        _tmpDeathTime = _cursor.getLong(_cursorIndexOfDeathTime);
        _item.setDeathTime(_tmpDeathTime);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _item.setInstruction(_tmpInstruction);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final boolean _tmpIsInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInProgress);
        _tmpIsInProgress = _tmp_1 != 0;
        _item.setInProgress(_tmpIsInProgress);
        final Long _tmpPlannedStartTime;
        // Every returned row satisfied the BETWEEN filter, so plannedStartTime is never NULL here;
        // the null check still runs as in the other readers.
        if (_cursor.isNull(_cursorIndexOfPlannedStartTime)) {
          _tmpPlannedStartTime = null;
        } else {
          _tmpPlannedStartTime = _cursor.getLong(_cursorIndexOfPlannedStartTime);
        }
        _item.setPlannedStartTime(_tmpPlannedStartTime);
        final Long _tmpPlannedFinishTime;
        if (_cursor.isNull(_cursorIndexOfPlannedFinishTime)) {
          _tmpPlannedFinishTime = null;
        } else {
          _tmpPlannedFinishTime = _cursor.getLong(_cursorIndexOfPlannedFinishTime);
        }
        _item.setPlannedFinishTime(_tmpPlannedFinishTime);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final String _tmpCleaningType;
        _tmpCleaningType = _cursor.getString(_cursorIndexOfCleaningType);
        _item.setCleaningType(_tmpCleaningType);
        final boolean _tmpBackup;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackup);
        _tmpBackup = _tmp_2 != 0;
        _item.setBackup(_tmpBackup);
        final boolean _tmpIsDownloadedWithServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloadedWithServer);
        _tmpIsDownloadedWithServer = _tmp_3 != 0;
        _item.setDownloadedWithServer(_tmpIsDownloadedWithServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both conditions must hold for a task to be returned. A null for either argument binds NULL,
   * which equals nothing, so the Single then emits an empty list.
   */
  @Override
  public Single<List<TaskDbItem>> getAllTasksWithTypeAndCleaningType(String type,
      String cleaningType) {
    final String _sql = "SELECT * FROM taskdbitem WHERE type=? AND cleaningType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The index is reset to 2 for the second placeholder; the SQL names type first and
    // cleaningType second.
    _argIndex = 2;
    if (cleaningType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cleaningType);
    }
    return Single.fromCallable(new Callable<List<TaskDbItem>>() {
      @Override
      public List<TaskDbItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIssueTaskId = _cursor.getColumnIndexOrThrow("issueTaskId");
          final int _cursorIndexOfActorId = _cursor.getColumnIndexOrThrow("actorId");
          final int _cursorIndexOfCoordX = _cursor.getColumnIndexOrThrow("coordX");
          final int _cursorIndexOfCoordY = _cursor.getColumnIndexOrThrow("coordY");
          final int _cursorIndexOfMarkerId = _cursor.getColumnIndexOrThrow("markerId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfMarker = _cursor.getColumnIndexOrThrow("marker");
          final int _cursorIndexOfMarkerPriority = _cursor.getColumnIndexOrThrow("markerPriority");
          final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("iconColor");
          final int _cursorIndexOfResearch = _cursor.getColumnIndexOrThrow("research");
          final int _cursorIndexOfReservationTime = _cursor.getColumnIndexOrThrow("reservationTime");
          final int _cursorIndexOfCompletionTime = _cursor.getColumnIndexOrThrow("completionTime");
          final int _cursorIndexOfDeathTime = _cursor.getColumnIndexOrThrow("deathTime");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfInstruction = _cursor.getColumnIndexOrThrow("instruction");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfIsInProgress = _cursor.getColumnIndexOrThrow("isInProgress");
          final int _cursorIndexOfPlannedStartTime = _cursor.getColumnIndexOrThrow("plannedStartTime");
          final int _cursorIndexOfPlannedFinishTime = _cursor.getColumnIndexOrThrow("plannedFinishTime");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          final int _cursorIndexOfCleaningType = _cursor.getColumnIndexOrThrow("cleaningType");
          final int _cursorIndexOfBackup = _cursor.getColumnIndexOrThrow("backup");
          final int _cursorIndexOfIsDownloadedWithServer = _cursor.getColumnIndexOrThrow("isDownloadedWithServer");
          final List<TaskDbItem> _result = new ArrayList<TaskDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskDbItem _item;
            _item = new TaskDbItem();
            final int _tmpExecutionId;
            _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
            _item.setExecutionId(_tmpExecutionId);
            final String _tmpType;
            // type and cleaningType of every returned row equal the two arguments, since both were
            // required by the WHERE clause.
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final Integer _tmpIssueTaskId;
            if (_cursor.isNull(_cursorIndexOfIssueTaskId)) {
              _tmpIssueTaskId = null;
            } else {
              _tmpIssueTaskId = _cursor.getInt(_cursorIndexOfIssueTaskId);
            }
            _item.setIssueTaskId(_tmpIssueTaskId);
            final Integer _tmpActorId;
            if (_cursor.isNull(_cursorIndexOfActorId)) {
              _tmpActorId = null;
            } else {
              _tmpActorId = _cursor.getInt(_cursorIndexOfActorId);
            }
            _item.setActorId(_tmpActorId);
            final Double _tmpCoordX;
            if (_cursor.isNull(_cursorIndexOfCoordX)) {
              _tmpCoordX = null;
            } else {
              _tmpCoordX = _cursor.getDouble(_cursorIndexOfCoordX);
            }
            _item.setCoordX(_tmpCoordX);
            final Double _tmpCoordY;
            if (_cursor.isNull(_cursorIndexOfCoordY)) {
              _tmpCoordY = null;
            } else {
              _tmpCoordY = _cursor.getDouble(_cursorIndexOfCoordY);
            }
            _item.setCoordY(_tmpCoordY);
            final int _tmpMarkerId;
            _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
            _item.setMarkerId(_tmpMarkerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpMarker;
            _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
            _item.setMarker(_tmpMarker);
            final int _tmpMarkerPriority;
            _tmpMarkerPriority = _cursor.getInt(_cursorIndexOfMarkerPriority);
            _item.setMarkerPriority(_tmpMarkerPriority);
            final String _tmpIconColor;
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            _item.setIconColor(_tmpIconColor);
            final Boolean _tmpResearch;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfResearch)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfResearch);
            }
            _tmpResearch = _tmp == null ? null : _tmp != 0;
            _item.setResearch(_tmpResearch);
            final long _tmpReservationTime;
            _tmpReservationTime = _cursor.getLong(_cursorIndexOfReservationTime);
            _item.setReservationTime(_tmpReservationTime);
            final long _tmpCompletionTime;
            _tmpCompletionTime = _cursor.getLong(_cursorIndexOfCompletionTime);
            _item.setCompletionTime(_tmpCompletionTime);
            final long _tmpDeathTime;
            _tmpDeathTime = _cursor.getLong(_cursorIndexOfDeathTime);
            _item.setDeathTime(_tmpDeathTime);
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _item.setStartTime(_tmpStartTime);
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _item.setEndTime(_tmpEndTime);
            final String _tmpInstruction;
            _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
            _item.setInstruction(_tmpInstruction);
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final boolean _tmpIsInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInProgress);
            _tmpIsInProgress = _tmp_1 != 0;
            _item.setInProgress(_tmpIsInProgress);
            final Long _tmpPlannedStartTime;
            if (_cursor.isNull(_cursorIndexOfPlannedStartTime)) {
              _tmpPlannedStartTime = null;
            } else {
              _tmpPlannedStartTime = _cursor.getLong(_cursorIndexOfPlannedStartTime);
            }
            _item.setPlannedStartTime(_tmpPlannedStartTime);
            final Long _tmpPlannedFinishTime;
            if (_cursor.isNull(_cursorIndexOfPlannedFinishTime)) {
              _tmpPlannedFinishTime = null;
            } else {
              _tmpPlannedFinishTime = _cursor.getLong(_cursorIndexOfPlannedFinishTime);
            }
            _item.setPlannedFinishTime(_tmpPlannedFinishTime);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
            final String _tmpCleaningType;
            _tmpCleaningType = _cursor.getString(_cursorIndexOfCleaningType);
            _item.setCleaningType(_tmpCleaningType);
            final boolean _tmpBackup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBackup);
            _tmpBackup = _tmp_2 != 0;
            _item.setBackup(_tmpBackup);
            final boolean _tmpIsDownloadedWithServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloadedWithServer);
            _tmpIsDownloadedWithServer = _tmp_3 != 0;
            _item.setDownloadedWithServer(_tmpIsDownloadedWithServer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Takes no arguments, so the pooled query is acquired with size 0. The Single emits every task
   * row on each subscription, or an empty list for an empty table.
   */
  @Override
  public Single<List<TaskDbItem>> getAllTasks() {
    final String _sql = "SELECT * FROM taskdbitem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<TaskDbItem>>() {
      @Override
      public List<TaskDbItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIssueTaskId = _cursor.getColumnIndexOrThrow("issueTaskId");
          final int _cursorIndexOfActorId = _cursor.getColumnIndexOrThrow("actorId");
          final int _cursorIndexOfCoordX = _cursor.getColumnIndexOrThrow("coordX");
          final int _cursorIndexOfCoordY = _cursor.getColumnIndexOrThrow("coordY");
          final int _cursorIndexOfMarkerId = _cursor.getColumnIndexOrThrow("markerId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfMarker = _cursor.getColumnIndexOrThrow("marker");
          final int _cursorIndexOfMarkerPriority = _cursor.getColumnIndexOrThrow("markerPriority");
          final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("iconColor");
          final int _cursorIndexOfResearch = _cursor.getColumnIndexOrThrow("research");
          final int _cursorIndexOfReservationTime = _cursor.getColumnIndexOrThrow("reservationTime");
          final int _cursorIndexOfCompletionTime = _cursor.getColumnIndexOrThrow("completionTime");
          final int _cursorIndexOfDeathTime = _cursor.getColumnIndexOrThrow("deathTime");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfInstruction = _cursor.getColumnIndexOrThrow("instruction");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfIsInProgress = _cursor.getColumnIndexOrThrow("isInProgress");
          final int _cursorIndexOfPlannedStartTime = _cursor.getColumnIndexOrThrow("plannedStartTime");
          final int _cursorIndexOfPlannedFinishTime = _cursor.getColumnIndexOrThrow("plannedFinishTime");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          final int _cursorIndexOfCleaningType = _cursor.getColumnIndexOrThrow("cleaningType");
          final int _cursorIndexOfBackup = _cursor.getColumnIndexOrThrow("backup");
          final int _cursorIndexOfIsDownloadedWithServer = _cursor.getColumnIndexOrThrow("isDownloadedWithServer");
          final List<TaskDbItem> _result = new ArrayList<TaskDbItem>(_cursor.getCount());
          // Rows come in the order SQLite returns them; the query has no ORDER BY, so the order is
          // not fixed by the SQL.
          while(_cursor.moveToNext()) {
            final TaskDbItem _item;
            _item = new TaskDbItem();
            final int _tmpExecutionId;
            _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
            _item.setExecutionId(_tmpExecutionId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final Integer _tmpIssueTaskId;
            if (_cursor.isNull(_cursorIndexOfIssueTaskId)) {
              _tmpIssueTaskId = null;
            } else {
              _tmpIssueTaskId = _cursor.getInt(_cursorIndexOfIssueTaskId);
            }
            _item.setIssueTaskId(_tmpIssueTaskId);
            final Integer _tmpActorId;
            if (_cursor.isNull(_cursorIndexOfActorId)) {
              _tmpActorId = null;
            } else {
              _tmpActorId = _cursor.getInt(_cursorIndexOfActorId);
            }
            _item.setActorId(_tmpActorId);
            final Double _tmpCoordX;
            if (_cursor.isNull(_cursorIndexOfCoordX)) {
              _tmpCoordX = null;
            } else {
              _tmpCoordX = _cursor.getDouble(_cursorIndexOfCoordX);
            }
            _item.setCoordX(_tmpCoordX);
            final Double _tmpCoordY;
            if (_cursor.isNull(_cursorIndexOfCoordY)) {
              _tmpCoordY = null;
            } else {
              _tmpCoordY = _cursor.getDouble(_cursorIndexOfCoordY);
            }
            _item.setCoordY(_tmpCoordY);
            final int _tmpMarkerId;
            _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
            _item.setMarkerId(_tmpMarkerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpMarker;
            _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
            _item.setMarker(_tmpMarker);
            final int _tmpMarkerPriority;
            _tmpMarkerPriority = _cursor.getInt(_cursorIndexOfMarkerPriority);
            _item.setMarkerPriority(_tmpMarkerPriority);
            final String _tmpIconColor;
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            _item.setIconColor(_tmpIconColor);
            final Boolean _tmpResearch;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfResearch)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfResearch);
            }
            _tmpResearch = _tmp == null ? null : _tmp != 0;
            _item.setResearch(_tmpResearch);
            final long _tmpReservationTime;
            _tmpReservationTime = _cursor.getLong(_cursorIndexOfReservationTime);
            _item.setReservationTime(_tmpReservationTime);
            final long _tmpCompletionTime;
            _tmpCompletionTime = _cursor.getLong(_cursorIndexOfCompletionTime);
            _item.setCompletionTime(_tmpCompletionTime);
            final long _tmpDeathTime;
            _tmpDeathTime = _cursor.getLong(_cursorIndexOfDeathTime);
            _item.setDeathTime(_tmpDeathTime);
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _item.setStartTime(_tmpStartTime);
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _item.setEndTime(_tmpEndTime);
            final String _tmpInstruction;
            _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
            _item.setInstruction(_tmpInstruction);
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final boolean _tmpIsInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInProgress);
            _tmpIsInProgress = _tmp_1 != 0;
            _item.setInProgress(_tmpIsInProgress);
            final Long _tmpPlannedStartTime;
            if (_cursor.isNull(_cursorIndexOfPlannedStartTime)) {
              _tmpPlannedStartTime = null;
            } else {
              _tmpPlannedStartTime = _cursor.getLong(_cursorIndexOfPlannedStartTime);
            }
            _item.setPlannedStartTime(_tmpPlannedStartTime);
            final Long _tmpPlannedFinishTime;
            if (_cursor.isNull(_cursorIndexOfPlannedFinishTime)) {
              _tmpPlannedFinishTime = null;
            } else {
              _tmpPlannedFinishTime = _cursor.getLong(_cursorIndexOfPlannedFinishTime);
            }
            _item.setPlannedFinishTime(_tmpPlannedFinishTime);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
            final String _tmpCleaningType;
            _tmpCleaningType = _cursor.getString(_cursorIndexOfCleaningType);
            _item.setCleaningType(_tmpCleaningType);
            final boolean _tmpBackup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBackup);
            _tmpBackup = _tmp_2 != 0;
            _item.setBackup(_tmpBackup);
            final boolean _tmpIsDownloadedWithServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloadedWithServer);
            _tmpIsDownloadedWithServer = _tmp_3 != 0;
            _item.setDownloadedWithServer(_tmpIsDownloadedWithServer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Keeps tasks whose type differs from both arguments: with a and b, rows typed a or b are
   * dropped and a row typed c is kept. Rows with a NULL type are dropped too, because NULL != x is
   * not true in SQL, and a null argument makes the filter match nothing.
   */
  @Override
  public Single<List<TaskDbItem>> getAllNotWithThisTypeTasks(String activeTaskType,
      String spotChecking) {
    final String _sql = "SELECT * FROM taskdbitem WHERE type!=? AND type!=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (activeTaskType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeTaskType);
    }
    // The second placeholder receives spotChecking; the two arguments play the same role, so
    // swapping them gives the same result.
    _argIndex = 2;
    if (spotChecking == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spotChecking);
    }
    return Single.fromCallable(new Callable<List<TaskDbItem>>() {
      @Override
      public List<TaskDbItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIssueTaskId = _cursor.getColumnIndexOrThrow("issueTaskId");
          final int _cursorIndexOfActorId = _cursor.getColumnIndexOrThrow("actorId");
          final int _cursorIndexOfCoordX = _cursor.getColumnIndexOrThrow("coordX");
          final int _cursorIndexOfCoordY = _cursor.getColumnIndexOrThrow("coordY");
          final int _cursorIndexOfMarkerId = _cursor.getColumnIndexOrThrow("markerId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfMarker = _cursor.getColumnIndexOrThrow("marker");
          final int _cursorIndexOfMarkerPriority = _cursor.getColumnIndexOrThrow("markerPriority");
          final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("iconColor");
          final int _cursorIndexOfResearch = _cursor.getColumnIndexOrThrow("research");
          final int _cursorIndexOfReservationTime = _cursor.getColumnIndexOrThrow("reservationTime");
          final int _cursorIndexOfCompletionTime = _cursor.getColumnIndexOrThrow("completionTime");
          final int _cursorIndexOfDeathTime = _cursor.getColumnIndexOrThrow("deathTime");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfInstruction = _cursor.getColumnIndexOrThrow("instruction");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfIsInProgress = _cursor.getColumnIndexOrThrow("isInProgress");
          final int _cursorIndexOfPlannedStartTime = _cursor.getColumnIndexOrThrow("plannedStartTime");
          final int _cursorIndexOfPlannedFinishTime = _cursor.getColumnIndexOrThrow("plannedFinishTime");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          final int _cursorIndexOfCleaningType = _cursor.getColumnIndexOrThrow("cleaningType");
          final int _cursorIndexOfBackup = _cursor.getColumnIndexOrThrow("backup");
          final int _cursorIndexOfIsDownloadedWithServer = _cursor.getColumnIndexOrThrow("isDownloadedWithServer");
          final List<TaskDbItem> _result = new ArrayList<TaskDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskDbItem _item;
            _item = new TaskDbItem();
            final int _tmpExecutionId;
            _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
            _item.setExecutionId(_tmpExecutionId);
            final String _tmpType;
            // Every returned type is non-null and different from both arguments.
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final Integer _tmpIssueTaskId;
            if (_cursor.isNull(_cursorIndexOfIssueTaskId)) {
              _tmpIssueTaskId = null;
            } else {
              _tmpIssueTaskId = _cursor.getInt(_cursorIndexOfIssueTaskId);
            }
            _item.setIssueTaskId(_tmpIssueTaskId);
            final Integer _tmpActorId;
            if (_cursor.isNull(_cursorIndexOfActorId)) {
              _tmpActorId = null;
            } else {
              _tmpActorId = _cursor.getInt(_cursorIndexOfActorId);
            }
            _item.setActorId(_tmpActorId);
            final Double _tmpCoordX;
            if (_cursor.isNull(_cursorIndexOfCoordX)) {
              _tmpCoordX = null;
            } else {
              _tmpCoordX = _cursor.getDouble(_cursorIndexOfCoordX);
            }
            _item.setCoordX(_tmpCoordX);
            final Double _tmpCoordY;
            if (_cursor.isNull(_cursorIndexOfCoordY)) {
              _tmpCoordY = null;
            } else {
              _tmpCoordY = _cursor.getDouble(_cursorIndexOfCoordY);
            }
            _item.setCoordY(_tmpCoordY);
            final int _tmpMarkerId;
            _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
            _item.setMarkerId(_tmpMarkerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpMarker;
            _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
            _item.setMarker(_tmpMarker);
            final int _tmpMarkerPriority;
            _tmpMarkerPriority = _cursor.getInt(_cursorIndexOfMarkerPriority);
            _item.setMarkerPriority(_tmpMarkerPriority);
            final String _tmpIconColor;
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            _item.setIconColor(_tmpIconColor);
            final Boolean _tmpResearch;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfResearch)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfResearch);
            }
            _tmpResearch = _tmp == null ? null : _tmp != 0;
            _item.setResearch(_tmpResearch);
            final long _tmpReservationTime;
            _tmpReservationTime = _cursor.getLong(_cursorIndexOfReservationTime);
            _item.setReservationTime(_tmpReservationTime);
            final long _tmpCompletionTime;
            _tmpCompletionTime = _cursor.getLong(_cursorIndexOfCompletionTime);
            _item.setCompletionTime(_tmpCompletionTime);
            final long _tmpDeathTime;
            _tmpDeathTime = _cursor.getLong(_cursorIndexOfDeathTime);
            _item.setDeathTime(_tmpDeathTime);
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _item.setStartTime(_tmpStartTime);
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _item.setEndTime(_tmpEndTime);
            final String _tmpInstruction;
            _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
            _item.setInstruction(_tmpInstruction);
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final boolean _tmpIsInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInProgress);
            _tmpIsInProgress = _tmp_1 != 0;
            _item.setInProgress(_tmpIsInProgress);
            final Long _tmpPlannedStartTime;
            if (_cursor.isNull(_cursorIndexOfPlannedStartTime)) {
              _tmpPlannedStartTime = null;
            } else {
              _tmpPlannedStartTime = _cursor.getLong(_cursorIndexOfPlannedStartTime);
            }
            _item.setPlannedStartTime(_tmpPlannedStartTime);
            final Long _tmpPlannedFinishTime;
            if (_cursor.isNull(_cursorIndexOfPlannedFinishTime)) {
              _tmpPlannedFinishTime = null;
            } else {
              _tmpPlannedFinishTime = _cursor.getLong(_cursorIndexOfPlannedFinishTime);
            }
            _item.setPlannedFinishTime(_tmpPlannedFinishTime);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
            final String _tmpCleaningType;
            _tmpCleaningType = _cursor.getString(_cursorIndexOfCleaningType);
            _item.setCleaningType(_tmpCleaningType);
            final boolean _tmpBackup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBackup);
            _tmpBackup = _tmp_2 != 0;
            _item.setBackup(_tmpBackup);
            final boolean _tmpIsDownloadedWithServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloadedWithServer);
            _tmpIsDownloadedWithServer = _tmp_3 != 0;
            _item.setDownloadedWithServer(_tmpIsDownloadedWithServer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits exactly one task or fails. When no row has this executionId the callable throws
   * EmptyResultSetException, which the Single delivers as an error, since RxJava 2 does not allow
   * a Single to emit null.
   */
  @Override
  public Single<TaskDbItem> loadTask(int executionId) {
    final String _sql = "SELECT * FROM taskdbitem WHERE executionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long; the query object sized for one argument keeps this value for
    // every subscription.
    _statement.bindLong(_argIndex, executionId);
    return Single.fromCallable(new Callable<TaskDbItem>() {
      @Override
      public TaskDbItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIssueTaskId = _cursor.getColumnIndexOrThrow("issueTaskId");
          final int _cursorIndexOfActorId = _cursor.getColumnIndexOrThrow("actorId");
          final int _cursorIndexOfCoordX = _cursor.getColumnIndexOrThrow("coordX");
          final int _cursorIndexOfCoordY = _cursor.getColumnIndexOrThrow("coordY");
          final int _cursorIndexOfMarkerId = _cursor.getColumnIndexOrThrow("markerId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfMarker = _cursor.getColumnIndexOrThrow("marker");
          final int _cursorIndexOfMarkerPriority = _cursor.getColumnIndexOrThrow("markerPriority");
          final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("iconColor");
          final int _cursorIndexOfResearch = _cursor.getColumnIndexOrThrow("research");
          final int _cursorIndexOfReservationTime = _cursor.getColumnIndexOrThrow("reservationTime");
          final int _cursorIndexOfCompletionTime = _cursor.getColumnIndexOrThrow("completionTime");
          final int _cursorIndexOfDeathTime = _cursor.getColumnIndexOrThrow("deathTime");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfInstruction = _cursor.getColumnIndexOrThrow("instruction");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfIsInProgress = _cursor.getColumnIndexOrThrow("isInProgress");
          final int _cursorIndexOfPlannedStartTime = _cursor.getColumnIndexOrThrow("plannedStartTime");
          final int _cursorIndexOfPlannedFinishTime = _cursor.getColumnIndexOrThrow("plannedFinishTime");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          final int _cursorIndexOfCleaningType = _cursor.getColumnIndexOrThrow("cleaningType");
          final int _cursorIndexOfBackup = _cursor.getColumnIndexOrThrow("backup");
          final int _cursorIndexOfIsDownloadedWithServer = _cursor.getColumnIndexOrThrow("isDownloadedWithServer");
          final TaskDbItem _result;
          // Only the first row is mapped; any further rows with this executionId are ignored.
          if(_cursor.moveToFirst()) {
            _result = new TaskDbItem();
            final int _tmpExecutionId;
            // executionId always equals the argument, since the WHERE clause matched on it.
            _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
            _result.setExecutionId(_tmpExecutionId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final Integer _tmpIssueTaskId;
            if (_cursor.isNull(_cursorIndexOfIssueTaskId)) {
              _tmpIssueTaskId = null;
            } else {
              _tmpIssueTaskId = _cursor.getInt(_cursorIndexOfIssueTaskId);
            }
            _result.setIssueTaskId(_tmpIssueTaskId);
            final Integer _tmpActorId;
            if (_cursor.isNull(_cursorIndexOfActorId)) {
              _tmpActorId = null;
            } else {
              _tmpActorId = _cursor.getInt(_cursorIndexOfActorId);
            }
            _result.setActorId(_tmpActorId);
            final Double _tmpCoordX;
            if (_cursor.isNull(_cursorIndexOfCoordX)) {
              _tmpCoordX = null;
            } else {
              _tmpCoordX = _cursor.getDouble(_cursorIndexOfCoordX);
            }
            _result.setCoordX(_tmpCoordX);
            final Double _tmpCoordY;
            if (_cursor.isNull(_cursorIndexOfCoordY)) {
              _tmpCoordY = null;
            } else {
              _tmpCoordY = _cursor.getDouble(_cursorIndexOfCoordY);
            }
            _result.setCoordY(_tmpCoordY);
            final int _tmpMarkerId;
            _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
            _result.setMarkerId(_tmpMarkerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final String _tmpMarker;
            _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
            _result.setMarker(_tmpMarker);
            final int _tmpMarkerPriority;
            _tmpMarkerPriority = _cursor.getInt(_cursorIndexOfMarkerPriority);
            _result.setMarkerPriority(_tmpMarkerPriority);
            final String _tmpIconColor;
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            _result.setIconColor(_tmpIconColor);
            final Boolean _tmpResearch;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfResearch)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfResearch);
            }
            _tmpResearch = _tmp == null ? null : _tmp != 0;
            _result.setResearch(_tmpResearch);
            final long _tmpReservationTime;
            _tmpReservationTime = _cursor.getLong(_cursorIndexOfReservationTime);
            _result.setReservationTime(_tmpReservationTime);
            final long _tmpCompletionTime;
            _tmpCompletionTime = _cursor.getLong(_cursorIndexOfCompletionTime);
            _result.setCompletionTime(_tmpCompletionTime);
            final long _tmpDeathTime;
            _tmpDeathTime = _cursor.getLong(_cursorIndexOfDeathTime);
            _result.setDeathTime(_tmpDeathTime);
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _result.setStartTime(_tmpStartTime);
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _result.setEndTime(_tmpEndTime);
            final String _tmpInstruction;
            _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
            _result.setInstruction(_tmpInstruction);
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            _result.setState(_tmpState);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result.setPosition(_tmpPosition);
            final boolean _tmpIsInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInProgress);
            _tmpIsInProgress = _tmp_1 != 0;
            _result.setInProgress(_tmpIsInProgress);
            final Long _tmpPlannedStartTime;
            if (_cursor.isNull(_cursorIndexOfPlannedStartTime)) {
              _tmpPlannedStartTime = null;
            } else {
              _tmpPlannedStartTime = _cursor.getLong(_cursorIndexOfPlannedStartTime);
            }
            _result.setPlannedStartTime(_tmpPlannedStartTime);
            final Long _tmpPlannedFinishTime;
            if (_cursor.isNull(_cursorIndexOfPlannedFinishTime)) {
              _tmpPlannedFinishTime = null;
            } else {
              _tmpPlannedFinishTime = _cursor.getLong(_cursorIndexOfPlannedFinishTime);
            }
            _result.setPlannedFinishTime(_tmpPlannedFinishTime);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _result.setDistance(_tmpDistance);
            final String _tmpCleaningType;
            _tmpCleaningType = _cursor.getString(_cursorIndexOfCleaningType);
            _result.setCleaningType(_tmpCleaningType);
            final boolean _tmpBackup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBackup);
            _tmpBackup = _tmp_2 != 0;
            _result.setBackup(_tmpBackup);
            final boolean _tmpIsDownloadedWithServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloadedWithServer);
            _tmpIsDownloadedWithServer = _tmp_3 != 0;
            _result.setDownloadedWithServer(_tmpIsDownloadedWithServer);
          } else {
            _result = null;
          }
          // _result is null only when the cursor had no row; the exception message carries the SQL
          // text of the query.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same query as loadTask but collects the rows into a list, so a missing task yields an
   * empty list instead of an error.
   */
  @Override
  public Single<List<TaskDbItem>> loadTaskOrEmpty(int executionId) {
    final String _sql = "SELECT * FROM taskdbitem WHERE executionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, executionId);
    return Single.fromCallable(new Callable<List<TaskDbItem>>() {
      @Override
      public List<TaskDbItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIssueTaskId = _cursor.getColumnIndexOrThrow("issueTaskId");
          final int _cursorIndexOfActorId = _cursor.getColumnIndexOrThrow("actorId");
          final int _cursorIndexOfCoordX = _cursor.getColumnIndexOrThrow("coordX");
          final int _cursorIndexOfCoordY = _cursor.getColumnIndexOrThrow("coordY");
          final int _cursorIndexOfMarkerId = _cursor.getColumnIndexOrThrow("markerId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfMarker = _cursor.getColumnIndexOrThrow("marker");
          final int _cursorIndexOfMarkerPriority = _cursor.getColumnIndexOrThrow("markerPriority");
          final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("iconColor");
          final int _cursorIndexOfResearch = _cursor.getColumnIndexOrThrow("research");
          final int _cursorIndexOfReservationTime = _cursor.getColumnIndexOrThrow("reservationTime");
          final int _cursorIndexOfCompletionTime = _cursor.getColumnIndexOrThrow("completionTime");
          final int _cursorIndexOfDeathTime = _cursor.getColumnIndexOrThrow("deathTime");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfInstruction = _cursor.getColumnIndexOrThrow("instruction");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfIsInProgress = _cursor.getColumnIndexOrThrow("isInProgress");
          final int _cursorIndexOfPlannedStartTime = _cursor.getColumnIndexOrThrow("plannedStartTime");
          final int _cursorIndexOfPlannedFinishTime = _cursor.getColumnIndexOrThrow("plannedFinishTime");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          final int _cursorIndexOfCleaningType = _cursor.getColumnIndexOrThrow("cleaningType");
          final int _cursorIndexOfBackup = _cursor.getColumnIndexOrThrow("backup");
          final int _cursorIndexOfIsDownloadedWithServer = _cursor.getColumnIndexOrThrow("isDownloadedWithServer");
          final List<TaskDbItem> _result = new ArrayList<TaskDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskDbItem _item;
            _item = new TaskDbItem();
            final int _tmpExecutionId;
            _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
            _item.setExecutionId(_tmpExecutionId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final Integer _tmpIssueTaskId;
            if (_cursor.isNull(_cursorIndexOfIssueTaskId)) {
              _tmpIssueTaskId = null;
            } else {
              _tmpIssueTaskId = _cursor.getInt(_cursorIndexOfIssueTaskId);
            }
            _item.setIssueTaskId(_tmpIssueTaskId);
            final Integer _tmpActorId;
            if (_cursor.isNull(_cursorIndexOfActorId)) {
              _tmpActorId = null;
            } else {
              _tmpActorId = _cursor.getInt(_cursorIndexOfActorId);
            }
            _item.setActorId(_tmpActorId);
            final Double _tmpCoordX;
            if (_cursor.isNull(_cursorIndexOfCoordX)) {
              _tmpCoordX = null;
            } else {
              _tmpCoordX = _cursor.getDouble(_cursorIndexOfCoordX);
            }
            _item.setCoordX(_tmpCoordX);
            final Double _tmpCoordY;
            if (_cursor.isNull(_cursorIndexOfCoordY)) {
              _tmpCoordY = null;
            } else {
              _tmpCoordY = _cursor.getDouble(_cursorIndexOfCoordY);
            }
            _item.setCoordY(_tmpCoordY);
            final int _tmpMarkerId;
            _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
            _item.setMarkerId(_tmpMarkerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpMarker;
            _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
            _item.setMarker(_tmpMarker);
            final int _tmpMarkerPriority;
            _tmpMarkerPriority = _cursor.getInt(_cursorIndexOfMarkerPriority);
            _item.setMarkerPriority(_tmpMarkerPriority);
            final String _tmpIconColor;
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            _item.setIconColor(_tmpIconColor);
            final Boolean _tmpResearch;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfResearch)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfResearch);
            }
            _tmpResearch = _tmp == null ? null : _tmp != 0;
            _item.setResearch(_tmpResearch);
            final long _tmpReservationTime;
            _tmpReservationTime = _cursor.getLong(_cursorIndexOfReservationTime);
            _item.setReservationTime(_tmpReservationTime);
            final long _tmpCompletionTime;
            _tmpCompletionTime = _cursor.getLong(_cursorIndexOfCompletionTime);
            _item.setCompletionTime(_tmpCompletionTime);
            final long _tmpDeathTime;
            _tmpDeathTime = _cursor.getLong(_cursorIndexOfDeathTime);
            _item.setDeathTime(_tmpDeathTime);
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _item.setStartTime(_tmpStartTime);
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _item.setEndTime(_tmpEndTime);
            final String _tmpInstruction;
            _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
            _item.setInstruction(_tmpInstruction);
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final boolean _tmpIsInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInProgress);
            _tmpIsInProgress = _tmp_1 != 0;
            _item.setInProgress(_tmpIsInProgress);
            final Long _tmpPlannedStartTime;
            if (_cursor.isNull(_cursorIndexOfPlannedStartTime)) {
              _tmpPlannedStartTime = null;
            } else {
              _tmpPlannedStartTime = _cursor.getLong(_cursorIndexOfPlannedStartTime);
            }
            _item.setPlannedStartTime(_tmpPlannedStartTime);
            final Long _tmpPlannedFinishTime;
            if (_cursor.isNull(_cursorIndexOfPlannedFinishTime)) {
              _tmpPlannedFinishTime = null;
            } else {
              _tmpPlannedFinishTime = _cursor.getLong(_cursorIndexOfPlannedFinishTime);
            }
            _item.setPlannedFinishTime(_tmpPlannedFinishTime);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
            final String _tmpCleaningType;
            _tmpCleaningType = _cursor.getString(_cursorIndexOfCleaningType);
            _item.setCleaningType(_tmpCleaningType);
            final boolean _tmpBackup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBackup);
            _tmpBackup = _tmp_2 != 0;
            _item.setBackup(_tmpBackup);
            final boolean _tmpIsDownloadedWithServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloadedWithServer);
            _tmpIsDownloadedWithServer = _tmp_3 != 0;
            _item.setDownloadedWithServer(_tmpIsDownloadedWithServer);
            _result.add(_item);
          }
          // Callers can treat an empty list as not found and the first element as the task,
          // without handling an error path.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous counterpart of loadTask: returns the first matching row, or null when no row
   * exists, so callers must handle null.
   */
  @Override
  public TaskDbItem getTask(int executionId) {
    final String _sql = "SELECT * FROM taskdbitem WHERE executionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, executionId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIssueTaskId = _cursor.getColumnIndexOrThrow("issueTaskId");
      final int _cursorIndexOfActorId = _cursor.getColumnIndexOrThrow("actorId");
      final int _cursorIndexOfCoordX = _cursor.getColumnIndexOrThrow("coordX");
      final int _cursorIndexOfCoordY = _cursor.getColumnIndexOrThrow("coordY");
      final int _cursorIndexOfMarkerId = _cursor.getColumnIndexOrThrow("markerId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMarker = _cursor.getColumnIndexOrThrow("marker");
      final int _cursorIndexOfMarkerPriority = _cursor.getColumnIndexOrThrow("markerPriority");
      final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("iconColor");
      final int _cursorIndexOfResearch = _cursor.getColumnIndexOrThrow("research");
      final int _cursorIndexOfReservationTime = _cursor.getColumnIndexOrThrow("reservationTime");
      final int _cursorIndexOfCompletionTime = _cursor.getColumnIndexOrThrow("completionTime");
      final int _cursorIndexOfDeathTime = _cursor.getColumnIndexOrThrow("deathTime");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfInstruction = _cursor.getColumnIndexOrThrow("instruction");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsInProgress = _cursor.getColumnIndexOrThrow("isInProgress");
      final int _cursorIndexOfPlannedStartTime = _cursor.getColumnIndexOrThrow("plannedStartTime");
      final int _cursorIndexOfPlannedFinishTime = _cursor.getColumnIndexOrThrow("plannedFinishTime");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfCleaningType = _cursor.getColumnIndexOrThrow("cleaningType");
      final int _cursorIndexOfBackup = _cursor.getColumnIndexOrThrow("backup");
      final int _cursorIndexOfIsDownloadedWithServer = _cursor.getColumnIndexOrThrow("isDownloadedWithServer");
      final TaskDbItem _result;
      // With no row, the whole mapping is skipped and _result is set to null below; no exception
      // is thrown here.
      if(_cursor.moveToFirst()) {
        _result = new TaskDbItem();
        final int _tmpExecutionId;
        _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
        _result.setExecutionId(_tmpExecutionId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final Integer _tmpIssueTaskId;
        if (_cursor.isNull(_cursorIndexOfIssueTaskId)) {
          _tmpIssueTaskId = null;
        } else {
          _tmpIssueTaskId = _cursor.getInt(_cursorIndexOfIssueTaskId);
        }
        _result.setIssueTaskId(_tmpIssueTaskId);
        final Integer _tmpActorId;
        if (_cursor.isNull(_cursorIndexOfActorId)) {
          _tmpActorId = null;
        } else {
          _tmpActorId = _cursor.getInt(_cursorIndexOfActorId);
        }
        _result.setActorId(_tmpActorId);
        final Double _tmpCoordX;
        if (_cursor.isNull(_cursorIndexOfCoordX)) {
          _tmpCoordX = null;
        } else {
          _tmpCoordX = _cursor.getDouble(_cursorIndexOfCoordX);
        }
        _result.setCoordX(_tmpCoordX);
        final Double _tmpCoordY;
        if (_cursor.isNull(_cursorIndexOfCoordY)) {
          _tmpCoordY = null;
        } else {
          _tmpCoordY = _cursor.getDouble(_cursorIndexOfCoordY);
        }
        _result.setCoordY(_tmpCoordY);
        final int _tmpMarkerId;
        _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
        _result.setMarkerId(_tmpMarkerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpMarker;
        _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
        _result.setMarker(_tmpMarker);
        final int _tmpMarkerPriority;
        _tmpMarkerPriority = _cursor.getInt(_cursorIndexOfMarkerPriority);
        _result.setMarkerPriority(_tmpMarkerPriority);
        final String _tmpIconColor;
        _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
        _result.setIconColor(_tmpIconColor);
        final Boolean _tmpResearch;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfResearch)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfResearch);
        }
        _tmpResearch = _tmp == null ? null : _tmp != 0;
        _result.setResearch(_tmpResearch);
        final long _tmpReservationTime;
        _tmpReservationTime = _cursor.getLong(_cursorIndexOfReservationTime);
        _result.setReservationTime(_tmpReservationTime);
        final long _tmpCompletionTime;
        _tmpCompletionTime = _cursor.getLong(_cursorIndexOfCompletionTime);
        _result.setCompletionTime(_tmpCompletionTime);
        final long _tmpDeathTime;
        _tmpDeathTime = _cursor.getLong(_cursorIndexOfDeathTime);
        _result.setDeathTime(_tmpDeathTime);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _result.setStartTime(_tmpStartTime);
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _result.setEndTime(_tmpEndTime);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _result.setInstruction(_tmpInstruction);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final boolean _tmpIsInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInProgress);
        _tmpIsInProgress = _tmp_1 != 0;
        _result.setInProgress(_tmpIsInProgress);
        final Long _tmpPlannedStartTime;
        if (_cursor.isNull(_cursorIndexOfPlannedStartTime)) {
          _tmpPlannedStartTime = null;
        } else {
          _tmpPlannedStartTime = _cursor.getLong(_cursorIndexOfPlannedStartTime);
        }
        _result.setPlannedStartTime(_tmpPlannedStartTime);
        final Long _tmpPlannedFinishTime;
        if (_cursor.isNull(_cursorIndexOfPlannedFinishTime)) {
          _tmpPlannedFinishTime = null;
        } else {
          _tmpPlannedFinishTime = _cursor.getLong(_cursorIndexOfPlannedFinishTime);
        }
        _result.setPlannedFinishTime(_tmpPlannedFinishTime);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _result.setDistance(_tmpDistance);
        final String _tmpCleaningType;
        _tmpCleaningType = _cursor.getString(_cursorIndexOfCleaningType);
        _result.setCleaningType(_tmpCleaningType);
        final boolean _tmpBackup;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackup);
        _tmpBackup = _tmp_2 != 0;
        _result.setBackup(_tmpBackup);
        final boolean _tmpIsDownloadedWithServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloadedWithServer);
        _tmpIsDownloadedWithServer = _tmp_3 != 0;
        _result.setDownloadedWithServer(_tmpIsDownloadedWithServer);
      } else {
        _result = null;
      }
      // The cursor and the pooled statement are released in finally whether a task was found or
      // not.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs on the calling thread. markerId is a nullable Integer; null binds NULL and, like a null
   * type, matches no row, so the result is an empty list.
   */
  @Override
  public List<TaskDbItem> getTasksByMarkerIdAndType(Integer markerId, String type) {
    final String _sql = "SELECT * FROM taskdbitem WHERE markerId=? AND type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (markerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A non-null markerId is bound as a long and compared with the stored integer column.
      _statement.bindLong(_argIndex, markerId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIssueTaskId = _cursor.getColumnIndexOrThrow("issueTaskId");
      final int _cursorIndexOfActorId = _cursor.getColumnIndexOrThrow("actorId");
      final int _cursorIndexOfCoordX = _cursor.getColumnIndexOrThrow("coordX");
      final int _cursorIndexOfCoordY = _cursor.getColumnIndexOrThrow("coordY");
      final int _cursorIndexOfMarkerId = _cursor.getColumnIndexOrThrow("markerId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMarker = _cursor.getColumnIndexOrThrow("marker");
      final int _cursorIndexOfMarkerPriority = _cursor.getColumnIndexOrThrow("markerPriority");
      final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("iconColor");
      final int _cursorIndexOfResearch = _cursor.getColumnIndexOrThrow("research");
      final int _cursorIndexOfReservationTime = _cursor.getColumnIndexOrThrow("reservationTime");
      final int _cursorIndexOfCompletionTime = _cursor.getColumnIndexOrThrow("completionTime");
      final int _cursorIndexOfDeathTime = _cursor.getColumnIndexOrThrow("deathTime");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfInstruction = _cursor.getColumnIndexOrThrow("instruction");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsInProgress = _cursor.getColumnIndexOrThrow("isInProgress");
      final int _cursorIndexOfPlannedStartTime = _cursor.getColumnIndexOrThrow("plannedStartTime");
      final int _cursorIndexOfPlannedFinishTime = _cursor.getColumnIndexOrThrow("plannedFinishTime");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfCleaningType = _cursor.getColumnIndexOrThrow("cleaningType");
      final int _cursorIndexOfBackup = _cursor.getColumnIndexOrThrow("backup");
      final int _cursorIndexOfIsDownloadedWithServer = _cursor.getColumnIndexOrThrow("isDownloadedWithServer");
      final List<TaskDbItem> _result = new ArrayList<TaskDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDbItem _item;
        _item = new TaskDbItem();
        final int _tmpExecutionId;
        _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
        _item.setExecutionId(_tmpExecutionId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpIssueTaskId;
        if (_cursor.isNull(_cursorIndexOfIssueTaskId)) {
          _tmpIssueTaskId = null;
        } else {
          _tmpIssueTaskId = _cursor.getInt(_cursorIndexOfIssueTaskId);
        }
        _item.setIssueTaskId(_tmpIssueTaskId);
        final Integer _tmpActorId;
        if (_cursor.isNull(_cursorIndexOfActorId)) {
          _tmpActorId = null;
        } else {
          _tmpActorId = _cursor.getInt(_cursorIndexOfActorId);
        }
        _item.setActorId(_tmpActorId);
        final Double _tmpCoordX;
        if (_cursor.isNull(_cursorIndexOfCoordX)) {
          _tmpCoordX = null;
        } else {
          _tmpCoordX = _cursor.getDouble(_cursorIndexOfCoordX);
        }
        _item.setCoordX(_tmpCoordX);
        final Double _tmpCoordY;
        if (_cursor.isNull(_cursorIndexOfCoordY)) {
          _tmpCoordY = null;
        } else {
          _tmpCoordY = _cursor.getDouble(_cursorIndexOfCoordY);
        }
        _item.setCoordY(_tmpCoordY);
        final int _tmpMarkerId;
        // markerId of every returned row equals the argument, because the WHERE clause required
        // it.
        _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
        _item.setMarkerId(_tmpMarkerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMarker;
        _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
        _item.setMarker(_tmpMarker);
        final int _tmpMarkerPriority;
        _tmpMarkerPriority = _cursor.getInt(_cursorIndexOfMarkerPriority);
        _item.setMarkerPriority(_tmpMarkerPriority);
        final String _tmpIconColor;
        _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
        _item.setIconColor(_tmpIconColor);
        final Boolean _tmpResearch;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfResearch)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfResearch);
        }
        _tmpResearch = _tmp == null ? null : _tmp != 0;
        _item.setResearch(_tmpResearch);
        final long _tmpReservationTime;
        _tmpReservationTime = _cursor.getLong(_cursorIndexOfReservationTime);
        _item.setReservationTime(_tmpReservationTime);
        final long _tmpCompletionTime;
        _tmpCompletionTime = _cursor.getLong(_cursorIndexOfCompletionTime);
        _item.setCompletionTime(_tmpCompletionTime);
        final long _tmpDeathTime;
        _tmpDeathTime = _cursor.getLong(_cursorIndexOfDeathTime);
        _item.setDeathTime(_tmpDeathTime);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _item.setInstruction(_tmpInstruction);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final boolean _tmpIsInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInProgress);
        _tmpIsInProgress = _tmp_1 != 0;
        _item.setInProgress(_tmpIsInProgress);
        final Long _tmpPlannedStartTime;
        if (_cursor.isNull(_cursorIndexOfPlannedStartTime)) {
          _tmpPlannedStartTime = null;
        } else {
          _tmpPlannedStartTime = _cursor.getLong(_cursorIndexOfPlannedStartTime);
        }
        _item.setPlannedStartTime(_tmpPlannedStartTime);
        final Long _tmpPlannedFinishTime;
        if (_cursor.isNull(_cursorIndexOfPlannedFinishTime)) {
          _tmpPlannedFinishTime = null;
        } else {
          _tmpPlannedFinishTime = _cursor.getLong(_cursorIndexOfPlannedFinishTime);
        }
        _item.setPlannedFinishTime(_tmpPlannedFinishTime);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final String _tmpCleaningType;
        _tmpCleaningType = _cursor.getString(_cursorIndexOfCleaningType);
        _item.setCleaningType(_tmpCleaningType);
        final boolean _tmpBackup;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackup);
        _tmpBackup = _tmp_2 != 0;
        _item.setBackup(_tmpBackup);
        final boolean _tmpIsDownloadedWithServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloadedWithServer);
        _tmpIsDownloadedWithServer = _tmp_3 != 0;
        _item.setDownloadedWithServer(_tmpIsDownloadedWithServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Synchronous version of getAllTasksWithType, with the same filter and mapping; returns an empty
   * list when nothing matches or when type is null.
   */
  @Override
  public List<TaskDbItem> getTasksBYType(String type) {
    final String _sql = "SELECT * FROM taskdbitem WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIssueTaskId = _cursor.getColumnIndexOrThrow("issueTaskId");
      final int _cursorIndexOfActorId = _cursor.getColumnIndexOrThrow("actorId");
      final int _cursorIndexOfCoordX = _cursor.getColumnIndexOrThrow("coordX");
      final int _cursorIndexOfCoordY = _cursor.getColumnIndexOrThrow("coordY");
      final int _cursorIndexOfMarkerId = _cursor.getColumnIndexOrThrow("markerId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMarker = _cursor.getColumnIndexOrThrow("marker");
      final int _cursorIndexOfMarkerPriority = _cursor.getColumnIndexOrThrow("markerPriority");
      final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("iconColor");
      final int _cursorIndexOfResearch = _cursor.getColumnIndexOrThrow("research");
      final int _cursorIndexOfReservationTime = _cursor.getColumnIndexOrThrow("reservationTime");
      final int _cursorIndexOfCompletionTime = _cursor.getColumnIndexOrThrow("completionTime");
      final int _cursorIndexOfDeathTime = _cursor.getColumnIndexOrThrow("deathTime");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfInstruction = _cursor.getColumnIndexOrThrow("instruction");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsInProgress = _cursor.getColumnIndexOrThrow("isInProgress");
      final int _cursorIndexOfPlannedStartTime = _cursor.getColumnIndexOrThrow("plannedStartTime");
      final int _cursorIndexOfPlannedFinishTime = _cursor.getColumnIndexOrThrow("plannedFinishTime");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfCleaningType = _cursor.getColumnIndexOrThrow("cleaningType");
      final int _cursorIndexOfBackup = _cursor.getColumnIndexOrThrow("backup");
      final int _cursorIndexOfIsDownloadedWithServer = _cursor.getColumnIndexOrThrow("isDownloadedWithServer");
      final List<TaskDbItem> _result = new ArrayList<TaskDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDbItem _item;
        _item = new TaskDbItem();
        final int _tmpExecutionId;
        _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
        _item.setExecutionId(_tmpExecutionId);
        final String _tmpType;
        // type of every returned row equals the argument.
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpIssueTaskId;
        if (_cursor.isNull(_cursorIndexOfIssueTaskId)) {
          _tmpIssueTaskId = null;
        } else {
          _tmpIssueTaskId = _cursor.getInt(_cursorIndexOfIssueTaskId);
        }
        _item.setIssueTaskId(_tmpIssueTaskId);
        final Integer _tmpActorId;
        if (_cursor.isNull(_cursorIndexOfActorId)) {
          _tmpActorId = null;
        } else {
          _tmpActorId = _cursor.getInt(_cursorIndexOfActorId);
        }
        _item.setActorId(_tmpActorId);
        final Double _tmpCoordX;
        if (_cursor.isNull(_cursorIndexOfCoordX)) {
          _tmpCoordX = null;
        } else {
          _tmpCoordX = _cursor.getDouble(_cursorIndexOfCoordX);
        }
        _item.setCoordX(_tmpCoordX);
        final Double _tmpCoordY;
        if (_cursor.isNull(_cursorIndexOfCoordY)) {
          _tmpCoordY = null;
        } else {
          _tmpCoordY = _cursor.getDouble(_cursorIndexOfCoordY);
        }
        _item.setCoordY(_tmpCoordY);
        final int _tmpMarkerId;
        _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
        _item.setMarkerId(_tmpMarkerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMarker;
        _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
        _item.setMarker(_tmpMarker);
        final int _tmpMarkerPriority;
        _tmpMarkerPriority = _cursor.getInt(_cursorIndexOfMarkerPriority);
        _item.setMarkerPriority(_tmpMarkerPriority);
        final String _tmpIconColor;
        _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
        _item.setIconColor(_tmpIconColor);
        final Boolean _tmpResearch;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfResearch)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfResearch);
        }
        _tmpResearch = _tmp == null ? null : _tmp != 0;
        _item.setResearch(_tmpResearch);
        final long _tmpReservationTime;
        _tmpReservationTime = _cursor.getLong(_cursorIndexOfReservationTime);
        _item.setReservationTime(_tmpReservationTime);
        final long _tmpCompletionTime;
        _tmpCompletionTime = _cursor.getLong(_cursorIndexOfCompletionTime);
        _item.setCompletionTime(_tmpCompletionTime);
        final long _tmpDeathTime;
        _tmpDeathTime = _cursor.getLong(_cursorIndexOfDeathTime);
        _item.setDeathTime(_tmpDeathTime);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _item.setInstruction(_tmpInstruction);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final boolean _tmpIsInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInProgress);
        _tmpIsInProgress = _tmp_1 != 0;
        _item.setInProgress(_tmpIsInProgress);
        final Long _tmpPlannedStartTime;
        if (_cursor.isNull(_cursorIndexOfPlannedStartTime)) {
          _tmpPlannedStartTime = null;
        } else {
          _tmpPlannedStartTime = _cursor.getLong(_cursorIndexOfPlannedStartTime);
        }
        _item.setPlannedStartTime(_tmpPlannedStartTime);
        final Long _tmpPlannedFinishTime;
        if (_cursor.isNull(_cursorIndexOfPlannedFinishTime)) {
          _tmpPlannedFinishTime = null;
        } else {
          _tmpPlannedFinishTime = _cursor.getLong(_cursorIndexOfPlannedFinishTime);
        }
        _item.setPlannedFinishTime(_tmpPlannedFinishTime);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final String _tmpCleaningType;
        _tmpCleaningType = _cursor.getString(_cursorIndexOfCleaningType);
        _item.setCleaningType(_tmpCleaningType);
        final boolean _tmpBackup;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackup);
        _tmpBackup = _tmp_2 != 0;
        _item.setBackup(_tmpBackup);
        final boolean _tmpIsDownloadedWithServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloadedWithServer);
        _tmpIsDownloadedWithServer = _tmp_3 != 0;
        _item.setDownloadedWithServer(_tmpIsDownloadedWithServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the dimension rows whose taskId equals the argument, on the calling thread. entityId and
   * entityValueId stay null when stored as NULL, while dbId and taskId are plain ints.
   */
  @Override
  public List<TaskDimensionDbItem> getDimensionsById(int taskId) {
    final String _sql = "SELECT * FROM taskdimensiondbitem WHERE taskId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDbId = _cursor.getColumnIndexOrThrow("dbId");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
      final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfEntityValueId = _cursor.getColumnIndexOrThrow("entityValueId");
      final int _cursorIndexOfEntityValueName = _cursor.getColumnIndexOrThrow("entityValueName");
      final List<TaskDimensionDbItem> _result = new ArrayList<TaskDimensionDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDimensionDbItem _item;
        _item = new TaskDimensionDbItem();
        final int _tmpDbId;
        // dbId and taskId are read without a null check, matching the insert side where they are
        // always bound as numbers.
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        _item.setDbId(_tmpDbId);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final Integer _tmpEntityId;
        if (_cursor.isNull(_cursorIndexOfEntityId)) {
          _tmpEntityId = null;
        } else {
          _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
        }
        _item.setEntityId(_tmpEntityId);
        final String _tmpEntityName;
        _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
        _item.setEntityName(_tmpEntityName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpEntityValueId;
        if (_cursor.isNull(_cursorIndexOfEntityValueId)) {
          _tmpEntityValueId = null;
        } else {
          _tmpEntityValueId = _cursor.getInt(_cursorIndexOfEntityValueId);
        }
        _item.setEntityValueId(_tmpEntityValueId);
        final String _tmpEntityValueName;
        _tmpEntityValueName = _cursor.getString(_cursorIndexOfEntityValueName);
        _item.setEntityValueName(_tmpEntityValueName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the measure rows whose taskId equals the argument, with the same mapping as the
   * dimension reader; the result is empty when the task has no measures.
   */
  @Override
  public List<TaskMeasureDbItem> getMeasuresById(int taskId) {
    final String _sql = "SELECT * FROM taskmeasuredbitem WHERE taskId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDbId = _cursor.getColumnIndexOrThrow("dbId");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
      final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfEntityValueId = _cursor.getColumnIndexOrThrow("entityValueId");
      final int _cursorIndexOfEntityValueName = _cursor.getColumnIndexOrThrow("entityValueName");
      final List<TaskMeasureDbItem> _result = new ArrayList<TaskMeasureDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskMeasureDbItem _item;
        _item = new TaskMeasureDbItem();
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        _item.setDbId(_tmpDbId);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final Integer _tmpEntityId;
        if (_cursor.isNull(_cursorIndexOfEntityId)) {
          _tmpEntityId = null;
        } else {
          _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
        }
        _item.setEntityId(_tmpEntityId);
        final String _tmpEntityName;
        _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
        _item.setEntityName(_tmpEntityName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpEntityValueId;
        if (_cursor.isNull(_cursorIndexOfEntityValueId)) {
          _tmpEntityValueId = null;
        } else {
          _tmpEntityValueId = _cursor.getInt(_cursorIndexOfEntityValueId);
        }
        _item.setEntityValueId(_tmpEntityValueId);
        final String _tmpEntityValueName;
        _tmpEntityValueName = _cursor.getString(_cursorIndexOfEntityValueName);
        _item.setEntityValueName(_tmpEntityValueName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The parameter is named taskId but is compared with the attachment's executionId column, the
   * same value the attachment rows were written with.
   */
  @Override
  public List<TaskFileAttachmentDbItem> getFileAttachmentsById(int taskId) {
    final String _sql = "SELECT * FROM taskfileattachmentdbitem WHERE executionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final List<TaskFileAttachmentDbItem> _result = new ArrayList<TaskFileAttachmentDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskFileAttachmentDbItem _item;
        final int _tmpExecutionId;
        _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        // Attachment items are built through their two-argument constructor rather than setters;
        // the argument order is executionId, then filePath.
        _item = new TaskFileAttachmentDbItem(_tmpExecutionId,_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the track points of one task on the calling thread. The query has no ORDER BY, so the
   * SQL does not fix the order of the points.
   */
  @Override
  public List<TaskTrackDbItem> getTracksById(int taskId) {
    final String _sql = "SELECT * FROM tasktrackdbitem WHERE taskId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final List<TaskTrackDbItem> _result = new ArrayList<TaskTrackDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskTrackDbItem _item;
        _item = new TaskTrackDbItem();
        final Integer _tmpId;
        // Every track column is nullable, so each one is checked with isNull before it is read.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final Double _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        }
        _item.setLng(_tmpLng);
        final Integer _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the polygon points of one task; like tracks, the result is in no SQL-defined order,
   * which matters if the points are meant to be connected in sequence.
   */
  @Override
  public List<TaskPolygonDbItem> getPolygon(int taskId) {
    final String _sql = "SELECT * FROM taskpolygondbitem WHERE taskId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final List<TaskPolygonDbItem> _result = new ArrayList<TaskPolygonDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskPolygonDbItem _item;
        _item = new TaskPolygonDbItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final Double _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        }
        _item.setLng(_tmpLng);
        final Integer _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Joins each dimension to its task through taskId = executionId and filters on the task's type.
   * Only tdi.* is selected, so the type read into each item is the dimension's own column, not the
   * task's. Dimensions whose task row is gone are not returned.
   */
  @Override
  public List<TaskDimensionDbItem> getDimensionsByType(String type) {
    // The inner join drops dimensions with no matching task; a null type matches no task and gives
    // an empty list.
    final String _sql = "SELECT tdi.* FROM taskdimensiondbitem tdi JOIN taskdbitem td on td.executionId = tdi.taskId  WHERE td.type=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDbId = _cursor.getColumnIndexOrThrow("dbId");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
      final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
      // Only the dimension table's columns reach the cursor, so this type is the dimension row's
      // own value.
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfEntityValueId = _cursor.getColumnIndexOrThrow("entityValueId");
      final int _cursorIndexOfEntityValueName = _cursor.getColumnIndexOrThrow("entityValueName");
      final List<TaskDimensionDbItem> _result = new ArrayList<TaskDimensionDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskDimensionDbItem _item;
        _item = new TaskDimensionDbItem();
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        _item.setDbId(_tmpDbId);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final Integer _tmpEntityId;
        if (_cursor.isNull(_cursorIndexOfEntityId)) {
          _tmpEntityId = null;
        } else {
          _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
        }
        _item.setEntityId(_tmpEntityId);
        final String _tmpEntityName;
        _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
        _item.setEntityName(_tmpEntityName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpEntityValueId;
        if (_cursor.isNull(_cursorIndexOfEntityValueId)) {
          _tmpEntityValueId = null;
        } else {
          _tmpEntityValueId = _cursor.getInt(_cursorIndexOfEntityValueId);
        }
        _item.setEntityValueId(_tmpEntityValueId);
        final String _tmpEntityValueName;
        _tmpEntityValueName = _cursor.getString(_cursorIndexOfEntityValueName);
        _item.setEntityValueName(_tmpEntityValueName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Measure counterpart of getDimensionsByType: joins on taskId = executionId, filters on the
   * task's type, and returns only measure columns.
   */
  @Override
  public List<TaskMeasureDbItem> getMeasuresByType(String type) {
    final String _sql = "SELECT tmi.* FROM taskmeasuredbitem tmi JOIN taskdbitem td on td.executionId = tmi.taskId  WHERE td.type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDbId = _cursor.getColumnIndexOrThrow("dbId");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
      final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfEntityValueId = _cursor.getColumnIndexOrThrow("entityValueId");
      final int _cursorIndexOfEntityValueName = _cursor.getColumnIndexOrThrow("entityValueName");
      final List<TaskMeasureDbItem> _result = new ArrayList<TaskMeasureDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskMeasureDbItem _item;
        _item = new TaskMeasureDbItem();
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        _item.setDbId(_tmpDbId);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final Integer _tmpEntityId;
        if (_cursor.isNull(_cursorIndexOfEntityId)) {
          _tmpEntityId = null;
        } else {
          _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
        }
        _item.setEntityId(_tmpEntityId);
        final String _tmpEntityName;
        _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
        _item.setEntityName(_tmpEntityName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpEntityValueId;
        if (_cursor.isNull(_cursorIndexOfEntityValueId)) {
          _tmpEntityValueId = null;
        } else {
          _tmpEntityValueId = _cursor.getInt(_cursorIndexOfEntityValueId);
        }
        _item.setEntityValueId(_tmpEntityValueId);
        final String _tmpEntityValueName;
        _tmpEntityValueName = _cursor.getString(_cursorIndexOfEntityValueName);
        _item.setEntityValueName(_tmpEntityValueName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Joins attachments to tasks on executionId and filters on the task's type; attachments of tasks
   * already deleted are not found.
   */
  @Override
  public List<TaskFileAttachmentDbItem> getFileAttachmentsByType(String type) {
    final String _sql = "SELECT tfa.* FROM taskfileattachmentdbitem tfa JOIN taskdbitem td on td.executionId = tfa.executionId  WHERE td.type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final List<TaskFileAttachmentDbItem> _result = new ArrayList<TaskFileAttachmentDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskFileAttachmentDbItem _item;
        final int _tmpExecutionId;
        _tmpExecutionId = _cursor.getInt(_cursorIndexOfExecutionId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item = new TaskFileAttachmentDbItem(_tmpExecutionId,_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Joins polygon points to tasks on taskId and filters on the task's type; points with a NULL
   * taskId never join and are never returned.
   */
  @Override
  public List<TaskPolygonDbItem> getPolygonsByType(String type) {
    final String _sql = "SELECT tpi.* FROM taskpolygondbitem tpi JOIN taskdbitem td on td.executionId = tpi.taskId  WHERE td.type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final List<TaskPolygonDbItem> _result = new ArrayList<TaskPolygonDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskPolygonDbItem _item;
        _item = new TaskPolygonDbItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final Double _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        }
        _item.setLng(_tmpLng);
        final Integer _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Joins track points to tasks on taskId and filters on the task's type; the result mixes the
   * points of every matching task in no SQL-defined order.
   */
  @Override
  public List<TaskTrackDbItem> getTracksByType(String type) {
    final String _sql = "SELECT tti.* FROM tasktrackdbitem tti JOIN taskdbitem td on td.executionId = tti.taskId  WHERE td.type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final List<TaskTrackDbItem> _result = new ArrayList<TaskTrackDbItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskTrackDbItem _item;
        _item = new TaskTrackDbItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final Double _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        }
        _item.setLng(_tmpLng);
        final Integer _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the IN list at call time: for ids 4, 7 and 9 the SQL becomes IN (?,?,?) and the values
   * are bound at 1, 2 and 3. Only task rows are removed; each child table has its own WithIds
   * method taking the same ids.
   */
  @Override
  public void deleteTasksWithIds(List<Integer> tasksId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM taskdbitem WHERE executionId IN (");
    // The placeholder count comes from the list size, so every element, null included, gets a
    // slot; a null binds NULL and matches nothing.
    final int _inputSize = tasksId.size();
    // An empty list yields IN (), which SQLite accepts and treats as matching no row, so the call
    // deletes nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // A new statement is compiled on each call because the SQL text varies with the list length.
    // SQLite caps the number of host parameters per statement, so a very long list can make this
    // compile throw.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each element takes the next index in list order, which matches the placeholders written
    // above one for one.
    for (Integer _item : tasksId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction begins; only the execution itself runs inside it and
    // is rolled back on failure.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the measures whose taskId is in the list, using the same placeholder building and null
   * rules as deleteTasksWithIds.
   */
  @Override
  public void deleteMeasuresWithIds(List<Integer> tasksId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM taskmeasuredbitem WHERE taskId IN (");
    final int _inputSize = tasksId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : tasksId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the dimensions whose taskId is in the list; an empty list deletes nothing.
   */
  @Override
  public void deleteDimensionsWithIds(List<Integer> tasksId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM taskdimensiondbitem WHERE taskId IN (");
    final int _inputSize = tasksId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : tasksId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes attachments by executionId, the column that holds the owning task's id in this table.
   */
  @Override
  public void deleteFileAttachmentsWithIds(List<Integer> tasksId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM taskfileattachmentdbitem WHERE executionId IN (");
    final int _inputSize = tasksId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : tasksId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes track points whose taskId is in the list; points with a NULL taskId are never matched.
   */
  @Override
  public void deleteTracksWithIds(List<Integer> tasksId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tasktrackdbitem WHERE taskId IN (");
    final int _inputSize = tasksId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : tasksId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the same DELETE as deleteFileAttachmentsWithIds: both remove attachment rows whose
   * executionId is in the list.
   */
  @Override
  public void deleteAttachmentsDataWithIds(List<Integer> tasksId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM taskfileattachmentdbitem WHERE executionId IN (");
    final int _inputSize = tasksId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : tasksId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes polygon points whose taskId is in the list, in one transaction, like the other WithIds
   * deletes.
   */
  @Override
  public void deletePolygonWithIds(List<Integer> tasksId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM taskpolygondbitem WHERE taskId IN (");
    final int _inputSize = tasksId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : tasksId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
