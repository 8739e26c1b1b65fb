/*
 * Adds nullable startTime and endTime INTEGER columns to SelectedComponentData; rows from version
 * 5 keep NULL in both.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {


    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE SelectedComponentData add column startTime INTEGER")
        database.execSQL("ALTER TABLE SelectedComponentData add column endTime INTEGER")
    }

}
