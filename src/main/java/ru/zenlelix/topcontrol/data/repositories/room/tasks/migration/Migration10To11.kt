/*
 * Rebuilds ComponentParamsData so that its primary key becomes componentId, executionId and
 * origin, and carries every existing row through a temporary copy. SQLite cannot change a primary
 * key in place, so migrate first creates ComponentParamsData_tmp with the target schema. It then
 * adds the two new columns to the old table so the copy can name them, and copies the rows by
 * column name. After that it drops the old table, recreates it with the same schema, copies the
 * rows back and drops the temporary copy. The table and key names come from the companion
 * constants, so the temporary and final schemas stay identical.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Нам необходимо добавить поле [ComponentParamsData.origin] (составной первичным ключ),
 * но так как таблица уже существует в базе, то необходимо:
 * 1). создать временную таблицу [tmpTableName] с новым составным первичным ключом и вернуть ей все данные из старой таблицы
 * 2). создать новую таблицу с новыми данными и составным первичным ключом
 * 3). удалить временную таблицу
 */
class Migration10To11: Migration(10, 11) {

    /**
     * The order of steps matters. Both ALTER statements must run before the first INSERT, because
     * that SELECT reads validationComponentValueString and origin from the old table and fails
     * with no such column otherwise. The old table must be dropped before it is recreated, because
     * CREATE TABLE IF NOT EXISTS would otherwise keep the old schema without any error. If two old
     * rows share componentId and executionId, both get origin 0, and the INSERT aborts on the
     * primary key.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //создаем временную таблицу и возвращаем ей данные из старой
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$tmpTableName` " +
                    "(`$TASK_ID` INTEGER NOT NULL, " +
                    "`$COMPONENT_ID` INTEGER NOT NULL, " +
                    "`$PROJECT_ID` INTEGER, " +
                    "`$VALIDATION_TYPE_NAME` INTEGER, " +
                    "`$VALIDATION_VALUE_NAME_STRING` TEXT, " +
                    "`$PRODUCED_CHAIN_ID` INTEGER, " +
                    "`inputType` TEXT, " +
                    "`errorMessage` TEXT, " +
                    "`warningValidationType` INTEGER, " +
                    "`warningValueString` TEXT, " +
                    "`warningPositiveMessage` TEXT, " +
                    "`warningNegativeMessage` TEXT, " +
                    "`warningDialogMessage` TEXT, " +
                    "`fixedSize` INTEGER, " +
                    "`colorSettings` TEXT, " +
                    "`dateFilterValue` TEXT, " +
                    "`$VALIDATION_VALUE_STRING` TEXT, " +
                    "`$ORIGIN` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`$COMPONENT_ID`, `$TASK_ID`, `$ORIGIN`)," +
                    " FOREIGN KEY(`$TASK_ID`) REFERENCES `$TASK_TABLE_NAME`(`$TASK_TABLE_PK`) " +
                    "ON DELETE CASCADE)"
        )

        //обновляем таблицу и добавляем новые данные
        database.execSQL("ALTER TABLE `$TABLE_NAME` ADD COLUMN `$VALIDATION_VALUE_STRING` TEXT DEFAULT ''")
        // Existing rows read the column defaults: '' for validationComponentValueString and 0 for
        // origin. As a result, every copied row satisfies origin NOT NULL in the temporary table.
        // Both copies list columns by name rather than using SELECT *, so the result does not
        // depend on the old table's column order.
        database.execSQL("ALTER TABLE `$TABLE_NAME` ADD COLUMN `$ORIGIN` INTEGER DEFAULT 0")

        //в таблицу назначения добавляем данные из старой таблицы
        database.execSQL("INSERT INTO `$tmpTableName` " +
                "SELECT `$TASK_ID`, `$COMPONENT_ID`, `$PROJECT_ID`, " +
                "`$VALIDATION_TYPE_NAME`, " +
                "`$VALIDATION_VALUE_NAME_STRING`, " +
                "`$PRODUCED_CHAIN_ID`, `inputType`, " +
                "`errorMessage`, `warningValidationType`, `warningValueString`, " +
                "`warningPositiveMessage`, `warningNegativeMessage`, `warningDialogMessage`, `fixedSize`, " +
                "`colorSettings`, `dateFilterValue`, `$VALIDATION_VALUE_STRING`, `$ORIGIN` " +
                "FROM `$TABLE_NAME`")

        //удаляем старую таблицу
        database.execSQL("DROP TABLE IF EXISTS `$TABLE_NAME`")

        //новая таблица с таким же именем и составным первичным ключом
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` " +
                    "(`$TASK_ID` INTEGER NOT NULL, " +
                    "`$COMPONENT_ID` INTEGER NOT NULL, " +
                    "`$PROJECT_ID` INTEGER, " +
                    "`$VALIDATION_TYPE_NAME` INTEGER, " +
                    "`$VALIDATION_VALUE_NAME_STRING` TEXT, " +
                    "`$PRODUCED_CHAIN_ID` INTEGER, " +
                    "`inputType` TEXT, " +
                    "`errorMessage` TEXT, " +
                    "`warningValidationType` INTEGER, " +
                    "`warningValueString` TEXT, " +
                    "`warningPositiveMessage` TEXT, " +
                    "`warningNegativeMessage` TEXT, " +
                    "`warningDialogMessage` TEXT, " +
                    "`fixedSize` INTEGER, " +
                    "`colorSettings` TEXT, " +
                    "`dateFilterValue` TEXT, " +
                    "`$VALIDATION_VALUE_STRING` TEXT, " +
                    "`$ORIGIN` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`$COMPONENT_ID`, `$TASK_ID`, `$ORIGIN`), " +
                    "FOREIGN KEY(`$TASK_ID`) " +
                    "REFERENCES `$TASK_TABLE_NAME`(`$TASK_TABLE_PK`) ON DELETE CASCADE)"
        )

        //возвращаем данные из временной таблицы
        database.execSQL("INSERT INTO `$TABLE_NAME` " +
                "SELECT `$TASK_ID`, `$COMPONENT_ID`, `$PROJECT_ID`, " +
                "`$VALIDATION_TYPE_NAME`, " +
                "`$VALIDATION_VALUE_NAME_STRING`, " +
                "`$PRODUCED_CHAIN_ID`, `inputType`, " +
                "`errorMessage`, `warningValidationType`, `warningValueString`, " +
                "`warningPositiveMessage`, `warningNegativeMessage`, `warningDialogMessage`, `fixedSize`, " +
                "`colorSettings`, `dateFilterValue`, `$VALIDATION_VALUE_STRING`, `$ORIGIN` " +
                "FROM `$tmpTableName`")

        //удаление временной таблицы
        database.execSQL("DROP TABLE IF EXISTS `$tmpTableName`")
    }

    /**
     * These constants are shared by all statements. Columns such as inputType or colorSettings are
     * written as literals instead, so renaming one means editing both CREATE statements and both
     * INSERT selects.
     */
    companion object {

        const val TABLE_NAME = "ComponentParamsData"

        /**
         * The task key column is named executionId and references ExecutionData.id; ON DELETE
         * CASCADE removes the parameter rows of a deleted execution.
         */
        const val TASK_ID = "executionId"

        const val COMPONENT_ID = "componentId"

        const val PROJECT_ID = "projectId"

        const val VALIDATION_TYPE_NAME = "validationType"

        const val VALIDATION_VALUE_NAME_STRING = "validationValueString"

        const val VALIDATION_VALUE_STRING = "validationComponentValueString"

        /**
         * This is the third part of the primary key, and every pre-existing row receives 0 during
         * the migration.
         */
        const val ORIGIN = "origin"

        const val PRODUCED_CHAIN_ID = "producedChainId"

        const val TASK_TABLE_NAME = "ExecutionData"

        const val TASK_TABLE_PK = "id"

        /**
         * This table exists only during migrate, which drops it as its final statement.
         */
        const val tmpTableName = "ComponentParamsData_tmp"
    }
}
