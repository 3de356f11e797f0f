/*
 * Builds the refresh and paging requests for discover topics of the category the fragment sets.
 */
package com.obvovex.zaozi.ui.cmty.discover

import android.app.Application
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.model.CtgAModel
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreVM

class DiscoverStaggeredVM(application: Application) : StaggeredRefreshLoadMoreVM(application) {

    /**
     * Must be assigned before either request runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCtg: CtgAModel

    /**
     * Refresh always asks for page 1.
     */
    override suspend fun getRefreshRequest() = CircleApi.getDiscoverTopicPageAsync(mCtg.id, 1)

    override suspend fun getLoadMoreRequest(pageIndex: Int) = CircleApi.getDiscoverTopicPageAsync(mCtg.id, pageIndex)
}
