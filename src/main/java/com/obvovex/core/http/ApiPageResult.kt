/*
 * Puts a page of records into the ApiResult envelope. toApiResult drops the paging counters and
 * keeps only the records list, and from copies code and msg onto new page data.
 */
package com.obvovex.core.http

class ApiPageResult<T> : ApiResult<PageResult<T>> {

    constructor(code: Int = 0, msg: String? = null, data: PageResult<T>? = null) : super(code, msg, data)

    fun toApiResult(): ApiResult<List<T>> {
        return ApiResult(code, msg, data?.records)
    }


    companion object {
        @JvmStatic
        fun <T, K> from(data: ApiResult<T>, newData: PageResult<K>?): ApiPageResult<K> {
            return ApiPageResult(data.code, data.msg, newData)
        }
    }
}
