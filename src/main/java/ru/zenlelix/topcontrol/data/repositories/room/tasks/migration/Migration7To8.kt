/*
 * Adds nullable dateFilterValue and colorSettings TEXT columns to ComponentParamsData and
 * colorSettings to AnsweredComponentData; the later 10-to-11 rebuild copies both
 * ComponentParamsData columns.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8: Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ComponentParamsData add column dateFilterValue TEXT")
        database.execSQL("ALTER TABLE ComponentParamsData add column colorSettings TEXT")
        database.execSQL("ALTER TABLE AnsweredComponentData add column colorSettings TEXT")
    }
}
