/*
 * Loads category items for one category id on the IO dispatcher and converts the raw response with
 * toApiResult.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.model.TopicCtgItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分类下的 TopicCtgItems（第 1 页，每页 50 条）。
 */
suspend fun getTopicCtgItemsByCtgId(cgtId: String): ApiResult<List<TopicCtgItemModel>> = withContext(Dispatchers.IO) {
    // Page and size are fixed, so items after the first 50 are never fetched.
    api.getTopicCtgItems(cgtId, "", 1, 50).toApiResult()
}
