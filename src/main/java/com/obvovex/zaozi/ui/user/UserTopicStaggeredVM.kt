package com.obvovex.zaozi.ui.user

import android.app.Application

import com.obvovex.core.http.ApiPageResult
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreVM

/**
 * The posts of one user, for the profile's posts page.
 */
class UserTopicStaggeredVM(application: Application) : StaggeredRefreshLoadMoreVM(application) {

    var userId: String = ""

    // The profile page drives the refresh.
    override val isNested: Boolean = true

    override suspend fun getRefreshRequest(): ApiPageResult<out StaggeredData> {
        return CircleApi.getUserTopicPageAsync(userId, 1)
    }

    override suspend fun getLoadMoreRequest(pageIndex: Int): ApiPageResult<out StaggeredData> {
        return CircleApi.getUserTopicPageAsync(userId, pageIndex)
    }
}
