/*
 * Searches circles by title keyword through the circle page endpoint, leaving type id null, and
 * maps each returned CircleAModel record to VCircle.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.PageResult
import com.obvovex.zaozi.model.CircleAModel
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle

suspend fun circleApiGetCirclesForSearch2(keyword: String, currentPageIndex: Int, pageSize: Int): ApiPageResult<List<VCircle>> {
    val result = CircleApi.api.getCirclePage(
        typeId = null,
        title = keyword,
        pageIndex = currentPageIndex,
        pageSize = pageSize,
    )
    // With no data the page part is null, while the status still comes from result.
    return ApiPageResult.from(
        result,
        if (result.data != null) {
            PageResult.from(result.data!!, result.data?.records?.map { circle: CircleAModel ->
                VCircle(circle)
            })
        } else {
            null
        }
    )
}
