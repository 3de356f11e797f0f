/*
 * Fetches one page of a user's articles on the IO dispatcher and rethrows failures as exceptions,
 * so a returned ApiResult is always successful.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.model.ArticleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用户文章分页列表；失败时抛出 ApiException，token 相关错误码抛出 TokenException。
 */
suspend fun getUserArticlePageAsync(
    userId: String,
    current: Int,
    size: Int
): ApiResult<List<ArticleModel>?> = withContext(Dispatchers.IO) {
    val result = CircleApi.getUserArticlePage(userId, current, size)
    if (result.isSuccess()) return@withContext result
    // Codes 2010, 2011 and 10000000 become TokenException with only the message; every other
    // failure becomes ApiException holding the full result.
    if (result.code == 2010
        || result.code == 2011
        || result.code == 10000000
    ) {
        throw TokenException(result.msg)
    }
    throw ApiException(result)
}
