/*
 * Loads the user's collected hospitals page by page for a list that supports refresh and
 * load-more. Refresh resets the page to 1 and publishes through refreshData, while load-more
 * advances the page and publishes through loadMoreData. Both request 20 records using the current
 * latitude and longitude strings, and sort failures by exception type into a toast, token
 * handling, silence or an alert.
 */
package com.obvovex.zaozi.ui.user.collection.vm

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

/**
 * 用户-收藏列表-门诊
 */
class HospitalCollectionVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {

    private var _refreshData = MutableLiveData<List<Hospital>>()
    private var _loadMoreData = MutableLiveData<List<Hospital>>()

    val refreshData: LiveData<List<Hospital>> = _refreshData
    val loadMoreData: LiveData<List<Hospital>> = _loadMoreData

    //经纬度
    var latitude = "0"
    /**
     * Sent as strings with every request, so a change takes effect only on the next refresh or
     * load-more.
     */
    var longitude = "0"

    override fun onCreate() {
        super.onCreate()
        // The first page is requested as soon as onCreate runs.
        refreshData()
    }

    fun refreshData() {
        currentPage = 1
        viewModelScope.launch {
            runCatching {
                // If data or records is null, null is published to observers.
                val records = UserApi.getHospitalCollection(latitude, longitude, currentPage, 20).data?.records
                _refreshData.value = records
                onRefreshSuccess()
            }.onFailure {
                invokeContextAction { context ->
                    it.printStackTrace()
                    // Only ToastException shows a short message, and IgnoreException is
                    // deliberately silent.
                    when (it) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(it), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(it)
                        }
                        is IgnoreException -> {
                            //do nothing
                        }
                        else -> {
                            Core.alertException(context, it)
                        }
                    }
                }
            }
        }
    }

    fun loadMoreData() {
        // The page is advanced before the request is launched, so from page 1 this call asks for
        // page 2.
        currentPage++
        viewModelScope.launch {
            runCatching {
                val records = UserApi.getHospitalCollection(latitude, longitude, currentPage, 20).data?.records
                _loadMoreData.value = records
                // More data is reported only when the page held at least one record, so a null or
                // empty page ends loading.
                onLoadMoreSuccess((records?.size ?: 0) > 0)
            }.onFailure {
                // Undoing the increment means a retry after a failed page 2 asks for page 2 again,
                // not page 3.
                currentPage--
                invokeContextAction { context ->
                    it.printStackTrace()
                    when (it) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(it), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(it)
                        }
                        is IgnoreException -> {
                            //do nothing
                        }
                        else -> {
                            Core.alertException(context, it)
                        }
                    }
                }
            }
        }
    }

}
