/*
 * Room access to the history table: observe, upsert and clear.
 */
package com.obvovex.zaozi.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvovex.zaozi.model.History

@Dao
interface HistoryDao {

    /**
     * Newest 500 entries by update_time, re-emitted on change.
     */
    @Query("SELECT * FROM history ORDER BY update_time DESC limit 500")
    fun queryAll(): LiveData<List<History>>

    /**
     * REPLACE overwrites an existing row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: History)

    @Query("DELETE from history")
    suspend fun deleteAll()
}
