/*
 * Checks the migration of ExecutionDatabase from version 10 to 11 on a real database file. The
 * file is first created by Room at the current version. Its ComponentParamsData table is then
 * rebuilt by hand in the older layout, one row is added, and the file version is set back to 10.
 * Opening the file again through Room runs the declared migrations, and Room checks the resulting
 * schema as it opens. The old row must come back with its values and the Project origin.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentOrigin

/**
 * A database file of version 10 opened by the app: the declared migration to 11 keeps its rows and
 * leaves the schema Room expects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExecutionDatabaseMigrationTest {

    /**
     * This is the Robolectric application, whose database path both the Room builder and the raw
     * SQLite open below use.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * This builds the file-backed database named ExecutionDatabase with every migration from 1 to
     * 11. Both opens in the test use it, so the second one has to migrate.
     */
    private fun open() = Room.databaseBuilder(context, ExecutionDatabase::class.java, "ExecutionDatabase")
        .addMigrations(
            ExecutionDatabase.MIGRATION_1_2, ExecutionDatabase.MIGRATION_2_3, ExecutionDatabase.MIGRATION_3_4,
            ExecutionDatabase.MIGRATION_4_5, ExecutionDatabase.MIGRATION_5_6, ExecutionDatabase.MIGRATION_6_7,
            ExecutionDatabase.MIGRATION_7_8, ExecutionDatabase.MIGRATION_8_9, ExecutionDatabase.MIGRATION_9_10,
            ExecutionDatabase.MIGRATION_10_11
        )
        .allowMainThreadQueries()
        .build()

    @Test
    fun version10FileMigratesWithItsComponentParams() {
        // Building alone does not create the file; asking for writableDatabase does, at the
        // current schema.
        open().apply { openHelper.writableDatabase }.close()
        // Turn the file back into version 10: component params without origin and
        // validationComponentValueString, keyed by component and execution.
        SQLiteDatabase.openDatabase(context.getDatabasePath("ExecutionDatabase").path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DROP TABLE ComponentParamsData")
            execSQL("CREATE TABLE ComponentParamsData (executionId INTEGER NOT NULL, componentId INTEGER NOT NULL, projectId INTEGER, " +
                    "validationType INTEGER, validationValueString TEXT, producedChainId INTEGER, inputType TEXT, errorMessage TEXT, " +
                    "warningValidationType INTEGER, warningValueString TEXT, warningPositiveMessage TEXT, warningNegativeMessage TEXT, " +
                    "warningDialogMessage TEXT, fixedSize INTEGER, colorSettings TEXT, dateFilterValue TEXT, " +
                    "PRIMARY KEY(componentId, executionId), FOREIGN KEY(executionId) REFERENCES ExecutionData(id) ON DELETE CASCADE)")
            // One execution and one params row give the migration data to carry over.
            execSQL("INSERT INTO ExecutionData (id, isStale, isReadyToSend) VALUES (5, 0, 0)")
            execSQL("INSERT INTO ComponentParamsData (executionId, componentId, validationValueString, inputType) VALUES (5, 7, '[1,10]', 'number')")
            // This writes SQLite's user_version, which Room reads when opening to choose which
            // migrations to run.
            version = 10
            close()
        }

        val database = open()
        // The row stored for execution 5 and component 7 must survive with its values.
        val params = database.executionDao.getComponentParamsByComponentId(5, 7).single()
        assertEquals("[1,10]", params.validationValueString)
        assertEquals("number", params.inputType)
        // The migrated row, which had no origin before, now has the Project origin.
        assertEquals(ComponentOrigin.Project, params.origin)
        database.close()
    }
}
