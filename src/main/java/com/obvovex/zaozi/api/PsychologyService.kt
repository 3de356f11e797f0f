/*
 * Declares the Retrofit endpoints behind PsychologyApi: a letter list and a single letter looked
 * up by id from the user API, plus hot and newest article lists from the system API.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.ui.psychology.model.LetterAModel
import com.obvovex.zaozi.ui.psychology.model.LetterArticleAModel
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Unlike MessageService, paging here uses pageNo, and its arguments are non-null with no defaults,
 * so every caller must choose both the page and its size.
 */
interface PsychologyService {
    
    //获取信件列表
    @GET("zm/zaoma-user-api/v1/app/heartLetter/getHeartLetterPage")
    suspend fun getLetterList(): ApiResult<List<LetterAModel>>
    
    //信件详情
    @GET("zm/zaoma-user-api/v1/app/heartLetter/getHeartLetterById")
    suspend fun getLetterDetail(
        @Query("letterId") letterId: String
    ): ApiResult<LetterAModel.Letter>

    //文章热门聚合列表
    @GET("zm/zaoma-system-api/v1/app/article/querySpecialColumnHeatArticle")
    suspend fun getLetterArticleHotList(
        @Query("pageNo") currentPage: Int,
        @Query("size") size: Int
    ): ApiPageResult<LetterArticleAModel>

    //文章最新聚合列表
    @GET("zm/zaoma-system-api/v1/app/article/querySpecialColumnNewArticle")
    suspend fun getLetterArticleNewList(
        @Query("pageNo") currentPage: Int,
        @Query("size") size: Int
    ): ApiPageResult<LetterArticleAModel>
}
