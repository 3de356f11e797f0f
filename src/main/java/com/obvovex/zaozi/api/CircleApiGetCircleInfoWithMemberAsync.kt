/*
 * Loads circle info with member data and throws on failure, so callers only receive successful
 * results.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException

suspend fun CircleApi.getCircleInfoWithMemberAsync(circleId: String): ApiResult<CircleInfoWithMember> =
    getCircleInfoWithMember(circleId).also { result ->
        if (!result.isSuccess()) {
            // Codes 2010, 2011 and 10000000 mean a token error and raise TokenException; other
            // failures raise ApiException.
            if (result.code == 2010 ||
                result.code == 2011 ||
                result.code == 10000000
            ) {
                /*
             token错误, 主动抛出错误
            */
                throw TokenException(result.msg)
            } else {
                throw ApiException(result)
            }
        }
    }
