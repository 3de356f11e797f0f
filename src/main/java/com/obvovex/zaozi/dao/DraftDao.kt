/*
 * Room access to the draft table, in suspend and LiveData variants, with per-user listing and a
 * read flag for unread counts.
 */
package com.obvovex.zaozi.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obvovex.zaozi.model.Draft

@Dao
interface DraftDao {

    /**
     * Newest first by updated_at, capped at 100 rows.
     */
    @Query("SELECT * FROM draft WHERE uid = :uid ORDER BY updated_at DESC limit 100")
    suspend fun loadAllByUId(uid: String): List<Draft>

    @Query("SELECT * FROM draft WHERE uid = :uid ORDER BY updated_at DESC limit 100")
    fun loadAllByUIdAsync(uid: String): LiveData<List<Draft>>

    /**
     * Counts unread drafts of every uid, not just one user.
     */
    @Query("SELECT count(*)  FROM draft WHERE  `read` = 0")
    fun countUnReadNum(): LiveData<Int>

    /**
     * Marks every draft row as read, across all users.
     */
    @Query("UPDATE  draft SET `read` =  1")
    fun updateReadNum()

    @Query("SELECT * FROM draft WHERE id = :id")
    suspend fun loadById(id: Long): Draft

    /**
     * Returns the new row ids in the order the drafts were passed.
     */
    @Insert
    suspend fun insert(vararg drafts: Draft): List<Long>

    @Delete
    suspend fun delete(vararg drafts: Draft)

    /**
     * Under IGNORE, a row whose update would break a constraint is left unchanged.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(vararg drafts: Draft)

    @Query("DELETE from draft")
    suspend fun deleteAll()

    @Query("delete from draft where id = :id")
    suspend fun deleteById(id: Long)
}
