package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException

/**
 * 点赞/取消点赞话题
 *
 * @param topicId 话题ID
 * @param isLike true 点赞，false 取消点赞
 */
@Throws(TokenException::class, ApiException::class)
suspend fun setTopicLikeAsync(
    topicId: String,
    isLike: Boolean
) = CircleApi.setTopicLike(topicId, isLike)
