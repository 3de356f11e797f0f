/*
 * Searches community posts for HomeCommonSearchVM. The first search pages by the view model's own
 * currentPage and pageSize, and later pages use the caller's arguments. Failed responses are not
 * turned into exceptions here.
 */
package com.obvovex.zaozi.ui.search.home.vm

import android.app.Application
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.zaozi.api.HomeApi
import com.obvovex.zaozi.ui.cmty.vmodel.VStaggerTopic

class HomeSearchPostVM(application: Application) : HomeCommonSearchVM<List<VStaggerTopic>>(application) {
    override suspend fun doSearch(keyword: String): List<VStaggerTopic>? {
        // A null response returns null instead of throwing, and no highlight keywords or paging
        // state are recorded.
        val result = HomeApi.searchPost(currentPage.toString(), pageSize.toString(), keyword) as ApiPageResult?
        return result?.data?.records
    }

    override suspend fun doPageRequest(keyword: String, pageIndex: Int, pageSize: Int): ApiResult<PageTResult<List<VStaggerTopic>>> {
        val result = HomeApi.searchPost(pageIndex.toString(), pageSize.toString(), keyword) as ApiPageResult?
        val data = result?.data?.toPageTResult()
        heightLightKeywords = result?.data?.keywords
        // A null response throws NullPointerException; otherwise its toApiResult form is paired
        // with the converted page.
        return ApiResult.from(result?.toApiResult() ?: throw NullPointerException(), data)
    }
}
