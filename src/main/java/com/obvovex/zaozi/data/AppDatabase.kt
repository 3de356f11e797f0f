package com.obvovex.zaozi.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.obvovex.zaozi.dao.DraftDao
import com.obvovex.zaozi.dao.HistoryDao
import com.obvovex.zaozi.model.Draft
import com.obvovex.zaozi.model.History

/**
 * Holds draft and history rows. Any schema change needs a version bump and a matching migration.
 */
@Database(
    entities = [Draft::class, History::class],
    version = 1,
)
@TypeConverters(
    DBFieldConverters::class,
)
abstract class AppDatabase : RoomDatabase() {
    abstract val draftDao: DraftDao
    abstract val historyDao: HistoryDao
}
