/*
 * A page whose records are a List, plus optional search keywords.
 */
package com.obvovex.core.http

class PageResult<T> : PageTResult<List<T>>() {

    var keywords: List<String>? = null

    fun toPageTResult(): PageTResult<List<T>> {
        return this
    }


    companion object {
        /**
         * 从一种类型转换为另一种类型，搜索词不会拷贝
         */
        @JvmStatic
        fun <T, K> from(data: PageResult<T>, newData: List<K>?): PageResult<K> {
            // Copies all five paging fields onto the new record list; keywords stays null, so
            // callers must copy it themselves.
            return PageResult<K>().apply {
                total = data.total
                size = data.size
                current = data.current
                pages = data.pages
                searchCount = data.searchCount
                records = newData
            }
        }
    }
}
