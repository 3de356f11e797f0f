/*
 * Fetches circle categories and wraps each item as VCategory; null data stays null.
 */
package com.obvovex.zaozi.api

import com.obvovex.core.http.ApiResult
import com.obvovex.zaozi.ui.cmty.vmodel.VCategory

suspend fun CircleApi.getCircleCtgs(): ApiResult<List<VCategory>?> =
    api.getCircleCtgs().run {
        ApiResult.from(this,data?.map { VCategory(it) })
    }
