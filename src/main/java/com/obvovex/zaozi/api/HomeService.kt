/*
 * Declares Retrofit suspend endpoints for home-screen data and for searching users, articles,
 * circles, topics, posts, hospitals and doctors. Flat lists come back in ApiResult and paged lists
 * in ApiPageResult. Most paged searches take the same current, size and keyWord query trio,
 * defaulting to page "1", size "20" and an empty keyword, so a caller can pass only the keyword.
 * Paging values travel as strings rather than numbers. Hospital search also sends latitude and
 * longitude, blank by default. In getArticleToday, passing null for recommend drops that
 * parameter, because Retrofit skips null query values.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.model.ArticleAModel
import com.obvovex.zaozi.model.CircleAModel
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.model.StaggerTopicAModel
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.obvovex.zaozi.ui.home.model.ButtonGroupAModel
import com.obvovex.zaozi.ui.home.model.OtherSearchAModel
import com.obvovex.zaozi.ui.hospital.model.Doctor
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.search.home.model.SearchTopicAModel
import retrofit2.http.GET
import retrofit2.http.Query

// ===== Service 接口 =====

interface HomeService {

    // 获取首页标签栏
    @GET("zm/zaoma-system-api/v1/app/indexIcon/getIndexIconList")
    suspend fun getButtonGroup(): ApiResult<List<ButtonGroupAModel>>

    // 获取其他搜索
    @GET("zm/zaoma-user-api/v1/app/homeSearch/queryOtherSearch")
    suspend fun getOtherSearch(): ApiResult<List<OtherSearchAModel>>

    // 搜索用户
    @GET("zm/zaoma-user-api/v1/app/homeSearch/searchUser")
    suspend fun searchUser(
        @Query("current") current: String = "1",
        @Query("size") size: String = "20",
        @Query("keyWord") keyword: String = ""
    ): ApiPageResult<OtherUserAModel>

    // 搜索文章
    @GET("zm/zaoma-user-api/v1/app/homeSearch/searchArticle")
    suspend fun searchArticle(
        @Query("current") current: String = "1",
        @Query("size") size: String = "20",
        @Query("keyWord") keyword: String = ""
    ): ApiPageResult<VArticle>

    // 搜索圈子
    @GET("zm/zaoma-user-api/v1/app/homeSearch/searchCircle")
    suspend fun searchCircle(
        @Query("current") current: String = "1",
        @Query("size") size: String = "20",
        @Query("keyWord") keyword: String = ""
    ): ApiPageResult<CircleAModel>

    /**
     * Requests the searchCircleTopic path and returns SearchTopicAModel pages; for example
     * searchTopic(keyword = "a") sends current=1, size=20 and keyWord=a.
     */
    @GET("zm/zaoma-user-api/v1/app/homeSearch/searchCircleTopic")
    suspend fun searchTopic(
        @Query("current") current: String = "1",
        @Query("size") size: String = "20",
        @Query("keyWord") keyword: String = ""
    ): ApiPageResult<SearchTopicAModel>

    /**
     * The function name differs from the searchCircleInvitation path it calls; results are
     * StaggerTopicAModel pages with the same paging defaults as the other searches.
     */
    @GET("zm/zaoma-user-api/v1/app/homeSearch/searchCircleInvitation")
    suspend fun searchPost(
        @Query("current") current: String = "1",
        @Query("size") size: String = "20",
        @Query("keyWord") keyword: String = ""
    ): ApiPageResult<StaggerTopicAModel>

    // 搜索医院
    @GET("zm/zaoma-user-api/v1/app/homeSearch/searchAgency")
    suspend fun searchHospital(
        @Query("keyWord") keyword: String = "",
        @Query("latitude") latitude: String = "",
        @Query("longitude") longitude: String = "",
        @Query("current") current: String = "1",
        @Query("size") size: String = "20"
    ): ApiPageResult<Hospital>

    // 搜索医生
    @GET("zm/zaoma-user-api/v1/app/homeSearch/searchDoctor")
    suspend fun searchDoctor(
        @Query("current") current: String = "1",
        @Query("size") size: String = "20",
        @Query("keyWord") keyword: String = ""
    ): ApiPageResult<Doctor>

    // 今日荐读
    @GET("zm/zaoma-system-api/v1/app/article/queryArticleTypePage")
    suspend fun getArticleToday(
        @Query("recommend") recommend: Int? = 1
    ): ApiResult<List<ArticleAModel>>

    /**
     * Keyword has no default here, so every call must supply it; size defaults to "50" and no
     * current parameter is sent, and the result is one flat list, not a page.
     */
    @GET("zm/zaoma-user-api/v1/app/homeSearch/preSearch")
    suspend fun previewSearch(
        @Query("keyWord") keyword: String,
        @Query("size") size: String = "50"
    ): ApiResult<List<OtherSearchAModel>>
}
