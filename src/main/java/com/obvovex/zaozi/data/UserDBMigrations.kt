package com.obvovex.zaozi.data

import quateria.frame.room.AMRoom

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object UserDBMigrations {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        // Version 1 user rows get a follow column set to false.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                AMRoom.createAddBooleanColumn("user", "follow", false)
            )
        }
    }
}
