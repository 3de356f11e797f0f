/*
 * Fetches a page of followed topics on the IO dispatcher, taking no user id argument, and throws
 * rather than returning any failed result.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.model.TopicModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用户订阅的话题分页列表；失败时抛出 ApiException，token 相关错误码抛出 TokenException。
 */
suspend fun getUserFollowedTopicPageAsync(current: Int, size: Int): ApiResult<List<TopicModel>?> = withContext(Dispatchers.IO) {
    val result = CircleApi.getUserFollowedTopicPage(current, size)
    if (result.isSuccess()) return@withContext result
    // Codes 2010, 2011 and 10000000 map to TokenException built from msg; anything else
    // unsuccessful is wrapped whole in ApiException.
    if (result.code == 2010
        || result.code == 2011
        || result.code == 10000000
    ) {
        throw TokenException(result.msg)
    }
    throw ApiException(result)
}
