/*
 * Holds one circle's details; only bulletin, introduction and isJoin are var, so joinNum stays as
 * loaded even when isJoin changes.
 */
package com.obvovex.zaozi.model

import androidx.annotation.Keep
import java.util.Date

@Keep
open class CircleAModel(
    val id: String,
    val circleImg: String?,
    var bulletin: String?,
    val circleName: String?,
    val createTime: Date?,
    val createUser: String,
    var introduction: String?,
    var isJoin: Boolean,
    val joinNum: Int,
    val name: String?,
    val topicNum: Int,
    val typeId: String,
    val typeName: String,
    val updateTime: Date?,
    val updateUser: String,
    val userId: String?
)
