/*
 * Fetches a page of topics for a category item on the IO dispatcher and returns the ApiResult as
 * is, so failures stay in the result instead of being thrown.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.model.TopicModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * TopicCtgItem 对应的 Topic 分页。
 */
suspend fun getTopicCtgItemTopicPageAsync(
    topicId: String,
    type: String,
    pageIndex: Int,
    pageSize: Int
): ApiResult<out TopicModel?> = withContext(Dispatchers.IO) {
    CircleApi.getTopicCtgItemTopicPage(topicId, type, pageIndex, pageSize)
}
