/*
 * Searches category items by keyword on the IO dispatcher, passing the keyword as the second
 * argument and converting the response with toApiResult.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.model.TopicCtgItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按关键字搜索 TopicCtgItems（第 1 页，每页 50 条）。
 */
suspend fun getTopicCtgItemsForSearch(keyword: String): ApiResult<List<TopicCtgItemModel>> = withContext(Dispatchers.IO) {
    api.getTopicCtgItems("", keyword, 1, 50).toApiResult()
}
