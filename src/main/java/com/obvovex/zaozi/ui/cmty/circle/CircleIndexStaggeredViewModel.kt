/*
 * Supplies circle topic page requests to the staggered refresh/load-more base. Refresh always
 * fetches page 1, and load more fetches whichever index the base passes in.
 */
package com.obvovex.zaozi.ui.cmty.circle

import android.app.Application

import com.obvovex.core.http.ApiPageResult
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreVM

class CircleIndexStaggeredViewModel(application: Application) : StaggeredRefreshLoadMoreVM(application) {

    override suspend fun getRefreshRequest(): ApiPageResult<out StaggeredData> {
        return CircleApi.getCircleTopicPageAsync(null, 1)
    }

    /**
     * The base class picks pageIndex; the same call serves both cases, so only the page number
     * differs.
     */
    override suspend fun getLoadMoreRequest(pageIndex: Int): ApiPageResult<out StaggeredData> {
        return CircleApi.getCircleTopicPageAsync(null, pageIndex)
    }

}
