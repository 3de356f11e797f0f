/*
 * Follows or unfollows a topic content by id, returning the result on success and otherwise
 * raising an exception chosen by the failure code.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException

/**
 * 建立/取消关注该话题
 *
 * @param isFollow true 建立关注，false 取消关注
 * @param id 话题内容ID
 */
@Throws(TokenException::class, ApiException::class)
suspend fun setTopicCtgContentFollowAsync(
    isFollow: Boolean,
    id: String
): ApiResult<Any> {
    val result = if (isFollow) {
        // 关注
        CircleApi.api.followTopicCtgContent(id)
    } else {
        // 取消关注
        CircleApi.api.unfollowTopicCtgContent(id)
    }

    if (result.isSuccess) {
        return result
    }

    // Only codes 2010, 2011 and 10000000 become TokenException; every other failure becomes
    // ApiException.
    if (result.code == 2010 || result.code == 2011 || result.code == 10000000) {
        throw TokenException(result.msg)
    }

    throw ApiException(result)
}
