/*
 * Adds a nullable metadata TEXT column to fileattachmentdata, leaving it NULL on every existing
 * row.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3) {


    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE fileattachmentdata ADD COLUMN metadata TEXT")
    }

}
