/*
 * Declares the Retrofit endpoints for the baby profile and its relatives as suspend functions
 * returning ApiResult. The paths are relative, so they resolve against the base URL of whichever
 * Retrofit instance builds this interface.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.ui.baby.model.BabyProfileAModel
import com.obvovex.zaozi.ui.baby.model.KinsfolkAModel
import com.obvovex.zaozi.ui.baby.model.KinsfolkListAModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface BabyService {

    @GET("zm/zaoma-user-api/v1/app/babyInfo/queryBabyInfoByUserId")
    suspend fun getBabyProfile(): ApiResult<BabyProfileAModel>

    @POST("zm/zaoma-user-api/v1/app/babyInfo/addBabyInfo")
    suspend fun addBabyProfile(@Body body: Map<String, String>): ApiResult<Any>

    /**
     * Adding a profile posts a string map, but updating sends the whole profile model as the PUT
     * body.
     */
    @PUT("zm/zaoma-user-api/v1/app/babyInfo/updateBabyInfo")
    suspend fun updateBabyProfile(@Body body: BabyProfileAModel): ApiResult<Any>

    @GET("zm/zaoma-user-api/v1/app/babyRelative/queryAllBabyRelative")
    suspend fun getKinsfolkList(): ApiResult<KinsfolkListAModel>

    /**
     * The id is sent in the query string, so an id of 42 requests queryBabyRelativeById?id=42.
     */
    @GET("zm/zaoma-user-api/v1/app/babyRelative/queryBabyRelativeById")
    suspend fun getKinsfolkById(@Query("id") id: String): ApiResult<KinsfolkAModel>
}
