/*
 * Backs a refresh/load-more list of collected posts, fetched from UserApi 20 at a time. Creation
 * runs refreshData, which resets the inherited currentPage to 1 and publishes the first page
 * through refreshData. loadMoreData moves currentPage forward and publishes each further page
 * through loadMoreData. Both run in viewModelScope and handle failures the same way: a toast, a
 * token-invalid callback on BaseApp, or a generic alert.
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
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

class PostCollectionVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {
    private var _refreshData = MutableLiveData<List<StaggeredData>>()
    private var _loadMoreData = MutableLiveData<List<StaggeredData>>()

    val refreshData: LiveData<List<StaggeredData>> = _refreshData

    val loadMoreData: LiveData<List<StaggeredData>> = _loadMoreData

    override fun onCreate() {
        super.onCreate()
        refreshData()
    }

    /**
     * Restarts paging at page 1. A null data or records value is published as null, and
     * onRefreshSuccess runs only if the request does not throw.
     */
    fun refreshData() {
        currentPage = 1
        viewModelScope.launch {
            try {
                _refreshData.value = UserApi.getPostCollection(currentPage, 20).data?.records
                onRefreshSuccess()
            } catch (throwable: Throwable) {
                invokeContextAction {
                    throwable.printStackTrace()
                    // Branch order matters: a ToastException is only toasted, and an
                    // IgnoreException that matches no earlier branch is only logged.
                    when (throwable) {
                        is ToastException -> {
                            Toast.makeText(it, Core.getFriendlyMsg(throwable), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(throwable)
                        }
                        !is IgnoreException -> {
                            Core.alertException(it, throwable) // this is default action
                        }
                    }
                }
            }
        }
    }

    fun loadMoreData() {
        currentPage++
        viewModelScope.launch {
            try {
                val data = UserApi.getPostCollection(currentPage, 20).data?.records
                // A null or empty page calls onLoadMoreSuccess(false), while a non-empty page is
                // only posted to loadMoreData.
                if (data != null && data.size > 0) {
                    _loadMoreData.value = data
                } else {
                    this@PostCollectionVM.onLoadMoreSuccess(false)
                }
            } catch (throwable: Throwable) {
                // Undoes the earlier increment so a retry asks for the same page. For example, if
                // page 2 fails, currentPage goes back to 1 and the next call requests page 2
                // again.
                currentPage--
                invokeContextAction {
                    throwable.printStackTrace()
                    when (throwable) {
                        is ToastException -> {
                            Toast.makeText(it, Core.getFriendlyMsg(throwable), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(throwable)
                        }
                        !is IgnoreException -> {
                            Core.alertException(it, throwable) // this is default action
                        }
                    }
                }
            }
        }
    }
}
