/*
 * Follows or unfollows a circle, returning the raw result without checking success, so failure
 * handling falls to the caller.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiResult

/**
 * 关注/取消关注圈子
 *
 * @param isFollow true：关注，false：取消关注
 * @param circleId 圈子ID
 */
suspend fun switchFollowCircle(
    isFollow: Boolean,
    circleId: String
): ApiResult<Any> {
    return if (isFollow) {
        CircleApi.api.followCircle(mapOf("circleId" to circleId))
    } else {
        CircleApi.api.unfollowCircle(circleId)
    }
}
