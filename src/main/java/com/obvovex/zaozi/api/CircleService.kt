/*
 * Declares the HTTP calls behind the app's community features: browsing circles and their
 * categories, topic areas and the posts under them, following circles and topics, publishing and
 * deleting posts, comments and replies, likes, and articles by author or by circle. Retrofit
 * builds the implementation from this interface. Each call becomes a GET, POST, PUT or DELETE on
 * the annotated relative path, with its arguments sent as query parameters or as a request body.
 * List endpoints take a page index and a page size and mostly return ApiPageResult. Single objects
 * and action results come back wrapped in ApiResult, including the comment page from
 * getCommentPage.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.model.CircleAModel
import com.obvovex.zaozi.model.CircleHomepageAModel
import com.obvovex.zaozi.model.CircleInfoWithMemberAModel
import com.obvovex.zaozi.model.CircleMemberAModel
import com.obvovex.zaozi.model.CircleMemberRelationAModel
import com.obvovex.zaozi.model.CommentPostAModel
import com.obvovex.zaozi.model.CommentWapPagAModel
import com.obvovex.zaozi.model.CtgAModel
import com.obvovex.zaozi.model.ReplyAModel
import com.obvovex.zaozi.model.ReplyPostAModel
import com.obvovex.zaozi.model.StaggerTopicAModel
import com.obvovex.zaozi.model.TopicCtgContentHomePageAModel
import com.obvovex.zaozi.model.TopicCtgItemAModel
import com.obvovex.zaozi.model.TopicDraftAModel
import com.obvovex.zaozi.ui.cmty.article.VArticleDetail
import com.obvovex.zaozi.ui.cmty.comment.VComment
import com.obvovex.zaozi.ui.cmty.followed.model.VFollowedTopic
import com.obvovex.zaozi.ui.cmty.followed.model.VRecommendUser
import com.obvovex.zaozi.ui.cmty.topic.VTopicDetail
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Every method is suspend, so Retrofit runs the request when a coroutine calls it and returns the
 * decoded wrapper. A non-2xx response is thrown as an HttpException rather than returned. Kotlin
 * parameter names do not always match the wire names. The page index goes out as current for
 * community and user calls, but as pageNo for comment, reply and article calls. A post id goes out
 * as invitationById in getTopicDetail and deleteTopic. Bodies typed as Map<String,String> carry
 * whatever keys the caller supplies, so the compiler checks none of them.
 */
interface CircleService {

    /**
     * 获取圈子homepage类目
     */
    @GET("zm/zaoma-community-api/v1/app/circleInfo/getCirCleTypeList")
    suspend fun getCircleCtgs():ApiResult<List<CtgAModel>>

    /**
     * 根据类目, 名字获取圈子分页列表
     */
    @GET("zm/zaoma-community-api/v1/app/circleInfo/getCirclePage")
    suspend fun getCirclePage(
        @Query("typeId") typeId:String,
        @Query("circleName") circleName:String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):ApiPageResult<CircleAModel>

    /**
     * 根据id获取圈子信息
     */
    @GET("zm/zaoma-community-api/v1/app/circleInfo/getCircleById")
    suspend fun getCircleById(@Query("circleId") circleId: String)
    :ApiResult<CircleInfoWithMemberAModel>

    /**
     * 根据圈子id获取圈子详情页信息
     */
    @GET("zm/zaoma-community-api/v1/app/circleInfo/getCircleDetailById")
    suspend fun getCircleDetailById(@Query("circleId") circleId: String)
    :ApiResult<CircleHomepageAModel>

    /**
     *获取主题类目
     */
    @GET("zm/zaoma-community-api/v1/app/circleTopic/getTopicTypeList")
    suspend fun getTopicCtgs(): ApiResult<List<CtgAModel>>

    /**
     * 根据类目, 名字获取主题分页列表
     */
    @GET("zm/zaoma-community-api/v1/app/circleTopic/getCircleTopicPage")
    suspend fun getTopicCtgItems(
        @Query("topicType") topicType:String,
        @Query("topicName") topicName:String,
        @Query("current") current:Int = 1,
        @Query("size") size:Int
    ):ApiPageResult<TopicCtgItemAModel>

    /**
     * 关注圈子
     */
    @POST("zm/zaoma-user-api/v1/app/circlePerson/addCirclePerson")
    suspend fun followCircle(@Body body: Map<String,String>): ApiResult<Any>

    /**
     * 取消关注圈子
     */
    @DELETE("zm/zaoma-user-api/v1/app/circlePerson/deleteCirclePerson")
    suspend fun unfollowCircle(@Query("circleId") circleId:String): ApiResult<Any>

    /**
     * 获取我加入的圈子
     */
    @GET("zm/zaoma-community-api/v1/app/circleInfo/getMyCircle")
    suspend fun getMyCircles():ApiResult<List<CircleAModel>>

    /**
     * 根据主题id获取主题详情
     */
    @GET("zm/zaoma-community-api/v1/app/circleTopic/getCircleTopicById")
    suspend fun getCircleTopicById(@Query("topicId")topicId: String)
    :ApiResult<TopicCtgContentHomePageAModel>

