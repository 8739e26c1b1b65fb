/*
 * Persists task executions for offline work: location points, execution rows, the template tables
 * copied for each execution, and the answers, files, polygon points and track points entered
 * against it. Most public methods pair an adapter or a SQL string with one of four private paths.
 * __insert and __handle run an adapter in a transaction, __execute runs a shared DELETE, and
 * __query maps a query built by __acquire through a __to… reader. __bind chooses the SQLite type
 * from the Java type, and the readers find columns by name and use null-aware helpers where a
 * column may be NULL.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.zenlelix.topcontrol.data.models.task.GeoData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredGeoPointData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredTrackPointData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.CheckInAnswer;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.FileAttachmentData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.AttachmentEntityData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainToChainData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentConditionData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentParamsData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityValueData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ExecutionData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LabelData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LocationData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.QuestionData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReadOnlyAnswerData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedChainData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedComponentData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedQuestionData;
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.StageData;
import ru.zenlelix.topcontrol.utils.room.RoomConverters;

/**
 * Room implementation of ExecutionDao against the tables of ExecutionDatabase_Impl.createAllTables.
 * The reserve data of an execution (template rows) is written with REPLACE: StageData is shared
 * between executions, and replacing an ExecutionData row cascades away its old child rows, which
 * saveReserveData writes again right after. Enums are stored by ordinal and lists as JSON through
 * RoomConverters; the embedded GeoData and CheckInAnswer read back as null when all their columns
 * are NULL.
 */
@SuppressWarnings("unchecked")
public final class ExecutionDao_Impl implements ExecutionDao {
  private final RoomDatabase __db;

