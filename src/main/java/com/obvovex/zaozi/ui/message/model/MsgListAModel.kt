package com.obvovex.zaozi.ui.message.model

import java.util.Date

/**
 * One row of the like/collection, new-follower or comment/@ lists. msgType is one of ADDATTENTION,
 * LAUD, COMMENT, REPLY, COLLECT, AT; contentType is POST or ARTICLE.
 */
data class MsgListAModel(
    var id: String?,
    var msgType: String?,
    var contentType: String?,
    // 帖子或文章
    var contentId: String?,
    // 帖子或文章的作者
    var authorId: String?,
    // 发出消息的用户
    var userId: String?,
    var userIcon: String?,
    var userNickname: String?,
    // "YES" when the sender is the content's author
    var isAuthor: String?,
    var coverPic: String?,
    // 评论内容
    var content: String?,
    // 被回复的内容
    var replyContent: String?,
    // 回复目标：评论或回复的 id，replyType 1 为评论、2 为回复
    var replyId: String?,
    var replyType: Int?,
    var topReplyId: String?,
    var workTime: Date?
)
