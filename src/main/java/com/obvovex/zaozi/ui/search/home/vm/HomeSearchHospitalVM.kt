/*
 * Runs hospital keyword searches on top of HomeCommonSearchVM and sends the stored latitude and
 * longitude with every request. doSearch loads the first page, sets hasMore and currentPage, and
 * returns the records. doPageRequest fetches a given page and wraps it as ApiResult. Both store
 * the response's highlight keywords and throw on failure.
 */
package com.obvovex.zaozi.ui.search.home.vm

import android.app.Application
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.hospital.model.Hospital

class HomeSearchHospitalVM(application: Application) : HomeCommonSearchVM<List<Hospital>>(application) {
    /**
     * Latitude and longitude are sent as strings and stay "0" unless assigned before a search
     * runs.
     */
    var latitude = "0"
    var longitude = "0"

    override suspend fun doSearch(keyword: String): List<Hospital>? {
        val res = Api.home.searchHospital(keyword, latitude, longitude)
        if (res.isSuccess) {
            val result = res as ApiPageResult
            heightLightKeywords = result.data?.keywords
            // Sets hasMore directly instead of calling onRefreshSuccess. Current 3 of pages 4
            // gives true, and missing data gives 0 < 0, which is false.
            hasMore = (result.data?.current?: 0) < (result.data?.pages?: 0)
            currentPage = (result.data?.current?: 1)
            // The !! throws NullPointerException when data or records are absent.
            return (result.data?.records!!)
        } else if (res.code == 2010 || res.code == 2011 || res.code == 10000000) {
            // Only the listed codes map to TokenException; any other failure becomes ApiException
            // below.
            throw TokenException(res.msg)
        } else {
            throw ApiException(res)
        }
    }

    override suspend fun doPageRequest(keyword: String, pageIndex: Int, pageSize: Int): ApiResult<PageTResult<List<Hospital>>> {
        val res = Api.home.searchHospital(keyword, latitude, longitude, pageIndex.toString(), pageSize.toString())
        if (res.isSuccess) {
            val result = res as ApiPageResult
            // The page is converted before the keywords are stored, and null data yields a null
            // page.
            val data = result.data?.toPageTResult()
            heightLightKeywords = result.data?.keywords
            return ApiResult.from(result, data)
        } else if (res.code == 2010 || res.code == 2011 || res.code == 10000000) {
            throw TokenException(res.msg)
        } else {
            throw ApiException(res)
        }
    }
}
