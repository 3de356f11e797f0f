/*
 * Returns the result when its code is 200. It throws TokenException for codes 2010, 2011 and
 * 10000000, and ApiException wrapping the result otherwise.
 */
@file:JvmName("ApiResultKt")

package com.obvovex.core.http

/**
 * 检测接口结果是否成功，判断是否属于token不可用错误
 */
fun <T : ApiResult<*>> T.checkOrThrow(): T {
    if (isSuccess()) {
        return this
    }

    if (code == 2010
        || code == 2011
        || code == 10000000) {
        throw TokenException(msg)
    } else {
        throw ApiException(this)
    }
}
