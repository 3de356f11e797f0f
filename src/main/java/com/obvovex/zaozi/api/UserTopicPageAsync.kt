/*
 * Fetches a page of a user's topics on the IO dispatcher and passes the ApiResult through
 * unchanged, so callers must check success themselves.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.model.TopicModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用户的 Topic 分页。
 */
suspend fun getUserTopicPageAsync(
    userId: String,
    pageIndex: Int,
    pageSize: Int
): ApiResult<List<TopicModel>?> = withContext(Dispatchers.IO) {
    CircleApi.getUserTopicPage(userId, pageIndex, pageSize)
}
