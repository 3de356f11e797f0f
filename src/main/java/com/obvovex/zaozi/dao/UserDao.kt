/*
 * Room access to the user table keyed by uid, with LiveData or suspend reads and REPLACE on insert
 * and update.
 */
package com.obvovex.zaozi.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obvovex.zaozi.model.UserAModel

@Dao
interface UserDao {

    @Query("SELECT * FROM user WHERE uid = :id")
    abstract fun loadUserByIdAsync(id: String): LiveData<UserAModel>

    @Query("SELECT * FROM user WHERE uid = :id")
    abstract suspend fun loadUserById(id: String): UserAModel

    /**
     * An existing user with the same key is replaced, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserAModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(vararg users: UserAModel)

    /**
     * A constraint conflict during the update replaces the conflicting row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateUser(user: UserAModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateUsers(vararg users: UserAModel)

}
