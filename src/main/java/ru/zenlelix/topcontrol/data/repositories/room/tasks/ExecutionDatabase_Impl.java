/*
 * Defines the SQLite schema behind ExecutionDatabase, opens it and hands out its DAO objects.
 * createOpenHelper wraps a RoomOpenHelper whose delegate does four things: it creates all
 * thirty-eight tables on a fresh file, drops them for a destructive rebuild, enables foreign keys
 * on every open, and after migrations checks each table's real shape against the expected one.
 * Twenty tables hang off ExecutionData and four off TaskDbItem through ON DELETE CASCADE keys, so
 * deleting a parent row also removes its dependent rows. The invalidation tracker watches the same
 * table list, and clearAllTables empties it in one transaction. Each DAO getter builds its
 * implementation once and then shares it.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import ru.zenlelix.topcontrol.data.repositories.room.markers.TasksDao;
import ru.zenlelix.topcontrol.data.repositories.room.markers.TasksDao_Impl;
import ru.zenlelix.topcontrol.data.repositories.room.navigation.NavigationDao;
import ru.zenlelix.topcontrol.data.repositories.room.navigation.NavigationDao_Impl;
import ru.zenlelix.topcontrol.data.repositories.room.profile.ProfileDao;
import ru.zenlelix.topcontrol.data.repositories.room.profile.ProfileDao_Impl;
import ru.zenlelix.topcontrol.data.repositories.room.state.StateDao;
import ru.zenlelix.topcontrol.data.repositories.room.state.StateDao_Impl;
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportIssueDao;
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportIssueDao_Impl;
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportProjectDao;
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportProjectDao_Impl;
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportProjectTopicDao;
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportProjectTopicDao_Impl;
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportTopicDao;
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportTopicDao_Impl;

/**
 * The concrete database class. Its own state is only the nine volatile DAO fields below.
 * Connection state such as mDatabase and mCallbacks lives in the superclass and is filled in by
 * the open-helper callbacks defined in createOpenHelper.
 */
@SuppressWarnings("unchecked")
public final class ExecutionDatabase_Impl extends ExecutionDatabase {
    /**
     * Cached ExecutionDao_Impl, null until getExecutionDao first runs. volatile makes the
     * reference written inside the synchronized block visible to the unsynchronized fast-path read
     * in the getter, so no thread can see a half-built object.
     */
    private volatile ExecutionDao _executionDao;

    /**
     * Cached TasksDao_Impl, set once by getTasksDao under the same double-checked lock and then
     * returned to every caller.
     */
    private volatile TasksDao _tasksDao;

    /**
     * Cached NavigationDao_Impl, filled by getNavigationDao on first use; volatile for the same
     * fast-path read.
     */
    private volatile NavigationDao _navigationDao;

    /**
     * Cached ProfileDao_Impl, filled by getProfileDao on first use.
     */
    private volatile ProfileDao _profileDao;

    /**
     * Cached StateDao_Impl, filled by getStateDao on first use.
     */
    private volatile StateDao _stateDao;

    /**
     * Cached SupportTopicDao_Impl, filled by getTopicDao, whose name differs from this field's.
     */
    private volatile SupportTopicDao _supportTopicDao;

    /**
     * Cached SupportProjectDao_Impl, filled by getProjectDao on first use.
     */
    private volatile SupportProjectDao _supportProjectDao;

    /**
     * Cached SupportProjectTopicDao_Impl, filled by getProjectTopicDao on first use.
     */
    private volatile SupportProjectTopicDao _supportProjectTopicDao;

    /**
     * Cached SupportIssueDao_Impl, filled by getSupportIssueDao on first use.
     */
    private volatile SupportIssueDao _supportIssueDao;

