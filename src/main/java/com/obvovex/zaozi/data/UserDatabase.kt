package com.obvovex.zaozi.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.obvovex.zaozi.dao.UserDao
import com.obvovex.zaozi.model.UserAModel

/**
 * Version 2 must stay in step with UserDBMigrations.MIGRATION_1_2.
 */
@Database(
    entities = [
        UserAModel::class,
    ],
    version = 2,
)
@TypeConverters(
    DBFieldConverters::class,
)
abstract class UserDatabase : RoomDatabase() {
    abstract val userDao: UserDao
}
