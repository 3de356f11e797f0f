/*
 * Declares the Retrofit endpoints for the account and social features of the user API. These cover
 * settings and security queries, login by WeChat or phone, binding and clearing the device token,
 * profile updates, following users and topics, collections, feedback and reports. Most calls are
 * suspend functions returning ApiResult, and list endpoints return ApiPageResult, paged by the
 * pageNo and size query parameters. Bodies go out as string maps or form fields, except reports,
 * which send a typed model.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.model.FollowedUserWrapAModel
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.model.ReportInfoAModel
import com.obvovex.zaozi.model.StaggerTopicAModel
import com.obvovex.zaozi.model.UserAModel
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.login.model.Login
import com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel
import com.obvovex.zaozi.ui.user.setting.model.SecurityAModel
import com.obvovex.zaozi.ui.user.setting.model.SettingAModel
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface UserService {

    @GET("zm/zaoma-user-api/v1/app/userCenter/queryUserCenterById")
    suspend fun getUserSetting(): ApiResult<SettingAModel>

    /**
     * appType defaults to ANDROID, so callers normally pass only appVersion and deviceToken, all
     * sent as form fields of a PUT.
     */
    @FormUrlEncoded
    @PUT("zm/zaoma-user-api/v1/app/loginUser/upOrAddDeviceToken")
    suspend fun bindUserDeviceToken(
        @Field("appType") appType: String? = "ANDROID",
        @Field("appVersion") appVersion: String,
        @Field("deviceToken") deviceToken: String
    ): ApiResult<Any>

    @GET("zm/zaoma-user-api/v1/app/userCenter/queryAccountSecurity")
    suspend fun getAccountSecurity(): ApiResult<SecurityAModel>

    @GET("zm/zaoma-user-api/v1/app/loginUser/queryUserById")
    suspend fun queryUserById(@Query("id") id: String): ApiResult<UserAModel>

    /**
     * Unlike the other calls, this one is not suspend and uses a path outside zm/zaoma-user-api.
     * It takes the token explicitly as a header named token, plus one multipart part.
     */
    @Multipart
    @POST("api/users/myInfo/imgUpload")
    fun updateAvatar(
        @Header("token") token: String,
        @Query("userId") userId: String,
        @Part part: MultipartBody.Part
    ): ApiResult<Any>

    @POST("zm/zaoma-user-api/v1/app/userCenter/messageSettings")
    suspend fun setNotificationSetting(@Body config: Map<String, String>): ApiResult<Any>

    @POST("zm/zaoma-user-api/v1/app/userCenter/privacySettings")
    suspend fun setPrivacySetting(@Body config: Map<String, String>): ApiResult<Any>

    /**
     * Logout hits the cleanDeviceToken path with no arguments, the counterpart of
     * bindUserDeviceToken above.
     */
    @PUT("zm/zaoma-user-api/v1/app/loginUser/cleanDeviceToken")
    suspend fun logout(): ApiResult<Any>

    @POST("zm/zaoma-user-api/v1/app/weChat/weChatLogin")
    suspend fun weChatLogin(@Body param: Map<String, String>): ApiResult<Login>

    /**
     * Binds a phone using a verification code; the wxUserId argument is sent under the form field
     * name userId.
     */
    @FormUrlEncoded
    @POST("zm/zaoma-user-api/v1/app/loginUser/bindingPhone")
    suspend fun bindPhone(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("userId") wxUserId: String
    ): ApiResult<Login>

    /**
     * Takes only the phone; phoneLogin and bindPhone each send a phone together with a code.
     */
    @GET("zm/zaoma-user-api/v1/app/loginUser/getVerificationCode")
    suspend fun getVerificationCode(@Query("phone") phone: String): ApiResult<Any>

    @FormUrlEncoded
    @POST("zm/zaoma-user-api/v1/app/loginUser/phoneLogin")
    suspend fun phoneLogin(@Field("phone") phone: String, @Field("code") code: String): ApiResult<Login>

    @PUT("zm/zaoma-user-api/v1/app/loginUser/updateAppUser")
    suspend fun updateUserInfo(@Body body: Map<String, String>): ApiResult<Any>

    /**
     * Follow and unfollow take the same attentionId query but use POST and PUT respectively.
     */
    @POST("zm/zaoma-user-api/v1/app/attentionUser/addAttentionUser")
    suspend fun followUser(@Query("attentionId") userId: String): ApiResult<Any>

    @PUT("zm/zaoma-user-api/v1/app/attentionUser/cancelAttentionUser")
    suspend fun unfollowUser(@Query("attentionId") userId: String): ApiResult<Any>

    /**
     * The search keyword goes out as name here, but as fansName for fans and topicName for topics;
     * uid selects whose list is read.
     */
    @GET("zm/zaoma-user-api/v1/app/attentionUser/concernedUser")
    suspend fun getFollowUser(
        @Query("pageNo") current: Int,
        @Query("size") size: Int,
        @Query("name") keyword: String,
        @Query("userId") uid: String
    ): ApiPageResult<OtherUserAModel>

    @GET("zm/zaoma-user-api/v1/app/attentionUser/myFans")
    suspend fun getUserFans(
        @Query("pageNo") current: Int,
        @Query("size") size: Int,
        @Query("fansName") keyword: String,
        @Query("userId") uid: String
    ): ApiPageResult<OtherUserAModel>

    /**
     * Unpaged; the list comes wrapped in FollowedUserWrapAModel.
     */
    @GET("zm/zaoma-user-api/v1/app/attentionUser/remindUserList")
    suspend fun getFollowedUsers(): ApiResult<FollowedUserWrapAModel>

    @GET("zm/zaoma-user-api/v1/app/attentionUser/queryRecommendAttentionUser")
    suspend fun getRecommendUser(): ApiResult<List<OtherUserAModel>>

    @GET("zm/zaoma-user-api/v1/app/attentionTopic/concernedTopic")
    suspend fun getFollowTopic(
        @Query("pageNo") current: Int,
        @Query("size") size: Int,
        @Query("topicName") keyword: String,
        @Query("userId") uid: String
    ): ApiPageResult<FollowTopicAModel>

    @GET("zm/zaoma-user-api/v1/app/attentionTopic/recommendTopic")
    suspend fun getRecommendTopic(): ApiResult<List<FollowTopicAModel>>

    /**
     * Coordinates are passed as strings, not numbers, alongside the paging values.
     */
    @GET("zm/zaoma-user-api/v1/app/collection/queryHospitalCollection")
    suspend fun getHospitalCollection(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("pageNo") current: Int,
        @Query("size") size: Int
    ): ApiPageResult<Hospital>

    @GET("zm/zaoma-user-api/v1/app/collection/queryArticleCollection")
    suspend fun getArticleCollection(
        @Query("pageNo") current: Int,
        @Query("size") size: Int
    ): ApiPageResult<VArticle>

    @GET("zm/zaoma-user-api/v1/app/collection/queryInvitationCollection")
    suspend fun getPostCollection(
        @Query("pageNo") current: Int,
        @Query("size") size: Int
    ): ApiPageResult<StaggerTopicAModel>

    /**
     * Returns a Boolean for the given attentionUserId rather than a model.
     */
    @GET("zm/zaoma-user-api/v1/app/attentionUser/checkRemindUser")
    suspend fun checkRemindUser(@Query("attentionUserId") attentionUserId: String): ApiResult<Boolean>

    @POST("zm/zaoma-user-api/v1/app/reportInfo/addFeedbackInfo")
    suspend fun postFeedback(@Body config: Map<String, String>): ApiResult<Any>

    /**
     * The only body in this interface sent as a typed model instead of a string map.
     */
    @POST("zm/zaoma-user-api/v1/app/reportInfo/addReportInfo")
    suspend fun addReportInfo(@Body data: ReportInfoAModel): ApiResult<Any>
}
