/*
 * Supplies the page requests for the staggered topic list; both requests go to
 * CircleApi.getTopicCtgItemTopicPageAsync with the category item id and type that the fragment
 * sets.
 */
package com.obvovex.zaozi.ui.cmty.topic

import android.app.Application
import com.obvovex.core.http.ApiPageResult
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreVM

/**
 * @program: TopicCtgItemStaggeredVM
 *
 * @description: 话题分类-分类-最新 话题列表
 *
 */
class TopicCtgItemStaggeredVM(application: Application) :
    StaggeredRefreshLoadMoreVM(application) {

    var topicCtgItemId: String

    var type: String

    init {
        topicCtgItemId = ""
        type = "new"
    }

    override suspend fun getRefreshRequest(): ApiPageResult<out StaggeredData> {
        // A refresh always starts again from page 1, while load-more uses the page index the base
        // view model passes in.
        return CircleApi.getTopicCtgItemTopicPageAsync(topicCtgItemId, type, 1)
    }

    override suspend fun getLoadMoreRequest(pageIndex: Int): ApiPageResult<out StaggeredData> {
        return CircleApi.getTopicCtgItemTopicPageAsync(
            topicCtgItemId,
            type,
            pageIndex
        )
    }
}
