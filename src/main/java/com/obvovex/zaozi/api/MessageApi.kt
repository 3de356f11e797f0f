/*
 * Suspending wrappers around the message endpoints of MessageService. Each one runs the service
 * call on Dispatchers.IO and passes the reply through check, which returns it unchanged on
 * success. The paged calls forward currentPage and pageSize as given.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.ui.message.model.ConversationAModel
import com.obvovex.zaozi.ui.message.model.MessageAModel
import com.obvovex.zaozi.ui.message.model.MsgListAModel
import com.obvovex.zaozi.ui.message.model.MsgUnReadNumAModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on Dispatchers.IO and returns the result only on success; token codes throw
 * TokenException and any other failure throws ApiException.
 */
object MessageApi {

    /**
     * Taken from Api.message once, when the object is first used; every call below shares this
     * service.
     */
    private val api: MessageService = Api.message

    private fun <R : ApiResult<*>> check(res: R): R {
        if (res.isSuccess) return res
        // Only these three codes become TokenException, carrying the server message. Any other
        // failure code, for example 500, becomes an ApiException that holds the whole result.
        if (res.code == 2010 || res.code == 2011 || res.code == 10000000) throw TokenException(res.msg)
        throw ApiException(res)
    }

    //获取消息未读数
    suspend fun getMessageUnReadNum(): ApiResult<MsgUnReadNumAModel> = withContext(Dispatchers.IO) {
        // The check runs inside withContext, so a thrown exception reaches the caller's coroutine
        // as a failure of this suspend call.
        check(api.getMessageUnReadNum())
    }

    //获取sys广播列表
    suspend fun getBroadcastList(): ApiResult<List<String>> = withContext(Dispatchers.IO) {
        check(api.getBroadcastList())
    }

    //对话列表
    suspend fun getConversationList(currentPage: Int, pageSize: Int): ApiPageResult<ConversationAModel> =
        withContext(Dispatchers.IO) {
            // The returned page result is the same object the service gave, not a copy.
            check(api.getConversationList(currentPage, pageSize))
        }

    //对话消息列表
    suspend fun getMessageList(id: String, currentPage: Int, pageSize: Int): ApiPageResult<MessageAModel> =
        withContext(Dispatchers.IO) {
            check(api.getMessageList(id, currentPage, pageSize))
        }

    //新粉丝列表
    suspend fun getNewFollowList(currentPage: Int, pageSize: Int): ApiPageResult<MsgListAModel> =
        withContext(Dispatchers.IO) {
            check(api.getNewFollowList(currentPage, pageSize))
        }

    //新评论和@列表
    suspend fun getCommentAtList(currentPage: Int, pageSize: Int): ApiPageResult<MsgListAModel> =
        withContext(Dispatchers.IO) {
            check(api.getCommentAtList(currentPage, pageSize))
        }

    //收藏和点赞列表
    suspend fun getCollectionList(currentPage: Int, pageSize: Int): ApiPageResult<MsgListAModel> =
        withContext(Dispatchers.IO) {
            check(api.getCollectionList(currentPage, pageSize))
        }
}
