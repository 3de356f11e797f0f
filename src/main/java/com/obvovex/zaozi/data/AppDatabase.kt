package com.obvovex.zaozi.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.obvovex.zaozi.dao.DraftDao
import com.obvovex.zaozi.dao.HistoryDao

/**
 * Holds draft and history rows. Any schema change needs a version bump and a matching migration.
 */
@Database(
    entities = [AppDraftAModel::class, AppHistoryAModel::class],
    version = 1,
)
@TypeConverters(
    DBFieldConverters::class,
)
abstract class AppDatabase : RoomDatabase() {
    abstract val draftDao: DraftDao
    abstract val historyDao: HistoryDao
}
