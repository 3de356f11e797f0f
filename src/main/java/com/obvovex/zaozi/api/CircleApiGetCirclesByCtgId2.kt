/*
 * Fetches one page of circles filtered by type id, wraps each record in VCircle, and repackages
 * the response with the original result's status through ApiPageResult.from.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.PageResult
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle

suspend fun circleApiGetCirclesByCtgId2(typeId: String, currentPageIndex: Int): ApiPageResult<List<VCircle>> {
    // Title is left null and page size fixed at 20.
    val result = CircleApi.api.getCirclePage(
        typeId = typeId,
        title = null,
        pageIndex = currentPageIndex,
        pageSize = 20
    )
    val pageData = result.data
    val vCircles: List<VCircle>? = pageData?.records?.map { circle -> VCircle(circle) }
    return ApiPageResult.from(
        result,
        if (result.data != null) {
            PageResult.from(result.data!!, vCircles)
        } else {
            null
        }
    )
}
