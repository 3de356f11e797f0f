/*
 * Fetches circles from getMyCircles and converts them to VCircle only on success; token error
 * codes raise TokenException and any other failure raises ApiException, so callers receive either
 * data or an exception.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.model.CircleAModel
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle

suspend fun circleApiGetMyCirclesAsync2(): ApiResult<List<VCircle>> {
    val result = CircleApi.api.getMyCircles()
    return when {
        result.isSuccess -> {
            ApiResult.from(
                result,
                if (result.data != null) {
                    // A null data list stays null instead of becoming empty.
                    result.data?.map { circle: CircleAModel -> VCircle(circle) }
                } else {
                    null
                }
            )
        }
        // codes that signal an invalid or expired token
        result.code == 2010 || result.code == 2011 || result.code == 10000000 -> {
            throw TokenException(result.msg)
        }
        else -> {
            throw ApiException(result)
        }
    }
}
