/*
 * Runs doctor searches through Api.hospital.getDoctorList, passing only the keyword and, for paged
 * requests, the page index and size as strings. Each request stores the response's keywords in
 * keyWords, which the fragment reads when it receives results.
 */
package com.obvovex.zaozi.ui.search.hospital.vm

import android.app.Application

import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.support.search.ZMRefreshSearchVM
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.hospital.model.Doctor

class DoctorSearchVM(application: Application) : ZMRefreshSearchVM<List<Doctor>>(application) {
    var keyWords: List<String>? = null

    /**
     * Keywords are read from one getDoctorList call and records from a second call with the same
     * arguments; if no records come back, a NullPointerException is thrown.
     */
    override suspend fun doSearch(keyword: String): List<Doctor> {
        val list = Api.hospital.getDoctorList(
            null, null, null,
            null, keyword
        )?.data?.keywords
        keyWords = list
        val result = Api.hospital.getDoctorList(
            null, null, null,
            null, keyword
        ).data?.records
        if (result != null) {
            return result
        }
        throw NullPointerException();
    }

    override suspend fun doPageRequest(
        keyword: String,
        pageIndex: Int,
        pageSize: Int
    ): ApiResult<PageTResult<List<Doctor>>> {
        val result = Api.hospital.getDoctorList(
            pageIndex.toString(), pageSize.toString(), null,
            null, keyword
        )
        keyWords = result?.data?.keywords;
        return ApiResult.from(result, result.data?.toPageTResult())
    }
}
