package com.obvovex.zaozi.ui.search.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.support.search.ZMRefreshSearchVM
import com.obvovex.zaozi.api.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchAddressVM(application: Application) : ZMRefreshSearchVM(application) {
    val longitude: MutableLiveData<String> = MutableLiveData("")
    val latitude: MutableLiveData<String> = MutableLiveData("")

    fun getAroundList() {
        viewModelScope.launch {
            _onSearchResult.value = withContext(Dispatchers.IO) {
                // Longitude comes first. With empty values the request is sent as ",".
                Api.poi.getAroundList(
                    location = "${longitude.value},${latitude.value}"
                ).pois
            }
        }
    }

    override suspend fun doSearch(keyword: String?): MutableList<PoiAddress.Poi>? {
        return Api.poi.getAddressList(
            address = keyword
        ).pois
    }

    override suspend fun doPageRequest(
        keyword: String?,
        pageIndex: Int,
        pageSize: Int
    ): ApiResult<PageTResult<PoiAddress.Poi>> {
        // An empty keyword pages through nearby places; otherwise it pages through the address
        // search.
        val address = if (keyword.isNullOrEmpty()) Api.poi.getAroundList(
            location = "${longitude.value},${latitude.value}",
            page = pageIndex.toString(),
            offset = pageSize.toString()
        )
        else Api.poi.getAddressList(
            address = keyword,
            offset = pageSize.toString(),
            page = pageIndex.toString()
        )
        // A full page suggests there is another one. With pageSize 20, getting 20 gives pages =
        // pageIndex + 1, and getting 15 gives pages = pageIndex.
        val isFull = (address.pois?.size ?: 0) >= pageSize
        return ApiResult<PageTResult<PoiAddress.Poi>>().apply {
            // The response is built here and always reports success, so a failed list comes back
            // as null records.
            code = 200
            msg = ""
            data = PageTResult<PoiAddress.Poi>().also {
                it.pages = if (isFull) pageIndex + 1 else pageIndex
                it.current = pageIndex
                it.records = address.pois
            }
        }
    }
}
