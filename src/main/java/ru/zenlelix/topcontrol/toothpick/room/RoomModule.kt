/*
 * Toothpick module that builds the app's single Room ExecutionDatabase from the application
 * context, applies its schema migrations and registers it for injection as one shared instance.
 */
package ru.zenlelix.topcontrol.toothpick.room

import androidx.room.Room

import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.data.repositories.room.tasks.ExecutionDatabase
import toothpick.config.Module

class RoomModule(application: CommonApplication) : Module() {
    init {
        // toInstance gives every injection this same object, built as soon as the module is
        // constructed. The name string is the database file name, so changing it opens a new empty
        // database. Room chains the migrations from the stored version upward, for example 3 to 4
        // to 5 and on up to 11, and fails to open an older database if a step is missing.
        bind(ExecutionDatabase::class.java)
            .toInstance(
                Room.databaseBuilder(
                    application.applicationContext,
                    ExecutionDatabase::class.java,
                    "ExecutionDatabase"
                )
                    .addMigrations(
                        ExecutionDatabase.MIGRATION_1_2,
                        ExecutionDatabase.MIGRATION_2_3,
                        ExecutionDatabase.MIGRATION_3_4,
                        ExecutionDatabase.MIGRATION_4_5,
                        ExecutionDatabase.MIGRATION_5_6,
                        ExecutionDatabase.MIGRATION_6_7,
                        ExecutionDatabase.MIGRATION_7_8,
                        ExecutionDatabase.MIGRATION_8_9,
                        ExecutionDatabase.MIGRATION_9_10,
                        ExecutionDatabase.MIGRATION_10_11
                    )
                    .build())
    }
}
