/*
 * Runs hospital searches through Api.hospital.getAgencyList with the keyword and the latitude and
 * longitude strings set by the fragment, and saves each response's keywords in keyWords.
 */
package com.obvovex.zaozi.ui.search.hospital.vm

import android.app.Application

import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.support.search.ZMRefreshSearchVM
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.hospital.model.Hospital

class HospitalSearchVM(application: Application) : ZMRefreshSearchVM<List<Hospital>>(application) {
    var keyWords: List<String>? = null

    /**
     * Both stay "0" until the fragment receives a location, so any search before then sends these
     * defaults.
     */
    var latitude = "0"
    var longitude = "0"

    override suspend fun doSearch(keyword: String): List<Hospital> {
        val result = Api.hospital.getAgencyList(
            keyword, latitude, longitude
        )
        keyWords = result.data?.keywords
        // A response without records throws NullPointerException instead of returning an empty
        // list.
        return result.data?.records ?: throw NullPointerException()
    }

    override suspend fun doPageRequest(
        keyword: String,
        pageIndex: Int,
        pageSize: Int
    ): ApiResult<PageTResult<List<Hospital>>> {
        val result = Api.hospital.getAgencyList(
            keyword, latitude, longitude, null, null, null,
            null, pageIndex.toString(), pageSize.toString()
        )
        keyWords = result.data?.keywords
        return ApiResult.from(result, result.data?.toPageTResult())

    }

    override fun onInactiveSearched() {
        super.onInactiveSearched()
    }
}
