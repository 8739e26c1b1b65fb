package ru.zenlelix.topcontrol.data.repositories.room.tasks.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Поле "entityValueName" становится частью первичного ключа и NOT NULL,
 * поэтому NULL значения заменяются пустой строкой, а таблица пересоздается
 * через временную.
 */
class Migration8To9 : Migration(8, 9) {


    /**
     * The UPDATE must come before the copy: the temporary table declares entityValueName NOT NULL,
     * so any NULL left there would make the INSERT fail. SELECT * inserts by position, so the old
     * table's columns must be in the order dbId, taskId, entityId, entityName, type,
     * entityValueId, entityValueName. Rows must be unique by taskId, dbId and entityValueName; a
     * repeated triple makes the copy fail and the migration abort.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //заменяем NULL значения в поле "entityValueName" на пустую строку
        database.execSQL(
            "UPDATE `TaskMeasureDbItem` " +
                    "SET `entityValueName`='' " +
                    "WHERE `entityValueName` IS NULL"
        )

        //создаем временную таблицу чтобы потом вернуть данные в обновленную
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `TaskMeasureDbItem_tmp` " +
                    "(`dbId` INTEGER NOT NULL, " +
                    "`taskId` INTEGER NOT NULL, " +
                    "`entityId` INTEGER, " +
                    "`entityName` TEXT, " +
                    "`type` TEXT, " +
                    "`entityValueId` INTEGER, " +
                    "`entityValueName` TEXT NOT NULL DEFAULT '', " +
                    "PRIMARY KEY(`taskId`, `dbId`, `entityValueName`), " +
                    "FOREIGN KEY(`taskId`) " +
                    "REFERENCES `TaskDbItem`(`executionId`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )

        //копируем данные во временную таблицу
        database.execSQL("INSERT INTO `TaskMeasureDbItem_tmp` SELECT * FROM `TaskMeasureDbItem`")

        //удаляем старую таблицу
        database.execSQL("DROP TABLE IF EXISTS `TaskMeasureDbItem`")

        //создаем новую таблицу по образу и подобию прошлой
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `TaskMeasureDbItem` " +
                    " (`dbId` INTEGER NOT NULL, " +
                    "`taskId` INTEGER NOT NULL, " +
                    "`entityId` INTEGER, " +
                    "`entityName` TEXT, " +
                    "`type` TEXT, " +
                    "`entityValueId` INTEGER, " +
                    "`entityValueName` TEXT NOT NULL DEFAULT '', " +
                    "PRIMARY KEY(`taskId`, `dbId`, `entityValueName`), " +
                    "FOREIGN KEY(`taskId`) REFERENCES `TaskDbItem`(`executionId`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE)"
        )

        //возвращаем данные обратно в таблицу
        database.execSQL("INSERT INTO `TaskMeasureDbItem` SELECT * FROM `TaskMeasureDbItem_tmp`")

        //удаляем временную таблицу
        database.execSQL("DROP TABLE IF EXISTS `TaskMeasureDbItem_tmp`")
    }
}