    /**
     * 关注主题区
     */
    @POST("zm/zaoma-user-api/v1/app/attentionTopic/addAttentionTopic")
    suspend fun followTopicCtgContent(@Query("topicId") topicId:String): ApiResult<Any>

    /**
     * 取消关注主题区
     */
    @DELETE("zm/zaoma-user-api/v1/app/attentionTopic/cancelAttentionTopic")
    suspend fun unfollowTopicCtgContent(@Query("topicId") topicId:String): ApiResult<Any>

    /**
     * 根据主题区ID获取主题分页列表
     */
    @GET("zm/zaoma-community-api/v1/app/circleInvitation/getTopicInvitationPage")
    suspend fun getTopicCtgItemTopicPage(
        @Query("topicId") topicId:String,
        @Query("type") type:String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):ApiPageResult<StaggerTopicAModel>

    /**
     * 获取主题 主题全部页面
     */
    @GET("zm/zaoma-community-api/v1/app/circleInvitation/getCircleInvitationPage")
    suspend fun getCircleTopicPage(
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("title") title:String?
    ):ApiPageResult<StaggerTopicAModel>

    /**
     * 圈子主页topic分页
     */
    @GET("zm/zaoma-community-api/v1/app/circleInvitation/getInvitationPage")
    suspend fun getCircleHomepageTopicPage(
        @Query("circleId") circleId:String,
        @Query("type") type:String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):ApiPageResult<StaggerTopicAModel>

    /**
     * 发布主题
     */
    @POST("zm/zaoma-community-api/v1/app/circleInvitation/addInvitation")
    suspend fun publishingTopic(@Body body: TopicDraftAModel):ApiResult<Any>

    /**
     * 获取推荐用户
     */
    @GET("zm/zaoma-user-api/v1/app/attentionUser/queryRecommendAttentionUser")
    suspend fun getStaggeredRecommendUser():ApiResult<List<VRecommendUser>>

    /**
     * 精选主题流
     */
    @GET("zm/zaoma-community-api/v1/app/circleInvitation/getCommunityInvitationPage")
    suspend fun getDiscoverTopicPage(
        @Query("topicType") topicTypeId: String,
        @Query("current") current: Int,
        @Query("size") size:Int
    ):ApiPageResult<StaggerTopicAModel>

    /**
     * 同城主题流
     */
    @GET("zm/zaoma-community-api/v1/app/circleInvitation/getSameCityInvitationPage")
    suspend fun getSameCityTopicPage(
        @Query("province") province:String,
        @Query("city") city:String,
        @Query("current") current: Int,
        @Query("size") size:Int
    ):ApiPageResult<StaggerTopicAModel>

    /**
     * 获取发布主题详情
     */
    @GET("zm/zaoma-community-api/v1/app/circleInvitation/getInvitationById")
    suspend fun getTopicDetail(@Query("invitationById")topicId: String
    ):ApiResult<VTopicDetail>

    /**
     * 获取用户主题分页
     */
    @GET("zm/zaoma-community-api/v1/app/circleInvitation/getPublishInvitationPage")
    suspend fun getUserTopicPage(
        @Query("userId")userId: String,
        @Query("current")current: Int,
        @Query("size")size: Int
    ):ApiPageResult<StaggerTopicAModel>

    /**
     * Pages a user's articles from the system API rather than the community API. The page index is
     * therefore sent as pageNo, even though the Kotlin parameter is named current. A caller moving
     * between this method and getUserTopicPage passes the same numbers, but they reach the server
     * under different keys: page 2 with size 10 becomes pageNo=2&size=10 here and
     * current=2&size=10 there. Results decode straight into VArticle items inside ApiPageResult.
     */
    @GET("zm/zaoma-system-api/v1/app/article/queryArticleByAuthor")
    suspend fun getUserArticlePage(
        @Query("userId")userId: String,
        @Query("pageNo")current: Int,
        @Query("size")size: Int
    ):ApiPageResult<VArticle>

    /**
     * 获取关注用户的主题
     */
    @GET("zm/zaoma-community-api/v1/app/circleInvitation/getFollowUserInvitationFPage")
    suspend fun getUserFollowedTopicPage(
        @Query("current")current: Int,
        @Query("size")size: Int
    ):ApiPageResult<VFollowedTopic>

    /**
     * 获取圈子下用户
     */
    @GET("zm/zaoma-user-api/v1/app/circlePerson/getCirClePersonPage")
    suspend fun getCircleMemberRelationPage(
        @Query("circleId")circleId: String,
        @Query("current")current: Int,
        @Query("size")size: Int
    ):ApiPageResult<CircleMemberRelationAModel>

    /**
     * 用前面的分页请求
     */
    @kotlin.Deprecated("用前面的分页请求")
    @GET("zm/zaoma-user-api/v1/app/circlePerson/getUserByCircleId")
    suspend fun getCircleMembers2(
        @Query("circleId")circleId: String,
        @Query("current")current: Int,
        @Query("size")size: Int
    ):ApiResult<List<CircleMemberAModel>>

