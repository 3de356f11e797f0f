/*
 * Schema migrations; version 1 to 2 adds the read column to draft with a false default.
 */
package com.obvovex.zaozi.data

import quateria.frame.room.AMRoom
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库迁移
 */
object AppDBMigrations {
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // 添加read
            database.execSQL(AMRoom.createAddBooleanColumn("draft", "read", false))

        }


    }
}
