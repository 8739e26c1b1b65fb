/*
 * Adds a nullable fixedSize INTEGER column to ComponentParamsData, written here in lowercase,
 * which SQLite matches without regard to case.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {


    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE componentparamsdata add column fixedSize INTEGER")
    }

}
