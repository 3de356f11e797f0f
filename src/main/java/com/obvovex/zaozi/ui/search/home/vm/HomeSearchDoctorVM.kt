/*
 * Runs doctor keyword searches for the home search screen on top of HomeCommonSearchVM. doSearch
 * loads the first result page and records its paging state, while doPageRequest serves the later
 * pages the caller asks for. Both keep the response's highlight keywords in heightLightKeywords
 * and turn failed responses into exceptions.
 */
package com.obvovex.zaozi.ui.search.home.vm

import android.app.Application
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.hospital.model.Doctor

class HomeSearchDoctorVM(application: Application) : HomeCommonSearchVM<List<Doctor>>(application) {
    override suspend fun doSearch(keyword: String): List<Doctor>? {
        val res = Api.home.searchDoctor(keyword = keyword)
        if (res.isSuccess) {
            val result = res as ApiPageResult
            heightLightKeywords = result.data?.keywords
            // More pages remain while the returned page number is below the page count. For
            // example, current 2 of pages 5 gives true and 5 of 5 gives false, and missing data
            // compares 0 < 0, so false.
            onRefreshSuccess((result.data?.current?: 0) < (result.data?.pages?: 0))
            // Stores the page just loaded, falling back to 1 when the response carries none.
            currentPage = (result.data?.current?: 1)
            // The !! throws NullPointerException when data or its records are missing.
            return (result.data?.records!!)
        } else if (res.code == 2010 || res.code == 2011 || res.code == 10000000) {
            // Only the three listed codes become TokenException with the server message.
            throw TokenException(res.msg)
        } else {
            // Every other failure carries the whole response in ApiException.
            throw ApiException(res)
        }
    }

    override suspend fun doPageRequest(keyword: String, pageIndex: Int, pageSize: Int): ApiResult<PageTResult<List<Doctor>>> {
        val res = Api.home.searchDoctor(pageIndex.toString(), pageSize.toString(), keyword)
        if (res.isSuccess) {
            val result = res as ApiPageResult
            heightLightKeywords = result.data?.keywords
            // Pairs the converted page with the original response's status; null data gives a null
            // page.
            return ApiResult.from(result, result.data?.toPageTResult())
        } else if (res.code == 2010 || res.code == 2011 || res.code == 10000000) {
            throw TokenException(res.msg)
        } else {
            throw ApiException(res)
        }
    }
}
