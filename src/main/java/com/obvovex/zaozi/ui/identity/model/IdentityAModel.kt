/*
 * Plain holder for one identity record: every field is nullable, and accessTime, relativeName,
 * relativePhone and sort are untyped Any values.
 */
package com.obvovex.zaozi.ui.identity.model

data class IdentityAModel(
    var accessTime: Any?,
    var auth: String?,
    var babyId: String?,
    var createTime: String?,
    var createUser: String?,
    var id: String?,
    var relativeId: String?,
    var relativeName: Any?,
    var relativePhone: Any?,
    var roleId: String?,
    var roleName: String?,
    var sort: Any?,
    var updateTime: String?,
    var updateUser: String?
)