    /**
     * Called by the superclass during initialisation with the builder's configuration. It builds
     * the RoomOpenHelper callback, which owns the create, open, migrate and validate logic, then
     * asks the configured factory for the actual SupportSQLiteOpenHelper. The file itself is
     * opened later, when a readable or writable database is first requested from the helper.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 11 is the schema version the helper opens the file at. The two strings closing this
        // constructor call are the expected identity hash, which is the same string written into
        // room_master_table below, and a legacy hash. RoomOpenHelper compares the stored hash on
        // open and fails on a mismatch. Any change to the statements in this delegate therefore
        // needs a new version, a migration and a matching hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            // Runs once on a fresh file, from the helper's onCreate. Every statement uses IF NOT
            // EXISTS, so on a file that already has some of these tables the existing ones are
            // left untouched and only missing ones are added. Parents are created before the
            // tables whose foreign keys name them.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // ExecutionData is the root for twenty other tables. Each of them has an
                // executionId that references this id with ON DELETE CASCADE, so deleting one row
                // here removes every dependent row. That only happens while foreign keys are
                // enabled on the connection, which onOpen does. The key is id alone, so two rows
                // with the same id conflict.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ExecutionData` (`id` INTEGER NOT NULL, `issueTaskId` INTEGER, `stageId` INTEGER, `projectId` INTEGER, `actorId` INTEGER, `firstChainId` INTEGER, `firstAnsweredChainId` INTEGER, `isStale` INTEGER NOT NULL, `isReadyToSend` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // StageData stands alone: no foreign key ties it to ExecutionData or anything
                // else. Deleting an execution leaves stages in place, and stageId values in other
                // tables are not checked against this table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StageData` (`id` INTEGER NOT NULL, `name` TEXT, `issueTypeId` INTEGER, PRIMARY KEY(`id`))");
                // The key order is (componentId, executionId, origin), although executionId is
                // declared first. The validation code records key positions in this clause order,
                // not in column order. Including origin lets one component hold several parameter
                // rows in the same execution, one per origin value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ComponentParamsData` (`executionId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `projectId` INTEGER, `validationType` INTEGER, `validationValueString` TEXT, `validationComponentValueString` TEXT, `producedChainId` INTEGER, `inputType` TEXT, `errorMessage` TEXT, `warningValidationType` INTEGER, `warningValueString` TEXT, `warningPositiveMessage` TEXT, `warningNegativeMessage` TEXT, `warningDialogMessage` TEXT, `fixedSize` INTEGER, `colorSettings` TEXT, `dateFilterValue` TEXT, `origin` INTEGER NOT NULL, PRIMARY KEY(`componentId`, `executionId`, `origin`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Keyed by (id, executionId), so a condition id may recur across executions but
                // only once within one. questionComponentId is required yet outside the key, so
                // several conditions may point at the same component.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ComponentConditionData` (`id` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, `questionComponentId` INTEGER NOT NULL, `conditionString` TEXT, `type` TEXT, PRIMARY KEY(`id`, `executionId`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // name, viewType, stageId, position and shuffleType are all NOT NULL, so an insert
                // with a null in any of them fails with a constraint error. The (id, executionId)
                // key repeats the per-execution scoping used by most child tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChainData` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `stageId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, `viewType` TEXT NOT NULL, `color` TEXT, `shuffleType` INTEGER NOT NULL, PRIMARY KEY(`id`, `executionId`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The four-part key (id, chainId, stageId, executionId) lets the same question id
                // sit in several chains or stages of one execution without conflict. chainId and
                // stageId are plain integers, not foreign keys, so nothing checks that the chain
                // or stage exists.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionData` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `position` INTEGER NOT NULL, `chainId` INTEGER NOT NULL, `stageId` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, PRIMARY KEY(`id`, `chainId`, `stageId`, `executionId`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Links a current chain to an optional next chain with a condition and an order;
                // nextChainId may be null. Neither chain column references ChainData, so only the
                // executionId link cascades.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChainToChainData` (`id` INTEGER NOT NULL, `currentChainId` INTEGER NOT NULL, `nextChainId` INTEGER, `conditionString` TEXT, `position` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, PRIMARY KEY(`id`, `executionId`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Component ids are scoped by (id, chainId, questionId, executionId). stageId is
                // required but not part of the key, so two rows differing only in stageId
                // conflict.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ComponentData` (`id` INTEGER NOT NULL, `componentType` INTEGER, `position` INTEGER NOT NULL, `header` TEXT, `isRequired` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isNeedGeo` INTEGER NOT NULL, `permission` INTEGER, `chainId` INTEGER NOT NULL, `stageId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, `geoValue` TEXT, PRIMARY KEY(`id`, `chainId`, `questionId`, `executionId`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Entities per component and execution. The key (id, componentId, executionId)
                // allows one entity id to repeat across components.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityData` (`id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`, `componentId`, `executionId`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Values of an entity, keyed by (id, entityId, componentId, executionId), so a
                // value id may repeat across entities. position and isChecked are NOT NULL and
                // must be given on every insert.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityValueData` (`id` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, `name` TEXT, `entityName` TEXT, `position` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`id`, `entityId`, `componentId`, `executionId`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // url is NOT NULL. The key (id, executionId, componentId) leaves entityValueId
                // out, so within one component and execution an attachment id can belong to only
                // one entity value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentEntityData` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `executionId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `entityValueId` INTEGER NOT NULL, PRIMARY KEY(`id`, `executionId`, `componentId`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // position is part of the key (id, executionId, position), so the same chain id
                // may appear more than once in one execution at different positions.
                // selectedChainId may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedChainData` (`id` INTEGER NOT NULL, `selectedChainId` INTEGER, `position` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`, `executionId`, `position`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Keyed by (id, selectedChainId, executionId, position), repeating the
                // position-scoped pattern of SelectedChainData one level down.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedQuestionData` (`id` INTEGER NOT NULL, `selectedChainId` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`, `selectedChainId`, `executionId`, `position`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Five-part key ending in position. Every answer-related column is nullable, so a
                // row can exist before any value is filled in. accuracy and speed are REAL and the
                // time columns INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedComponentData` (`id` INTEGER NOT NULL, `value` TEXT, `type` INTEGER, `permission` INTEGER, `selectedValueString` TEXT, `galleryAnswer` TEXT, `selectedChainId` INTEGER NOT NULL, `selectedQuestionId` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `answerStatus` TEXT, `startTime` INTEGER, `endTime` INTEGER, `geoValue` TEXT, `timeline` INTEGER, `accuracy` REAL, `speed` REAL, `status` INTEGER, PRIMARY KEY(`id`, `selectedChainId`, `selectedQuestionId`, `executionId`, `position`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // At most one read-only answer per (componentId, executionId). A second plain
                // insert for the same pair conflicts instead of adding a row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadOnlyAnswerData` (`value` TEXT, `valueString` TEXT, `galleryAnswer` TEXT, `componentId` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, PRIMARY KEY(`componentId`, `executionId`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // answeredPosition, not position, is in the key, so a chain answered more than
                // once in one execution keeps one row per answered position. name and viewType are
                // NOT NULL, as in ChainData.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AnsweredChainData` (`id` INTEGER NOT NULL, `answeredPosition` INTEGER NOT NULL, `position` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `viewType` TEXT NOT NULL, `color` TEXT, `shuffleType` INTEGER NOT NULL, PRIMARY KEY(`id`, `executionId`, `answeredPosition`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Keyed by (id, chainId, executionId, answeredPosition), so question rows follow
                // the repetitions recorded in AnsweredChainData.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AnsweredQuestionData` (`id` INTEGER NOT NULL, `chainId` INTEGER NOT NULL, `answeredPosition` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `validComponents` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`, `chainId`, `executionId`, `answeredPosition`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // One row per component per answered position. The answer can be held in
                // numericAnswer (REAL) or in stringAnswer or listAnswer (TEXT), all nullable.
                // isRequired, isPreAnswered, position, isVisible and isNeedGeo are NOT NULL and
                // must be set on every insert.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AnsweredComponentData` (`id` INTEGER NOT NULL, `chainId` INTEGER NOT NULL, `answeredPosition` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `executionId` INTEGER NOT NULL, `header` TEXT, `isRequired` INTEGER NOT NULL, `componentType` INTEGER, `startTime` INTEGER, `endTime` INTEGER, `numericAnswer` REAL, `stringAnswer` TEXT, `listAnswer` TEXT, `isPreAnswered` INTEGER NOT NULL, `position` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isNeedGeo` INTEGER NOT NULL, `answerStatus` TEXT, `colorSettings` TEXT, `isManual` INTEGER, `latitude` REAL, `longitude` REAL, `radius` REAL, `geoValue` TEXT, `timeline` INTEGER, `accuracy` REAL, `speed` REAL, `status` INTEGER, PRIMARY KEY(`id`, `chainId`, `questionId`, `executionId`, `answeredPosition`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Unlike the tables above, id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
                // assigns ids and never reuses the id of a deleted row. The column is also
                // declared NOT NULL, which is why its validation entry expects notNull true while
                // the other AUTOINCREMENT ids expect false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FileAttachmentData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `componentId` INTEGER NOT NULL, `fileUrl` TEXT, `serverUrl` TEXT, `type` INTEGER NOT NULL, `serverId` INTEGER, `executionId` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `fromServer` INTEGER NOT NULL, `metadata` TEXT, FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // AUTOINCREMENT id without NOT NULL. Each point carries execution, chain, answered
                // position, question and component as plain columns; only executionId is a real
                // foreign key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AnsweredTrackPointData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `executionId` INTEGER NOT NULL, `chainId` INTEGER NOT NULL, `answeredPosition` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `time` INTEGER, `speed` REAL, `accuracy` REAL, `isMatched` INTEGER NOT NULL, FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // No foreign key; trackId is a plain integer. All eight columns are NOT NULL, so a
                // point missing speed or accuracy cannot be stored as null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationData` (`id` INTEGER NOT NULL, `trackId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `time` INTEGER NOT NULL, `speed` REAL NOT NULL, `accuracy` REAL NOT NULL, `pointType` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Same addressing columns as AnsweredTrackPointData, plus position and start/end
                // times that may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AnsweredGeoPointData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `executionId` INTEGER NOT NULL, `chainId` INTEGER NOT NULL, `answeredPosition` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `position` INTEGER, `startTime` INTEGER, `endTime` INTEGER, FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Keyed by (chainId, executionId, position): one label per position in a chain per
                // execution. questionComponentId is required but not part of the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LabelData` (`executionId` INTEGER NOT NULL, `chainId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `questionComponentId` INTEGER NOT NULL, `type` TEXT, `prefix` TEXT, `postfix` TEXT, PRIMARY KEY(`chainId`, `executionId`, `position`), FOREIGN KEY(`executionId`) REFERENCES `ExecutionData`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Standalone table keyed by id. name, key and the three colour columns are
                // required; distance and geo are optional.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StatusData` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `key` TEXT NOT NULL, `fontColor` TEXT NOT NULL, `borderColor` TEXT NOT NULL, `backgroundColor` TEXT NOT NULL, `distance` INTEGER, `geo` TEXT, PRIMARY KEY(`id`))");
                // Keyed by executionId alone and the parent of the four Task*DbItem tables below,
                // which reference this column with ON DELETE CASCADE. There is no foreign key to
                // ExecutionData, so a task row and an execution row with the same id are stored
                // and deleted independently.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskDbItem` (`executionId` INTEGER NOT NULL, `type` TEXT NOT NULL, `issueTaskId` INTEGER, `actorId` INTEGER, `coordX` REAL, `coordY` REAL, `markerId` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `marker` TEXT, `markerPriority` INTEGER NOT NULL, `iconColor` TEXT, `research` INTEGER, `reservationTime` INTEGER NOT NULL, `completionTime` INTEGER NOT NULL, `deathTime` INTEGER NOT NULL, `startTime` INTEGER, `endTime` INTEGER, `instruction` TEXT, `state` INTEGER, `phone` TEXT, `position` INTEGER NOT NULL, `isInProgress` INTEGER NOT NULL, `plannedStartTime` INTEGER, `plannedFinishTime` INTEGER, `distance` REAL, `cleaningType` TEXT NOT NULL, `backup` INTEGER NOT NULL, `isDownloadedWithServer` INTEGER NOT NULL, PRIMARY KEY(`executionId`))");
                // One file path per executionId. There is no foreign key, so deleting a TaskDbItem
                // row does not remove its file path row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskFileAttachmentDbItem` (`executionId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, PRIMARY KEY(`executionId`))");
                // Keyed by (taskId, dbId). taskId references TaskDbItem.executionId, so these rows
                // are removed when their task is deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskDimensionDbItem` (`dbId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `entityId` INTEGER, `entityName` TEXT, `type` TEXT, `entityValueId` INTEGER, `entityValueName` TEXT, PRIMARY KEY(`taskId`, `dbId`), FOREIGN KEY(`taskId`) REFERENCES `TaskDbItem`(`executionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Adds entityValueName to the key, which makes it NOT NULL here, unlike the same
                // column in TaskDimensionDbItem. As a result, one dbId may hold several measures
                // that differ only by that name.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskMeasureDbItem` (`dbId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `entityId` INTEGER, `entityName` TEXT, `type` TEXT, `entityValueId` INTEGER, `entityValueName` TEXT NOT NULL, PRIMARY KEY(`taskId`, `dbId`, `entityValueName`), FOREIGN KEY(`taskId`) REFERENCES `TaskDbItem`(`executionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // taskId is nullable. SQLite does not check a foreign key whose value is null, so
                // a track point without a task is accepted and is never removed by a cascade.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskTrackDbItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lat` REAL, `lng` REAL, `taskId` INTEGER, FOREIGN KEY(`taskId`) REFERENCES `TaskDbItem`(`executionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Same shape as TaskTrackDbItem: AUTOINCREMENT id, lat/lng pairs, and a nullable
                // taskId that cascades from TaskDbItem.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskPolygonDbItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lat` REAL, `lng` REAL, `taskId` INTEGER, FOREIGN KEY(`taskId`) REFERENCES `TaskDbItem`(`executionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Standalone table keyed by id; every other column is optional.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ScreenData` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `title` TEXT, `platform` TEXT, PRIMARY KEY(`id`))");
                // fromActorStatusId and toActorStatusId are required plain integers, not foreign
                // keys, so nothing checks them against StatusData.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StatusTransitData` (`id` INTEGER NOT NULL, `fromActorStatusId` INTEGER NOT NULL, `toActorStatusId` INTEGER NOT NULL, `transitionType` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Rows get AUTOINCREMENT ids. fromStatusId, toStatusId, time and initiator are
                // required; geo is optional.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StatusAction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fromStatusId` INTEGER NOT NULL, `toStatusId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `geo` TEXT, `initiator` TEXT NOT NULL)");
                // The composite key (value, questionId, stageId) makes value part of the row's
                // identity, so changing it means writing a new row rather than updating one in
                // place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StateData` (`value` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `stageId` INTEGER NOT NULL, `text` TEXT, `color` TEXT, PRIMARY KEY(`value`, `questionId`, `stageId`))");
                // SupportTopic and the SupportProject table below are the two parents referenced
                // by SupportProjectTopic.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SupportTopic` (`id` INTEGER NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `deletedAt` INTEGER, PRIMARY KEY(`id`))");
                // Same columns as SupportTopic: id key, required position, nullable deletedAt.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SupportProject` (`id` INTEGER NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `deletedAt` INTEGER, PRIMARY KEY(`id`))");
                // Join table between SupportProject and SupportTopic with two cascading keys, so
                // deleting either side removes its link rows. The table has its own AUTOINCREMENT
                // id and no unique constraint on the pair, so the same project–topic pair can be
                // stored twice.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SupportProjectTopic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `supportProjectId` INTEGER NOT NULL, `supportTopicId` INTEGER NOT NULL, FOREIGN KEY(`supportProjectId`) REFERENCES `SupportProject`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`supportTopicId`) REFERENCES `SupportTopic`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // supportProjectId and supportTopicId are required but have no foreign keys, so
                // issues remain when a project or topic is deleted. Separate nullable projectName
                // and topicName columns sit alongside them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SupportIssue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `supportProjectId` INTEGER NOT NULL, `supportTopicId` INTEGER NOT NULL, `ticket` TEXT, `stateId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, `stateColor` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `projectName` TEXT, `topicName` TEXT, `appVersion` TEXT, `osVersion` TEXT, `device` TEXT, `uniqueToken` TEXT, `email` TEXT, `phoneNumber` TEXT, `telegram` TEXT, `description` TEXT, `localAttachments` TEXT, `userId` INTEGER)");
                // Bookkeeping table, created after the entity tables. RoomOpenHelper reads
                // identity_hash from it on every open and compares it with the expected hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row at the fixed id even if createAllTables
                // runs on a file that already has one. The stored string must stay equal to the
                // first hash passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dd6e03eaa7f2a13c1ba1ffe78caa2de6\")");
            }

            // Used by RoomOpenHelper when the configuration allows a destructive rebuild: it drops
            // the same thirty-eight tables, and createAllTables runs again afterwards.
            // room_master_table is not dropped here; the INSERT OR REPLACE in createAllTables
            // overwrites its row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets this list run on a file that lacks some of the tables. When
                // foreign keys are on, SQLite empties a table before dropping it, so dropping
                // ExecutionData first also removes rows in its cascading children.
                _db.execSQL("DROP TABLE IF EXISTS `ExecutionData`");
                _db.execSQL("DROP TABLE IF EXISTS `StageData`");
                _db.execSQL("DROP TABLE IF EXISTS `ComponentParamsData`");
                _db.execSQL("DROP TABLE IF EXISTS `ComponentConditionData`");
                _db.execSQL("DROP TABLE IF EXISTS `ChainData`");
                _db.execSQL("DROP TABLE IF EXISTS `QuestionData`");
                _db.execSQL("DROP TABLE IF EXISTS `ChainToChainData`");
                _db.execSQL("DROP TABLE IF EXISTS `ComponentData`");
                _db.execSQL("DROP TABLE IF EXISTS `EntityData`");
                _db.execSQL("DROP TABLE IF EXISTS `EntityValueData`");
                _db.execSQL("DROP TABLE IF EXISTS `AttachmentEntityData`");
                _db.execSQL("DROP TABLE IF EXISTS `SelectedChainData`");
                _db.execSQL("DROP TABLE IF EXISTS `SelectedQuestionData`");
                _db.execSQL("DROP TABLE IF EXISTS `SelectedComponentData`");
                _db.execSQL("DROP TABLE IF EXISTS `ReadOnlyAnswerData`");
                _db.execSQL("DROP TABLE IF EXISTS `AnsweredChainData`");
                _db.execSQL("DROP TABLE IF EXISTS `AnsweredQuestionData`");
                _db.execSQL("DROP TABLE IF EXISTS `AnsweredComponentData`");
                _db.execSQL("DROP TABLE IF EXISTS `FileAttachmentData`");
                _db.execSQL("DROP TABLE IF EXISTS `AnsweredTrackPointData`");
                _db.execSQL("DROP TABLE IF EXISTS `LocationData`");
                _db.execSQL("DROP TABLE IF EXISTS `AnsweredGeoPointData`");
                _db.execSQL("DROP TABLE IF EXISTS `LabelData`");
                _db.execSQL("DROP TABLE IF EXISTS `StatusData`");
                _db.execSQL("DROP TABLE IF EXISTS `TaskDbItem`");
                _db.execSQL("DROP TABLE IF EXISTS `TaskFileAttachmentDbItem`");
                _db.execSQL("DROP TABLE IF EXISTS `TaskDimensionDbItem`");
                _db.execSQL("DROP TABLE IF EXISTS `TaskMeasureDbItem`");
                _db.execSQL("DROP TABLE IF EXISTS `TaskTrackDbItem`");
                _db.execSQL("DROP TABLE IF EXISTS `TaskPolygonDbItem`");
                _db.execSQL("DROP TABLE IF EXISTS `ScreenData`");
                _db.execSQL("DROP TABLE IF EXISTS `StatusTransitData`");
                _db.execSQL("DROP TABLE IF EXISTS `StatusAction`");
                _db.execSQL("DROP TABLE IF EXISTS `StateData`");
                _db.execSQL("DROP TABLE IF EXISTS `SupportTopic`");
                _db.execSQL("DROP TABLE IF EXISTS `SupportProject`");
                _db.execSQL("DROP TABLE IF EXISTS `SupportProjectTopic`");
                _db.execSQL("DROP TABLE IF EXISTS `SupportIssue`");
            }

            // Called by RoomOpenHelper right after createAllTables on a fresh file, to pass the
            // new database to every callback registered on the builder.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when the builder registered none. Otherwise the callbacks run
                // in registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, whether fresh or existing, after any create or migration. The
            // order matters. mDatabase is set first so later superclass code can use it. Foreign
            // keys are switched on before any DAO write, so the cascades apply. The tracker is
            // prepared before user callbacks might touch tables.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection in the superclass so transactions and DAO queries run
                // on it.
                mDatabase = _db;
                // SQLite starts each connection with foreign keys off. Without this line every ON
                // DELETE CASCADE clause in the schema is ignored and child rows outlive their
                // ExecutionData, TaskDbItem or SupportProject/SupportTopic parent.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the tracker's change recording on this connection, so queries observing
                // the tables listed in createInvalidationTracker get notified of writes.
                internalInitInvalidationTracker(_db);
                // User onOpen callbacks run last, on a connection that already enforces foreign
                // keys.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before RoomOpenHelper applies migration steps to an existing file.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes the FTS synchronisation triggers the library creates, so migration
                // statements run without them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No work is done here after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Called after migrations run on an existing file. For each table it builds the
            // expected TableInfo, reads the actual one from the file, and throws
            // IllegalStateException on the first mismatch, so opening fails instead of DAOs
            // running against the wrong shape. The expected columns here must mirror
            // createAllTables exactly. If the two drift apart, fresh installs succeed while
            // migrated installs fail at this point.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Column arguments are name, declared type, NOT NULL flag, and position in the
                // primary key. Positions count from 1 in the order of the PRIMARY KEY clause; 0
                // means the column is outside the key. Here id is the only key column, so it gets
                // 1.
                final HashMap<String, TableInfo.Column> _columnsExecutionData = new HashMap<String, TableInfo.Column>(9);
                _columnsExecutionData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsExecutionData.put("issueTaskId", new TableInfo.Column("issueTaskId", "INTEGER", false, 0));
                _columnsExecutionData.put("stageId", new TableInfo.Column("stageId", "INTEGER", false, 0));
                _columnsExecutionData.put("projectId", new TableInfo.Column("projectId", "INTEGER", false, 0));
                _columnsExecutionData.put("actorId", new TableInfo.Column("actorId", "INTEGER", false, 0));
                _columnsExecutionData.put("firstChainId", new TableInfo.Column("firstChainId", "INTEGER", false, 0));
                _columnsExecutionData.put("firstAnsweredChainId", new TableInfo.Column("firstAnsweredChainId", "INTEGER", false, 0));
                _columnsExecutionData.put("isStale", new TableInfo.Column("isStale", "INTEGER", true, 0));
                _columnsExecutionData.put("isReadyToSend", new TableInfo.Column("isReadyToSend", "INTEGER", true, 0));
                // ExecutionData declares no foreign keys and no indices, so both expected sets
                // stay empty.
                final HashSet<TableInfo.ForeignKey> _foreignKeysExecutionData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExecutionData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExecutionData = new TableInfo("ExecutionData", _columnsExecutionData, _foreignKeysExecutionData, _indicesExecutionData);
                final TableInfo _existingExecutionData = TableInfo.read(_db, "ExecutionData");
                // Equality compares the table name, each column's type, nullability and key
                // position, and the foreign keys.
                if (!_infoExecutionData.equals(_existingExecutionData)) {
                    // The message names the table and its entity class and prints both infos, so
                    // the difference can be read off directly.
                    throw new IllegalStateException("Migration didn't properly handle ExecutionData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ExecutionData).\n"
                            + " Expected:\n" + _infoExecutionData + "\n"
                            + " Found:\n" + _existingExecutionData);
                }
                // Three columns, id as the only key column, no foreign keys.
                final HashMap<String, TableInfo.Column> _columnsStageData = new HashMap<String, TableInfo.Column>(3);
                _columnsStageData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsStageData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsStageData.put("issueTypeId", new TableInfo.Column("issueTypeId", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStageData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStageData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStageData = new TableInfo("StageData", _columnsStageData, _foreignKeysStageData, _indicesStageData);
                final TableInfo _existingStageData = TableInfo.read(_db, "StageData");
                if (!_infoStageData.equals(_existingStageData)) {
                    throw new IllegalStateException("Migration didn't properly handle StageData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.StageData).\n"
                            + " Expected:\n" + _infoStageData + "\n"
                            + " Found:\n" + _existingStageData);
                }
                // ComponentParamsData expects eighteen columns. Columns are matched by name, so
                // the order of these put calls does not matter.
                final HashMap<String, TableInfo.Column> _columnsComponentParamsData = new HashMap<String, TableInfo.Column>(18);
                // executionId has key position 2 although it is listed first. PRIMARY
                // KEY(componentId, executionId, origin) gives componentId 1, executionId 2 and
                // origin 3.
                _columnsComponentParamsData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 2));
                _columnsComponentParamsData.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 1));
                _columnsComponentParamsData.put("projectId", new TableInfo.Column("projectId", "INTEGER", false, 0));
                _columnsComponentParamsData.put("validationType", new TableInfo.Column("validationType", "INTEGER", false, 0));
                _columnsComponentParamsData.put("validationValueString", new TableInfo.Column("validationValueString", "TEXT", false, 0));
                _columnsComponentParamsData.put("validationComponentValueString", new TableInfo.Column("validationComponentValueString", "TEXT", false, 0));
                _columnsComponentParamsData.put("producedChainId", new TableInfo.Column("producedChainId", "INTEGER", false, 0));
                _columnsComponentParamsData.put("inputType", new TableInfo.Column("inputType", "TEXT", false, 0));
                _columnsComponentParamsData.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0));
                _columnsComponentParamsData.put("warningValidationType", new TableInfo.Column("warningValidationType", "INTEGER", false, 0));
                _columnsComponentParamsData.put("warningValueString", new TableInfo.Column("warningValueString", "TEXT", false, 0));
                _columnsComponentParamsData.put("warningPositiveMessage", new TableInfo.Column("warningPositiveMessage", "TEXT", false, 0));
                _columnsComponentParamsData.put("warningNegativeMessage", new TableInfo.Column("warningNegativeMessage", "TEXT", false, 0));
                _columnsComponentParamsData.put("warningDialogMessage", new TableInfo.Column("warningDialogMessage", "TEXT", false, 0));
                _columnsComponentParamsData.put("fixedSize", new TableInfo.Column("fixedSize", "INTEGER", false, 0));
                _columnsComponentParamsData.put("colorSettings", new TableInfo.Column("colorSettings", "TEXT", false, 0));
                _columnsComponentParamsData.put("dateFilterValue", new TableInfo.Column("dateFilterValue", "TEXT", false, 0));
                _columnsComponentParamsData.put("origin", new TableInfo.Column("origin", "INTEGER", true, 3));
                // ForeignKey arguments are: referenced table, ON DELETE action, ON UPDATE action,
                // local columns, referenced columns. This one reads executionId →
                // ExecutionData.id, CASCADE on delete, NO ACTION on update, matching the CREATE
                // statement.
                final HashSet<TableInfo.ForeignKey> _foreignKeysComponentParamsData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysComponentParamsData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesComponentParamsData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoComponentParamsData = new TableInfo("ComponentParamsData", _columnsComponentParamsData, _foreignKeysComponentParamsData, _indicesComponentParamsData);
                final TableInfo _existingComponentParamsData = TableInfo.read(_db, "ComponentParamsData");
                if (!_infoComponentParamsData.equals(_existingComponentParamsData)) {
                    throw new IllegalStateException("Migration didn't properly handle ComponentParamsData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentParamsData).\n"
                            + " Expected:\n" + _infoComponentParamsData + "\n"
                            + " Found:\n" + _existingComponentParamsData);
                }
                // questionComponentId is NOT NULL but has position 0, matching its place outside
                // the (id, executionId) key.
                final HashMap<String, TableInfo.Column> _columnsComponentConditionData = new HashMap<String, TableInfo.Column>(5);
                _columnsComponentConditionData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsComponentConditionData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 2));
                _columnsComponentConditionData.put("questionComponentId", new TableInfo.Column("questionComponentId", "INTEGER", true, 0));
                _columnsComponentConditionData.put("conditionString", new TableInfo.Column("conditionString", "TEXT", false, 0));
                _columnsComponentConditionData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysComponentConditionData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysComponentConditionData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesComponentConditionData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoComponentConditionData = new TableInfo("ComponentConditionData", _columnsComponentConditionData, _foreignKeysComponentConditionData, _indicesComponentConditionData);
                final TableInfo _existingComponentConditionData = TableInfo.read(_db, "ComponentConditionData");
                if (!_infoComponentConditionData.equals(_existingComponentConditionData)) {
                    throw new IllegalStateException("Migration didn't properly handle ComponentConditionData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentConditionData).\n"
                            + " Expected:\n" + _infoComponentConditionData + "\n"
                            + " Found:\n" + _existingComponentConditionData);
                }
                // name and viewType map to notNull true. A migration that added them as nullable
                // columns would fail this comparison.
                final HashMap<String, TableInfo.Column> _columnsChainData = new HashMap<String, TableInfo.Column>(8);
                _columnsChainData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChainData.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsChainData.put("stageId", new TableInfo.Column("stageId", "INTEGER", true, 0));
                _columnsChainData.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsChainData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 2));
                _columnsChainData.put("viewType", new TableInfo.Column("viewType", "TEXT", true, 0));
                _columnsChainData.put("color", new TableInfo.Column("color", "TEXT", false, 0));
                _columnsChainData.put("shuffleType", new TableInfo.Column("shuffleType", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChainData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysChainData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesChainData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChainData = new TableInfo("ChainData", _columnsChainData, _foreignKeysChainData, _indicesChainData);
                final TableInfo _existingChainData = TableInfo.read(_db, "ChainData");
                if (!_infoChainData.equals(_existingChainData)) {
                    throw new IllegalStateException("Migration didn't properly handle ChainData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainData).\n"
                            + " Expected:\n" + _infoChainData + "\n"
                            + " Found:\n" + _existingChainData);
                }
                // Positions 1 to 4 follow PRIMARY KEY(id, chainId, stageId, executionId).
                final HashMap<String, TableInfo.Column> _columnsQuestionData = new HashMap<String, TableInfo.Column>(7);
                _columnsQuestionData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsQuestionData.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsQuestionData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsQuestionData.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsQuestionData.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 2));
                _columnsQuestionData.put("stageId", new TableInfo.Column("stageId", "INTEGER", true, 3));
                _columnsQuestionData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 4));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysQuestionData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesQuestionData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestionData = new TableInfo("QuestionData", _columnsQuestionData, _foreignKeysQuestionData, _indicesQuestionData);
                final TableInfo _existingQuestionData = TableInfo.read(_db, "QuestionData");
                if (!_infoQuestionData.equals(_existingQuestionData)) {
                    throw new IllegalStateException("Migration didn't properly handle QuestionData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.QuestionData).\n"
                            + " Expected:\n" + _infoQuestionData + "\n"
                            + " Found:\n" + _existingQuestionData);
                }
                // id 1 and executionId 2 form the key; currentChainId is required and nextChainId
                // optional.
                final HashMap<String, TableInfo.Column> _columnsChainToChainData = new HashMap<String, TableInfo.Column>(6);
                _columnsChainToChainData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChainToChainData.put("currentChainId", new TableInfo.Column("currentChainId", "INTEGER", true, 0));
                _columnsChainToChainData.put("nextChainId", new TableInfo.Column("nextChainId", "INTEGER", false, 0));
                _columnsChainToChainData.put("conditionString", new TableInfo.Column("conditionString", "TEXT", false, 0));
                _columnsChainToChainData.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsChainToChainData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 2));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChainToChainData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysChainToChainData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesChainToChainData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChainToChainData = new TableInfo("ChainToChainData", _columnsChainToChainData, _foreignKeysChainToChainData, _indicesChainToChainData);
                final TableInfo _existingChainToChainData = TableInfo.read(_db, "ChainToChainData");
                if (!_infoChainToChainData.equals(_existingChainToChainData)) {
                    throw new IllegalStateException("Migration didn't properly handle ChainToChainData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainToChainData).\n"
                            + " Expected:\n" + _infoChainToChainData + "\n"
                            + " Found:\n" + _existingChainToChainData);
                }
                // stageId is NOT NULL but has position 0, because the key is (id, chainId,
                // questionId, executionId), which gives positions 1 to 4.
                final HashMap<String, TableInfo.Column> _columnsComponentData = new HashMap<String, TableInfo.Column>(13);
                _columnsComponentData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsComponentData.put("componentType", new TableInfo.Column("componentType", "INTEGER", false, 0));
                _columnsComponentData.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsComponentData.put("header", new TableInfo.Column("header", "TEXT", false, 0));
                _columnsComponentData.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", true, 0));
                _columnsComponentData.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0));
                _columnsComponentData.put("isNeedGeo", new TableInfo.Column("isNeedGeo", "INTEGER", true, 0));
                _columnsComponentData.put("permission", new TableInfo.Column("permission", "INTEGER", false, 0));
                _columnsComponentData.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 2));
                _columnsComponentData.put("stageId", new TableInfo.Column("stageId", "INTEGER", true, 0));
                _columnsComponentData.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 3));
                _columnsComponentData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 4));
                _columnsComponentData.put("geoValue", new TableInfo.Column("geoValue", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysComponentData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysComponentData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesComponentData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoComponentData = new TableInfo("ComponentData", _columnsComponentData, _foreignKeysComponentData, _indicesComponentData);
                final TableInfo _existingComponentData = TableInfo.read(_db, "ComponentData");
                if (!_infoComponentData.equals(_existingComponentData)) {
                    throw new IllegalStateException("Migration didn't properly handle ComponentData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentData).\n"
                            + " Expected:\n" + _infoComponentData + "\n"
                            + " Found:\n" + _existingComponentData);
                }
                // Key positions id 1, componentId 2, executionId 3.
                final HashMap<String, TableInfo.Column> _columnsEntityData = new HashMap<String, TableInfo.Column>(4);
                _columnsEntityData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsEntityData.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 2));
                _columnsEntityData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 3));
                _columnsEntityData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEntityData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysEntityData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesEntityData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEntityData = new TableInfo("EntityData", _columnsEntityData, _foreignKeysEntityData, _indicesEntityData);
                final TableInfo _existingEntityData = TableInfo.read(_db, "EntityData");
                if (!_infoEntityData.equals(_existingEntityData)) {
                    throw new IllegalStateException("Migration didn't properly handle EntityData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityData).\n"
                            + " Expected:\n" + _infoEntityData + "\n"
                            + " Found:\n" + _existingEntityData);
                }
                // Key positions id 1, entityId 2, componentId 3, executionId 4; position and
                // isChecked are required but not part of the key.
                final HashMap<String, TableInfo.Column> _columnsEntityValueData = new HashMap<String, TableInfo.Column>(8);
                _columnsEntityValueData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsEntityValueData.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 2));
                _columnsEntityValueData.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 3));
                _columnsEntityValueData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 4));
                _columnsEntityValueData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsEntityValueData.put("entityName", new TableInfo.Column("entityName", "TEXT", false, 0));
                _columnsEntityValueData.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsEntityValueData.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEntityValueData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysEntityValueData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesEntityValueData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEntityValueData = new TableInfo("EntityValueData", _columnsEntityValueData, _foreignKeysEntityValueData, _indicesEntityValueData);
                final TableInfo _existingEntityValueData = TableInfo.read(_db, "EntityValueData");
                if (!_infoEntityValueData.equals(_existingEntityValueData)) {
                    throw new IllegalStateException("Migration didn't properly handle EntityValueData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.EntityValueData).\n"
                            + " Expected:\n" + _infoEntityValueData + "\n"
                            + " Found:\n" + _existingEntityValueData);
                }
                // entityValueId is NOT NULL with position 0, because the key is (id, executionId,
                // componentId).
                final HashMap<String, TableInfo.Column> _columnsAttachmentEntityData = new HashMap<String, TableInfo.Column>(5);
                _columnsAttachmentEntityData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAttachmentEntityData.put("url", new TableInfo.Column("url", "TEXT", true, 0));
                _columnsAttachmentEntityData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 2));
                _columnsAttachmentEntityData.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 3));
                _columnsAttachmentEntityData.put("entityValueId", new TableInfo.Column("entityValueId", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentEntityData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysAttachmentEntityData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesAttachmentEntityData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAttachmentEntityData = new TableInfo("AttachmentEntityData", _columnsAttachmentEntityData, _foreignKeysAttachmentEntityData, _indicesAttachmentEntityData);
                final TableInfo _existingAttachmentEntityData = TableInfo.read(_db, "AttachmentEntityData");
                if (!_infoAttachmentEntityData.equals(_existingAttachmentEntityData)) {
                    throw new IllegalStateException("Migration didn't properly handle AttachmentEntityData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.AttachmentEntityData).\n"
                            + " Expected:\n" + _infoAttachmentEntityData + "\n"
                            + " Found:\n" + _existingAttachmentEntityData);
                }
                // PRIMARY KEY(id, executionId, position) gives executionId position 2 and position
                // 3, even though position is put before executionId in this map.
                final HashMap<String, TableInfo.Column> _columnsSelectedChainData = new HashMap<String, TableInfo.Column>(5);
                _columnsSelectedChainData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSelectedChainData.put("selectedChainId", new TableInfo.Column("selectedChainId", "INTEGER", false, 0));
                _columnsSelectedChainData.put("position", new TableInfo.Column("position", "INTEGER", true, 3));
                _columnsSelectedChainData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 2));
                _columnsSelectedChainData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedChainData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysSelectedChainData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesSelectedChainData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSelectedChainData = new TableInfo("SelectedChainData", _columnsSelectedChainData, _foreignKeysSelectedChainData, _indicesSelectedChainData);
                final TableInfo _existingSelectedChainData = TableInfo.read(_db, "SelectedChainData");
                if (!_infoSelectedChainData.equals(_existingSelectedChainData)) {
                    throw new IllegalStateException("Migration didn't properly handle SelectedChainData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedChainData).\n"
                            + " Expected:\n" + _infoSelectedChainData + "\n"
                            + " Found:\n" + _existingSelectedChainData);
                }
                // Positions follow PRIMARY KEY(id, selectedChainId, executionId, position), giving
                // 1 to 4.
                final HashMap<String, TableInfo.Column> _columnsSelectedQuestionData = new HashMap<String, TableInfo.Column>(5);
                _columnsSelectedQuestionData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSelectedQuestionData.put("selectedChainId", new TableInfo.Column("selectedChainId", "INTEGER", true, 2));
                _columnsSelectedQuestionData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 3));
                _columnsSelectedQuestionData.put("position", new TableInfo.Column("position", "INTEGER", true, 4));
                _columnsSelectedQuestionData.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedQuestionData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysSelectedQuestionData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesSelectedQuestionData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSelectedQuestionData = new TableInfo("SelectedQuestionData", _columnsSelectedQuestionData, _foreignKeysSelectedQuestionData, _indicesSelectedQuestionData);
                final TableInfo _existingSelectedQuestionData = TableInfo.read(_db, "SelectedQuestionData");
                if (!_infoSelectedQuestionData.equals(_existingSelectedQuestionData)) {
                    throw new IllegalStateException("Migration didn't properly handle SelectedQuestionData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedQuestionData).\n"
                            + " Expected:\n" + _infoSelectedQuestionData + "\n"
                            + " Found:\n" + _existingSelectedQuestionData);
                }
                // Eighteen columns. Five of them form the key: id 1, selectedChainId 2,
                // selectedQuestionId 3, executionId 4, position 5.
                final HashMap<String, TableInfo.Column> _columnsSelectedComponentData = new HashMap<String, TableInfo.Column>(18);
                _columnsSelectedComponentData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSelectedComponentData.put("value", new TableInfo.Column("value", "TEXT", false, 0));
                _columnsSelectedComponentData.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
                _columnsSelectedComponentData.put("permission", new TableInfo.Column("permission", "INTEGER", false, 0));
                _columnsSelectedComponentData.put("selectedValueString", new TableInfo.Column("selectedValueString", "TEXT", false, 0));
                _columnsSelectedComponentData.put("galleryAnswer", new TableInfo.Column("galleryAnswer", "TEXT", false, 0));
                _columnsSelectedComponentData.put("selectedChainId", new TableInfo.Column("selectedChainId", "INTEGER", true, 2));
                _columnsSelectedComponentData.put("selectedQuestionId", new TableInfo.Column("selectedQuestionId", "INTEGER", true, 3));
                _columnsSelectedComponentData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 4));
                _columnsSelectedComponentData.put("position", new TableInfo.Column("position", "INTEGER", true, 5));
                _columnsSelectedComponentData.put("answerStatus", new TableInfo.Column("answerStatus", "TEXT", false, 0));
                _columnsSelectedComponentData.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0));
                _columnsSelectedComponentData.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0));
                _columnsSelectedComponentData.put("geoValue", new TableInfo.Column("geoValue", "TEXT", false, 0));
                _columnsSelectedComponentData.put("timeline", new TableInfo.Column("timeline", "INTEGER", false, 0));
                _columnsSelectedComponentData.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0));
                _columnsSelectedComponentData.put("speed", new TableInfo.Column("speed", "REAL", false, 0));
                _columnsSelectedComponentData.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedComponentData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysSelectedComponentData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesSelectedComponentData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSelectedComponentData = new TableInfo("SelectedComponentData", _columnsSelectedComponentData, _foreignKeysSelectedComponentData, _indicesSelectedComponentData);
                final TableInfo _existingSelectedComponentData = TableInfo.read(_db, "SelectedComponentData");
                if (!_infoSelectedComponentData.equals(_existingSelectedComponentData)) {
                    throw new IllegalStateException("Migration didn't properly handle SelectedComponentData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.SelectedComponentData).\n"
                            + " Expected:\n" + _infoSelectedComponentData + "\n"
                            + " Found:\n" + _existingSelectedComponentData);
                }
                // value, valueString and galleryAnswer come first in the CREATE statement but are
                // not key columns. componentId and executionId carry positions 1 and 2.
                final HashMap<String, TableInfo.Column> _columnsReadOnlyAnswerData = new HashMap<String, TableInfo.Column>(5);
                _columnsReadOnlyAnswerData.put("value", new TableInfo.Column("value", "TEXT", false, 0));
                _columnsReadOnlyAnswerData.put("valueString", new TableInfo.Column("valueString", "TEXT", false, 0));
                _columnsReadOnlyAnswerData.put("galleryAnswer", new TableInfo.Column("galleryAnswer", "TEXT", false, 0));
                _columnsReadOnlyAnswerData.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 1));
                _columnsReadOnlyAnswerData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 2));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReadOnlyAnswerData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysReadOnlyAnswerData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesReadOnlyAnswerData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReadOnlyAnswerData = new TableInfo("ReadOnlyAnswerData", _columnsReadOnlyAnswerData, _foreignKeysReadOnlyAnswerData, _indicesReadOnlyAnswerData);
                final TableInfo _existingReadOnlyAnswerData = TableInfo.read(_db, "ReadOnlyAnswerData");
                if (!_infoReadOnlyAnswerData.equals(_existingReadOnlyAnswerData)) {
                    throw new IllegalStateException("Migration didn't properly handle ReadOnlyAnswerData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReadOnlyAnswerData).\n"
                            + " Expected:\n" + _infoReadOnlyAnswerData + "\n"
                            + " Found:\n" + _existingReadOnlyAnswerData);
                }
                // AnsweredChainData has the key (id, executionId, answeredPosition). The plain
                // position column gets 0.
                final HashMap<String, TableInfo.Column> _columnsAnsweredChainData = new HashMap<String, TableInfo.Column>(8);
                _columnsAnsweredChainData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                // answeredPosition is third in the PRIMARY KEY clause, hence 3, and executionId
                // below is 2.
                _columnsAnsweredChainData.put("answeredPosition", new TableInfo.Column("answeredPosition", "INTEGER", true, 3));
                _columnsAnsweredChainData.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsAnsweredChainData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 2));
                _columnsAnsweredChainData.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsAnsweredChainData.put("viewType", new TableInfo.Column("viewType", "TEXT", true, 0));
                _columnsAnsweredChainData.put("color", new TableInfo.Column("color", "TEXT", false, 0));
                _columnsAnsweredChainData.put("shuffleType", new TableInfo.Column("shuffleType", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAnsweredChainData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysAnsweredChainData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesAnsweredChainData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnsweredChainData = new TableInfo("AnsweredChainData", _columnsAnsweredChainData, _foreignKeysAnsweredChainData, _indicesAnsweredChainData);
                final TableInfo _existingAnsweredChainData = TableInfo.read(_db, "AnsweredChainData");
                if (!_infoAnsweredChainData.equals(_existingAnsweredChainData)) {
                    throw new IllegalStateException("Migration didn't properly handle AnsweredChainData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData).\n"
                            + " Expected:\n" + _infoAnsweredChainData + "\n"
                            + " Found:\n" + _existingAnsweredChainData);
                }
                // Key positions: id 1, chainId 2, executionId 3, answeredPosition 4.
                final HashMap<String, TableInfo.Column> _columnsAnsweredQuestionData = new HashMap<String, TableInfo.Column>(8);
                _columnsAnsweredQuestionData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAnsweredQuestionData.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 2));
                _columnsAnsweredQuestionData.put("answeredPosition", new TableInfo.Column("answeredPosition", "INTEGER", true, 4));
                _columnsAnsweredQuestionData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 3));
                _columnsAnsweredQuestionData.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsAnsweredQuestionData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsAnsweredQuestionData.put("validComponents", new TableInfo.Column("validComponents", "INTEGER", true, 0));
                _columnsAnsweredQuestionData.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAnsweredQuestionData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysAnsweredQuestionData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesAnsweredQuestionData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnsweredQuestionData = new TableInfo("AnsweredQuestionData", _columnsAnsweredQuestionData, _foreignKeysAnsweredQuestionData, _indicesAnsweredQuestionData);
                final TableInfo _existingAnsweredQuestionData = TableInfo.read(_db, "AnsweredQuestionData");
                if (!_infoAnsweredQuestionData.equals(_existingAnsweredQuestionData)) {
                    throw new IllegalStateException("Migration didn't properly handle AnsweredQuestionData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData).\n"
                            + " Expected:\n" + _infoAnsweredQuestionData + "\n"
                            + " Found:\n" + _existingAnsweredQuestionData);
                }
                // Twenty-eight columns are expected, one per column in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsAnsweredComponentData = new HashMap<String, TableInfo.Column>(28);
                _columnsAnsweredComponentData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAnsweredComponentData.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 2));
                // Five-part key: id 1, chainId 2, questionId 3, executionId 4, answeredPosition 5,
                // from PRIMARY KEY(id, chainId, questionId, executionId, answeredPosition).
                _columnsAnsweredComponentData.put("answeredPosition", new TableInfo.Column("answeredPosition", "INTEGER", true, 5));
                _columnsAnsweredComponentData.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 3));
                _columnsAnsweredComponentData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 4));
                _columnsAnsweredComponentData.put("header", new TableInfo.Column("header", "TEXT", false, 0));
                _columnsAnsweredComponentData.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", true, 0));
                _columnsAnsweredComponentData.put("componentType", new TableInfo.Column("componentType", "INTEGER", false, 0));
                _columnsAnsweredComponentData.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0));
                _columnsAnsweredComponentData.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0));
                _columnsAnsweredComponentData.put("numericAnswer", new TableInfo.Column("numericAnswer", "REAL", false, 0));
                _columnsAnsweredComponentData.put("stringAnswer", new TableInfo.Column("stringAnswer", "TEXT", false, 0));
                _columnsAnsweredComponentData.put("listAnswer", new TableInfo.Column("listAnswer", "TEXT", false, 0));
                _columnsAnsweredComponentData.put("isPreAnswered", new TableInfo.Column("isPreAnswered", "INTEGER", true, 0));
                _columnsAnsweredComponentData.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsAnsweredComponentData.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0));
                _columnsAnsweredComponentData.put("isNeedGeo", new TableInfo.Column("isNeedGeo", "INTEGER", true, 0));
                _columnsAnsweredComponentData.put("answerStatus", new TableInfo.Column("answerStatus", "TEXT", false, 0));
                _columnsAnsweredComponentData.put("colorSettings", new TableInfo.Column("colorSettings", "TEXT", false, 0));
                _columnsAnsweredComponentData.put("isManual", new TableInfo.Column("isManual", "INTEGER", false, 0));
                _columnsAnsweredComponentData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
                _columnsAnsweredComponentData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
                _columnsAnsweredComponentData.put("radius", new TableInfo.Column("radius", "REAL", false, 0));
                _columnsAnsweredComponentData.put("geoValue", new TableInfo.Column("geoValue", "TEXT", false, 0));
                _columnsAnsweredComponentData.put("timeline", new TableInfo.Column("timeline", "INTEGER", false, 0));
                _columnsAnsweredComponentData.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0));
                _columnsAnsweredComponentData.put("speed", new TableInfo.Column("speed", "REAL", false, 0));
                _columnsAnsweredComponentData.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAnsweredComponentData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysAnsweredComponentData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesAnsweredComponentData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnsweredComponentData = new TableInfo("AnsweredComponentData", _columnsAnsweredComponentData, _foreignKeysAnsweredComponentData, _indicesAnsweredComponentData);
                final TableInfo _existingAnsweredComponentData = TableInfo.read(_db, "AnsweredComponentData");
                if (!_infoAnsweredComponentData.equals(_existingAnsweredComponentData)) {
                    throw new IllegalStateException("Migration didn't properly handle AnsweredComponentData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData).\n"
                            + " Expected:\n" + _infoAnsweredComponentData + "\n"
                            + " Found:\n" + _existingAnsweredComponentData);
                }
                // FileAttachmentData is keyed by its AUTOINCREMENT id alone.
                final HashMap<String, TableInfo.Column> _columnsFileAttachmentData = new HashMap<String, TableInfo.Column>(10);
                // notNull true because the CREATE statement declares this id NOT NULL as well as
                // AUTOINCREMENT.
                _columnsFileAttachmentData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsFileAttachmentData.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0));
                _columnsFileAttachmentData.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0));
                _columnsFileAttachmentData.put("serverUrl", new TableInfo.Column("serverUrl", "TEXT", false, 0));
                _columnsFileAttachmentData.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsFileAttachmentData.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0));
                // executionId is required but has position 0, since the key here is id alone.
                _columnsFileAttachmentData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 0));
                _columnsFileAttachmentData.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0));
                _columnsFileAttachmentData.put("fromServer", new TableInfo.Column("fromServer", "INTEGER", true, 0));
                _columnsFileAttachmentData.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFileAttachmentData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysFileAttachmentData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesFileAttachmentData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFileAttachmentData = new TableInfo("FileAttachmentData", _columnsFileAttachmentData, _foreignKeysFileAttachmentData, _indicesFileAttachmentData);
                final TableInfo _existingFileAttachmentData = TableInfo.read(_db, "FileAttachmentData");
                if (!_infoFileAttachmentData.equals(_existingFileAttachmentData)) {
                    throw new IllegalStateException("Migration didn't properly handle FileAttachmentData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.FileAttachmentData).\n"
                            + " Expected:\n" + _infoFileAttachmentData + "\n"
                            + " Found:\n" + _existingFileAttachmentData);
                }
                // AnsweredTrackPointData: only the foreign key ties it to ExecutionData; the other
                // addressing columns are plain.
                final HashMap<String, TableInfo.Column> _columnsAnsweredTrackPointData = new HashMap<String, TableInfo.Column>(12);
                _columnsAnsweredTrackPointData.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsAnsweredTrackPointData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 0));
                _columnsAnsweredTrackPointData.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 0));
                _columnsAnsweredTrackPointData.put("answeredPosition", new TableInfo.Column("answeredPosition", "INTEGER", true, 0));
                _columnsAnsweredTrackPointData.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0));
                _columnsAnsweredTrackPointData.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0));
                _columnsAnsweredTrackPointData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
                _columnsAnsweredTrackPointData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
                _columnsAnsweredTrackPointData.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
                _columnsAnsweredTrackPointData.put("speed", new TableInfo.Column("speed", "REAL", false, 0));
                _columnsAnsweredTrackPointData.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0));
                _columnsAnsweredTrackPointData.put("isMatched", new TableInfo.Column("isMatched", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAnsweredTrackPointData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysAnsweredTrackPointData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesAnsweredTrackPointData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnsweredTrackPointData = new TableInfo("AnsweredTrackPointData", _columnsAnsweredTrackPointData, _foreignKeysAnsweredTrackPointData, _indicesAnsweredTrackPointData);
                final TableInfo _existingAnsweredTrackPointData = TableInfo.read(_db, "AnsweredTrackPointData");
                if (!_infoAnsweredTrackPointData.equals(_existingAnsweredTrackPointData)) {
                    throw new IllegalStateException("Migration didn't properly handle AnsweredTrackPointData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredTrackPointData).\n"
                            + " Expected:\n" + _infoAnsweredTrackPointData + "\n"
                            + " Found:\n" + _existingAnsweredTrackPointData);
                }
                // All eight columns are expected NOT NULL, and there are no foreign keys.
                final HashMap<String, TableInfo.Column> _columnsLocationData = new HashMap<String, TableInfo.Column>(8);
                _columnsLocationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLocationData.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 0));
                _columnsLocationData.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
                _columnsLocationData.put("lon", new TableInfo.Column("lon", "REAL", true, 0));
                _columnsLocationData.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                _columnsLocationData.put("speed", new TableInfo.Column("speed", "REAL", true, 0));
                _columnsLocationData.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0));
                _columnsLocationData.put("pointType", new TableInfo.Column("pointType", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocationData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocationData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocationData = new TableInfo("LocationData", _columnsLocationData, _foreignKeysLocationData, _indicesLocationData);
                final TableInfo _existingLocationData = TableInfo.read(_db, "LocationData");
                if (!_infoLocationData.equals(_existingLocationData)) {
                    throw new IllegalStateException("Migration didn't properly handle LocationData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LocationData).\n"
                            + " Expected:\n" + _infoLocationData + "\n"
                            + " Found:\n" + _existingLocationData);
                }
                // AnsweredGeoPointData is laid out like AnsweredTrackPointData, with eleven
                // columns.
                final HashMap<String, TableInfo.Column> _columnsAnsweredGeoPointData = new HashMap<String, TableInfo.Column>(11);
                // notNull false for the same reason as in AnsweredTrackPointData: AUTOINCREMENT
                // without a declared NOT NULL.
                _columnsAnsweredGeoPointData.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsAnsweredGeoPointData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 0));
                _columnsAnsweredGeoPointData.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 0));
                _columnsAnsweredGeoPointData.put("answeredPosition", new TableInfo.Column("answeredPosition", "INTEGER", true, 0));
                _columnsAnsweredGeoPointData.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0));
                _columnsAnsweredGeoPointData.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0));
                _columnsAnsweredGeoPointData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
                _columnsAnsweredGeoPointData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
                _columnsAnsweredGeoPointData.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
                _columnsAnsweredGeoPointData.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0));
                _columnsAnsweredGeoPointData.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAnsweredGeoPointData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysAnsweredGeoPointData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesAnsweredGeoPointData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnsweredGeoPointData = new TableInfo("AnsweredGeoPointData", _columnsAnsweredGeoPointData, _foreignKeysAnsweredGeoPointData, _indicesAnsweredGeoPointData);
                final TableInfo _existingAnsweredGeoPointData = TableInfo.read(_db, "AnsweredGeoPointData");
                if (!_infoAnsweredGeoPointData.equals(_existingAnsweredGeoPointData)) {
                    throw new IllegalStateException("Migration didn't properly handle AnsweredGeoPointData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredGeoPointData).\n"
                            + " Expected:\n" + _infoAnsweredGeoPointData + "\n"
                            + " Found:\n" + _existingAnsweredGeoPointData);
                }
                // LabelData is keyed by (chainId, executionId, position).
                final HashMap<String, TableInfo.Column> _columnsLabelData = new HashMap<String, TableInfo.Column>(7);
                // executionId is listed first here but is key position 2, because chainId leads
                // the PRIMARY KEY clause.
                _columnsLabelData.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 2));
                _columnsLabelData.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 1));
                _columnsLabelData.put("position", new TableInfo.Column("position", "INTEGER", true, 3));
                _columnsLabelData.put("questionComponentId", new TableInfo.Column("questionComponentId", "INTEGER", true, 0));
                _columnsLabelData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsLabelData.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0));
                _columnsLabelData.put("postfix", new TableInfo.Column("postfix", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLabelData = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysLabelData.add(new TableInfo.ForeignKey("ExecutionData", "CASCADE", "NO ACTION", Arrays.asList("executionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesLabelData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLabelData = new TableInfo("LabelData", _columnsLabelData, _foreignKeysLabelData, _indicesLabelData);
                final TableInfo _existingLabelData = TableInfo.read(_db, "LabelData");
                if (!_infoLabelData.equals(_existingLabelData)) {
                    throw new IllegalStateException("Migration didn't properly handle LabelData(ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.LabelData).\n"
                            + " Expected:\n" + _infoLabelData + "\n"
                            + " Found:\n" + _existingLabelData);
                }
                // No foreign keys or indices; distance and geo are the only nullable columns.
                final HashMap<String, TableInfo.Column> _columnsStatusData = new HashMap<String, TableInfo.Column>(8);
                _columnsStatusData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsStatusData.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsStatusData.put("key", new TableInfo.Column("key", "TEXT", true, 0));
                _columnsStatusData.put("fontColor", new TableInfo.Column("fontColor", "TEXT", true, 0));
                _columnsStatusData.put("borderColor", new TableInfo.Column("borderColor", "TEXT", true, 0));
                _columnsStatusData.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", true, 0));
                _columnsStatusData.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0));
                _columnsStatusData.put("geo", new TableInfo.Column("geo", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatusData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatusData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatusData = new TableInfo("StatusData", _columnsStatusData, _foreignKeysStatusData, _indicesStatusData);
                final TableInfo _existingStatusData = TableInfo.read(_db, "StatusData");
                if (!_infoStatusData.equals(_existingStatusData)) {
                    throw new IllegalStateException("Migration didn't properly handle StatusData(ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusData).\n"
                            + " Expected:\n" + _infoStatusData + "\n"
                            + " Found:\n" + _existingStatusData);
                }
                // Twenty-nine columns, keyed by executionId alone; no foreign keys point out of
                // this table.
                final HashMap<String, TableInfo.Column> _columnsTaskDbItem = new HashMap<String, TableInfo.Column>(29);
                // executionId is the single key column, hence position 1.
                _columnsTaskDbItem.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 1));
                _columnsTaskDbItem.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                _columnsTaskDbItem.put("issueTaskId", new TableInfo.Column("issueTaskId", "INTEGER", false, 0));
                _columnsTaskDbItem.put("actorId", new TableInfo.Column("actorId", "INTEGER", false, 0));
                _columnsTaskDbItem.put("coordX", new TableInfo.Column("coordX", "REAL", false, 0));
                _columnsTaskDbItem.put("coordY", new TableInfo.Column("coordY", "REAL", false, 0));
                _columnsTaskDbItem.put("markerId", new TableInfo.Column("markerId", "INTEGER", true, 0));
                _columnsTaskDbItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTaskDbItem.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsTaskDbItem.put("marker", new TableInfo.Column("marker", "TEXT", false, 0));
                _columnsTaskDbItem.put("markerPriority", new TableInfo.Column("markerPriority", "INTEGER", true, 0));
                _columnsTaskDbItem.put("iconColor", new TableInfo.Column("iconColor", "TEXT", false, 0));
                _columnsTaskDbItem.put("research", new TableInfo.Column("research", "INTEGER", false, 0));
                _columnsTaskDbItem.put("reservationTime", new TableInfo.Column("reservationTime", "INTEGER", true, 0));
                _columnsTaskDbItem.put("completionTime", new TableInfo.Column("completionTime", "INTEGER", true, 0));
                _columnsTaskDbItem.put("deathTime", new TableInfo.Column("deathTime", "INTEGER", true, 0));
                _columnsTaskDbItem.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0));
                _columnsTaskDbItem.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0));
                _columnsTaskDbItem.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0));
                _columnsTaskDbItem.put("state", new TableInfo.Column("state", "INTEGER", false, 0));
                _columnsTaskDbItem.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
                _columnsTaskDbItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsTaskDbItem.put("isInProgress", new TableInfo.Column("isInProgress", "INTEGER", true, 0));
                _columnsTaskDbItem.put("plannedStartTime", new TableInfo.Column("plannedStartTime", "INTEGER", false, 0));
                _columnsTaskDbItem.put("plannedFinishTime", new TableInfo.Column("plannedFinishTime", "INTEGER", false, 0));
                _columnsTaskDbItem.put("distance", new TableInfo.Column("distance", "REAL", false, 0));
                _columnsTaskDbItem.put("cleaningType", new TableInfo.Column("cleaningType", "TEXT", true, 0));
                _columnsTaskDbItem.put("backup", new TableInfo.Column("backup", "INTEGER", true, 0));
                _columnsTaskDbItem.put("isDownloadedWithServer", new TableInfo.Column("isDownloadedWithServer", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskDbItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTaskDbItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskDbItem = new TableInfo("TaskDbItem", _columnsTaskDbItem, _foreignKeysTaskDbItem, _indicesTaskDbItem);
                final TableInfo _existingTaskDbItem = TableInfo.read(_db, "TaskDbItem");
                if (!_infoTaskDbItem.equals(_existingTaskDbItem)) {
                    throw new IllegalStateException("Migration didn't properly handle TaskDbItem(ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskDbItem).\n"
                            + " Expected:\n" + _infoTaskDbItem + "\n"
                            + " Found:\n" + _existingTaskDbItem);
                }
                // Two required columns, keyed by executionId. The empty foreign-key set confirms
                // there is no link to TaskDbItem.
                final HashMap<String, TableInfo.Column> _columnsTaskFileAttachmentDbItem = new HashMap<String, TableInfo.Column>(2);
                _columnsTaskFileAttachmentDbItem.put("executionId", new TableInfo.Column("executionId", "INTEGER", true, 1));
                _columnsTaskFileAttachmentDbItem.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskFileAttachmentDbItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTaskFileAttachmentDbItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskFileAttachmentDbItem = new TableInfo("TaskFileAttachmentDbItem", _columnsTaskFileAttachmentDbItem, _foreignKeysTaskFileAttachmentDbItem, _indicesTaskFileAttachmentDbItem);
                final TableInfo _existingTaskFileAttachmentDbItem = TableInfo.read(_db, "TaskFileAttachmentDbItem");
                if (!_infoTaskFileAttachmentDbItem.equals(_existingTaskFileAttachmentDbItem)) {
                    throw new IllegalStateException("Migration didn't properly handle TaskFileAttachmentDbItem(ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskFileAttachmentDbItem).\n"
                            + " Expected:\n" + _infoTaskFileAttachmentDbItem + "\n"
                            + " Found:\n" + _existingTaskFileAttachmentDbItem);
                }
                // TaskDimensionDbItem expects seven columns, all but the two key columns nullable.
                final HashMap<String, TableInfo.Column> _columnsTaskDimensionDbItem = new HashMap<String, TableInfo.Column>(7);
                _columnsTaskDimensionDbItem.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 2));
                // PRIMARY KEY(taskId, dbId) puts taskId first, so it gets 1 and dbId 2.
                _columnsTaskDimensionDbItem.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1));
                _columnsTaskDimensionDbItem.put("entityId", new TableInfo.Column("entityId", "INTEGER", false, 0));
                _columnsTaskDimensionDbItem.put("entityName", new TableInfo.Column("entityName", "TEXT", false, 0));
                _columnsTaskDimensionDbItem.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsTaskDimensionDbItem.put("entityValueId", new TableInfo.Column("entityValueId", "INTEGER", false, 0));
                _columnsTaskDimensionDbItem.put("entityValueName", new TableInfo.Column("entityValueName", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskDimensionDbItem = new HashSet<TableInfo.ForeignKey>(1);
                // This key references TaskDbItem.executionId, not an id column, with CASCADE on
                // delete.
                _foreignKeysTaskDimensionDbItem.add(new TableInfo.ForeignKey("TaskDbItem", "CASCADE", "NO ACTION", Arrays.asList("taskId"), Arrays.asList("executionId")));
                final HashSet<TableInfo.Index> _indicesTaskDimensionDbItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskDimensionDbItem = new TableInfo("TaskDimensionDbItem", _columnsTaskDimensionDbItem, _foreignKeysTaskDimensionDbItem, _indicesTaskDimensionDbItem);
                final TableInfo _existingTaskDimensionDbItem = TableInfo.read(_db, "TaskDimensionDbItem");
                if (!_infoTaskDimensionDbItem.equals(_existingTaskDimensionDbItem)) {
                    throw new IllegalStateException("Migration didn't properly handle TaskDimensionDbItem(ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskDimensionDbItem).\n"
                            + " Expected:\n" + _infoTaskDimensionDbItem + "\n"
                            + " Found:\n" + _existingTaskDimensionDbItem);
                }
                // Same columns as TaskDimensionDbItem, but with a three-part key.
                final HashMap<String, TableInfo.Column> _columnsTaskMeasureDbItem = new HashMap<String, TableInfo.Column>(7);
                _columnsTaskMeasureDbItem.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 2));
                _columnsTaskMeasureDbItem.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1));
                _columnsTaskMeasureDbItem.put("entityId", new TableInfo.Column("entityId", "INTEGER", false, 0));
                _columnsTaskMeasureDbItem.put("entityName", new TableInfo.Column("entityName", "TEXT", false, 0));
                _columnsTaskMeasureDbItem.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsTaskMeasureDbItem.put("entityValueId", new TableInfo.Column("entityValueId", "INTEGER", false, 0));
                // entityValueName is NOT NULL and key position 3 here, unlike its nullable
                // counterpart in TaskDimensionDbItem.
                _columnsTaskMeasureDbItem.put("entityValueName", new TableInfo.Column("entityValueName", "TEXT", true, 3));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskMeasureDbItem = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTaskMeasureDbItem.add(new TableInfo.ForeignKey("TaskDbItem", "CASCADE", "NO ACTION", Arrays.asList("taskId"), Arrays.asList("executionId")));
                final HashSet<TableInfo.Index> _indicesTaskMeasureDbItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskMeasureDbItem = new TableInfo("TaskMeasureDbItem", _columnsTaskMeasureDbItem, _foreignKeysTaskMeasureDbItem, _indicesTaskMeasureDbItem);
                final TableInfo _existingTaskMeasureDbItem = TableInfo.read(_db, "TaskMeasureDbItem");
                if (!_infoTaskMeasureDbItem.equals(_existingTaskMeasureDbItem)) {
                    throw new IllegalStateException("Migration didn't properly handle TaskMeasureDbItem(ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskMeasureDbItem).\n"
                            + " Expected:\n" + _infoTaskMeasureDbItem + "\n"
                            + " Found:\n" + _existingTaskMeasureDbItem);
                }
                // TaskTrackDbItem: four nullable columns and one foreign key.
                final HashMap<String, TableInfo.Column> _columnsTaskTrackDbItem = new HashMap<String, TableInfo.Column>(4);
                // AUTOINCREMENT without NOT NULL, so notNull is false.
                _columnsTaskTrackDbItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsTaskTrackDbItem.put("lat", new TableInfo.Column("lat", "REAL", false, 0));
                _columnsTaskTrackDbItem.put("lng", new TableInfo.Column("lng", "REAL", false, 0));
                // taskId is nullable, matching the CREATE statement; its foreign key is checked
                // only when a value is present.
                _columnsTaskTrackDbItem.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskTrackDbItem = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTaskTrackDbItem.add(new TableInfo.ForeignKey("TaskDbItem", "CASCADE", "NO ACTION", Arrays.asList("taskId"), Arrays.asList("executionId")));
                final HashSet<TableInfo.Index> _indicesTaskTrackDbItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskTrackDbItem = new TableInfo("TaskTrackDbItem", _columnsTaskTrackDbItem, _foreignKeysTaskTrackDbItem, _indicesTaskTrackDbItem);
                final TableInfo _existingTaskTrackDbItem = TableInfo.read(_db, "TaskTrackDbItem");
                if (!_infoTaskTrackDbItem.equals(_existingTaskTrackDbItem)) {
                    throw new IllegalStateException("Migration didn't properly handle TaskTrackDbItem(ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskTrackDbItem).\n"
                            + " Expected:\n" + _infoTaskTrackDbItem + "\n"
                            + " Found:\n" + _existingTaskTrackDbItem);
                }
                // Same expected shape as TaskTrackDbItem.
                final HashMap<String, TableInfo.Column> _columnsTaskPolygonDbItem = new HashMap<String, TableInfo.Column>(4);
                _columnsTaskPolygonDbItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsTaskPolygonDbItem.put("lat", new TableInfo.Column("lat", "REAL", false, 0));
                _columnsTaskPolygonDbItem.put("lng", new TableInfo.Column("lng", "REAL", false, 0));
                _columnsTaskPolygonDbItem.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskPolygonDbItem = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTaskPolygonDbItem.add(new TableInfo.ForeignKey("TaskDbItem", "CASCADE", "NO ACTION", Arrays.asList("taskId"), Arrays.asList("executionId")));
                final HashSet<TableInfo.Index> _indicesTaskPolygonDbItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskPolygonDbItem = new TableInfo("TaskPolygonDbItem", _columnsTaskPolygonDbItem, _foreignKeysTaskPolygonDbItem, _indicesTaskPolygonDbItem);
                final TableInfo _existingTaskPolygonDbItem = TableInfo.read(_db, "TaskPolygonDbItem");
                if (!_infoTaskPolygonDbItem.equals(_existingTaskPolygonDbItem)) {
                    throw new IllegalStateException("Migration didn't properly handle TaskPolygonDbItem(ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskPolygonDbItem).\n"
                            + " Expected:\n" + _infoTaskPolygonDbItem + "\n"
                            + " Found:\n" + _existingTaskPolygonDbItem);
                }
                // Five columns, id as the only key, no links.
                final HashMap<String, TableInfo.Column> _columnsScreenData = new HashMap<String, TableInfo.Column>(5);
                _columnsScreenData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsScreenData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsScreenData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsScreenData.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsScreenData.put("platform", new TableInfo.Column("platform", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScreenData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScreenData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScreenData = new TableInfo("ScreenData", _columnsScreenData, _foreignKeysScreenData, _indicesScreenData);
                final TableInfo _existingScreenData = TableInfo.read(_db, "ScreenData");
                if (!_infoScreenData.equals(_existingScreenData)) {
                    throw new IllegalStateException("Migration didn't properly handle ScreenData(ru.zenlelix.topcontrol.data.repositories.room.navigation.models.ScreenData).\n"
                            + " Expected:\n" + _infoScreenData + "\n"
                            + " Found:\n" + _existingScreenData);
                }
                // No foreign keys; the status ids are plain required integers.
                final HashMap<String, TableInfo.Column> _columnsStatusTransitData = new HashMap<String, TableInfo.Column>(5);
                _columnsStatusTransitData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsStatusTransitData.put("fromActorStatusId", new TableInfo.Column("fromActorStatusId", "INTEGER", true, 0));
                _columnsStatusTransitData.put("toActorStatusId", new TableInfo.Column("toActorStatusId", "INTEGER", true, 0));
                _columnsStatusTransitData.put("transitionType", new TableInfo.Column("transitionType", "TEXT", true, 0));
                _columnsStatusTransitData.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatusTransitData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatusTransitData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatusTransitData = new TableInfo("StatusTransitData", _columnsStatusTransitData, _foreignKeysStatusTransitData, _indicesStatusTransitData);
                final TableInfo _existingStatusTransitData = TableInfo.read(_db, "StatusTransitData");
                if (!_infoStatusTransitData.equals(_existingStatusTransitData)) {
                    throw new IllegalStateException("Migration didn't properly handle StatusTransitData(ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusTransitData).\n"
                            + " Expected:\n" + _infoStatusTransitData + "\n"
                            + " Found:\n" + _existingStatusTransitData);
                }
                // StatusAction has an AUTOINCREMENT log key and no foreign keys.
                final HashMap<String, TableInfo.Column> _columnsStatusAction = new HashMap<String, TableInfo.Column>(6);
                // notNull false, since the CREATE statement declares no NOT NULL on this
                // AUTOINCREMENT id.
                _columnsStatusAction.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsStatusAction.put("fromStatusId", new TableInfo.Column("fromStatusId", "INTEGER", true, 0));
                _columnsStatusAction.put("toStatusId", new TableInfo.Column("toStatusId", "INTEGER", true, 0));
                _columnsStatusAction.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                _columnsStatusAction.put("geo", new TableInfo.Column("geo", "TEXT", false, 0));
                _columnsStatusAction.put("initiator", new TableInfo.Column("initiator", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatusAction = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatusAction = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatusAction = new TableInfo("StatusAction", _columnsStatusAction, _foreignKeysStatusAction, _indicesStatusAction);
                final TableInfo _existingStatusAction = TableInfo.read(_db, "StatusAction");
                if (!_infoStatusAction.equals(_existingStatusAction)) {
                    throw new IllegalStateException("Migration didn't properly handle StatusAction(ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusAction).\n"
                            + " Expected:\n" + _infoStatusAction + "\n"
                            + " Found:\n" + _existingStatusAction);
                }
                // StateData is keyed by three columns and declares no foreign keys.
                final HashMap<String, TableInfo.Column> _columnsStateData = new HashMap<String, TableInfo.Column>(5);
                // value leads the PRIMARY KEY clause, so it gets position 1, followed by
                // questionId 2 and stageId 3.
                _columnsStateData.put("value", new TableInfo.Column("value", "INTEGER", true, 1));
                _columnsStateData.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 2));
                _columnsStateData.put("stageId", new TableInfo.Column("stageId", "INTEGER", true, 3));
                _columnsStateData.put("text", new TableInfo.Column("text", "TEXT", false, 0));
                _columnsStateData.put("color", new TableInfo.Column("color", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStateData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStateData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStateData = new TableInfo("StateData", _columnsStateData, _foreignKeysStateData, _indicesStateData);
                final TableInfo _existingStateData = TableInfo.read(_db, "StateData");
                if (!_infoStateData.equals(_existingStateData)) {
                    throw new IllegalStateException("Migration didn't properly handle StateData(ru.zenlelix.topcontrol.data.repositories.room.state.models.StateData).\n"
                            + " Expected:\n" + _infoStateData + "\n"
                            + " Found:\n" + _existingStateData);
                }
                // SupportTopic: id key, required position, nullable name and deletedAt.
                final HashMap<String, TableInfo.Column> _columnsSupportTopic = new HashMap<String, TableInfo.Column>(4);
                _columnsSupportTopic.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSupportTopic.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsSupportTopic.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsSupportTopic.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSupportTopic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSupportTopic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSupportTopic = new TableInfo("SupportTopic", _columnsSupportTopic, _foreignKeysSupportTopic, _indicesSupportTopic);
                final TableInfo _existingSupportTopic = TableInfo.read(_db, "SupportTopic");
                if (!_infoSupportTopic.equals(_existingSupportTopic)) {
                    throw new IllegalStateException("Migration didn't properly handle SupportTopic(ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportTopic).\n"
                            + " Expected:\n" + _infoSupportTopic + "\n"
                            + " Found:\n" + _existingSupportTopic);
                }
                // Identical shape to SupportTopic.
                final HashMap<String, TableInfo.Column> _columnsSupportProject = new HashMap<String, TableInfo.Column>(4);
                _columnsSupportProject.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSupportProject.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsSupportProject.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsSupportProject.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSupportProject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSupportProject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSupportProject = new TableInfo("SupportProject", _columnsSupportProject, _foreignKeysSupportProject, _indicesSupportProject);
                final TableInfo _existingSupportProject = TableInfo.read(_db, "SupportProject");
                if (!_infoSupportProject.equals(_existingSupportProject)) {
                    throw new IllegalStateException("Migration didn't properly handle SupportProject(ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProject).\n"
                            + " Expected:\n" + _infoSupportProject + "\n"
                            + " Found:\n" + _existingSupportProject);
                }
                // SupportProjectTopic is keyed by its AUTOINCREMENT id, which is declared NOT
                // NULL, hence notNull true.
                final HashMap<String, TableInfo.Column> _columnsSupportProjectTopic = new HashMap<String, TableInfo.Column>(3);
                _columnsSupportProjectTopic.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSupportProjectTopic.put("supportProjectId", new TableInfo.Column("supportProjectId", "INTEGER", true, 0));
                _columnsSupportProjectTopic.put("supportTopicId", new TableInfo.Column("supportTopicId", "INTEGER", true, 0));
                // Two foreign keys go into the expected set, one per parent, each with CASCADE on
                // delete. A migration that dropped either one would fail here.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSupportProjectTopic = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysSupportProjectTopic.add(new TableInfo.ForeignKey("SupportProject", "CASCADE", "NO ACTION", Arrays.asList("supportProjectId"), Arrays.asList("id")));
                _foreignKeysSupportProjectTopic.add(new TableInfo.ForeignKey("SupportTopic", "CASCADE", "NO ACTION", Arrays.asList("supportTopicId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesSupportProjectTopic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSupportProjectTopic = new TableInfo("SupportProjectTopic", _columnsSupportProjectTopic, _foreignKeysSupportProjectTopic, _indicesSupportProjectTopic);
                final TableInfo _existingSupportProjectTopic = TableInfo.read(_db, "SupportProjectTopic");
                if (!_infoSupportProjectTopic.equals(_existingSupportProjectTopic)) {
                    throw new IllegalStateException("Migration didn't properly handle SupportProjectTopic(ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProjectTopic).\n"
                            + " Expected:\n" + _infoSupportProjectTopic + "\n"
                            + " Found:\n" + _existingSupportProjectTopic);
                }
                // Twenty-one columns. The two parent ids are required, but the foreign-key set is
                // empty.
                final HashMap<String, TableInfo.Column> _columnsSupportIssue = new HashMap<String, TableInfo.Column>(21);
                // AUTOINCREMENT id without NOT NULL, so notNull is false.
                _columnsSupportIssue.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsSupportIssue.put("supportProjectId", new TableInfo.Column("supportProjectId", "INTEGER", true, 0));
                _columnsSupportIssue.put("supportTopicId", new TableInfo.Column("supportTopicId", "INTEGER", true, 0));
                _columnsSupportIssue.put("ticket", new TableInfo.Column("ticket", "TEXT", false, 0));
                _columnsSupportIssue.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 0));
                _columnsSupportIssue.put("stateName", new TableInfo.Column("stateName", "TEXT", true, 0));
                _columnsSupportIssue.put("stateColor", new TableInfo.Column("stateColor", "INTEGER", true, 0));
                _columnsSupportIssue.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
                _columnsSupportIssue.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                _columnsSupportIssue.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0));
                _columnsSupportIssue.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0));
                _columnsSupportIssue.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0));
                _columnsSupportIssue.put("osVersion", new TableInfo.Column("osVersion", "TEXT", false, 0));
                _columnsSupportIssue.put("device", new TableInfo.Column("device", "TEXT", false, 0));
                _columnsSupportIssue.put("uniqueToken", new TableInfo.Column("uniqueToken", "TEXT", false, 0));
                _columnsSupportIssue.put("email", new TableInfo.Column("email", "TEXT", false, 0));
                _columnsSupportIssue.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
                _columnsSupportIssue.put("telegram", new TableInfo.Column("telegram", "TEXT", false, 0));
                _columnsSupportIssue.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsSupportIssue.put("localAttachments", new TableInfo.Column("localAttachments", "TEXT", false, 0));
                _columnsSupportIssue.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSupportIssue = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSupportIssue = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSupportIssue = new TableInfo("SupportIssue", _columnsSupportIssue, _foreignKeysSupportIssue, _indicesSupportIssue);
                final TableInfo _existingSupportIssue = TableInfo.read(_db, "SupportIssue");
                if (!_infoSupportIssue.equals(_existingSupportIssue)) {
                    throw new IllegalStateException("Migration didn't properly handle SupportIssue(ru.zenlelix.topcontrol.data.models.support.SupportIssue).\n"
                            + " Expected:\n" + _infoSupportIssue + "\n"
                            + " Found:\n" + _existingSupportIssue);
                }
            }
        }, "dd6e03eaa7f2a13c1ba1ffe78caa2de6", "f42636c718d042983bdc9cf783941c45");
        // The open-helper configuration carries the app context, the file name from the builder
        // and the callback built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder's configuration. That helper decides how and where
        // the file is opened, while the callback above decides what happens to the schema.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        // Returned to the superclass, which keeps it and opens databases through it.
        return _helper;
    }

    /**
     * Lists the thirty-eight tables whose writes should notify observers. Observable DAO queries
     * are notified when any table they read appears here. A table added to createAllTables but
     * left out of this list would change without notifying its observers.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty because no FTS shadow tables are declared.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty because the schema declares no views.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ExecutionData","StageData","ComponentParamsData","ComponentConditionData","ChainData","QuestionData","ChainToChainData","ComponentData","EntityData","EntityValueData","AttachmentEntityData","SelectedChainData","SelectedQuestionData","SelectedComponentData","ReadOnlyAnswerData","AnsweredChainData","AnsweredQuestionData","AnsweredComponentData","FileAttachmentData","AnsweredTrackPointData","LocationData","AnsweredGeoPointData","LabelData","StatusData","TaskDbItem","TaskFileAttachmentDbItem","TaskDimensionDbItem","TaskMeasureDbItem","TaskTrackDbItem","TaskPolygonDbItem","ScreenData","StatusTransitData","StatusAction","StateData","SupportTopic","SupportProject","SupportProjectTopic","SupportIssue");
    }

    /**
     * Deletes every row from every table in one transaction, then flushes and compacts the file.
     * The tables themselves and room_master_table stay, so the next open needs no create or
     * migration.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since the deletes and VACUUM below block.
        super.assertNotMainThread();
        // Uses the writable connection held by the open helper; this may open the file if it is
        // not open yet.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Deferring foreign keys needs API 21 (LOLLIPOP) or later. Older devices switch foreign
        // keys off entirely for the duration instead.
        final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            // Every DELETE below runs in this transaction, so the clear is all or nothing.
            super.beginTransaction();
            // defer_foreign_keys applies only to the current transaction, so it is set after
            // beginTransaction. Constraint checks then wait until commit, when every table is
            // empty, so the order of the DELETE statements cannot cause a violation.
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Every table, including the child tables that cascades would empty, gets its own
            // DELETE, so the end state does not depend on which cascades ran.
            _db.execSQL("DELETE FROM `ExecutionData`");
            _db.execSQL("DELETE FROM `StageData`");
            _db.execSQL("DELETE FROM `ComponentParamsData`");
            _db.execSQL("DELETE FROM `ComponentConditionData`");
            _db.execSQL("DELETE FROM `ChainData`");
            _db.execSQL("DELETE FROM `QuestionData`");
            _db.execSQL("DELETE FROM `ChainToChainData`");
            _db.execSQL("DELETE FROM `ComponentData`");
            _db.execSQL("DELETE FROM `EntityData`");
            _db.execSQL("DELETE FROM `EntityValueData`");
            _db.execSQL("DELETE FROM `AttachmentEntityData`");
            _db.execSQL("DELETE FROM `SelectedChainData`");
            _db.execSQL("DELETE FROM `SelectedQuestionData`");
            _db.execSQL("DELETE FROM `SelectedComponentData`");
            _db.execSQL("DELETE FROM `ReadOnlyAnswerData`");
            _db.execSQL("DELETE FROM `AnsweredChainData`");
            _db.execSQL("DELETE FROM `AnsweredQuestionData`");
            _db.execSQL("DELETE FROM `AnsweredComponentData`");
            _db.execSQL("DELETE FROM `FileAttachmentData`");
            _db.execSQL("DELETE FROM `AnsweredTrackPointData`");
            _db.execSQL("DELETE FROM `LocationData`");
            _db.execSQL("DELETE FROM `AnsweredGeoPointData`");
            _db.execSQL("DELETE FROM `LabelData`");
            _db.execSQL("DELETE FROM `StatusData`");
            // TaskDbItem is cleared before its four child tables; with checks deferred, that order
            // is accepted.
            _db.execSQL("DELETE FROM `TaskDbItem`");
            _db.execSQL("DELETE FROM `TaskFileAttachmentDbItem`");
            _db.execSQL("DELETE FROM `TaskDimensionDbItem`");
            _db.execSQL("DELETE FROM `TaskMeasureDbItem`");
            _db.execSQL("DELETE FROM `TaskTrackDbItem`");
            _db.execSQL("DELETE FROM `TaskPolygonDbItem`");
            _db.execSQL("DELETE FROM `ScreenData`");
            _db.execSQL("DELETE FROM `StatusTransitData`");
            _db.execSQL("DELETE FROM `StatusAction`");
            _db.execSQL("DELETE FROM `StateData`");
            // Both parents of SupportProjectTopic are cleared before the join table, again relying
            // on the deferred checks.
            _db.execSQL("DELETE FROM `SupportTopic`");
            _db.execSQL("DELETE FROM `SupportProject`");
            _db.execSQL("DELETE FROM `SupportProjectTopic`");
            _db.execSQL("DELETE FROM `SupportIssue`");
            // This only marks success; the commit happens in endTransaction. If any DELETE throws,
            // this line is skipped and endTransaction rolls everything back, leaving all tables as
            // they were.
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failure, so the transaction is always closed and, on old devices,
            // foreign keys are switched back on.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If clearAllTables was called within an
            // outer transaction, endTransaction above closed only the inner level, and the VACUUM
            // is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file so that pages freed by the deletes are given back to the file
                // system.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy initialisation. After the first call, the unsynchronized read answers
     * every call; only the first callers take the lock.
     */
    @Override
    public ExecutionDao getExecutionDao() {
        if (_executionDao != null) {
            return _executionDao;
        } else {
            // The lock is this database instance, shared by all nine DAO getters, so first calls
            // to different getters briefly wait on each other.
            synchronized(this) {
                // Checked again inside the lock because another thread may have built the DAO
                // between the first read and taking the lock. Without this check two instances
                // could be created and one of them lost.
                if(_executionDao == null) {
                    // The DAO is built with this database passed in, so its queries run through
                    // this instance's connection and tracker.
                    _executionDao = new ExecutionDao_Impl(this);
                }
                // Returned inside the lock, so every caller receives the single stored instance.
                return _executionDao;
            }
        }
    }

