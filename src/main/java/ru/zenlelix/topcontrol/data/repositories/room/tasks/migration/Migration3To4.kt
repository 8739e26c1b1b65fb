/*
 * Extends two tables in place with nullable columns: four on AnsweredComponentData and five
 * warning fields on ComponentParamsData, all NULL on existing rows.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {


    /**
     * SQLite's ADD COLUMN adds one column per statement, hence a separate call for each; the
     * trailing spaces in some strings are harmless.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE AnsweredComponentData add column timeline INTEGER")
        database.execSQL("ALTER TABLE AnsweredComponentData add column accuracy REAL")
        database.execSQL("ALTER TABLE AnsweredComponentData add column speed REAL")
        database.execSQL("ALTER TABLE AnsweredComponentData add column status INTEGER")
        database.execSQL("ALTER TABLE ComponentParamsData add column warningValidationType INTEGER ")
        database.execSQL("ALTER TABLE ComponentParamsData add column warningValueString TEXT")
        database.execSQL("ALTER TABLE ComponentParamsData add column warningPositiveMessage TEXT")
        database.execSQL("ALTER TABLE ComponentParamsData add column warningNegativeMessage TEXT ")
        database.execSQL("ALTER TABLE ComponentParamsData add column warningDialogMessage TEXT")
    }

}
