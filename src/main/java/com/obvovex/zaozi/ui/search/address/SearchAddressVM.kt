/*
 * Holds the current coordinates as strings and fetches places either around them or matching a
 * keyword. Coordinates are joined as "longitude,latitude" for the location parameter. Unpaged
 * loads set the inherited search result directly. Paged loads are wrapped in a locally built
 * ApiResult with code 200, so the base search view model can page through them.
 */
package com.obvovex.zaozi.ui.search.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.support.search.ZMRefreshSearchVM
import com.obvovex.zaozi.api.Api
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchAddressVM(application: Application) : ZMRefreshSearchVM<List<PoiAddress.Poi>>(application) {
    val longitude: MutableLiveData<String> = MutableLiveData("")
    val latitude: MutableLiveData<String> = MutableLiveData("")

    fun getAroundList() {
        viewModelScope.launch {
            try {
                _onSearchResult.value = withContext(Dispatchers.IO) {
                    Api.poi.getAroundList(
                        location = "${longitude.value},${latitude.value}"
                    ).pois
                }
            } catch (e: Exception) {
                // Other failures are ignored and the previous list stays. Cancellation is rethrown
                // so the coroutine still stops when the view model is cleared.
                if (e is CancellationException) throw e
            }
        }
    }

    override suspend fun doSearch(keyword: String): List<PoiAddress.Poi>? {
        return Api.poi.getAddressList(
            keyword = keyword
        ).pois
    }

    override suspend fun doPageRequest(
        keyword: String,
        pageIndex: Int,
        pageSize: Int
    ): ApiResult<PageTResult<List<PoiAddress.Poi>>> {
        val address = if (keyword.isNullOrEmpty()) Api.poi.getAroundList(
            location = "${longitude.value},${latitude.value}",
            page = pageIndex.toString(),
            size = pageSize.toString()
        )
        else Api.poi.getAddressList(
            keyword = keyword,
            size = pageSize.toString(),
            page = pageIndex.toString()
        )
        // A full page means more may follow. With pageSize 20 and pageIndex 2, 20 results give
        // pages 3, and 12 results give pages 2.
        val isFull = (address.pois?.size ?: 0) >= pageSize
        return ApiResult<PageTResult<List<PoiAddress.Poi>>>().apply {
            code = 200
            msg = ""
            data = PageTResult<List<PoiAddress.Poi>>().also {
                it.pages = if (isFull) pageIndex + 1 else pageIndex
                it.current = pageIndex
                it.records = address.pois
            }
        }
    }
}
