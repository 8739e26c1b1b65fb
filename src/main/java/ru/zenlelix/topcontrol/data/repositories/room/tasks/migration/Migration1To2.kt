/*
 * Creates the StateData table, keyed by the combination of value, questionId and stageId.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 : Migration(1, 2) {


    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an already present StateData untouched, and the composite key
        // allows each triple at most once.
        database.execSQL("CREATE TABLE IF NOT EXISTS `StateData` " +
                "(`value` INTEGER NOT NULL, " +
                "`questionId` INTEGER NOT NULL, " +
                "`stageId` INTEGER NOT NULL, " +
                "`text` TEXT, " +
                "`color` TEXT, " +
                "PRIMARY KEY(`value`, `questionId`, `stageId`))")
    }

}
