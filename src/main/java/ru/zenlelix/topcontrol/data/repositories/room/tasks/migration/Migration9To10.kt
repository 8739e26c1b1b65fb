/*
 * Creates four support tables in one step. SupportTopic and SupportProject are parents keyed by
 * ids supplied on insert, SupportProjectTopic links the two, and SupportIssue stands alone. Each
 * statement uses IF NOT EXISTS, so a table that is already present keeps its existing schema.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {


    override fun migrate(database: SupportSQLiteDatabase) {
        // SupportTopic and SupportProject share the same shape: the id is not generated, position
        // is required and deletedAt may be NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS " +
                "`SupportTopic` (`id` INTEGER NOT NULL, " +
                "`name` TEXT, `position` INTEGER NOT NULL, " +
                "`deletedAt` INTEGER, PRIMARY KEY(`id`))")

        database.execSQL("CREATE TABLE IF NOT EXISTS " +
                "`SupportProject` (`id` INTEGER NOT NULL, " +
                "`name` TEXT, `position` INTEGER NOT NULL, " +
                "`deletedAt` INTEGER, PRIMARY KEY(`id`))")

        // Link rows get their own autoincrement id, so the same project and topic pair can appear
        // more than once; ON DELETE CASCADE removes links when their project or topic is deleted
        // while foreign keys are enforced.
        database.execSQL("CREATE TABLE IF NOT EXISTS `SupportProjectTopic` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `supportProjectId` INTEGER NOT NULL, " +
                "`supportTopicId` INTEGER NOT NULL, " +
                "FOREIGN KEY(`supportProjectId`) REFERENCES `SupportProject`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE , " +
                "FOREIGN KEY(`supportTopicId`) REFERENCES `SupportTopic`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )")

        // SupportIssue declares no foreign keys, so its supportProjectId and supportTopicId are
        // not checked against the parent tables. A NULL id on insert makes SQLite assign the next
        // autoincrement value.
        database.execSQL("CREATE TABLE IF NOT EXISTS `SupportIssue` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`supportProjectId` INTEGER NOT NULL, " +
                "`supportTopicId` INTEGER NOT NULL, " +
                "`ticket` TEXT, " +
                "`stateId` INTEGER NOT NULL, " +
                "`stateName` TEXT NOT NULL, " +
                "`stateColor` INTEGER NOT NULL, " +
                "`updatedAt` INTEGER NOT NULL, " +
                "`createdAt` INTEGER NOT NULL, " +
                "`projectName` TEXT, " +
                "`topicName` TEXT, " +
                "`appVersion` TEXT, " +
                "`osVersion` TEXT, " +
                "`device` TEXT, " +
                "`uniqueToken` TEXT, " +
                "`email` TEXT, " +
                "`phoneNumber` TEXT, " +
                "`telegram` TEXT, " +
                "`description` TEXT, " +
                "`localAttachments` TEXT, " +
                "`userId` INTEGER)")
    }

}
