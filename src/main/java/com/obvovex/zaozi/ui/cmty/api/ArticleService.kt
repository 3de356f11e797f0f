/*
 * A Retrofit suspend call fetches one article, sending its id as the "id" query parameter and
 * wrapping the result in ApiResult.
 */
package com.obvovex.zaozi.ui.cmty.api

import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.ui.cmty.model.ArticleInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 获取文章信息
 */
interface ArticleService {
    @GET("zm/zaoma-system-api/v1/app/article/queryByArticleId")
    suspend fun getArticleInfo(@Query("id") id: String): ApiResult<ArticleInfo>
}
