/*
 * Adds geoValue, timeline, accuracy, speed and status to SelectedComponentData, the same tracking
 * fields that the 3-to-4 step gives AnsweredComponentData, plus geoValue.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {


    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column is nullable with no default, so rows written before version 5 read NULL in
        // all five.
        database.execSQL("ALTER TABLE SelectedComponentData add column geoValue TEXT")
        database.execSQL("ALTER TABLE SelectedComponentData add column timeline INTEGER")
        database.execSQL("ALTER TABLE SelectedComponentData add column accuracy REAL")
        database.execSQL("ALTER TABLE SelectedComponentData add column speed REAL")
        database.execSQL("ALTER TABLE SelectedComponentData add column status INTEGER")
    }

}
