/*
 * Supplies paged circle-topic requests for the staggered list and flags itself as nested, so the
 * base class uses its nested refresh handling.
 */
package com.obvovex.zaozi.ui.cmty.circle.detail

import android.app.Application
import com.obvovex.core.http.ApiPageResult
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreVM

class CircleHomepageStaggeredVM(application: Application) : StaggeredRefreshLoadMoreVM(application) {
    //圈子ID
    lateinit var circleId: String
    //圈子主页类型
    lateinit var type: String

    private val nested = true

    /*
    *  使用时请务必返回true，内含逻辑请仔细查看父类
    */
    override val isNested: Boolean
        get() {
        // Always true; the base class's nested logic depends on it.
        return nested
    }

    /**
     * A refresh always asks for page 1 with the current circleId and type.
     */
    override suspend fun getRefreshRequest(): ApiPageResult<out StaggeredData> {
        return CircleApi.getCircleHomepageTopicPageAsync(
            circleId,
            type,
            1
        )
    }

    /**
     * Later pages pass pageIndex through as given, for example 2 for the second page.
     */
    override suspend fun getLoadMoreRequest(pageIndex: Int): ApiPageResult<out StaggeredData> {
        return CircleApi.getCircleHomepageTopicPageAsync(
            circleId,
            type,
            pageIndex
        )
    }

}
