/*
 * Reply data model that extends the shared comment base with the receiver, reply-link and reviewer
 * fields a reply needs.
 */
package com.obvovex.zaozi.model

import java.util.Date

/**
 * Of its 22 constructor parameters, the 15 plain ones are forwarded to BaseComment in order, and
 * only the seven declared with val are stored here as read-only properties.
 */
class ReplyAModel(
        authorFlag: Boolean,
        authorId: String,
        content: String,
        contentId: String,
        createTime: Date?,
        createUser: String,
        id: String,
        laud: Boolean,
        laudNum: Int,
        val receiveUserIcon: String?,
        val receiveUserId: String,
        val receiveUserName: String?,
        remindUserId: String?,
        remindUserName: String?,
        val replyId: String,
        val replyType: Int,
        reviewUserIcon: String?,
        val reviewUserId: String,
        reviewUserName: String,
        val topReplyId: String,
        updateTime: Date?,
        updateUser: String?
) : BaseComment(
        authorFlag,
        authorId,
        content,
        contentId,
        createTime,
        createUser,
        id,
        laud,
        laudNum,
        remindUserId,
        remindUserName,
        reviewUserIcon,
        reviewUserName,
        updateTime,
        updateUser
)
