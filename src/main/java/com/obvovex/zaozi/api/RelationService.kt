/*
 * Declares Retrofit suspend endpoints on the user API for relative-role records. They look roles
 * up by role code, read the current user's own record, and add, update, delete or set one. The
 * write calls send their fields as a string-to-string map body.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.ui.identity.model.IdentityAModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface RelationService {

    @GET("zm/zaoma-user-api/v1/app/babyRelativeRole/queryRelativeRoleByRoleCode")
    suspend fun queryIdentityByCode(@Query("roleCodes") code: String): ApiResult<List<IdentityAModel>>

    /**
     * Same roleCodes filter as queryIdentityByCode, but on the queryAllRoleByCode path and also
     * scoped by babyId.
     */
    @GET("zm/zaoma-user-api/v1/app/babyRelativeRole/queryAllRoleByCode")
    suspend fun queryIdentityByCodeWithBabyId(@Query("roleCodes") code: String, @Query("babyId") babyId: String): ApiResult<List<IdentityAModel>>

    @GET("zm/zaoma-user-api/v1/app/babyRelative/queryBabyRelativeByUserId")
    suspend fun queryUserIdentityInfo(): ApiResult<IdentityAModel>

    @PUT("zm/zaoma-user-api/v1/app/babyRelative/updateBabyRelative")
    suspend fun updateUserIdentityInfo(@Body body: Map<String, String>): ApiResult<Any>

    @DELETE("zm/zaoma-user-api/v1/app/babyRelative/deleteBabyRelative")
    suspend fun deleteUserIdentity(@Query("id") id: String): ApiResult<Any>

    /**
     * Unlike setIdentity, this returns the created IdentityAModel.
     */
    @POST("zm/zaoma-user-api/v1/app/babyRelativeRole/addBabyRelativeRole")
    suspend fun addCustomIdentity(@Body body: Map<String, String>): ApiResult<IdentityAModel>

    @POST("zm/zaoma-user-api/v1/app/babyRelative/addBabyRelative")
    suspend fun setIdentity(@Body body: Map<String, String>): ApiResult<Any>
}
