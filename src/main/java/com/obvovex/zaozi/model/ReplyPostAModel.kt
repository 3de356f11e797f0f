/*
 * Outgoing reply payload built on the comment post model, adding reply-target fields and an input
 * cache key.
 */
package com.obvovex.zaozi.model

/**
 * Five parameters go to CommentPostAModel; the other seven are copied into mutable properties
 * below so callers can adjust them after construction.
 */
class ReplyPostAModel(
    authorId: String,
    content: String,
    contentId: String,
    receiveUserIcon: String?,
    receiveUserId: String,
    receiveUserName: String?,
    remindUserId: String?,
    remindUserName: String?,
    replyId: String,
    replyType: Int,
    topReplyId: String,
    inputCacheKey: String
) : CommentPostAModel(
    authorId,
    content,
    contentId,
    remindUserId,
    remindUserName
) {
    var receiveUserIcon: String? = receiveUserIcon
    var receiveUserId: String = receiveUserId
    var receiveUserName: String? = receiveUserName

    var replyId: String = replyId
    var replyType: Int = replyType

    var topReplyId: String = topReplyId

    var inputCacheKey: String = inputCacheKey

}
