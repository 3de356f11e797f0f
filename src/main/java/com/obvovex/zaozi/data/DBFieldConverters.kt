package com.obvovex.zaozi.data

import androidx.room.TypeConverter

import java.util.Date

/**
 * Dates are stored as epoch milliseconds. Null maps to null both ways.
 */
class DBFieldConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
