/*
 * Wraps each relation service call in a suspend function that runs it on the IO dispatcher and
 * unwraps its ApiResult. Every method follows one pattern: a successful result is returned
 * unchanged, response codes 2010, 2011 and 10000000 become a TokenException carrying the server
 * message, and any other failure becomes an ApiException holding the whole result. Callers
 * therefore only get successes as return values and must catch both exception types.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.ui.identity.model.IdentityAModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.Query

object RelationApi{

    /**
     * Taken from Api.relation when the object is first accessed, then shared by every method
     * below.
     */
    private val api: RelationService = Api.relation


    suspend fun queryIdentityByCode(code: String): ApiResult<List<IdentityAModel>> = withContext(Dispatchers.IO){
        val res = api.queryIdentityByCode(code)
        if (res.isSuccess) return@withContext res
        // The success check runs first, so these codes only lead to a TokenException when the call
        // has already failed.
        if (res.code == 2010 || res.code == 2011|| res.code == 10000000) throw TokenException(res.msg)
        throw ApiException(res)
    }

    /**
     * Same unwrapping as queryIdentityByCode, but babyId is also sent to the service.
     */
    suspend fun queryIdentityByCodeWithBabyId(code: String, babyId: String): ApiResult<List<IdentityAModel>> = withContext(Dispatchers.IO){
        val res = api.queryIdentityByCodeWithBabyId(code, babyId)
        if (res.isSuccess) return@withContext res
        if (res.code == 2010 || res.code == 2011|| res.code == 10000000) throw TokenException(res.msg)
        throw ApiException(res)
    }

    suspend fun setIdentity(body: Map<String, String>): ApiResult<Any> = withContext(Dispatchers.IO){
        val res = api.setIdentity(body)
        if (res.isSuccess) return@withContext res
        if (res.code == 2010 || res.code == 2011|| res.code == 10000000) throw TokenException(res.msg)
        throw ApiException(res)
    }

    /**
     * Builds the request body here rather than taking a map; roleCode is always "other", so
     * callers supply only babyId and roleName.
     */
    suspend fun addCustomIdentity(babyId: String, roleName: String): ApiResult<IdentityAModel> = withContext(Dispatchers.IO) {
        val body = HashMap<String, String>()
        body["babyId"] = babyId
        body["roleName"] = roleName
        body["roleCode"] = "other"
        val res = api.addCustomIdentity(body)
        if (res.isSuccess) return@withContext res
        if (res.code == 2010 || res.code == 2011 || res.code == 10000000) throw TokenException(res.msg)
        throw ApiException(res)
    }

    suspend fun queryUserIdentityInfo(): ApiResult<IdentityAModel> = withContext(Dispatchers.IO){
        val res = api.queryUserIdentityInfo()
        if (res.isSuccess) return@withContext res
        if (res.code == 2010 || res.code == 2011|| res.code == 10000000) throw TokenException(res.msg)
        throw ApiException(res)
    }

    suspend fun updateUserIdentityInfo(body: Map<String, String>): ApiResult<Any> = withContext(Dispatchers.IO){
        val res = api.updateUserIdentityInfo(body)
        if (res.isSuccess) return@withContext res
        if (res.code == 2010 || res.code == 2011|| res.code == 10000000) throw TokenException(res.msg)
        throw ApiException(res)
    }

    /**
     * The id is passed to the service unchanged and the result is unwrapped like the other calls.
     */
    suspend fun deleteUserIdentity(@Query("id") id: String): ApiResult<Any> = withContext(Dispatchers.IO) {
        val res = api.deleteUserIdentity(id)
        if (res.isSuccess) return@withContext res
        if (res.code == 2010 || res.code == 2011|| res.code == 10000000) throw TokenException(res.msg)
        throw ApiException(res)
    }
}