    /**
     * Same lazy pattern as getExecutionDao, for TasksDao_Impl.
     */
    @Override
    public TasksDao getTasksDao() {
        if (_tasksDao != null) {
            return _tasksDao;
        } else {
            synchronized(this) {
                if(_tasksDao == null) {
                    _tasksDao = new TasksDao_Impl(this);
                }
                return _tasksDao;
            }
        }
    }

    /**
     * Same lazy pattern, for NavigationDao_Impl.
     */
    @Override
    public NavigationDao getNavigationDao() {
        if (_navigationDao != null) {
            return _navigationDao;
        } else {
            synchronized(this) {
                if(_navigationDao == null) {
                    _navigationDao = new NavigationDao_Impl(this);
                }
                return _navigationDao;
            }
        }
    }

    /**
     * Same lazy pattern, for ProfileDao_Impl.
     */
    @Override
    public ProfileDao getProfileDao() {
        if (_profileDao != null) {
            return _profileDao;
        } else {
            synchronized(this) {
                if(_profileDao == null) {
                    _profileDao = new ProfileDao_Impl(this);
                }
                return _profileDao;
            }
        }
    }

    /**
     * Same lazy pattern, for StateDao_Impl.
     */
    @Override
    public StateDao getStateDao() {
        if (_stateDao != null) {
            return _stateDao;
        } else {
            synchronized(this) {
                if(_stateDao == null) {
                    _stateDao = new StateDao_Impl(this);
                }
                return _stateDao;
            }
        }
    }

