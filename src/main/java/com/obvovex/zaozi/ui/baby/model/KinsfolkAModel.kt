/*
 * Mutable record for one relative. Every field is nullable, and relativeName, relativePhone and
 * sort are typed Any? so they accept any value type.
 */
package com.obvovex.zaozi.ui.baby.model

data class KinsfolkAModel(
    var accessTime: String?,
    var auth: String?,
    var babyId: String?,
    var createTime: String?,
    var createUser: String?,
    var icon: String?,
    var id: String?,
    var personalIdentification: Boolean?,
    var relativeId: String?,
    var relativeName: Any?,
    var relativePhone: Any?,
    var relativesNickname: String?,
    var roleCode: String?,
    var roleId: String?,
    var roleName: String?,
    var sort: Any?,
    var updateTime: String?,
    var updateUser: String?,
    var visitNum: Int?
)
