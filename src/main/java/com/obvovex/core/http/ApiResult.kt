/*
 * Generic response envelope of status code, message and payload, where success means code 200
 * exactly. The companion helpers build a success result or put another result's code and msg
 * around new data.
 */
package com.obvovex.core.http

open class ApiResult<T>(var code: Int = 0, var msg: String? = null, var data: T? = null) {


    fun isSuccess(): Boolean {
        return code == 200
    }

    val isSuccess: Boolean
        /**
         * Explicit JVM name so Java callers get getIsSuccess, which stays apart from the
         * isSuccess() method.
         */
        @JvmName("getIsSuccess") get() = isSuccess()


    companion object {
        @JvmStatic
        fun <T> success(data: T?): ApiResult<T> {
            return ApiResult(200, null, data)
        }

        @JvmStatic
        fun <T, K> from(data: ApiResult<T>, newData: K?): ApiResult<K> {
            return ApiResult(data.code, data.msg, newData)
        }
    }
}
