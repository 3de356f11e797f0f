/*
 * Declares one Retrofit suspend call that pages policy articles filtered by province, city and
 * country, returning WelfareAModel items in an ApiPageResult paged by pageNo and size.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiPageResult
import com.obvovex.zaozi.ui.welfare.model.WelfareAModel
import retrofit2.http.GET
import retrofit2.http.Query

interface WelfareService {

    @GET("zm/zaoma-system-api/v1/app/article/queryPolicyArticlePage")
    suspend fun getWelfareList(
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("country") country: String,
        @Query("pageNo") currentPage: Int,
        @Query("size") sizeInt: Int
    ): ApiPageResult<WelfareAModel>

}