  /**
   * One converter instance is shared by every bind and every reader, so types, enums and lists are
   * encoded and decoded by the same rules.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  /**
   * Each insertion adapter compiles its SQL once for this database and reuses the statement for
   * every row it writes.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocationData;

  private final EntityInsertionAdapter __insertionAdapterOfExecutionData;

  private final EntityInsertionAdapter __insertionAdapterOfStageData;

  private final EntityInsertionAdapter __insertionAdapterOfChainData;

  private final EntityInsertionAdapter __insertionAdapterOfQuestionData;

  private final EntityInsertionAdapter __insertionAdapterOfChainToChainData;

  private final EntityInsertionAdapter __insertionAdapterOfComponentData;

  private final EntityInsertionAdapter __insertionAdapterOfComponentConditionData;

  private final EntityInsertionAdapter __insertionAdapterOfComponentParamsData;

  private final EntityInsertionAdapter __insertionAdapterOfEntityData;

  private final EntityInsertionAdapter __insertionAdapterOfEntityValueData;

  private final EntityInsertionAdapter __insertionAdapterOfAttachmentEntityData;

  private final EntityInsertionAdapter __insertionAdapterOfSelectedChainData;

  private final EntityInsertionAdapter __insertionAdapterOfSelectedQuestionData;

  private final EntityInsertionAdapter __insertionAdapterOfSelectedComponentData;

  private final EntityInsertionAdapter __insertionAdapterOfReadOnlyAnswerData;

  private final EntityInsertionAdapter __insertionAdapterOfLabelData;

  private final EntityInsertionAdapter __insertionAdapterOfAnsweredChainData;

  private final EntityInsertionAdapter __insertionAdapterOfAnsweredQuestionData;

  /**
   * REPLACE: setAnswer writes an edited answer row back through insertAnsweredComponents.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAnsweredComponentData;

  /**
   * IGNORE: rebuilding the answered chains keeps the answers already stored.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAnsweredComponentData_1;

  private final EntityInsertionAdapter __insertionAdapterOfFileAttachmentData;

  private final EntityInsertionAdapter __insertionAdapterOfAnsweredGeoPointData;

  private final EntityInsertionAdapter __insertionAdapterOfAnsweredTrackPointData;

  /**
   * The delete and update adapters locate their row by the key values bound at the end of their
   * statement.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFileAttachmentData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocationData;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfExecutionData;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAnsweredComponentData;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAnsweredGeoPointData;

  /**
   * Shared statements hold the fixed DELETE texts. __execute acquires, binds, runs and releases
   * each of them.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExecution;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStatusData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnsweredPolygonPointItemsDataByExecutionId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnsweredTrackPointDataByExecutionId;

  public ExecutionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationData = new EntityInsertionAdapter<LocationData>(__db) {
      @Override
      public String createQuery() {
        // The id is the point time, so a point recorded twice overwrites itself.
        return "INSERT OR REPLACE INTO `LocationData`(`id`,`trackId`,`lat`,`lon`,`time`,`speed`,`accuracy`,`pointType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationData value) {
        // Eight values in the column order of the INSERT. __bindAll numbers them 1 to 8, so the
        // argument order here must match the column list exactly.
        __bindAll(stmt, value.getId(), value.getTrackId(), value.getLat(), value.getLon(), value.getTime(),
            value.getSpeed(), value.getAccuracy(), value.getPointType());
      }
    };
    // ExecutionData is written with REPLACE on insert and through the UPDATE adapter on
    // updateExecution. Both write the same nine columns through __bindExecutionData.
    this.__insertionAdapterOfExecutionData = new EntityInsertionAdapter<ExecutionData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ExecutionData`(`id`,`issueTaskId`,`stageId`,`projectId`,`actorId`,`firstChainId`,`firstAnsweredChainId`,`isStale`,`isReadyToSend`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExecutionData value) {
        __bindExecutionData(stmt, value);
      }
    };
    this.__insertionAdapterOfStageData = new EntityInsertionAdapter<StageData>(__db) {
      @Override
      public String createQuery() {
        // A stage that is already stored under the same key is overwritten, so its name and
        // issueTypeId follow the latest write.
        return "INSERT OR REPLACE INTO `StageData`(`id`,`name`,`issueTypeId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StageData value) {
        __bindAll(stmt, value.getId(), value.getName(), value.getIssueTypeId());
      }
    };
    this.__insertionAdapterOfChainData = new EntityInsertionAdapter<ChainData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChainData`(`id`,`name`,`stageId`,`position`,`executionId`,`viewType`,`color`,`shuffleType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChainData value) {
        // shuffleType is written through fromShuffleType and read back from an int by
        // toShuffleType, so changing that mapping changes the meaning of rows already stored.
        __bindAll(stmt, value.getId(), value.getName(), value.getStageId(), value.getPosition(), value.getExecutionId(),
            value.getViewType(), value.getColor(), __roomConverters.fromShuffleType(value.getShuffleType()));
      }
    };
    this.__insertionAdapterOfQuestionData = new EntityInsertionAdapter<QuestionData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `QuestionData`(`id`,`title`,`description`,`position`,`chainId`,`stageId`,`executionId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionData value) {
        // Seven values for seven columns. A null title or description becomes NULL through __bind.
        __bindAll(stmt, value.getId(), value.getTitle(), value.getDescription(), value.getPosition(), value.getChainId(),
            value.getStageId(), value.getExecutionId());
      }
    };
    this.__insertionAdapterOfChainToChainData = new EntityInsertionAdapter<ChainToChainData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChainToChainData`(`id`,`currentChainId`,`nextChainId`,`conditionString`,`position`,`executionId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChainToChainData value) {
        // nextChainId may be null. It is read back with __integer, so a link without a next chain
        // stays null rather than becoming 0.
        __bindAll(stmt, value.getId(), value.getCurrentChainId(), value.getNextChainId(), value.getConditionString(),
            value.getPosition(), value.getExecutionId());
      }
    };
    this.__insertionAdapterOfComponentData = new EntityInsertionAdapter<ComponentData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ComponentData`(`id`,`componentType`,`position`,`header`,`isRequired`,`isVisible`,`isNeedGeo`,`permission`,`chainId`,`stageId`,`questionId`,`executionId`,`geoValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComponentData value) {
        // Thirteen values. componentType and permission pass through their converters, the three
        // booleans become 1 or 0 in __bind, and geoValue becomes one TEXT value through
        // fromListDouble.
        __bindAll(stmt, value.getId(), __roomConverters.fromComponentType(value.getComponentType()), value.getPosition(),
            value.getHeader(), value.isRequired(), value.isVisible(), value.isNeedGeo(),
            __roomConverters.fromPermissionType(value.getPermission()), value.getChainId(), value.getStageId(),
            value.getQuestionId(), value.getExecutionId(), __roomConverters.fromListDouble(value.getGeoValue()));
      }
    };
    this.__insertionAdapterOfComponentConditionData = new EntityInsertionAdapter<ComponentConditionData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ComponentConditionData`(`id`,`executionId`,`questionComponentId`,`conditionString`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComponentConditionData value) {
        // Five values. conditionString and type are stored as the text they already are.
        __bindAll(stmt, value.getId(), value.getExecutionId(), value.getQuestionComponentId(), value.getConditionString(),
            value.getType());
      }
    };
    this.__insertionAdapterOfComponentParamsData = new EntityInsertionAdapter<ComponentParamsData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ComponentParamsData`(`executionId`,`componentId`,`projectId`,`validationType`,`validationValueString`,`validationComponentValueString`,`producedChainId`,`inputType`,`errorMessage`,`warningValidationType`,`warningValueString`,`warningPositiveMessage`,`warningNegativeMessage`,`warningDialogMessage`,`fixedSize`,`colorSettings`,`dateFilterValue`,`origin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComponentParamsData value) {
        // Eighteen values. validationType and warningValidationType both use fromValidationType,
        // fixedSize is a nullable Boolean that __bind writes as 1, 0 or NULL, and colorSettings
        // becomes one TEXT value.
        __bindAll(stmt, value.getExecutionId(), value.getComponentId(), value.getProjectId(),
            __roomConverters.fromValidationType(value.getValidationType()), value.getValidationValueString(),
            value.getValidationComponentValueString(), value.getProducedChainId(), value.getInputType(),
            value.getErrorMessage(), __roomConverters.fromValidationType(value.getWarningValidationType()),
            value.getWarningValueString(), value.getWarningPositiveMessage(), value.getWarningNegativeMessage(),
            value.getWarningDialogMessage(), value.getFixedSize(), __roomConverters.fromListString(value.getColorSettings()),
            value.getDateFilterValue(), __roomConverters.fromComponentOrigin(value.getOrigin()));
      }
    };
    this.__insertionAdapterOfEntityData = new EntityInsertionAdapter<EntityData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EntityData`(`id`,`componentId`,`executionId`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityData value) {
        // Four values in column order, with id first.
        __bindAll(stmt, value.getId(), value.getComponentId(), value.getExecutionId(), value.getName());
      }
    };
    this.__insertionAdapterOfEntityValueData = new EntityInsertionAdapter<EntityValueData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EntityValueData`(`id`,`entityId`,`componentId`,`executionId`,`name`,`entityName`,`position`,`isChecked`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityValueData value) {
        // isChecked is written as 1 or 0 and read back as getInt != 0.
        __bindAll(stmt, value.getId(), value.getEntityId(), value.getComponentId(), value.getExecutionId(), value.getName(),
            value.getEntityName(), value.getPosition(), value.isChecked());
      }
    };
    this.__insertionAdapterOfAttachmentEntityData = new EntityInsertionAdapter<AttachmentEntityData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AttachmentEntityData`(`id`,`url`,`executionId`,`componentId`,`entityValueId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntityData value) {
        // Five values in column order; url is the only text column.
        __bindAll(stmt, value.getId(), value.getUrl(), value.getExecutionId(), value.getComponentId(), value.getEntityValueId());
      }
    };
    this.__insertionAdapterOfSelectedChainData = new EntityInsertionAdapter<SelectedChainData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SelectedChainData`(`id`,`selectedChainId`,`position`,`executionId`,`name`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedChainData value) {
        // selectedChainId may be null here, and __toSelectedChainData reads it back with
        // __integer.
        __bindAll(stmt, value.getId(), value.getSelectedChainId(), value.getPosition(), value.getExecutionId(), value.getName());
      }
    };
    this.__insertionAdapterOfSelectedQuestionData = new EntityInsertionAdapter<SelectedQuestionData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SelectedQuestionData`(`id`,`selectedChainId`,`executionId`,`position`,`title`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedQuestionData value) {
        // Unlike the chain form, selectedChainId is read back with getInt in
        // __toSelectedQuestionData, so a NULL returns as 0.
        __bindAll(stmt, value.getId(), value.getSelectedChainId(), value.getExecutionId(), value.getPosition(), value.getTitle());
      }
    };
    this.__insertionAdapterOfSelectedComponentData = new EntityInsertionAdapter<SelectedComponentData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SelectedComponentData`(`id`,`value`,`type`,`permission`,`selectedValueString`,`galleryAnswer`,`selectedChainId`,`selectedQuestionId`,`executionId`,`position`,`answerStatus`,`startTime`,`endTime`,`geoValue`,`timeline`,`accuracy`,`speed`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedComponentData value) {
        // The first thirteen values fill placeholders 1 to 13, and galleryAnswer is stored as one
        // TEXT value by fromListInt.
        __bindAll(stmt, value.getId(), value.getValue(), __roomConverters.fromComponentType(value.getType()),
            __roomConverters.fromPermissionType(value.getPermission()), value.getSelectedValueString(),
            __roomConverters.fromListInt(value.getGalleryAnswer()), value.getSelectedChainId(),
            value.getSelectedQuestionId(), value.getExecutionId(), value.getPosition(), value.getAnswerStatus(),
            value.getStartTime(), value.getEndTime());
        // GeoData takes the last five placeholders, 14 to 18, in the order geoValue, timeline,
        // accuracy, speed, status.
        __bindGeoData(stmt, 14, value.getGeoData());
      }
    };
    this.__insertionAdapterOfReadOnlyAnswerData = new EntityInsertionAdapter<ReadOnlyAnswerData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReadOnlyAnswerData`(`value`,`valueString`,`galleryAnswer`,`componentId`,`executionId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadOnlyAnswerData value) {
        // value is a JSON object written as text by fromJsonObject. On reading, toJsonObject is
        // only called for non-NULL text.
        __bindAll(stmt, __roomConverters.fromJsonObject(value.getValue()), value.getValueString(),
            __roomConverters.fromListInt(value.getGalleryAnswer()), value.getComponentId(), value.getExecutionId());
      }
    };
    this.__insertionAdapterOfLabelData = new EntityInsertionAdapter<LabelData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LabelData`(`executionId`,`chainId`,`position`,`questionComponentId`,`type`,`prefix`,`postfix`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelData value) {
        // LabelData has no id column in this INSERT, so executionId comes first among the seven
        // values.
        __bindAll(stmt, value.getExecutionId(), value.getChainId(), value.getPosition(), value.getQuestionComponentId(),
            value.getType(), value.getPrefix(), value.getPostfix());
      }
    };
    this.__insertionAdapterOfAnsweredChainData = new EntityInsertionAdapter<AnsweredChainData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AnsweredChainData`(`id`,`answeredPosition`,`position`,`executionId`,`name`,`viewType`,`color`,`shuffleType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsweredChainData value) {
        // The same chain id can be stored under several answeredPosition values, and the
        // answered-chain queries select by that column.
        __bindAll(stmt, value.getId(), value.getAnsweredPosition(), value.getPosition(), value.getExecutionId(),
            value.getName(), value.getViewType(), value.getColor(), __roomConverters.fromShuffleType(value.getShuffleType()));
      }
    };
    this.__insertionAdapterOfAnsweredQuestionData = new EntityInsertionAdapter<AnsweredQuestionData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AnsweredQuestionData`(`id`,`chainId`,`answeredPosition`,`executionId`,`title`,`description`,`validComponents`,`position`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsweredQuestionData value) {
        // validComponents is a boolean stored as 1 or 0.
        __bindAll(stmt, value.getId(), value.getChainId(), value.getAnsweredPosition(), value.getExecutionId(),
            value.getTitle(), value.getDescription(), value.getValidComponents(), value.getPosition());
      }
    };
    this.__insertionAdapterOfAnsweredComponentData = new EntityInsertionAdapter<AnsweredComponentData>(__db) {
      @Override
      public String createQuery() {
        // The column list and its 28 placeholders are shared with the IGNORE adapter through
        // ANSWERED_COMPONENT_COLUMNS, and both bind with __bindAnsweredComponentData, so the two
        // cannot drift apart.
        return "INSERT OR REPLACE INTO `AnsweredComponentData`(" + ANSWERED_COMPONENT_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsweredComponentData value) {
        __bindAnsweredComponentData(stmt, value);
      }
    };
    this.__insertionAdapterOfAnsweredComponentData_1 = new EntityInsertionAdapter<AnsweredComponentData>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose key is already stored and leaves that stored row, including
        // its answer values, untouched.
        return "INSERT OR IGNORE INTO `AnsweredComponentData`(" + ANSWERED_COMPONENT_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsweredComponentData value) {
        __bindAnsweredComponentData(stmt, value);
      }
    };
    this.__insertionAdapterOfFileAttachmentData = new EntityInsertionAdapter<FileAttachmentData>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so a new file gets the next AUTOINCREMENT id, while a row saved
        // again with its id (after an upload) replaces the stored one.
        return "INSERT OR REPLACE INTO `FileAttachmentData`(`id`,`componentId`,`fileUrl`,`serverUrl`,`type`,`serverId`,`executionId`,`uploaded`,`fromServer`,`metadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileAttachmentData value) {
        // id goes first so that nullif can test it. metadata is a map stored as one TEXT value by
        // mapToString and read back by stringToMap.
        __bindAll(stmt, value.getId(), value.getComponentId(), value.getFileUrl(), value.getServerUrl(),
            __roomConverters.fromComponentType(value.getType()), value.getServerId(), value.getExecutionId(),
            value.getUploaded(), value.getFromServer(), __roomConverters.mapToString(value.getMetadata()));
      }
    };
    this.__insertionAdapterOfAnsweredGeoPointData = new EntityInsertionAdapter<AnsweredGeoPointData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a point whose key is already stored makes the insert throw, and __insert
        // then rolls the transaction back; existing points are changed through
        // updateAnsweredPolygonPointItemsData.
        return "INSERT OR ABORT INTO `AnsweredGeoPointData`(`id`,`executionId`,`chainId`,`answeredPosition`,`questionId`,`componentId`,`latitude`,`longitude`,`position`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsweredGeoPointData value) {
        __bindAnsweredGeoPointData(stmt, value);
      }
    };
    this.__insertionAdapterOfAnsweredTrackPointData = new EntityInsertionAdapter<AnsweredTrackPointData>(__db) {
      @Override
      public String createQuery() {
        // Also OR ABORT. isMatched is written as 1 or 0, and speed and accuracy are written as
        // REAL.
        return "INSERT OR ABORT INTO `AnsweredTrackPointData`(`id`,`executionId`,`chainId`,`answeredPosition`,`questionId`,`componentId`,`latitude`,`longitude`,`time`,`speed`,`accuracy`,`isMatched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsweredTrackPointData value) {
        __bindAll(stmt, value.getId(), value.getExecutionId(), value.getChainId(), value.getAnsweredPosition(),
            value.getQuestionId(), value.getComponentId(), value.getLatitude(), value.getLongitude(), value.getTime(),
            value.getSpeed(), value.getAccuracy(), value.isMatched());
      }
    };
    this.__deletionAdapterOfFileAttachmentData = new EntityDeletionOrUpdateAdapter<FileAttachmentData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FileAttachmentData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileAttachmentData value) {
        // Only id is bound, so the other fields of the passed attachment do not matter.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocationData = new EntityDeletionOrUpdateAdapter<LocationData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocationData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationData value) {
        // Only id is bound, so a LocationData rebuilt with the same id deletes the stored point.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExecutionData = new EntityDeletionOrUpdateAdapter<ExecutionData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ExecutionData` SET `id` = ?,`issueTaskId` = ?,`stageId` = ?,`projectId` = ?,`actorId` = ?,`firstChainId` = ?,`firstAnsweredChainId` = ?,`isStale` = ?,`isReadyToSend` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExecutionData value) {
        // Placeholders 1 to 9 take the new values and 10 takes the id of the row to change. SET
        // also writes id, so the row keeps the id it was found by.
        __bindExecutionData(stmt, value);
        stmt.bindLong(10, value.getId());
      }
    };
    this.__updateAdapterOfAnsweredComponentData = new EntityDeletionOrUpdateAdapter<AnsweredComponentData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AnsweredComponentData` SET `id` = ?,`chainId` = ?,`answeredPosition` = ?,`questionId` = ?,`executionId` = ?,`header` = ?,`isRequired` = ?,`componentType` = ?,`startTime` = ?,`endTime` = ?,`numericAnswer` = ?,`stringAnswer` = ?,`listAnswer` = ?,`isPreAnswered` = ?,`position` = ?,`isVisible` = ?,`isNeedGeo` = ?,`answerStatus` = ?,`colorSettings` = ?,`isManual` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`geoValue` = ?,`timeline` = ?,`accuracy` = ?,`speed` = ?,`status` = ? WHERE `id` = ? AND `chainId` = ? AND `questionId` = ? AND `executionId` = ? AND `answeredPosition` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsweredComponentData value) {
        // Placeholders 1 to 28 take the new values through the same binder as the inserts, and 29
        // to 33 select the row. An entity whose key values match no stored row updates nothing and
        // raises no error.
        __bindAnsweredComponentData(stmt, value);
        __bind(stmt, 29, value.getId());
        __bind(stmt, 30, value.getChainId());
        __bind(stmt, 31, value.getQuestionId());
        __bind(stmt, 32, value.getExecutionId());
        __bind(stmt, 33, value.getAnsweredPosition());
      }
    };
    this.__updateAdapterOfAnsweredGeoPointData = new EntityDeletionOrUpdateAdapter<AnsweredGeoPointData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE on update: if the new values clash with another row's unique key, SQLite
        // deletes that other row so this one can take the values.
        return "UPDATE OR REPLACE `AnsweredGeoPointData` SET `id` = ?,`executionId` = ?,`chainId` = ?,`answeredPosition` = ?,`questionId` = ?,`componentId` = ?,`latitude` = ?,`longitude` = ?,`position` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsweredGeoPointData value) {
        __bindAnsweredGeoPointData(stmt, value);
        // Placeholder 12 selects the row by id. A null id binds NULL, which matches no row.
        __bind(stmt, 12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteLocationData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties LocationData for every track at once.
        final String _query = "DELETE FROM LocationData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExecution = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The per-execution tables follow through ON DELETE CASCADE.
        final String _query = "DELETE FROM ExecutionData WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStatusData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // __bind stores true as 1, so this removes exactly the executions whose ready flag was
        // set.
        final String _query = "DELETE FROM ExecutionData WHERE isReadyToSend = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every execution regardless of its flags.
        final String _query = "DELETE FROM ExecutionData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAnsweredPolygonPointItemsDataByExecutionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches latitude and longitude by exact equality, so the doubles passed must be the very
        // values that were stored. A point moved by even the smallest amount is not found.
        final String _query = "DELETE FROM AnsweredGeoPointData WHERE executionId = ? AND chainId = ? AND answeredPosition = ? AND componentId = ? AND latitude = ? AND longitude = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAnsweredTrackPointDataByExecutionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears one component's track within one chain copy. questionId is not part of the
        // filter.
        final String _query = "DELETE FROM AnsweredTrackPointData WHERE executionId = ? AND chainId = ? AND answeredPosition = ? AND componentId = ?";
        return _query;
      }
    };
  }

  /**
   * The column order here fixes the placeholder numbers used by __bindAnsweredComponentData: 1 to
   * 19 for the plain fields, 20 to 23 for CheckInAnswer and 24 to 28 for GeoData.
   */
  private static final String ANSWERED_COMPONENT_COLUMNS = "`id`,`chainId`,`answeredPosition`,`questionId`,`executionId`,`header`,`isRequired`,`componentType`,`startTime`,`endTime`,`numericAnswer`,`stringAnswer`,`listAnswer`,`isPreAnswered`,`position`,`isVisible`,`isNeedGeo`,`answerStatus`,`colorSettings`,`isManual`,`latitude`,`longitude`,`radius`,`geoValue`,`timeline`,`accuracy`,`speed`,`status`";

