/*
 * Wraps the user-related backend calls in suspend functions; most calls go to Api.user, and the
 * topic follow calls go to Api.circle. Most public methods run the request on Dispatchers.IO and
 * return the result unchanged when isSuccess holds. Otherwise they throw: codes 2010, 2011 and
 * 1000_0000 become a TokenException carrying result.msg, and any other code becomes an
 * ApiException wrapping the result. The profile-update helpers and getUser skip that check and
 * hand back the raw result. updateMyUserInfo also caches the fetched profile through
 * AppData.userDao, and getPostCollection converts its records with mapStaggerTopicToVData before
 * returning.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.model.StaggerTopicAModel
import com.obvovex.zaozi.model.UserAModel
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.obvovex.zaozi.ui.cmty.vmodel.VStaggerTopic
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel
import com.obvovex.zaozi.ui.user.setting.model.SettingAModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserApi {

    /**
     * Returns Api.user, the same object the update helpers below reference directly, so both
     * styles reach the same endpoint set.
     */
    fun getApi() = Api.user

    /**
     * Keys for the map sent to updateUserInfo; note that FIELD_AVATAR sends the key "icon", so
     * callers must use these constants rather than spelling keys by hand.
     */
    const val FIELD_NAME = "name"
    const val FIELD_AVATAR = "icon"
    const val FIELD_GENDER = "gender"
    const val FIELD_BIRTHDAY = "birthday"
    const val FIELD_SIGNATURE = "personalSignature"
    const val FIELD_PROVINCE = "province"
    const val FIELD_CITY = "city"
    const val FIELD_AREA = "area"
    /**
     * Sends a one-entry map; unlike the *Async methods there is no IO switch and no code check, so
     * the caller must inspect isSuccess itself.
     */
    suspend fun updateUserName(name: String): ApiResult<Any> {
        return Api.user.updateUserInfo(
                mapOf(Pair(FIELD_NAME, name))
        )
    }

    suspend fun updateUserPersonalSignature(signature: String): ApiResult<Any> {
        return Api.user.updateUserInfo(
                mapOf(Pair(FIELD_SIGNATURE, signature))
        )
    }

    /**
     * The field string is sent as given, so it should be one of the FIELD_* constants above for
     * the update to target a known key.
     */
    suspend fun updateUserInfoField(field: String, value: String): ApiResult<Any> {
        return Api.user.updateUserInfo(mapOf(field to value))
    }

    suspend fun updateUserInfoFields(vararg pair: Pair<String, String>): ApiResult<Any> {
        // mapOf keeps the last value for a repeated key, so (FIELD_CITY to "A", FIELD_CITY to "B")
        // sends only city=B; with no pairs an empty map is sent.
        return Api.user.updateUserInfo(mapOf(*pair))
    }

    suspend fun getUserAsync(uid: String): ApiResult<UserAModel> {
        return withContext(Dispatchers.IO) {
            val result = getUser(uid)
            // A successful result is returned as-is, including whatever data it carries, even if
            // that data is null.
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                // Only these three codes are turned into TokenException; every other failing code,
                // known or not, falls through to ApiException.
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    /**
     * Raw lookup on the caller's dispatcher with no success check; getUserAsync adds the IO switch
     * and the exception mapping on top of it.
     */
    suspend fun getUser(
        uid: String
    ): ApiResult<UserAModel> {
        return getApi().queryUserById(uid)
    }

    suspend fun updateMyUserInfo(): ApiResult<UserAModel> {
        // Queries by AppData.uid, so the result is always the signed-in user's own record.
        val result = getApi().queryUserById(AppData.uid)
        // A null data field throws IllegalArgumentException before the DAO is touched, so the
        // cached profile is left as it was.
        val user = result.data ?: throw IllegalArgumentException("查询自己信息不存在。")
        // The cache is written before the result is returned, so a caller that reads from userDao
        // right after this call sees the new profile.
        AppData.userDao.insertUsers(user)
        return result
    }

    /** 关注用户 **/
    suspend fun followUserAsync(userId: String): ApiResult<Any> {
        return withContext(Dispatchers.IO) {
            val result = getApi().followUser(userId)
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    /** 取消关注 **/
    suspend fun unfollowUserAsync(userId: String): ApiResult<Any> {
        return withContext(Dispatchers.IO) {
            val result = getApi().unfollowUser(userId)
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    /** 关注主题 **/
    suspend fun followTopicAsync(topicId: String): ApiResult<Any> {
        return withContext(Dispatchers.IO) {
            // Topic follows go through Api.circle rather than getApi(); only the error mapping is
            // shared with the user calls.
            val result = Api.circle.followTopicCtgContent(topicId)
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    /** 取消关注主题 **/
    suspend fun unfollowTopicAsync(userId: String): ApiResult<Any> {
        return withContext(Dispatchers.IO) {
            // The id received here is passed straight to unfollowTopicCtgContent as the topic id.
            val result = Api.circle.unfollowTopicCtgContent(userId)
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }



    suspend fun getPostCollection(
            pageIndex: Int = 1,
            pageSize: Int = 20
    ): ApiPageResult<VStaggerTopic> {
        return withContext(Dispatchers.IO) {
            val result = getApi().getPostCollection(pageIndex, pageSize)
            if (result.isSuccess) {
                // Only successful pages are converted to VStaggerTopic; failed ones throw before
                // any mapping happens.
                return@withContext mapStaggerTopicToVData(result)
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    suspend fun getHospitalCollection(
            latitude: String,
            longitude: String,
            pageIndex: Int = 1,
            pageSize: Int = 20
    ): ApiPageResult<Hospital> {
        return withContext(Dispatchers.IO) {
            // Coordinates are passed through as strings with no parsing or range check here.
            val result = getApi().getHospitalCollection(
                    latitude,
                    longitude,
                    pageIndex,
                    pageSize
            )
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    suspend fun getArticleCollection(
            pageIndex: Int = 1,
            pageSize: Int = 20
    ): ApiPageResult<VArticle> {
        return withContext(Dispatchers.IO) {
            val result = getApi().getArticleCollection(pageIndex, pageSize)
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    /**
     * Defaults send an empty keyword and an empty uid; both are forwarded unchanged to the
     * endpoint.
     */
    suspend fun getUserFans(
            pageIndex: Int = 1,
            pageSize: Int = 20,
            keyword: String = "",
            uid: String = ""
    ): ApiPageResult<OtherUserAModel> {
        return withContext(Dispatchers.IO) {
            val result = getApi().getUserFans(pageIndex, pageSize, keyword, uid)
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    /** 获取用户关注的人 **/
    suspend fun getFollowUser(
            pageIndex: Int,
            pageSize: Int,
            keyword: String = "",
            uid: String = ""
    ): ApiPageResult<OtherUserAModel> {
        return withContext(Dispatchers.IO) {
            // Unlike getUserFans, pageIndex and pageSize have no defaults here, so every caller
            // must choose the page.
            val result = getApi().getFollowUser(pageIndex, pageSize, keyword, uid)
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    suspend fun getRecommendUser(
    ): ApiResult<List<OtherUserAModel>> {
        return withContext(Dispatchers.IO) {
            // Returns a plain list result with no paging, so there is nothing to iterate beyond
            // this one call.
            val result = getApi().getRecommendUser()
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    /** 获取用户关注的主题 **/
    suspend fun getFollowTopic(
            pageIndex: Int,
            pageSize: Int,
            keyword: String = "",
            uid: String = ""
    ): ApiPageResult<FollowTopicAModel> {
        return withContext(Dispatchers.IO) {
            // Same paging shape as getFollowUser, but the records are FollowTopicAModel.
            val result = getApi().getFollowTopic(pageIndex, pageSize, keyword, uid)
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    suspend fun getRecommendTopic(
    ): ApiResult<List<FollowTopicAModel>> {
        return withContext(Dispatchers.IO) {
            val result = getApi().getRecommendTopic()
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    /** 获取用户设置 **/
    suspend fun getUserSetting(): ApiResult<SettingAModel> {
        return withContext(Dispatchers.IO) {
            // Settings are read in one call; the two setters below write back separate maps for
            // notification and privacy.
            val result = getApi().getUserSetting()
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    suspend fun setNotificationSetting(config: Map<String, String>): ApiResult<Any> {
        return withContext(Dispatchers.IO) {
            // The config map is sent as-is; its keys and values are not checked here.
            val result = getApi().setNotificationSetting(config)
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    suspend fun setPrivacySetting(config: Map<String, String>): ApiResult<Any> {
        return withContext(Dispatchers.IO) {
            val result = getApi().setPrivacySetting(config)
            if (result.isSuccess) {
                return@withContext result
            }
            when (result.code) {
                2010, 2011, 1000_0000 ->
                    throw TokenException(result.msg)
                else ->
                    throw ApiException(result)
            }
        }
    }

    /**
     * Keeps the page wrapper from rst and replaces only the record type, so paging metadata and
     * status fields come from the original result.
     */
    internal fun mapStaggerTopicToVData(
            rst: ApiPageResult<StaggerTopicAModel>
    ): ApiPageResult<VStaggerTopic> {
        // Null when data or records is null; otherwise one VStaggerTopic per record in the same
        // order, e.g. 20 records give a 20-item list.
        val list = rst.data?.records?.map { VStaggerTopic(it) }
        // When rst.data is null the page argument is null too; otherwise PageResult.from pairs the
        // original page with the converted list.
        return ApiPageResult.from(
                rst,
                rst.data?.let { PageResult.from(it, list) }
        )
    }
}
