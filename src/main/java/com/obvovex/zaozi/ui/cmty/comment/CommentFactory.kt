/*
 * Builds the comment and reply payloads that the input dialog posts, and pre-fills them from
 * drafts saved in CommentInputCacheManager. Each reply target has its own draft key: the content
 * id for a top-level comment, the comment id for a reply to a comment, the reply id for a reply to
 * a reply, and the message's work time or reply id for a reply from a message. The getCacheKey
 * overloads return these same keys, so code that saves a draft and code that restores it agree on
 * where it lives.
 */
package com.obvovex.zaozi.ui.cmty.comment

import com.obvovex.zaozi.data.cache.CommentInputCacheManager
import com.obvovex.zaozi.model.CommentAModel
import com.obvovex.zaozi.model.CommentPostAModel
import com.obvovex.zaozi.model.ReplyAModel
import com.obvovex.zaozi.model.ReplyPostAModel
import com.obvovex.zaozi.ui.message.model.MsgListAModel

object CommentFactory {
    /**
     * The draft for a top-level comment is keyed by the content id, and
     * getCacheKey(CommentPostAModel) returns the same key; with no draft, every pre-filled field
     * is null.
     */
    fun createCommentWithCacheRestore(contentId: String, authorId: String): CommentPostAModel {
        val cache = CommentInputCacheManager.getCacheData(contentId)
        val data = createComment(contentId, authorId, cache?.remindUIDs, cache?.remindUNames, cache?.content)
        return data
    }

    fun createComment(contentId: String, authorId: String, remindUserUid: String?, remindUserNames: String?, content: String? = ""): CommentPostAModel {
        // A null content, from a missing draft or an explicit null, becomes an empty string; the
        // mention fields stay nullable.
        val data = CommentPostAModel(authorId, content ?: "", contentId, remindUserUid, remindUserNames)
        return data
    }

     fun createReplyWithCacheRestore(contentId: String, authorId: String, comment: CommentAModel): ReplyPostAModel {
         // The draft for a reply to a comment is keyed by that comment's id.
         val cache = CommentInputCacheManager.getCacheData(comment.id)
         val data = createReply(contentId, authorId, cache?.remindUIDs, cache?.remindUNames, comment,comment.id, cache?.content)
         return data
    }

    fun createReply(contentId: String, authorId: String, remindUserUid: String?, remindUserNames: String?,
                    comment: CommentAModel, inputCacheKey:String, content: String? = ""): ReplyPostAModel {
        // The comment id is passed both as the thread id and as the input cache key, and the type
        // value is 1; the reply-to-reply overload uses 2.
        val data = ReplyPostAModel(authorId, content ?: "", contentId, comment.reviewUserIcon,
            comment.floorUserId, comment.reviewUserName,remindUserUid , remindUserNames, comment.id, 1
                ,comment.id,inputCacheKey)
        return data
    }

    fun createReplyWithCacheRestore(contentId: String, authorId: String, reply: ReplyAModel): ReplyPostAModel {
        // The draft is keyed by the id of the reply being answered, and createReply reuses
        // reply.id as the input cache key.
        val cache = CommentInputCacheManager.getCacheData(reply.id)
        val data = createReply(contentId, authorId,cache?.remindUIDs, cache?.remindUNames, reply, cache?.content)
        return data
    }

    fun createReply(contentId: String, authorId: String, remindUserUid: String?, remindUserNames: String?,
                    reply: ReplyAModel, content: String? = ""): ReplyPostAModel {
        // The thread id is taken from reply.topReplyId, so the answer stays in the same top-level
        // thread.
        val data = ReplyPostAModel(authorId, content ?: "", contentId, reply.reviewUserIcon,
            reply.reviewUserId, reply.reviewUserName,remindUserUid , remindUserNames, reply.id, 2,reply.topReplyId,reply.id)
        return data
    }

    fun createReply(msg: MsgListAModel): ReplyPostAModel {
        val workTime = msg.workTime?.time?.toString()
        val replyId =msg.replyId?:""
        // Example: a workTime of 1700000000000 ms gives the key "1700000000000"; with no workTime
        // the key is replyId, or "" when that is also null.
        val cacheKey = if(workTime.isNullOrEmpty())replyId else workTime
        val cache = CommentInputCacheManager.getCacheData(cacheKey)
        val data = createReply(cache?.remindUIDs, cache?.remindUNames, msg, cache?.content)
        return data
    }

    fun createReply(remindUserUid: String?, remindUserNames: String?,
                    msg: MsgListAModel, content: String? = ""): ReplyPostAModel {

        val workTime = msg.workTime?.time?.toString()
        val replyId =msg.replyId?:""
        val cacheKey = if(workTime.isNullOrEmpty())replyId else workTime
        // Every missing message field falls back to "" or 0, so the payload never holds null ids
        // or a null reply type.
        val data = ReplyPostAModel(msg.authorId ?: "", content ?: "", msg.contentId ?: "", msg.userIcon,
            msg.userId ?: "", msg.userNickname,remindUserUid , remindUserNames, msg.replyId ?: "", msg.replyType ?: 0
            ,msg.topReplyId ?: "",cacheKey)
        return data
    }

    fun getCacheKey(data: CommentPostAModel): String {
        return data.contentId
    }

    fun getCacheKey(data: ReplyPostAModel): String {
        return data.inputCacheKey
    }

    // Keyed by the message's work time, falling back to the reply id
    fun getCacheKey(data: MsgListAModel): String? {
        val workTime = data.workTime?.time?.toString()
        val replyId =data.replyId?:""
        return  if(workTime.isNullOrEmpty())replyId else workTime
    }
}
