/*
 * Exception that carries a failed ApiResult and uses its msg as message.
 */
package com.obvovex.core.http

data class ApiException(val apiResult: ApiResult<*>) : RuntimeException(apiResult.msg)
