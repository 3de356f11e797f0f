/*
 * Likes or unlikes a comment or reply through one switchCommentOrReplyLike call, returning the
 * result on success or throwing TokenException or ApiException by failure code.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException

/**
 * 点赞/取消点赞评论或回复
 *
 * @param id 被点赞的评论或回复ID
 * @param contentId 内容ID
 * @param type 点赞类型
 */
@Throws(TokenException::class, ApiException::class)
suspend fun switchCommentOrReplyLikeAsync(
    id: String,
    contentId: String,
    type: String
): ApiResult<Any> {
    // The same id field is sent as commentId whether it names a comment or a reply.
    val map = mapOf(
        "commentId" to id,
        "contentId" to contentId,
        "laudType" to type
    )
    val result = CircleApi.api.switchCommentOrReplyLike(map)
    if (result.isSuccess) {
        return result
    }

    if (result.code == 2010 ||
        result.code == 2011 ||
        result.code == 10000000) {
        throw TokenException(result.msg)
    }

    throw ApiException(result)
}
