/*
 * Supplies circle search results, with both the first search and later pages coming from
 * CircleApi.getCirclesForSearch. doSearch always requests page 1 with the shared pageSize and
 * returns only the records, while doPageRequest wraps a page for paging.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import android.app.Application

import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.support.search.ZMRefreshSearchVM
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle

class SearchCircleVM(application: Application) : ZMRefreshSearchVM<List<VCircle>>(application) {
    override suspend fun doPageRequest(keyword: String,
                                       pageIndex: Int,
                                       pageSize: Int
    ): ApiResult<PageTResult<List<VCircle>>> {
        val result = CircleApi.getCirclesForSearch(keyword, pageIndex, pageSize)
        // A missing data body becomes a null page in the combined result.
        return ApiResult.from(result, result.data?.toPageTResult())
    }

    override suspend fun doSearch(keyword: String): List<VCircle>? {
        val result = CircleApi.getCirclesForSearch(keyword, 1, pageSize)
        return result.data?.records
    }

    override fun onInactiveSearched() {
        // Clearing to null lets the fragment pass null to its adapter.
        _onSearchResult.setValue(null)
    }
}
