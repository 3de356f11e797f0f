/*
 * Loads topic categories on the IO dispatcher and returns the api result directly, with no
 * conversion or error checks.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.model.TopicCtgModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Topic 分类列表。
 */
suspend fun getTopicCtgs(): ApiResult<List<TopicCtgModel>> = withContext(Dispatchers.IO) {
    api.getTopicCtgs()
}
