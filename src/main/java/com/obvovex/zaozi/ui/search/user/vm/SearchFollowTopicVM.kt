/*
 * Searches followed topics by keyword for a refreshable search screen, calling one topics endpoint
 * from two overrides of the base search view model.
 */
package com.obvovex.zaozi.ui.search.user.vm

import android.app.Application

import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.support.search.ZMRefreshSearchVM
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel

class SearchFollowTopicVM(application: Application) : ZMRefreshSearchVM<List<FollowTopicAModel>>(application) {
    override suspend fun doSearch(keyword: String): List<FollowTopicAModel> {
        val api = UserApi.getFollowTopic(currentPage, pageSize, keyword)
        // The !! throws NullPointerException if the response carries no data or no records.
        return api.data?.records!!
    }

    override suspend fun doPageRequest(keyword: String, pageIndex: Int, pageSize: Int): ApiResult<PageTResult<List<FollowTopicAModel>>> {
        val api = UserApi.getFollowTopic(pageIndex, pageSize, keyword)
        // Null data gives a null page result next to the raw response.
        return ApiResult.from(api, api.data?.toPageTResult())
    }
}
