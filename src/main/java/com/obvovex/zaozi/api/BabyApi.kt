/*
 * Wraps each baby-profile and relative endpoint in a suspend call that runs on Dispatchers.IO and
 * returns the ApiResult unchanged when it reports success. Any other result is turned into an
 * exception, so callers get only successful results as return values. Codes 2010, 2011 and
 * 10000000 surface as TokenException carrying the server message, and every other failure surfaces
 * as ApiException wrapping the whole result. All five methods repeat the same success check and
 * code mapping, so a change to the error rules must be made in each of them.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.ui.baby.model.BabyProfileAModel
import com.obvovex.zaozi.ui.baby.model.KinsfolkAModel
import com.obvovex.zaozi.ui.baby.model.KinsfolkListAModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BabyApi {

    /**
     * 获取宝宝信息
     */
    suspend fun getBabyProfile(): ApiResult<BabyProfileAModel> = withContext(Dispatchers.IO) {
        // The same-named call on Api.baby is awaited on the IO dispatcher, and any exception it
        // throws is not caught here but propagates to the caller.
        val result = Api.baby.getBabyProfile()
        if (result.isSuccess) {
            result
        } else {
            // 2010, 2011 and 10000000 are token errors
            when (result.code) {
                // For example, a failed result with code 2011 raises TokenException(result.msg),
                // while code 500 falls through to ApiException(result).
                2010,
                2011,
                10000000 -> throw TokenException(result.msg)
                else -> throw ApiException(result)
            }
        }
    }

    /**
     * 新增宝宝信息
     */
    suspend fun addBabyProfile(data: Map<String, String>): ApiResult<Any> =
        withContext(Dispatchers.IO) {
            // The caller's map is forwarded as the request body without any checks on its keys or
            // values.
            val result = Api.baby.addBabyProfile(data)
            if (result.isSuccess) {
                result
            } else {
                when (result.code) {
                    2010,
                    2011,
                    10000000 -> throw TokenException(result.msg)
                    else -> throw ApiException(result)
                }
            }
        }

    /**
     * 修改宝宝信息
     */
    suspend fun updateBabyProfile(data: BabyProfileAModel): ApiResult<Any> =
        withContext(Dispatchers.IO) {
            // The full profile model is sent, not just the changed fields.
            val result = Api.baby.updateBabyProfile(data)
            if (result.isSuccess) {
                result
            } else {
                when (result.code) {
                    2010,
                    2011,
                    10000000 -> throw TokenException(result.msg)
                    else -> throw ApiException(result)
                }
            }
        }

    /**
     * 亲属列表
     */
    suspend fun getKinsfolkList(): ApiResult<KinsfolkListAModel> = withContext(Dispatchers.IO) {
        val result = Api.baby.getKinsfolkList()
        if (result.isSuccess) {
            result
        } else {
            when (result.code) {
                2010,
                2011,
                10000000 -> throw TokenException(result.msg)
                else -> throw ApiException(result)
            }
        }
    }

    /**
     * 获取亲属信息
     */
    suspend fun getKinsfolkById(id: String): ApiResult<KinsfolkAModel> =
        withContext(Dispatchers.IO) {
            val result = Api.baby.getKinsfolkById(id)
            if (result.isSuccess) {
                result
            } else {
                when (result.code) {
                    2010,
                    2011,
                    10000000 -> throw TokenException(result.msg)
                    else -> throw ApiException(result)
                }
            }
        }
}
