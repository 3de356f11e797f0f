/*
 * Fetches a circle topic by id and returns the raw, unconverted response only on success; token
 * error codes throw TokenException and every other failure throws ApiException.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException

suspend fun circleApiGetTopicCtgContentHomePageAModelAsync2(topicId: String) = run {
    val result = CircleApi.api.getCircleTopicById(topicId)
    when {
        result.isSuccess -> {
            result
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