    /**
     * Same lazy pattern; getTopicDao fills the _supportTopicDao field with SupportTopicDao_Impl.
     */
    @Override
    public SupportTopicDao getTopicDao() {
        if (_supportTopicDao != null) {
            return _supportTopicDao;
        } else {
            synchronized(this) {
                if(_supportTopicDao == null) {
                    _supportTopicDao = new SupportTopicDao_Impl(this);
                }
                return _supportTopicDao;
            }
        }
    }

    /**
     * Same lazy pattern; getProjectDao fills _supportProjectDao.
     */
    @Override
    public SupportProjectDao getProjectDao() {
        if (_supportProjectDao != null) {
            return _supportProjectDao;
        } else {
            synchronized(this) {
                if(_supportProjectDao == null) {
                    _supportProjectDao = new SupportProjectDao_Impl(this);
                }
                return _supportProjectDao;
            }
        }
    }

    /**
     * Same lazy pattern; getProjectTopicDao fills _supportProjectTopicDao.
     */
    @Override
    public SupportProjectTopicDao getProjectTopicDao() {
        if (_supportProjectTopicDao != null) {
            return _supportProjectTopicDao;
        } else {
            synchronized(this) {
                if(_supportProjectTopicDao == null) {
                    _supportProjectTopicDao = new SupportProjectTopicDao_Impl(this);
                }
                return _supportProjectTopicDao;
            }
        }
    }

    /**
     * Same lazy pattern, for SupportIssueDao_Impl. It is the last of the nine getters sharing the
     * database-wide lock.
     */
    @Override
    public SupportIssueDao getSupportIssueDao() {
        if (_supportIssueDao != null) {
            return _supportIssueDao;
        } else {
            synchronized(this) {
                if(_supportIssueDao == null) {
                    _supportIssueDao = new SupportIssueDao_Impl(this);
                }
                return _supportIssueDao;
            }
        }
    }
}
