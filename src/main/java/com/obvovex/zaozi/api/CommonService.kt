/*
 * Declares the Retrofit endpoints behind the common API for image upload, banner and dictionary
 * lookups, and collection add and cancel. Each method suspends and returns the response decoded
 * into ApiResult of its model type, leaving status-code handling to callers.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.model.BannerAModel
import com.obvovex.zaozi.model.DictionaryApiModel
import com.obvovex.zaozi.model.ImageContentAModel
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CommonService {

    @Multipart
    @POST("zm/zaoma-system-api/v1/fileUpload/uploadPic")
    suspend fun uploadPicFile(@Part part: MultipartBody.Part): ApiResult<ImageContentAModel>

    @GET("zm/zaoma-system-api/v1/app/banner/getBannerList")
    suspend fun getBanner(@Query("positionCode") code: String): ApiResult<List<BannerAModel>>

    @GET("zm/zaoma-system-api/v1/app/dictionary/getDicList")
    suspend fun getDictionList(@Query("remark") remark: String): ApiResult<DictionaryApiModel>

    /**
     * Uses the same path and query as getDictionList but decodes a list; which one fits depends on
     * the shape the server returns for that remark.
     */
    @GET("zm/zaoma-system-api/v1/app/dictionary/getDicList")
    suspend fun getDictionaries(@Query("remark") remark: String): ApiResult<List<DictionaryApiModel>>

    @GET("zm/zaoma-system-api/v1/app/banner/getLetterBannerList")
    suspend fun getLetterBanner(): ApiResult<List<BannerAModel>>

    @POST("zm/zaoma-user-api/v1/app/collection/addCollection")
    suspend fun addCollection(@Body body: Map<String, String>): ApiResult<Any>

    @DELETE("zm/zaoma-user-api/v1/app/collection/cancelCollection")
    suspend fun cancelCollection(@Query("collectionId") collectionId: String, @Query("type") type: String): ApiResult<Any>
}
