/*
 * Paging counters together with the records.
 */
package com.obvovex.core.http

open class PageTResult<T> {

    /**
     * 记录总数
     */
    var total: Int = 0
    /**
     * 每页大小
     */
    var size: Int = 0
    /**
     * 当前页码
     */
    var current: Int = 0
    /**
     * 总页数
     */
    var pages: Int = 0
    /**
     * 分页数据
     */
    var records: T? = null
    /**
     * 自动优化COUNT SQL
     */
    var searchCount: Boolean = false


    /**
     * Compares the page number with the page count: current 2 of pages 5 gives true, and 5 of 5
     * gives false.
     */
    val hasMore: Boolean
        get() = current < pages
}