  // region binding

  /**
   * Binds one value: null as NULL, whole numbers and booleans as INTEGER, Float and Double as
   * REAL, anything else as TEXT.
   */
  private static void __bind(SupportSQLiteProgram stmt, int index, Object value) {
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof Boolean) {
      // Boolean is not a Number, so it needs its own branch; true binds 1 and false binds 0.
      stmt.bindLong(index, ((Boolean) value) ? 1 : 0);
    } else if (value instanceof Float || value instanceof Double) {
      stmt.bindDouble(index, ((Number) value).doubleValue());
    } else if (value instanceof Number) {
      // Integer and Long values land here and keep their exact value.
      stmt.bindLong(index, ((Number) value).longValue());
    } else {
      // Any other object, such as a String, is stored as its toString text.
      stmt.bindString(index, value.toString());
    }
  }

  /**
   * Binds the values to placeholders 1, 2, 3 and so on.
   */
  private static void __bindAll(SupportSQLiteProgram stmt, Object... values) {
    // Array slot i goes to placeholder i + 1, because SQLite numbers parameters from 1. A null
    // element still takes its slot, as NULL.
    for (int _i = 0; _i < values.length; _i++) {
      __bind(stmt, _i + 1, values[_i]);
    }
  }

  /**
   * Used by both insert and update so that both write the nine columns in the same order; the
   * update then appends the WHERE id at 10.
   */
  private static void __bindExecutionData(SupportSQLiteStatement stmt, ExecutionData value) {
    __bindAll(stmt, value.getId(), value.getIssueTaskId(), value.getStageId(), value.getProjectId(), value.getActorId(),
        value.getFirstChainId(), value.getFirstAnsweredChainId(), value.isStale(), value.isReadyToSend());
  }

  /**
   * Used by both insert and update of polygon points: eleven values on placeholders 1 to 11.
   */
  private static void __bindAnsweredGeoPointData(SupportSQLiteStatement stmt, AnsweredGeoPointData value) {
    __bindAll(stmt, value.getId(), value.getExecutionId(), value.getChainId(), value.getAnsweredPosition(),
        value.getQuestionId(), value.getComponentId(), value.getLatitude(), value.getLongitude(), value.getPosition(),
        value.getStartTime(), value.getEndTime());
  }

  /**
   * Binds the five GeoData columns from index on; a null GeoData leaves all five NULL.
   */
  private void __bindGeoData(SupportSQLiteStatement stmt, int index, GeoData geoData) {
    if (geoData == null) {
      for (int _i = 0; _i < 5; _i++) {
        stmt.bindNull(index + _i);
      }
    } else {
      // The five values go in the same order as the array from __geoDataColumns. geoValue becomes
      // one TEXT value, and status passes through fromLocationStatus.
      __bind(stmt, index, __roomConverters.fromListDouble(geoData.getGeoValue()));
      __bind(stmt, index + 1, geoData.getTimeline());
      __bind(stmt, index + 2, geoData.getAccuracy());
      __bind(stmt, index + 3, geoData.getSpeed());
      __bind(stmt, index + 4, __roomConverters.fromLocationStatus(geoData.getStatus()));
    }
  }

  /**
   * Writes all 28 placeholders of an AnsweredComponentData row: 19 plain values, then the four
   * CheckInAnswer columns, then the five GeoData columns.
   */
  private void __bindAnsweredComponentData(SupportSQLiteStatement stmt, AnsweredComponentData value) {
    __bindAll(stmt, value.getId(), value.getChainId(), value.getAnsweredPosition(), value.getQuestionId(),
        value.getExecutionId(), value.getHeader(), value.isRequired(),
        __roomConverters.fromComponentType(value.getComponentType()), value.getStartTime(), value.getEndTime(),
        value.getNumericAnswer(), value.getStringAnswer(), __roomConverters.fromListInt(value.getListAnswer()),
        value.isPreAnswered(), value.getPosition(), value.isVisible(), value.isNeedGeo(), value.getAnswerStatus(),
        value.getColorSettings());
    final CheckInAnswer _tmpCheckInAnswer = value.getCheckInAnswer();
    if (_tmpCheckInAnswer == null) {
      // A null CheckInAnswer leaves isManual, latitude, longitude and radius NULL, which
      // __toAnsweredComponentData reads back as a null CheckInAnswer.
      for (int _i = 20; _i <= 23; _i++) {
        stmt.bindNull(_i);
      }
    } else {
      // With a CheckInAnswer present, each of its nullable fields becomes NULL on its own, and
      // isManual goes through the Boolean branch of __bind.
      __bind(stmt, 20, _tmpCheckInAnswer.isManual());
      __bind(stmt, 21, _tmpCheckInAnswer.getLatitude());
      __bind(stmt, 22, _tmpCheckInAnswer.getLongitude());
      __bind(stmt, 23, _tmpCheckInAnswer.getRadius());
    }
    __bindGeoData(stmt, 24, value.getGeoData());
  }

  // endregion

  // region statements

  /**
   * Acquires a query and binds the arguments in order. With a list, the SQL must end in "IN (" and
   * gets one placeholder per element and the closing bracket; its elements are bound after the
   * arguments. An empty list matches no row.
   */
  private static RoomSQLiteQuery __acquire(String _sql, List<Integer> _list, Object... _args) {
    // Example: __acquire("... executionId = ? AND id IN (", [4, 7], 3) builds "... id IN (?,?)",
    // sizes the query for 3 arguments, and binds 3 at 1, 4 at 2 and 7 at 3.
    final int _inputSize = _list == null ? 0 : _list.size();
    String _query = _sql;
    // Only a non-null list adds placeholders and the closing bracket. Without a list, the SQL is
    // used as written.
    if (_list != null) {
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append(_sql);
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      _query = _stringBuilder.toString();
    }
    // Room pools RoomSQLiteQuery objects, and this count sizes their bind arrays, so it must equal
    // the number of placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, _args.length + _inputSize);
    __bindAll(_statement, _args);
    // List elements follow the fixed arguments, which matches SQL whose IN clause comes last.
    int _argIndex = _args.length + 1;
    if (_list != null) {
      for (Integer _item : _list) {
        __bind(_statement, _argIndex, _item);
        _argIndex ++;
      }
    }
    return _statement;
  }

  /**
   * Form for SQL without an IN list. It passes null, so only the fixed arguments are bound.
   */
  private static RoomSQLiteQuery __acquire(String _sql, Object... _args) {
    return __acquire(_sql, null, _args);
  }

  /**
   * Maps a whole cursor to a list; each __to… reader is passed as a method reference.
   */
  private interface CursorReader<T> {
    List<T> read(Cursor _cursor);
  }

  /**
   * Runs the query, reads every row and releases the query.
   */
  private <T> List<T> __query(RoomSQLiteQuery _statement, CursorReader<T> _reader) {
    // The reader runs inside try, so the cursor is closed and the query released even when mapping
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _reader.read(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * None of the queries passed here has ORDER BY, so with several matches the row returned is
   * whichever SQLite yields first.
   */
  private static <T> T __first(List<T> _list) {
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Single entry point for every insertion adapter. A List is written row by row and a single
   * entity alone, both inside one transaction, and a failing row rolls back the whole call.
   */
  private void __insert(EntityInsertionAdapter _adapter, Object _item) {
    __db.beginTransaction();
    try {
      // The raw adapter field hides the entity type, so instanceof chooses the overload at run
      // time.
      if (_item instanceof Iterable) {
        _adapter.insert((Iterable) _item);
      } else {
        _adapter.insert(_item);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern for the delete and update adapters: handle and handleMultiple bind each entity
   * and run the prepared statement once per entity.
   */
  private void __handle(EntityDeletionOrUpdateAdapter _adapter, Object _item) {
    __db.beginTransaction();
    try {
      if (_item instanceof Iterable) {
        _adapter.handleMultiple((Iterable) _item);
      } else {
        _adapter.handle(_item);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement, binds the arguments and runs it in a transaction, then releases
   * it in finally after the transaction ends. The table-wide deletes pass no arguments, so nothing
   * is bound for them.
   */
  private void __execute(SharedSQLiteStatement _shared, Object... _args) {
    final SupportSQLiteStatement _stmt = _shared.acquire();
    __db.beginTransaction();
    try {
      __bindAll(_stmt, _args);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  // endregion

  // region reading

  private static Integer __integer(Cursor _cursor, int _index) {
    // The nullable readers each check isNull first, because the primitive getters cannot report
    // NULL and would give 0.
    return _cursor.isNull(_index) ? null : _cursor.getInt(_index);
  }

  private static Long __long(Cursor _cursor, int _index) {
    return _cursor.isNull(_index) ? null : _cursor.getLong(_index);
  }

  private static Double __double(Cursor _cursor, int _index) {
    return _cursor.isNull(_index) ? null : _cursor.getDouble(_index);
  }

  private static Float __float(Cursor _cursor, int _index) {
    // Values that __bind stored as REAL through doubleValue are narrowed back to float here.
    return _cursor.isNull(_index) ? null : _cursor.getFloat(_index);
  }

  /**
   * Column indexes of the embedded GeoData, looked up by name: in a migrated database the columns
   * stand in another order.
   */
  private static int[] __geoDataColumns(Cursor _cursor) {
    return new int[]{_cursor.getColumnIndexOrThrow("geoValue"), _cursor.getColumnIndexOrThrow("timeline"),
        _cursor.getColumnIndexOrThrow("accuracy"), _cursor.getColumnIndexOrThrow("speed"),
        _cursor.getColumnIndexOrThrow("status")};
  }

  /**
   * Reads the embedded GeoData; all five columns NULL gives null.
   */
  private GeoData __geoData(Cursor _cursor, int[] _columns) {
    // _allNull starts true and stays true only while every column is NULL. Once one column holds a
    // value, && stops calling isNull.
    boolean _allNull = true;
    for (int _column : _columns) {
      _allNull = _allNull && _cursor.isNull(_column);
    }
    if (_allNull) {
      return null;
    }
    // A row with only some GeoData columns set still yields a GeoData. Its missing timeline,
    // accuracy or speed stay null through __long and __float, and status reaches toLocationStatus
    // as a nullable Integer.
    return new GeoData(__roomConverters.toListDouble(_cursor.getString(_columns[0])), __long(_cursor, _columns[1]),
        __float(_cursor, _columns[2]), __float(_cursor, _columns[3]),
        __roomConverters.toLocationStatus(__integer(_cursor, _columns[4])));
  }

  /**
   * Every LocationData column is read with a primitive getter, so a NULL lat, lon or time would
   * arrive as 0.
   */
  private List<LocationData> __toLocationData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfTrackId = _cursor.getColumnIndexOrThrow("trackId");
    final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
    final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
    final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
    final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
    final int _cursorIndexOfPointType = _cursor.getColumnIndexOrThrow("pointType");
    final List<LocationData> _result = new ArrayList<LocationData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new LocationData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTrackId),
          _cursor.getDouble(_cursorIndexOfLat), _cursor.getDouble(_cursorIndexOfLon), _cursor.getLong(_cursorIndexOfTime),
          _cursor.getFloat(_cursorIndexOfSpeed), _cursor.getFloat(_cursorIndexOfAccuracy),
          _cursor.getString(_cursorIndexOfPointType)));
    }
    return _result;
  }

  /**
   * Only id is read as a primitive here. The six other ids are nullable, and the two flags come
   * back from 0 or 1.
   */
  private List<ExecutionData> __toExecutionData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfIssueTaskId = _cursor.getColumnIndexOrThrow("issueTaskId");
    final int _cursorIndexOfStageId = _cursor.getColumnIndexOrThrow("stageId");
    final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
    final int _cursorIndexOfActorId = _cursor.getColumnIndexOrThrow("actorId");
    final int _cursorIndexOfFirstChainId = _cursor.getColumnIndexOrThrow("firstChainId");
    final int _cursorIndexOfFirstAnsweredChainId = _cursor.getColumnIndexOrThrow("firstAnsweredChainId");
    final int _cursorIndexOfIsStale = _cursor.getColumnIndexOrThrow("isStale");
    final int _cursorIndexOfIsReadyToSend = _cursor.getColumnIndexOrThrow("isReadyToSend");
    final List<ExecutionData> _result = new ArrayList<ExecutionData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new ExecutionData(_cursor.getInt(_cursorIndexOfId), __integer(_cursor, _cursorIndexOfIssueTaskId),
          __integer(_cursor, _cursorIndexOfStageId), __integer(_cursor, _cursorIndexOfProjectId),
          __integer(_cursor, _cursorIndexOfActorId), __integer(_cursor, _cursorIndexOfFirstChainId),
          __integer(_cursor, _cursorIndexOfFirstAnsweredChainId), _cursor.getInt(_cursorIndexOfIsStale) != 0,
          _cursor.getInt(_cursorIndexOfIsReadyToSend) != 0));
    }
    return _result;
  }

  /**
   * shuffleType is read as an int and passed to toShuffleType, so a NULL column arrives as 0.
   */
  private List<ChainData> __toChainData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfStageId = _cursor.getColumnIndexOrThrow("stageId");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("viewType");
    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
    final int _cursorIndexOfShuffleType = _cursor.getColumnIndexOrThrow("shuffleType");
    final List<ChainData> _result = new ArrayList<ChainData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new ChainData(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
          _cursor.getInt(_cursorIndexOfStageId), _cursor.getInt(_cursorIndexOfPosition),
          _cursor.getInt(_cursorIndexOfExecutionId), _cursor.getString(_cursorIndexOfViewType),
          _cursor.getString(_cursorIndexOfColor),
          __roomConverters.toShuffleType(_cursor.getInt(_cursorIndexOfShuffleType))));
    }
    return _result;
  }

  /**
   * A plain mapping for QuestionData: the int columns use getInt, and title and description stay
   * null when NULL.
   */
  private List<QuestionData> __toQuestionData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfChainId = _cursor.getColumnIndexOrThrow("chainId");
    final int _cursorIndexOfStageId = _cursor.getColumnIndexOrThrow("stageId");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final List<QuestionData> _result = new ArrayList<QuestionData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new QuestionData(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle),
          _cursor.getString(_cursorIndexOfDescription), _cursor.getInt(_cursorIndexOfPosition),
          _cursor.getInt(_cursorIndexOfChainId), _cursor.getInt(_cursorIndexOfStageId),
          _cursor.getInt(_cursorIndexOfExecutionId)));
    }
    return _result;
  }

  /**
   * nextChainId goes through __integer, so a link without a next chain keeps null.
   */
  private List<ChainToChainData> __toChainToChainData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfCurrentChainId = _cursor.getColumnIndexOrThrow("currentChainId");
    final int _cursorIndexOfNextChainId = _cursor.getColumnIndexOrThrow("nextChainId");
    final int _cursorIndexOfConditionString = _cursor.getColumnIndexOrThrow("conditionString");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final List<ChainToChainData> _result = new ArrayList<ChainToChainData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new ChainToChainData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfCurrentChainId),
          __integer(_cursor, _cursorIndexOfNextChainId), _cursor.getString(_cursorIndexOfConditionString),
          _cursor.getInt(_cursorIndexOfPosition), _cursor.getInt(_cursorIndexOfExecutionId)));
    }
    return _result;
  }

  /**
   * componentType and permission are read as nullable Integers before conversion, so the
   * converters see null for NULL. geoValue turns from text back into a list of doubles.
   */
  private List<ComponentData> __toComponentData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfComponentType = _cursor.getColumnIndexOrThrow("componentType");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfHeader = _cursor.getColumnIndexOrThrow("header");
    final int _cursorIndexOfIsRequired = _cursor.getColumnIndexOrThrow("isRequired");
    final int _cursorIndexOfIsVisible = _cursor.getColumnIndexOrThrow("isVisible");
    final int _cursorIndexOfIsNeedGeo = _cursor.getColumnIndexOrThrow("isNeedGeo");
    final int _cursorIndexOfPermission = _cursor.getColumnIndexOrThrow("permission");
    final int _cursorIndexOfChainId = _cursor.getColumnIndexOrThrow("chainId");
    final int _cursorIndexOfStageId = _cursor.getColumnIndexOrThrow("stageId");
    final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfGeoValue = _cursor.getColumnIndexOrThrow("geoValue");
    final List<ComponentData> _result = new ArrayList<ComponentData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new ComponentData(_cursor.getInt(_cursorIndexOfId),
          __roomConverters.toComponentType(__integer(_cursor, _cursorIndexOfComponentType)),
          _cursor.getInt(_cursorIndexOfPosition), _cursor.getString(_cursorIndexOfHeader),
          _cursor.getInt(_cursorIndexOfIsRequired) != 0, _cursor.getInt(_cursorIndexOfIsVisible) != 0,
          _cursor.getInt(_cursorIndexOfIsNeedGeo) != 0,
          __roomConverters.toPermissionType(__integer(_cursor, _cursorIndexOfPermission)),
          _cursor.getInt(_cursorIndexOfChainId), _cursor.getInt(_cursorIndexOfStageId),
          _cursor.getInt(_cursorIndexOfQuestionId), _cursor.getInt(_cursorIndexOfExecutionId),
          __roomConverters.toListDouble(_cursor.getString(_cursorIndexOfGeoValue))));
    }
    return _result;
  }

  /**
   * All five columns are mapped directly; the three ids use getInt.
   */
  private List<ComponentConditionData> __toComponentConditionData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfQuestionComponentId = _cursor.getColumnIndexOrThrow("questionComponentId");
    final int _cursorIndexOfConditionString = _cursor.getColumnIndexOrThrow("conditionString");
    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
    final List<ComponentConditionData> _result = new ArrayList<ComponentConditionData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new ComponentConditionData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfExecutionId),
          _cursor.getInt(_cursorIndexOfQuestionComponentId), _cursor.getString(_cursorIndexOfConditionString),
          _cursor.getString(_cursorIndexOfType)));
    }
    return _result;
  }

  /**
   * Reads the eighteen columns written by the ComponentParamsData adapter. The two validation
   * types are converted from nullable Integers, and origin is converted from an int.
   */
  private List<ComponentParamsData> __toComponentParamsData(Cursor _cursor) {
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfComponentId = _cursor.getColumnIndexOrThrow("componentId");
    final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
    final int _cursorIndexOfValidationType = _cursor.getColumnIndexOrThrow("validationType");
    final int _cursorIndexOfValidationValueString = _cursor.getColumnIndexOrThrow("validationValueString");
    final int _cursorIndexOfValidationComponentValueString = _cursor.getColumnIndexOrThrow("validationComponentValueString");
    final int _cursorIndexOfProducedChainId = _cursor.getColumnIndexOrThrow("producedChainId");
    final int _cursorIndexOfInputType = _cursor.getColumnIndexOrThrow("inputType");
    final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("errorMessage");
    final int _cursorIndexOfWarningValidationType = _cursor.getColumnIndexOrThrow("warningValidationType");
    final int _cursorIndexOfWarningValueString = _cursor.getColumnIndexOrThrow("warningValueString");
    final int _cursorIndexOfWarningPositiveMessage = _cursor.getColumnIndexOrThrow("warningPositiveMessage");
    final int _cursorIndexOfWarningNegativeMessage = _cursor.getColumnIndexOrThrow("warningNegativeMessage");
    final int _cursorIndexOfWarningDialogMessage = _cursor.getColumnIndexOrThrow("warningDialogMessage");
    final int _cursorIndexOfFixedSize = _cursor.getColumnIndexOrThrow("fixedSize");
    final int _cursorIndexOfColorSettings = _cursor.getColumnIndexOrThrow("colorSettings");
    final int _cursorIndexOfDateFilterValue = _cursor.getColumnIndexOrThrow("dateFilterValue");
    final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
    final List<ComponentParamsData> _result = new ArrayList<ComponentParamsData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      // fixedSize is read as an Integer first, so NULL stays null instead of becoming false.
      final Integer _tmpFixedSize = __integer(_cursor, _cursorIndexOfFixedSize);
      _result.add(new ComponentParamsData(_cursor.getInt(_cursorIndexOfExecutionId),
          _cursor.getInt(_cursorIndexOfComponentId), __integer(_cursor, _cursorIndexOfProjectId),
          __roomConverters.toValidationType(__integer(_cursor, _cursorIndexOfValidationType)),
          _cursor.getString(_cursorIndexOfValidationValueString),
          _cursor.getString(_cursorIndexOfValidationComponentValueString),
          __integer(_cursor, _cursorIndexOfProducedChainId), _cursor.getString(_cursorIndexOfInputType),
          _cursor.getString(_cursorIndexOfErrorMessage),
          __roomConverters.toValidationType(__integer(_cursor, _cursorIndexOfWarningValidationType)),
          _cursor.getString(_cursorIndexOfWarningValueString), _cursor.getString(_cursorIndexOfWarningPositiveMessage),
          _cursor.getString(_cursorIndexOfWarningNegativeMessage), _cursor.getString(_cursorIndexOfWarningDialogMessage),
          _tmpFixedSize == null ? null : _tmpFixedSize != 0,
          __roomConverters.toListString(_cursor.getString(_cursorIndexOfColorSettings)),
          _cursor.getString(_cursorIndexOfDateFilterValue),
          __roomConverters.toComponentOrigin(_cursor.getInt(_cursorIndexOfOrigin))));
    }
    return _result;
  }

  /**
   * Mapping for EntityData; only name can come back null.
   */
  private List<EntityData> __toEntityData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfComponentId = _cursor.getColumnIndexOrThrow("componentId");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final List<EntityData> _result = new ArrayList<EntityData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new EntityData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfComponentId),
          _cursor.getInt(_cursorIndexOfExecutionId), _cursor.getString(_cursorIndexOfName)));
    }
    return _result;
  }

  /**
   * isChecked is turned back into a boolean with getInt != 0.
   */
  private List<EntityValueData> __toEntityValueData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
    final int _cursorIndexOfComponentId = _cursor.getColumnIndexOrThrow("componentId");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
    final List<EntityValueData> _result = new ArrayList<EntityValueData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new EntityValueData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfEntityId),
          _cursor.getInt(_cursorIndexOfComponentId), _cursor.getInt(_cursorIndexOfExecutionId),
          _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfEntityName),
          _cursor.getInt(_cursorIndexOfPosition), _cursor.getInt(_cursorIndexOfIsChecked) != 0));
    }
    return _result;
  }

  /**
   * Mapping for AttachmentEntityData; url is the only text column.
   */
  private List<AttachmentEntityData> __toAttachmentEntityData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfComponentId = _cursor.getColumnIndexOrThrow("componentId");
    final int _cursorIndexOfEntityValueId = _cursor.getColumnIndexOrThrow("entityValueId");
    final List<AttachmentEntityData> _result = new ArrayList<AttachmentEntityData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new AttachmentEntityData(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUrl),
          _cursor.getInt(_cursorIndexOfExecutionId), _cursor.getInt(_cursorIndexOfComponentId),
          _cursor.getInt(_cursorIndexOfEntityValueId)));
    }
    return _result;
  }

  /**
   * selectedChainId is the only column here read as a nullable Integer.
   */
  private List<SelectedChainData> __toSelectedChainData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfSelectedChainId = _cursor.getColumnIndexOrThrow("selectedChainId");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final List<SelectedChainData> _result = new ArrayList<SelectedChainData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new SelectedChainData(_cursor.getInt(_cursorIndexOfId), __integer(_cursor, _cursorIndexOfSelectedChainId),
          _cursor.getInt(_cursorIndexOfPosition), _cursor.getInt(_cursorIndexOfExecutionId),
          _cursor.getString(_cursorIndexOfName)));
    }
    return _result;
  }

  /**
   * Mapping for SelectedQuestionData; every int column uses getInt.
   */
  private List<SelectedQuestionData> __toSelectedQuestionData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfSelectedChainId = _cursor.getColumnIndexOrThrow("selectedChainId");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
    final List<SelectedQuestionData> _result = new ArrayList<SelectedQuestionData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new SelectedQuestionData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfSelectedChainId),
          _cursor.getInt(_cursorIndexOfExecutionId), _cursor.getInt(_cursorIndexOfPosition),
          _cursor.getString(_cursorIndexOfTitle)));
    }
    return _result;
  }

  /**
   * The GeoData column indexes are found once per cursor and passed to __geoData for each row.
   */
  private List<SelectedComponentData> __toSelectedComponentData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
    final int _cursorIndexOfPermission = _cursor.getColumnIndexOrThrow("permission");
    final int _cursorIndexOfSelectedValueString = _cursor.getColumnIndexOrThrow("selectedValueString");
    final int _cursorIndexOfGalleryAnswer = _cursor.getColumnIndexOrThrow("galleryAnswer");
    final int _cursorIndexOfSelectedChainId = _cursor.getColumnIndexOrThrow("selectedChainId");
    final int _cursorIndexOfSelectedQuestionId = _cursor.getColumnIndexOrThrow("selectedQuestionId");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfAnswerStatus = _cursor.getColumnIndexOrThrow("answerStatus");
    final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
    final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
    final int[] _cursorIndexesOfGeoData = __geoDataColumns(_cursor);
    final List<SelectedComponentData> _result = new ArrayList<SelectedComponentData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new SelectedComponentData(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfValue),
          __roomConverters.toComponentType(__integer(_cursor, _cursorIndexOfType)),
          __roomConverters.toPermissionType(__integer(_cursor, _cursorIndexOfPermission)),
          _cursor.getString(_cursorIndexOfSelectedValueString),
          __roomConverters.toListInt(_cursor.getString(_cursorIndexOfGalleryAnswer)),
          _cursor.getInt(_cursorIndexOfSelectedChainId), _cursor.getInt(_cursorIndexOfSelectedQuestionId),
          _cursor.getInt(_cursorIndexOfExecutionId), _cursor.getInt(_cursorIndexOfPosition),
          _cursor.getString(_cursorIndexOfAnswerStatus), __geoData(_cursor, _cursorIndexesOfGeoData),
          __long(_cursor, _cursorIndexOfStartTime), __long(_cursor, _cursorIndexOfEndTime)));
    }
    return _result;
  }

  private List<ReadOnlyAnswerData> __toReadOnlyAnswerData(Cursor _cursor) {
    final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
    final int _cursorIndexOfValueString = _cursor.getColumnIndexOrThrow("valueString");
    final int _cursorIndexOfGalleryAnswer = _cursor.getColumnIndexOrThrow("galleryAnswer");
    final int _cursorIndexOfComponentId = _cursor.getColumnIndexOrThrow("componentId");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final List<ReadOnlyAnswerData> _result = new ArrayList<ReadOnlyAnswerData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      // The JSON text is read first, and a NULL column maps to null without calling toJsonObject.
      final String _tmpValue = _cursor.getString(_cursorIndexOfValue);
      _result.add(new ReadOnlyAnswerData(_tmpValue == null ? null : __roomConverters.toJsonObject(_tmpValue),
          _cursor.getString(_cursorIndexOfValueString),
          __roomConverters.toListInt(_cursor.getString(_cursorIndexOfGalleryAnswer)),
          _cursor.getInt(_cursorIndexOfComponentId), _cursor.getInt(_cursorIndexOfExecutionId)));
    }
    return _result;
  }

  /**
   * Mapping for LabelData, in the same column order the insert adapter writes.
   */
  private List<LabelData> __toLabelData(Cursor _cursor) {
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfChainId = _cursor.getColumnIndexOrThrow("chainId");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfQuestionComponentId = _cursor.getColumnIndexOrThrow("questionComponentId");
    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
    final int _cursorIndexOfPrefix = _cursor.getColumnIndexOrThrow("prefix");
    final int _cursorIndexOfPostfix = _cursor.getColumnIndexOrThrow("postfix");
    final List<LabelData> _result = new ArrayList<LabelData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new LabelData(_cursor.getInt(_cursorIndexOfExecutionId), _cursor.getInt(_cursorIndexOfChainId),
          _cursor.getInt(_cursorIndexOfPosition), _cursor.getInt(_cursorIndexOfQuestionComponentId),
          _cursor.getString(_cursorIndexOfType), _cursor.getString(_cursorIndexOfPrefix),
          _cursor.getString(_cursorIndexOfPostfix)));
    }
    return _result;
  }

  /**
   * shuffleType is converted as in __toChainData, from an int that is 0 when NULL.
   */
  private List<AnsweredChainData> __toAnsweredChainData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfAnsweredPosition = _cursor.getColumnIndexOrThrow("answeredPosition");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("viewType");
    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
    final int _cursorIndexOfShuffleType = _cursor.getColumnIndexOrThrow("shuffleType");
    final List<AnsweredChainData> _result = new ArrayList<AnsweredChainData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new AnsweredChainData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfAnsweredPosition),
          _cursor.getInt(_cursorIndexOfPosition), _cursor.getInt(_cursorIndexOfExecutionId),
          _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfViewType),
          _cursor.getString(_cursorIndexOfColor),
          __roomConverters.toShuffleType(_cursor.getInt(_cursorIndexOfShuffleType))));
    }
    return _result;
  }

  /**
   * validComponents is the stored 0 or 1 turned back into a boolean.
   */
  private List<AnsweredQuestionData> __toAnsweredQuestionData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfChainId = _cursor.getColumnIndexOrThrow("chainId");
    final int _cursorIndexOfAnsweredPosition = _cursor.getColumnIndexOrThrow("answeredPosition");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
    final int _cursorIndexOfValidComponents = _cursor.getColumnIndexOrThrow("validComponents");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final List<AnsweredQuestionData> _result = new ArrayList<AnsweredQuestionData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new AnsweredQuestionData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfChainId),
          _cursor.getInt(_cursorIndexOfAnsweredPosition), _cursor.getInt(_cursorIndexOfExecutionId),
          _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfDescription),
          _cursor.getInt(_cursorIndexOfValidComponents) != 0, _cursor.getInt(_cursorIndexOfPosition)));
    }
    return _result;
  }

  /**
   * Reads back the 28 columns written by __bindAnsweredComponentData, rebuilding CheckInAnswer and
   * GeoData from their column groups.
   */
  private List<AnsweredComponentData> __toAnsweredComponentData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfChainId = _cursor.getColumnIndexOrThrow("chainId");
    final int _cursorIndexOfAnsweredPosition = _cursor.getColumnIndexOrThrow("answeredPosition");
    final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfHeader = _cursor.getColumnIndexOrThrow("header");
    final int _cursorIndexOfIsRequired = _cursor.getColumnIndexOrThrow("isRequired");
    final int _cursorIndexOfComponentType = _cursor.getColumnIndexOrThrow("componentType");
    final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
    final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
    final int _cursorIndexOfNumericAnswer = _cursor.getColumnIndexOrThrow("numericAnswer");
    final int _cursorIndexOfStringAnswer = _cursor.getColumnIndexOrThrow("stringAnswer");
    final int _cursorIndexOfListAnswer = _cursor.getColumnIndexOrThrow("listAnswer");
    final int _cursorIndexOfIsPreAnswered = _cursor.getColumnIndexOrThrow("isPreAnswered");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfIsVisible = _cursor.getColumnIndexOrThrow("isVisible");
    final int _cursorIndexOfIsNeedGeo = _cursor.getColumnIndexOrThrow("isNeedGeo");
    final int _cursorIndexOfAnswerStatus = _cursor.getColumnIndexOrThrow("answerStatus");
    final int _cursorIndexOfColorSettings = _cursor.getColumnIndexOrThrow("colorSettings");
    final int _cursorIndexOfIsManual = _cursor.getColumnIndexOrThrow("isManual");
    final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
    final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
    final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("radius");
    final int[] _cursorIndexesOfGeoData = __geoDataColumns(_cursor);
    final List<AnsweredComponentData> _result = new ArrayList<AnsweredComponentData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final CheckInAnswer _tmpCheckInAnswer;
      // CheckInAnswer is null only when all four of its columns are NULL. Otherwise a NULL
      // isManual reads as false, and latitude, longitude and radius each stay null when NULL.
      if (_cursor.isNull(_cursorIndexOfIsManual) && _cursor.isNull(_cursorIndexOfLatitude)
          && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfRadius)) {
        _tmpCheckInAnswer = null;
      } else {
        _tmpCheckInAnswer = new CheckInAnswer(_cursor.getInt(_cursorIndexOfIsManual) != 0,
            __double(_cursor, _cursorIndexOfLatitude), __double(_cursor, _cursorIndexOfLongitude),
            __float(_cursor, _cursorIndexOfRadius));
      }
      // numericAnswer, startTime and endTime use the nullable helpers, so a NULL stays null
      // instead of becoming 0.
      _result.add(new AnsweredComponentData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfChainId),
          _cursor.getInt(_cursorIndexOfAnsweredPosition), _cursor.getInt(_cursorIndexOfQuestionId),
          _cursor.getInt(_cursorIndexOfExecutionId), _cursor.getString(_cursorIndexOfHeader),
          _cursor.getInt(_cursorIndexOfIsRequired) != 0,
          __roomConverters.toComponentType(__integer(_cursor, _cursorIndexOfComponentType)),
          __long(_cursor, _cursorIndexOfStartTime), __long(_cursor, _cursorIndexOfEndTime),
          __double(_cursor, _cursorIndexOfNumericAnswer), _cursor.getString(_cursorIndexOfStringAnswer),
          __roomConverters.toListInt(_cursor.getString(_cursorIndexOfListAnswer)), _tmpCheckInAnswer,
          _cursor.getInt(_cursorIndexOfIsPreAnswered) != 0, _cursor.getInt(_cursorIndexOfPosition),
          _cursor.getInt(_cursorIndexOfIsVisible) != 0, _cursor.getInt(_cursorIndexOfIsNeedGeo) != 0,
          _cursor.getString(_cursorIndexOfAnswerStatus), __geoData(_cursor, _cursorIndexesOfGeoData),
          _cursor.getString(_cursorIndexOfColorSettings)));
    }
    return _result;
  }

  /**
   * type is read with getInt rather than __integer, so a NULL type reaches toComponentType as 0.
   * serverId stays nullable.
   */
  private List<FileAttachmentData> __toFileAttachmentData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfComponentId = _cursor.getColumnIndexOrThrow("componentId");
    final int _cursorIndexOfFileUrl = _cursor.getColumnIndexOrThrow("fileUrl");
    final int _cursorIndexOfServerUrl = _cursor.getColumnIndexOrThrow("serverUrl");
    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
    final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
    final int _cursorIndexOfFromServer = _cursor.getColumnIndexOrThrow("fromServer");
    final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
    final List<FileAttachmentData> _result = new ArrayList<FileAttachmentData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new FileAttachmentData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfComponentId),
          _cursor.getString(_cursorIndexOfFileUrl), _cursor.getString(_cursorIndexOfServerUrl),
          __roomConverters.toComponentType(_cursor.getInt(_cursorIndexOfType)),
          __integer(_cursor, _cursorIndexOfServerId), _cursor.getInt(_cursorIndexOfExecutionId),
          _cursor.getInt(_cursorIndexOfUploaded) != 0, _cursor.getInt(_cursorIndexOfFromServer) != 0,
          __roomConverters.stringToMap(_cursor.getString(_cursorIndexOfMetadata))));
    }
    return _result;
  }

  /**
   * id, latitude, longitude, position and both times may be NULL and are read through __integer,
   * __double and __long.
   */
  private List<AnsweredGeoPointData> __toAnsweredGeoPointData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfChainId = _cursor.getColumnIndexOrThrow("chainId");
    final int _cursorIndexOfAnsweredPosition = _cursor.getColumnIndexOrThrow("answeredPosition");
    final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
    final int _cursorIndexOfComponentId = _cursor.getColumnIndexOrThrow("componentId");
    final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
    final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
    final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
    final List<AnsweredGeoPointData> _result = new ArrayList<AnsweredGeoPointData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new AnsweredGeoPointData(__integer(_cursor, _cursorIndexOfId), _cursor.getInt(_cursorIndexOfExecutionId),
          _cursor.getInt(_cursorIndexOfChainId), _cursor.getInt(_cursorIndexOfAnsweredPosition),
          _cursor.getInt(_cursorIndexOfQuestionId), _cursor.getInt(_cursorIndexOfComponentId),
          __double(_cursor, _cursorIndexOfLatitude), __double(_cursor, _cursorIndexOfLongitude),
          __integer(_cursor, _cursorIndexOfPosition), __long(_cursor, _cursorIndexOfStartTime),
          __long(_cursor, _cursorIndexOfEndTime)));
    }
    return _result;
  }

  /**
   * id may be NULL, speed and accuracy come back as Float through __float, and isMatched comes
   * back from 0 or 1.
   */
  private List<AnsweredTrackPointData> __toAnsweredTrackPointData(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfExecutionId = _cursor.getColumnIndexOrThrow("executionId");
    final int _cursorIndexOfChainId = _cursor.getColumnIndexOrThrow("chainId");
    final int _cursorIndexOfAnsweredPosition = _cursor.getColumnIndexOrThrow("answeredPosition");
    final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
    final int _cursorIndexOfComponentId = _cursor.getColumnIndexOrThrow("componentId");
    final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
    final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
    final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
    final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
    final int _cursorIndexOfIsMatched = _cursor.getColumnIndexOrThrow("isMatched");
    final List<AnsweredTrackPointData> _result = new ArrayList<AnsweredTrackPointData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new AnsweredTrackPointData(__integer(_cursor, _cursorIndexOfId), _cursor.getInt(_cursorIndexOfExecutionId),
          _cursor.getInt(_cursorIndexOfChainId), _cursor.getInt(_cursorIndexOfAnsweredPosition),
          _cursor.getInt(_cursorIndexOfQuestionId), _cursor.getInt(_cursorIndexOfComponentId),
          __double(_cursor, _cursorIndexOfLatitude), __double(_cursor, _cursorIndexOfLongitude),
          __long(_cursor, _cursorIndexOfTime), __float(_cursor, _cursorIndexOfSpeed),
          __float(_cursor, _cursorIndexOfAccuracy), _cursor.getInt(_cursorIndexOfIsMatched) != 0));
    }
    return _result;
  }

  // endregion

  // region LocationData

  @Override
  public List<LocationData> getLocationData() {
    // Returns every stored location point across all tracks, in table order.
    return __query(__acquire("SELECT * FROM LocationData"), this::__toLocationData);
  }

  @Override
  public List<LocationData> getLocationData(final int trackId) {
    // Returns the points of one track, in the order SQLite yields them.
    return __query(__acquire("SELECT * FROM LocationData WHERE trackId = ?", trackId), this::__toLocationData);
  }

  @Override
  public void deleteLocationData() {
    // Deletes all points of every track in one statement.
    __execute(__preparedStmtOfDeleteLocationData);
  }

  @Override
  public void deleteLocationData(final List<LocationData> items) {
    // Deletes the listed points by id in one transaction; an empty list changes nothing.
    __handle(__deletionAdapterOfLocationData, items);
  }

  @Override
  public void insertLocationData(final LocationData item) {
    // A single point takes __insert's non-Iterable branch.
    __insert(__insertionAdapterOfLocationData, item);
  }

  @Override
  public int getLocationDataSize() {
    // COUNT(*) without GROUP BY yields one row; the 0 fallback only covers a cursor that has no
    // row.
    final RoomSQLiteQuery _statement = __acquire("SELECT COUNT(*) FROM LocationData");
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // endregion

  // region ExecutionData

  @Override
  public List<ExecutionData> geExecutionsComplete() {
    // Returns the executions whose isReadyToSend flag is stored as 1.
    return __query(__acquire("SELECT * FROM ExecutionData WHERE isReadyToSend = 1"), this::__toExecutionData);
  }

  @Override
  public void deleteExecution(final int executionId) {
    // Deletes the single ExecutionData row with this id.
    __execute(__preparedStmtOfDeleteExecution, executionId);
  }

  @Override
  public void deleteStatusData() {
    // Removes in one statement the same rows that geExecutionsComplete returns.
    __execute(__preparedStmtOfDeleteStatusData);
  }

  @Override
  public void deleteAll() {
    __execute(__preparedStmtOfDeleteAll);
  }

  @Override
  public void insertExecution(final ExecutionData execution) {
    // REPLACE insert: a stored execution with the same id is deleted and written again as a whole.
    __insert(__insertionAdapterOfExecutionData, execution);
  }

  @Override
  public void updateExecution(final ExecutionData execution) {
    // UPDATE by id. Unlike insertExecution, no row is created when the id is not stored.
    __handle(__updateAdapterOfExecutionData, execution);
  }

  @Override
  public List<ExecutionData> getExecution(final int executionId) {
    // Returns a list even though id selects one execution; the list is empty when the id is not
    // stored.
    return __query(__acquire("SELECT * FROM ExecutionData WHERE id = ?", executionId), this::__toExecutionData);
  }

  // endregion

  // region template inserts

  @Override
  public void insertStages(final List<StageData> stages) {
    // Each template insert writes its whole list in one transaction through __insert, and with
    // REPLACE a row whose key is already stored is overwritten.
    __insert(__insertionAdapterOfStageData, stages);
  }

  @Override
  public void insertChains(final List<ChainData> chains) {
    // Chains of the list are written together, and a failure on one rolls back all of them.
    __insert(__insertionAdapterOfChainData, chains);
  }

  @Override
  public void insertQuestions(final List<QuestionData> items) {
    // Questions are written as one batch in one transaction.
    __insert(__insertionAdapterOfQuestionData, items);
  }

  @Override
  public void insertChainToChains(final List<ChainToChainData> items) {
    // Chain-to-chain links are written as one batch.
    __insert(__insertionAdapterOfChainToChainData, items);
  }

  @Override
  public void insertComponents(final List<ComponentData> items) {
    // Components are written as one batch, with booleans as 1 or 0 and enums through the
    // converters.
    __insert(__insertionAdapterOfComponentData, items);
  }

  @Override
  public void insertComponentConditionData(final List<ComponentConditionData> items) {
    __insert(__insertionAdapterOfComponentConditionData, items);
  }

  @Override
  public void insertComponentParams(final List<ComponentParamsData> items) {
    // Component parameters are written as one batch.
    __insert(__insertionAdapterOfComponentParamsData, items);
  }

  @Override
  public void insertEntities(final List<EntityData> items) {
    __insert(__insertionAdapterOfEntityData, items);
  }

  @Override
  public void insertEntityValues(final List<EntityValueData> items) {
    // Entity values are written as one batch.
    __insert(__insertionAdapterOfEntityValueData, items);
  }

  @Override
  public void insertAttachmentsEntities(final List<AttachmentEntityData> items) {
    __insert(__insertionAdapterOfAttachmentEntityData, items);
  }

  @Override
  public void insertSelectedChains(final List<SelectedChainData> items) {
    __insert(__insertionAdapterOfSelectedChainData, items);
  }

  @Override
  public void insertSelectedQuestions(final List<SelectedQuestionData> items) {
    __insert(__insertionAdapterOfSelectedQuestionData, items);
  }

  @Override
  public void insertSelectedComponents(final List<SelectedComponentData> items) {
    // Selected components are written as one batch, including their embedded GeoData columns.
    __insert(__insertionAdapterOfSelectedComponentData, items);
  }

  @Override
  public void insertReadOnlyAnswers(final List<ReadOnlyAnswerData> items) {
    // Read-only answers are written as one batch, with value serialized as JSON text.
    __insert(__insertionAdapterOfReadOnlyAnswerData, items);
  }

  @Override
  public void insertLabelsData(final List<LabelData> items) {
    __insert(__insertionAdapterOfLabelData, items);
  }

  // endregion

  // region template queries

  @Override
  public List<ChainData> getChainsByExecutionId(final int executionId) {
    // Returns every template chain of one execution.
    return __query(__acquire("SELECT * FROM ChainData WHERE executionId = ?", executionId), this::__toChainData);
  }

  @Override
  public List<ChainData> getChainByIds(final int chainId, final int stageId) {
    // Filters on chain id and stageId and ignores executionId, so matching rows from several
    // executions can all be returned.
    return __query(__acquire("SELECT * FROM ChainData WHERE id = ? AND stageId = ?", chainId, stageId), this::__toChainData);
  }

  @Override
  public List<ChainData> getChainsByStageId(final int stageId) {
    // Returns the chains of a stage across all executions.
    return __query(__acquire("SELECT * FROM ChainData WHERE stageId = ?", stageId), this::__toChainData);
  }

  /**
   * ChainData has no answered position; the positions are matched against the chain position.
   */
  @Override
  public List<ChainData> getChainsByExecutionIdAndChainIdAndPositions(final int executionId, final int chainId,
      final List<Integer> positions) {
    // positions come after executionId and chainId in the bound arguments, so [1, 2] gives
    // "position IN (?,?)" with arguments executionId, chainId, 1, 2.
    return __query(__acquire("SELECT * FROM ChainData WHERE executionId = ? AND id = ? AND position IN (", positions,
        executionId, chainId), this::__toChainData);
  }

  @Override
  public List<ChainData> getChainsByExecutionIdAndChainId(final int executionId, final int chainId) {
    // Returns the chain rows with this id in one execution.
    return __query(__acquire("SELECT * FROM ChainData WHERE executionId = ? AND id = ?", executionId, chainId),
        this::__toChainData);
  }

  @Override
  public List<QuestionData> getQuestionsByExecutionId(final int executionId) {
    return __query(__acquire("SELECT * FROM QuestionData WHERE executionId = ?", executionId), this::__toQuestionData);
  }

  @Override
  public List<QuestionData> getQuestionsByExecutionIdAndChainId(final int executionId, final int chainId) {
    // Returns the questions of one chain in one execution.
    return __query(__acquire("SELECT * FROM QuestionData WHERE executionId = ? AND chainId = ?", executionId, chainId),
        this::__toQuestionData);
  }

  @Override
  public List<ChainToChainData> getChainToChainsByExecutionId(final int executionId) {
    // Returns the chain-to-chain links of one execution.
    return __query(__acquire("SELECT * FROM ChainToChainData WHERE executionId = ?", executionId),
        this::__toChainToChainData);
  }

  @Override
  public List<ChainToChainData> getChainToChainsByChainId(final int chainId) {
    // Filters only on currentChainId, so the links leaving this chain are returned for every
    // execution.
    return __query(__acquire("SELECT * FROM ChainToChainData WHERE currentChainId = ?", chainId),
        this::__toChainToChainData);
  }

  @Override
  public List<ComponentData> getComponetsByChainId(final int chainId) {
    // Filters only on chainId, across all executions.
    return __query(__acquire("SELECT * FROM ComponentData WHERE chainId = ?", chainId), this::__toComponentData);
  }

  @Override
  public List<ComponentData> getComponentsByExecutionIdAndChainId(final int executionId, final int chainId) {
    return __query(__acquire("SELECT * FROM ComponentData WHERE executionId = ? AND chainId = ?", executionId, chainId),
        this::__toComponentData);
  }

  @Override
  public List<ComponentData> getComponentsData(final int executionId) {
    // Alias of getComponentsByExecutionId, with identical SQL and result.
    return getComponentsByExecutionId(executionId);
  }

  @Override
  public List<ComponentData> getComponentsByExecutionId(final int executionId) {
    return __query(__acquire("SELECT * FROM ComponentData WHERE executionId = ?", executionId), this::__toComponentData);
  }

  @Override
  public List<ComponentData> getComponentByFullInfo(final int executionId, final int chainId, final int componentId) {
    // Matches three values, so at most the rows of this component within this chain and execution
    // come back.
    return __query(__acquire("SELECT * FROM ComponentData WHERE executionId = ? AND chainId = ? AND id = ?", executionId,
        chainId, componentId), this::__toComponentData);
  }

  @Override
  public List<ComponentConditionData> getComponentConditionDataByExecutionId(final int executionId) {
    // Returns the component conditions of one execution.
    return __query(__acquire("SELECT * FROM ComponentConditionData WHERE executionId = ?", executionId),
        this::__toComponentConditionData);
  }

  @Override
  public List<ComponentParamsData> getComponentParamsData(final int executionId, final int componentId) {
    // Alias of getComponentParamsByComponentId.
    return getComponentParamsByComponentId(executionId, componentId);
  }

  @Override
  public List<ComponentParamsData> getComponentParamsByComponentId(final int executionId, final int componentId) {
    // Returns the parameters of one component in one execution.
    return __query(__acquire("SELECT * FROM ComponentParamsData WHERE executionId = ? AND componentId = ?", executionId,
        componentId), this::__toComponentParamsData);
  }

  @Override
  public List<ComponentParamsData> getComponentParamsByExecutionId(final int executionId) {
    return __query(__acquire("SELECT * FROM ComponentParamsData WHERE executionId = ?", executionId),
        this::__toComponentParamsData);
  }

  @Override
  public List<ComponentParamsData> getComponentParamsForExecutions(final int executionId) {
    // Alias of getComponentParamsByExecutionId.
    return getComponentParamsByExecutionId(executionId);
  }

  @Override
  public List<EntityData> getEntitiesByExecutionId(final int executionId) {
    return __query(__acquire("SELECT * FROM EntityData WHERE executionId = ?", executionId), this::__toEntityData);
  }

  @Override
  public List<EntityData> getEntityByExecutionId(final int executionId) {
    // Alias of getEntitiesByExecutionId.
    return getEntitiesByExecutionId(executionId);
  }

  @Override
  public List<EntityData> getEntityById(final int executionId, final int componentId) {
    // Returns the entities of one component in one execution.
    return __query(__acquire("SELECT * FROM EntityData WHERE executionId = ? AND componentId = ?", executionId,
        componentId), this::__toEntityData);
  }

  @Override
  public List<EntityValueData> getEntityValuesByExecutionId(final int executionId) {
    return __query(__acquire("SELECT * FROM EntityValueData WHERE executionId = ?", executionId),
        this::__toEntityValueData);
  }

  @Override
  public List<EntityValueData> getEntityValuesForExecution(final int executionId) {
    // Alias of getEntityValuesByExecutionId.
    return getEntityValuesByExecutionId(executionId);
  }

  @Override
  public List<EntityValueData> getEntityValuesByIds(final int executionId, final int componentId) {
    // Returns the entity values of one component in one execution.
    return __query(__acquire("SELECT * FROM EntityValueData WHERE executionId = ? AND componentId = ?", executionId,
        componentId), this::__toEntityValueData);
  }

  @Override
  public List<AttachmentEntityData> getEntityAttachmentsByIds(final int executionId, final int componentId,
      final int entityValueId) {
    // Alias of getAttachmentsEntitiesByIds, with the arguments passed in the same order.
    return getAttachmentsEntitiesByIds(executionId, componentId, entityValueId);
  }

  @Override
  public List<AttachmentEntityData> getAttachmentsEntitiesByIds(final int executionId, final int componentId,
      final int entityValueId) {
    // Arguments are bound in the order of the WHERE clause: executionId, componentId,
    // entityValueId.
    return __query(__acquire("SELECT * FROM AttachmentEntityData WHERE executionId = ? AND componentId = ? AND entityValueId = ?",
        executionId, componentId, entityValueId), this::__toAttachmentEntityData);
  }

  @Override
  public List<AttachmentEntityData> getAttachmentsEntitiesByExecutionId(final int executionId) {
    return __query(__acquire("SELECT * FROM AttachmentEntityData WHERE executionId = ?", executionId),
        this::__toAttachmentEntityData);
  }

  @Override
  public List<SelectedChainData> getSelectedChainsByExecutionId(final int executionId) {
    // Returns the selected chains of one execution.
    return __query(__acquire("SELECT * FROM SelectedChainData WHERE executionId = ?", executionId),
        this::__toSelectedChainData);
  }

  @Override
  public List<SelectedQuestionData> getSelectedQuestionsByExecutionId(final int executionId) {
    return __query(__acquire("SELECT * FROM SelectedQuestionData WHERE executionId = ?", executionId),
        this::__toSelectedQuestionData);
  }

  @Override
  public List<SelectedComponentData> getSelectedComponentsByExecutionId(final int executionId) {
    // Returns the selected components of one execution, each with its GeoData rebuilt.
    return __query(__acquire("SELECT * FROM SelectedComponentData WHERE executionId = ?", executionId),
        this::__toSelectedComponentData);
  }

  @Override
  public List<ReadOnlyAnswerData> getReadOnlyAnswersByExecutionId(final int executionId) {
    return __query(__acquire("SELECT * FROM ReadOnlyAnswerData WHERE executionId = ?", executionId),
        this::__toReadOnlyAnswerData);
  }

  @Override
  public List<LabelData> getLabelsByExecutionId(final int executionId) {
    // Returns all labels of one execution.
    return __query(__acquire("SELECT * FROM LabelData WHERE executionId = ?", executionId), this::__toLabelData);
  }

  @Override
  public List<LabelData> getLabelsByExecutionIdAndChainId(final int executionId, final int chainId) {
    // Returns the labels of one chain in one execution.
    return __query(__acquire("SELECT * FROM LabelData WHERE executionId = ? AND chainId = ?", executionId, chainId),
        this::__toLabelData);
  }

  // endregion

  // region answers

  @Override
  public Double getNumericAnswer(final int executionId, final int componentId) {
    // componentId is bound first because the SQL tests id before executionId. LIMIT 1 returns a
    // single row even when several answered copies share this id.
    final RoomSQLiteQuery _statement = __acquire(
        "SELECT numericAnswer FROM AnsweredComponentData WHERE id = ? AND executionId = ? LIMIT 1", componentId, executionId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Returns null both when no row exists and when numericAnswer is NULL.
      return _cursor.moveToFirst() ? __double(_cursor, 0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getStringAnswer(final int executionId, final int componentId) {
    final RoomSQLiteQuery _statement = __acquire(
        "SELECT stringAnswer FROM AnsweredComponentData WHERE id = ? AND executionId = ? LIMIT 1", componentId, executionId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Returns null both when no row exists and when stringAnswer is NULL.
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAnsweredChains(final List<AnsweredChainData> items) {
    // Answered chains are written with REPLACE in one transaction.
    __insert(__insertionAdapterOfAnsweredChainData, items);
  }

  @Override
  public void insertAnsweredQuestions(final List<AnsweredQuestionData> items) {
    __insert(__insertionAdapterOfAnsweredQuestionData, items);
  }

  @Override
  public void insertAnsweredComponents(final List<AnsweredComponentData> items) {
    // REPLACE adapter: each listed answer overwrites a stored row with the same key.
    __insert(__insertionAdapterOfAnsweredComponentData, items);
  }

  @Override
  public void insertOrIgnoreAnsweredComponents(final List<AnsweredComponentData> items) {
    // IGNORE adapter: only the rows whose key is not stored yet are added.
    __insert(__insertionAdapterOfAnsweredComponentData_1, items);
  }

  @Override
  public void updateAnsweredComponent(final AnsweredComponentData items) {
    // Updates one answer, found by the five key columns bound after its new values.
    __handle(__updateAdapterOfAnsweredComponentData, items);
  }

  @Override
  public List<AnsweredComponentData> getAnsweredComponentsByExecutionId(final int executionId, final int chainId,
      final int answeredPosition) {
    // Returns the answered components of one chain copy, that is one chain id at one
    // answeredPosition.
    return __query(__acquire("SELECT * FROM AnsweredComponentData WHERE executionId = ? AND chainId = ? AND answeredPosition = ?",
        executionId, chainId, answeredPosition), this::__toAnsweredComponentData);
  }

  @Override
  public List<AnsweredComponentData> getAnsweredComponentsByExecutionId(final int executionId, final int chainId,
      final int answeredPosition, final int questionId) {
    // Narrows one chain copy down to a single question.
    return __query(__acquire("SELECT * FROM AnsweredComponentData WHERE executionId = ? AND chainId = ? AND answeredPosition = ? AND questionId = ?",
        executionId, chainId, answeredPosition, questionId), this::__toAnsweredComponentData);
  }

  @Override
  public List<AnsweredComponentData> getAnsweredComponentByExecutionId(final int executionId, final int chainId,
      final int answeredPosition, final int componentId) {
    // Selects by component id within one chain copy; the question is not used.
    return __query(__acquire("SELECT * FROM AnsweredComponentData WHERE executionId = ? AND chainId = ? AND answeredPosition = ? AND id = ?",
        executionId, chainId, answeredPosition, componentId), this::__toAnsweredComponentData);
  }

  @Override
  public List<AnsweredComponentData> getAnsweredComponentByExecutionId(final int executionId, final int chainId,
      final int answeredPosition, final int questionId, final int componentId) {
    // Uses the same five values the update adapter matches on.
    return __query(__acquire("SELECT * FROM AnsweredComponentData WHERE executionId = ? AND chainId = ? AND answeredPosition = ? AND questionId = ? AND id = ?",
        executionId, chainId, answeredPosition, questionId, componentId), this::__toAnsweredComponentData);
  }

  @Override
  public List<AnsweredComponentData> getAnsweredComponentByExecutionId(final int executionId, final int chainId) {
    // Returns the components of one chain across all its answered positions.
    return __query(__acquire("SELECT * FROM AnsweredComponentData WHERE executionId = ? AND chainId = ?", executionId,
        chainId), this::__toAnsweredComponentData);
  }

  @Override
  public List<AnsweredComponentData> getAnsweredComponentByExecutionId(final int executionId) {
    // Returns every answered component of one execution.
    return __query(__acquire("SELECT * FROM AnsweredComponentData WHERE executionId = ?", executionId),
        this::__toAnsweredComponentData);
  }

  @Override
  public List<AnsweredComponentData> getAllAnsweredComponent(final int executionId) {
    // Alias of getAnsweredComponentByExecutionId(executionId).
    return getAnsweredComponentByExecutionId(executionId);
  }

  @Override
  public AnsweredQuestionData getAnsweredQuestionByComponentIdItem(final int executionId, final int chainId,
      final int answeredPosition, final int questionId) {
    // The last argument is matched against AnsweredQuestionData.id. __first returns null when no
    // row matches.
    return __first(__query(__acquire("SELECT * FROM AnsweredQuestionData WHERE executionId = ? AND chainId = ? AND answeredPosition = ? AND id = ?",
        executionId, chainId, answeredPosition, questionId), this::__toAnsweredQuestionData));
  }

  @Override
  public List<AnsweredQuestionData> getAnsweredQuestionsByExecutionId(final int executionId) {
    // Returns every answered question of one execution.
    return __query(__acquire("SELECT * FROM AnsweredQuestionData WHERE executionId = ?", executionId),
        this::__toAnsweredQuestionData);
  }

  @Override
  public List<AnsweredChainData> getAnsweredChainsByExecutionIdAndChainIdAndPositions(final int executionId,
      final int chainId, final List<Integer> positions) {
    // Unlike the ChainData form, the positions here are matched against answeredPosition.
    return __query(__acquire("SELECT * FROM AnsweredChainData WHERE executionId = ? AND id = ? AND answeredPosition IN (",
        positions, executionId, chainId), this::__toAnsweredChainData);
  }

  @Override
  public List<AnsweredChainData> getAnsweredChainsByExecutionIdAndChainId(final int executionId, final int chainId) {
    // Returns every answered copy of one chain in one execution.
    return __query(__acquire("SELECT * FROM AnsweredChainData WHERE executionId = ? AND id = ?", executionId, chainId),
        this::__toAnsweredChainData);
  }

  @Override
  public List<AnsweredChainData> getAnsweredChainsByExecutionId(final int executionId) {
    // Returns all answered chains of one execution.
    return __query(__acquire("SELECT * FROM AnsweredChainData WHERE executionId = ?", executionId),
        this::__toAnsweredChainData);
  }

  // endregion

  // region attachments

  @Override
  public void setFileAttachmentData(final FileAttachmentData data) {
    // Saves one attachment through __insert's single-entity branch; whether it adds or overwrites
    // depends on its id, as the adapter's SQL shows.
    __insert(__insertionAdapterOfFileAttachmentData, data);
  }

  @Override
  public void deleteFileAttachmentData(final FileAttachmentData data) {
    // Removes one attachment by id in its own transaction.
    __handle(__deletionAdapterOfFileAttachmentData, data);
  }

  @Override
  public List<FileAttachmentData> getFileAttachmentDatas(final int executionId) {
    // Returns every attachment row of one execution, both uploaded and not.
    return __query(__acquire("SELECT * FROM FileAttachmentData WHERE executionId = ?", executionId),
        this::__toFileAttachmentData);
  }

  @Override
  public List<FileAttachmentData> getFileAttachmentDatas(final int executionId, final List<Integer> ids) {
    // ids [3, 5] give "id IN (?,?)" with arguments executionId, 3, 5.
    return __query(__acquire("SELECT * FROM FileAttachmentData WHERE executionId = ? AND id IN (", ids, executionId),
        this::__toFileAttachmentData);
  }

  // endregion

  // region polygon and track points

  @Override
  public void setAnsweredPolygonPointItemsData(final AnsweredGeoPointData data) {
    // ABORT insert: a point already stored under the same key makes the call throw and roll back.
    __insert(__insertionAdapterOfAnsweredGeoPointData, data);
  }

  @Override
  public void updateAnsweredPolygonPointItemsData(final AnsweredGeoPointData data) {
    // Writes the point's values over the row that has its id.
    __handle(__updateAdapterOfAnsweredGeoPointData, data);
  }

  @Override
  public List<AnsweredGeoPointData> getAnsweredPolygonPointItemsDataByExecutionId(final int executionId,
      final int chainId, final int answeredPosition, final int componentId) {
    // Returns the polygon points of one component answer; position is returned but not used to
    // order them.
    return __query(__acquire("SELECT * FROM AnsweredGeoPointData WHERE executionId = ? AND chainId = ? AND answeredPosition = ? AND componentId = ?",
        executionId, chainId, answeredPosition, componentId), this::__toAnsweredGeoPointData);
  }

  @Override
  public AnsweredGeoPointData getAnsweredPolygonPointItemsDataByExecutionIdAndGeo(final int executionId,
      final int chainId, final int answeredPosition, final int componentId, final double lat, final double lng) {
    // lat and lng are bound as REAL through __bind, so a point is found only when the very same
    // doubles were stored.
    return __first(__query(__acquire("SELECT * FROM AnsweredGeoPointData WHERE executionId = ? AND chainId = ? AND answeredPosition = ? AND componentId = ? AND latitude = ? AND longitude = ?",
        executionId, chainId, answeredPosition, componentId, lat, lng), this::__toAnsweredGeoPointData));
  }

  @Override
  public void deleteAnsweredPolygonPointItemsDataByExecutionId(final int executionId, final int chainId,
      final int answeredPosition, final int componentId, final double lat, final double lng) {
    // The six arguments follow the WHERE clause: executionId, chainId, answeredPosition,
    // componentId, latitude, longitude.
    __execute(__preparedStmtOfDeleteAnsweredPolygonPointItemsDataByExecutionId, executionId, chainId, answeredPosition,
        componentId, lat, lng);
  }

  @Override
  public void setAnsweredTrackPointData(final AnsweredTrackPointData data) {
    // ABORT insert of a single track point.
    __insert(__insertionAdapterOfAnsweredTrackPointData, data);
  }

  @Override
  public Flowable<List<AnsweredTrackPointData>> listenAnsweredTrackPointDataByExecutionId(final int executionId,
      final int chainId, final int answeredPosition, final int componentId) {
    // The query is built once and reused by every run of the Flowable, so it is not released after
    // each read.
    final RoomSQLiteQuery _statement = __acquire(TRACK_POINTS_QUERY, executionId, chainId, answeredPosition, componentId);
    // The query runs again after every write to AnsweredTrackPointData.
    return RxRoom.createFlowable(__db, new String[]{"AnsweredTrackPointData"}, new Callable<List<AnsweredTrackPointData>>() {
      @Override
      public List<AnsweredTrackPointData> call() throws Exception {
        // Only the cursor is closed after each run; the bound statement is kept for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          return __toAnsweredTrackPointData(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released when this Callable is finalized by the garbage collector,
        // not when the subscription ends.
        _statement.release();
      }
    });
  }

  @Override
  public List<AnsweredTrackPointData> getAnsweredTrackPointDataByExecutionId(final int executionId, final int chainId,
      final int answeredPosition, final int componentId) {
    // The same query as the Flowable, run once and released at once.
    return __query(__acquire(TRACK_POINTS_QUERY, executionId, chainId, answeredPosition, componentId),
        this::__toAnsweredTrackPointData);
  }

  /**
   * Shared by the one-shot read and the listening read so that both filter alike.
   */
  private static final String TRACK_POINTS_QUERY = "SELECT * FROM AnsweredTrackPointData WHERE executionId = ? AND chainId = ? AND answeredPosition = ? AND componentId = ?";

  @Override
  public void deleteAnsweredTrackPointDataByExecutionId(final int executionId, final int chainId,
      final int answeredPosition, final int componentId) {
    // Clears the track points of one component answer; questionId is not matched.
    __execute(__preparedStmtOfDeleteAnsweredTrackPointDataByExecutionId, executionId, chainId, answeredPosition,
        componentId);
  }

  // endregion
}
