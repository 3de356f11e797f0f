/*
 * Declares the Retrofit endpoints for the message screen: an unread-count query, a broadcast text
 * list, and paged lists of conversations, of the messages in one conversation, of new followers,
 * of comments and @ mentions, and of likes and favourites. Each one is a suspend call. The paged
 * calls send current and size query parameters, which default to page 1 with 20 items. The last
 * three calls share MsgListAModel.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.ui.message.model.ConversationAModel
import com.obvovex.zaozi.ui.message.model.MessageAModel
import com.obvovex.zaozi.ui.message.model.MsgListAModel
import com.obvovex.zaozi.ui.message.model.MsgUnReadNumAModel
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The paging parameters are nullable Ints, and passing null makes Retrofit leave that query
 * parameter out, so the server's own paging defaults apply. Leaving the argument out instead sends
 * 1 or 20. getMessageList is the only call that needs an id, which it sends as msgListId.
 */
interface MessageService {
    //获取消息未读数
    @GET("zm/zaoma-message-api/v1/app/userMsg/getNewMsgTypeNum")
    suspend fun getMessageUnReadNum(): ApiResult<MsgUnReadNumAModel>

    //获取sys广播列表
    @GET("zm/zaoma-message-api/v1/app/systemMsg/getSysBroadcastMsgList")
    suspend fun getBroadcastList(): ApiResult<List<String>>

    //获取消息界面-对话列表
    @GET("zm/zaoma-message-api/v1/app/userMsgList/getConversationList")
    suspend fun getConversationList(
        @Query("current") currentPage: Int? = 1,
        @Query("size") pageSize: Int? = 20
    ): ApiPageResult<ConversationAModel>

    //获取消息界面-对话消息列表
    @GET("zm/zaoma-message-api/v1/app/systemMsgReceive/getSystemMsgList")
    suspend fun getMessageList(
        @Query("msgListId") id: String,
        @Query("current") currentPage: Int? = 1,
        @Query("size") pageSize: Int? = 20
    ): ApiPageResult<MessageAModel>

    //获取消息界面-新粉丝列表
    @GET("zm/zaoma-message-api/v1/app/userMsg/getNewAttentionList")
    suspend fun getNewFollowList(
        @Query("current") currentPage: Int? = 1,
        @Query("size") pageSize: Int? = 20
    ): ApiPageResult<MsgListAModel>

    //获取消息界面-新评论和@列表
    @GET("zm/zaoma-message-api/v1/app/userCommentMsg/getCommentAndAtList")
    suspend fun getCommentAtList(
        @Query("current") currentPage: Int? = 1,
        @Query("size") pageSize: Int? = 20
    ): ApiPageResult<MsgListAModel>

    //获取消息界面-收藏和点赞列表
    @GET("zm/zaoma-message-api/v1/app/userMsg/getLaudList")
    suspend fun getCollectionList(
        @Query("current") currentPage: Int? = 1,
        @Query("size") pageSize: Int? = 20
    ): ApiPageResult<MsgListAModel>

}
