/*
 * Defines the Room database that holds execution templates and answers together with task markers,
 * navigation screens, profile statuses, app state and support data, all in one SQLite file. Room
 * generates a subclass at build time that creates the tables for the listed entities and
 * implements each abstract DAO property. Fields of types SQLite cannot store directly go through
 * RoomConverters. The schema is at version 11, and the companion object holds one migration object
 * per step up to that version, for the code that builds the database to register.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ru.zenlelix.topcontrol.data.models.support.SupportIssue
import ru.zenlelix.topcontrol.data.repositories.room.markers.TasksDao
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskDbItem
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskDimensionDbItem
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskFileAttachmentDbItem
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskMeasureDbItem
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskPolygonDbItem
import ru.zenlelix.topcontrol.data.repositories.room.markers.models.TaskTrackDbItem
import ru.zenlelix.topcontrol.data.repositories.room.navigation.NavigationDao
import ru.zenlelix.topcontrol.data.repositories.room.navigation.models.ScreenData
import ru.zenlelix.topcontrol.data.repositories.room.profile.ProfileDao
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusAction
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusData
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusTransitData
import ru.zenlelix.topcontrol.data.repositories.room.state.StateDao
import ru.zenlelix.topcontrol.data.repositories.room.state.models.StateData
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportIssueDao
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportProjectDao
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportProjectTopicDao
import ru.zenlelix.topcontrol.data.repositories.room.support.SupportTopicDao
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProject
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProjectTopic
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportTopic
import ru.zenlelix.topcontrol.data.repositories.room.tasks.migration.Migration10To11
import ru.zenlelix.topcontrol.data.repositories.room.tasks.migration.Migration1To2
import ru.zenlelix.topcontrol.data.repositories.room.tasks.migration.Migration2To3
import ru.zenlelix.topcontrol.data.repositories.room.tasks.migration.Migration3To4
import ru.zenlelix.topcontrol.data.repositories.room.tasks.migration.Migration4To5
import ru.zenlelix.topcontrol.data.repositories.room.tasks.migration.Migration5To6
import ru.zenlelix.topcontrol.data.repositories.room.tasks.migration.Migration6To7
import ru.zenlelix.topcontrol.data.repositories.room.tasks.migration.Migration7To8
import ru.zenlelix.topcontrol.data.repositories.room.tasks.migration.Migration8To9
import ru.zenlelix.topcontrol.data.repositories.room.tasks.migration.Migration9To10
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
import ru.zenlelix.topcontrol.utils.room.RoomConverters

/**
 * Every table a DAO query names must belong to an entity in this list, since Room checks each
 * query against it at compile time. Changing any entity changes the schema, which requires raising
 * version and adding a matching migration; otherwise opening an existing store fails unless the
 * builder allows destructive fallback.
 */
@Database(
    entities = [
        ExecutionData::class,
        StageData::class,
        ComponentParamsData::class,
        ComponentConditionData::class,
        ChainData::class,
        QuestionData::class,
        ChainToChainData::class,
        ComponentData::class,
        EntityData::class,
        EntityValueData::class,
        AttachmentEntityData::class,
        SelectedChainData::class,
        SelectedQuestionData::class,
        SelectedComponentData::class,
        ReadOnlyAnswerData::class,
        AnsweredChainData::class,
        AnsweredQuestionData::class,
        AnsweredComponentData::class,
        FileAttachmentData::class,
        AnsweredTrackPointData::class,
        LocationData::class,
        AnsweredGeoPointData::class,
        LabelData::class,
        StatusData::class,
        TaskDbItem::class,
        TaskFileAttachmentDbItem::class,
        TaskDimensionDbItem::class,
        TaskMeasureDbItem::class,
        TaskTrackDbItem::class,
        TaskPolygonDbItem::class,
        ScreenData::class,
        StatusTransitData::class,
        StatusAction::class,
        StateData::class,
        SupportTopic::class,
        SupportProject::class,
        SupportProjectTopic::class,
        SupportIssue::class
        ],
    version = 11
)

/**
 * Room looks up conversion methods in RoomConverters for each entity field and DAO parameter whose
 * type it cannot map to a column by itself.
 */
@TypeConverters(RoomConverters::class)
abstract class ExecutionDatabase : RoomDatabase() {

    /**
     * Room's generated subclass implements each DAO property; callers take DAOs from the built
     * database instance instead of constructing them.
     */
    abstract val executionDao: ExecutionDao

    abstract val stateDao: StateDao

    abstract val navigationDao: NavigationDao

    abstract val tasksDao: TasksDao

    abstract val profileDao: ProfileDao

    abstract val topicDao: SupportTopicDao

    abstract val projectTopicDao: SupportProjectTopicDao

    abstract val projectDao: SupportProjectDao

    abstract val supportIssueDao: SupportIssueDao

    /**
     * Holds ten migration steps, each created once when the companion is first used. When all are
     * registered, Room upgrades an older store by running the steps in order; for example, a
     * version 8 store runs 8 to 9, 9 to 10 and 10 to 11.
     */
    companion object {

        @JvmField
        val MIGRATION_1_2 = Migration1To2()

        @JvmField
        val MIGRATION_2_3 = Migration2To3()

        @JvmField
        val MIGRATION_3_4 = Migration3To4()

        @JvmField
        val MIGRATION_4_5 = Migration4To5()

        @JvmField
        val MIGRATION_5_6 = Migration5To6()

        @JvmField
        val MIGRATION_6_7 = Migration6To7()

        @JvmField
        val MIGRATION_7_8 = Migration7To8()

        @JvmField
        val MIGRATION_8_9 = Migration8To9()

        @JvmField
        val MIGRATION_9_10 = Migration9To10()

        /**
         * Last step in the chain; a later schema change needs a new step from 11 added here
         * together with a raised version.
         */
        @JvmField
        val MIGRATION_10_11 = Migration10To11()

    }

}
