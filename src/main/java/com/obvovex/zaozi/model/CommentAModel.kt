/*
 * Represents a comment with its replies, built on BaseComment. Most constructor arguments pass
 * straight through to BaseComment, while floorUserId, replyList and replyNum live here.
 */
package com.obvovex.zaozi.model

import java.util.Date

/**
 * replyList and replyNum are separate vars, so nothing here keeps replyNum equal to the list size,
 * and replyList may be null. The class is open for subclasses.
 */
open class CommentAModel(authorFlag: Boolean,
                         authorId: String,
                         content: String,
                         contentId: String,
                         createTime: Date?,// 创建时间
                         createUser: String,// 创建人id
                         val floorUserId: String,// 楼主id
                         id: String,
                         laud: Boolean,
                         laudNum: Int,
                         remindUserId: String?,// 提醒人id
                         remindUserName: String?,// 提醒人昵称
                         var replyList: List<ReplyAModel>?,// 评论回复
                         var replyNum: Int,// 回复数量
                         reviewUserIcon: String,
                         reviewUserName: String,// 评论人昵称
                         updateTime: Date?,// 更新时间
                         updateUser: String?// 更新人id
) : BaseComment(authorFlag, authorId, content, contentId, createTime, createUser, id, laud, laudNum, remindUserId, remindUserName, reviewUserIcon, reviewUserName, updateTime, updateUser)
