/*
 * Stores a user's draft as a Room row in table draft, with the constants that DraftType and
 * DraftState limit its type and state fields to.
 */
package com.obvovex.zaozi.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The only value DraftType accepts for Draft.type.
 */
const val DRAFT_TYPE_TOPIC = "topic"

/**
 * Integer values for Draft.state; the comments mark pending, sending and two kinds of error.
 */
@DraftState
const val DRAFT_STATE_NORMAL = 0
@DraftState
const val DRAFT_STATE_PENDING = 1 //等待发送
@DraftState
const val DRAFT_STATE_SENDING = 2 //正在发送
@DraftState
const val DRAFT_STATE_ERROR = 3 //发生错误
@DraftState
const val DRAFT_STATE_ERROR_BY_NET = 4 //发生错误，因为网络问题

/**
 * An id of 0 lets Room generate the key on insert; createDate is stored in column updated_at.
 */
@Entity(tableName = "draft")
data class Draft(
        @PrimaryKey(autoGenerate = true) var id: Long = 0,
        //草稿对应的用户id
        var uid: String,

        @DraftType
        var type: String,
        @DraftState
        var state: Int,
        //创建时间
        @ColumnInfo(name = "updated_at") var createDate: Date?,
        //一个定义完整的草稿放到此字段
        var data: String,

        //草稿的主题
        var title: String? = null,
        //草稿的描述
        var desc: String? = null,
        //草稿失败的理由
        var reason: String? = null,
        //草稿的额外信息
        var extra: String? = null,

        var read: Boolean = false
)
