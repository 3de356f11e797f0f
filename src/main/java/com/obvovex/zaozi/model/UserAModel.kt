/*
 * Defines the Room entity for the user table, storing id in the uid column, with two properties
 * derived on each read.
 */
package com.obvovex.zaozi.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obvovex.zaozi.data.AppData
import java.util.Date

@Entity(tableName = "user")
open class UserAModel(
    @PrimaryKey @ColumnInfo(name = "uid") var id: String,
    var account: String,
    var area: String?,
    var birthday: Date?,
    var city: String?,
    var gender: String?,
    var icon: String?,
    var name: String?,
    var personalSignature: String?,
    var phone: String,
    var province: String?,
    var userType: String?,
    var record: Int,
    var fans: Int,
    var attention: Int,
    var praisedNum: Int,
    var favorNum: Int,
    var follow: Boolean,
){
    /**
     * True when this user's id equals AppData.uid.
     */
    val isSelf: Boolean
        get() = id == AppData.uid

    /**
     * Drops null or empty parts and joins the rest with one space, so with city empty it is
     * province then area, and with all empty it is an empty string.
     */
    val address: String
        get() = listOf(province, city, area).filter { !(it.isNullOrEmpty()) }.joinToString(separator = " ")
}
