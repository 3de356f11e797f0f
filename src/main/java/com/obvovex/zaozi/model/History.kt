/*
 * Room table history keyed by keyword, so each keyword has one row with its update_time.
 */
package com.obvovex.zaozi.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class History(
        @PrimaryKey var keyword: String,
        @ColumnInfo(name = "update_time") var updateTime: Long
)
