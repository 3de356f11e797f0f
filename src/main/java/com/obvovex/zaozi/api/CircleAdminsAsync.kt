/*
 * Sets a circle's admins on the IO dispatcher and turns any failed result into an exception, so a
 * returned ApiResult is always a successful one.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.model.CircleMemberAModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 为圈子设置管理员；失败时抛出 ApiException，token 相关错误码抛出 TokenException。
 */
suspend fun setCircleAdminsAsync(
    circleId: String,
    members: List<CircleMemberAModel>
): ApiResult<Any?> = withContext(Dispatchers.IO) {
    val result = CircleApi.setCircleAdmins(circleId, members)
    if (result.isSuccess()) return@withContext result
    // Codes 2010, 2011 and 10000000 raise TokenException carrying only msg; any other failing code
    // raises ApiException wrapping the whole result.
    if (result.code == 2010
        || result.code == 2011
        || result.code == 10000000
    ) {
        throw TokenException(result.msg)
    }
    throw ApiException(result)
}