    /**
     * 管理端
     * 获取圈子下管理员和群主
     */
    @GET("zm/zaoma-user-api/v1/app/circlePerson/getManagerPersonPage")
    suspend fun getCircleMemberPage(
        @Query("circleId")circleId: String,
        @Query("current")current: Int,
        @Query("size")size: Int
    ):ApiPageResult<CircleMemberAModel>

    /**
     * 设置管理员
     */
    @PUT("zm/zaoma-user-api/v1/app/circlePerson/setManager")
    suspend fun setCircleManager(@Query("circleId")circleId: String,@Query("userIds")userIds:String):ApiResult<Any>

    /**
     * 修改圈子信息
     */
    @PUT("zm/zaoma-community-api/v1/app/circleInfo/updateCircleInfo")
    suspend fun updateCircleInfo(@Body body:Map<String,String>):ApiResult<Any>

    /**
     * 获取评论分页
     */
    @GET("zm/zaoma-comment-api/v1/app/comment/queryCommentPage")
    suspend fun getCommentPage(
        @Query("contentId") contentId: String,
        @Query("pageNo") pageNo: Int,
        @Query("size") size: Int):ApiResult<CommentWapPagAModel>

    /**
     * 获取回复分页
     */
    @GET("zm/zaoma-comment-api/v1/app/reply/queryReplyPage")
    suspend fun getReplyPage(
        @Query("topReplyId")topReplyId: String,
        @Query("pageNo")current: Int,
        @Query("size")size: Int
    ):ApiPageResult<ReplyAModel>

    /**
     * 点赞或取消点赞评论,或者回复
     */
    @POST("zm/zaoma-comment-api/v1/app/laudRecord/spotLaud")
    suspend fun switchCommentOrReplyLike(
        @Body body: Map<String,String>
    ):ApiResult<Any>

    /**
     * 添加主讨论评论
     */
    @POST("zm/zaoma-comment-api/v1/app/comment/addComment")
    suspend fun addComment(@Body comment: CommentPostAModel):ApiResult<VComment>

    /**
     * 添加回复评论/回复
     */
    @POST("zm/zaoma-comment-api/v1/app/reply/addReply")
    suspend fun addReply(@Body comment: ReplyPostAModel):ApiResult<ReplyAModel>

    /**
     * 删除评论
     */
    @DELETE("zm/zaoma-comment-api/v1/app/comment/deleteComment")
    suspend fun deleteComment(@Query("commentId")commentId:String):ApiResult<Any>

    /**
     * 删除回复
     */
    @DELETE("zm/zaoma-comment-api/v1/app/reply/deleteReply")
    suspend fun deleteReply(@Query("replyId")replyId:String):ApiResult<Any>

    /**
     * 主题点赞
     */
    @POST("zm/zaoma-community-api/v1/app/invitationClick/addUserLikes")
    suspend fun addUserLike(@Query("invitationId")invitationId: String):ApiResult<Any>

    /**
     * 删除主题赞
     */
    @DELETE("zm/zaoma-community-api/v1/app/invitationClick/cancelUserLikes")
    suspend fun cancelUserLike(@Query("invitationId") invitationId: String):ApiResult<Any>

    /**
     * 删除主题
     */
    @DELETE("zm/zaoma-community-api/v1/app/circleInvitation/deleteInvitation")
    suspend fun deleteTopic(@Query("invitationById")id: String):ApiResult<Any>

    /**
     * 查询文章详情
     */
    @GET("zm/zaoma-system-api/v1/app/article/queryByArticleId")
    suspend fun getArticleDetail(@Query("id")id:String):
    ApiResult<VArticleDetail>

    /**
     * 点赞或取消点赞文章
     */
    @POST("zm/zaoma-system-api/v1/app/articleClick/clickFavorable")
    suspend fun switchArticleLike(@Query("articleId")articleId:String):
    ApiResult<Boolean>

    /**
     * 按isCancel点赞或取消点赞文章
     */
    @POST("zm/zaoma-system-api/v1/app/articleClick/isCancelLaud")
    suspend fun switchArticleLikeNew(@Query("articleId")articleId:String,
                                     @Query("isCancel") isCancel:Boolean):
    ApiResult<Boolean>

    /**
     * Pages the articles of one circle, sending the index as pageNo. The following
     * getCircleArticlePage pages articles with an optional keyword. Because keyword is nullable
     * and Retrofit leaves a null query parameter out of the URL, passing null sends no keyword at
     * all. An empty string, by contrast, still sends keyword with an empty value.
     * getCircleTopicPage treats its nullable title the same way.
     */
    @GET("zm/zaoma-system-api/v1/app/article/queryByCircleAllArticle")
    suspend fun getCircleOwnerArticlePage(@Query("circleId")circleId:String,
                                          @Query("pageNo")current:Int,
                                          @Query("size")size:Int):ApiPageResult<VArticle>


    @GET("zm/zaoma-system-api/v1/app/article/queryArticleByCircleIds")
    suspend fun getCircleArticlePage(@Query("keyword")keyword:String?,
                                          @Query("pageNo")current:Int,
                                          @Query("size")size:Int):ApiPageResult<VArticle>
}
