/*
 * Searches followed users by keyword; doSearch returns the bare record list, while doPageRequest
 * wraps the same endpoint's response for paged loading.
 */
package com.obvovex.zaozi.ui.search.user.vm

import android.app.Application

import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.support.search.ZMRefreshSearchVM
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.model.OtherUserAModel

class SearchFollowUserVM(application: Application) : ZMRefreshSearchVM<List<OtherUserAModel>>(application) {
    override suspend fun doSearch(keyword: String): List<OtherUserAModel> {
        val api = UserApi.getFollowUser(currentPage, pageSize, keyword)
        return api.data?.records!!
    }

    override suspend fun doPageRequest(keyword: String, pageIndex: Int, pageSize: Int): ApiResult<PageTResult<List<OtherUserAModel>>> {
        // Page index and size come from the caller here, unlike doSearch, which reads the
        // inherited paging state.
        val api = UserApi.getFollowUser(pageIndex, pageSize, keyword)
        return ApiResult.from(api, api.data?.toPageTResult())
    }
}
