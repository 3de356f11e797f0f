/*
 * Loads pages of circle articles for a refresh/load-more list and publishes each page's records on
 * two LiveData streams, one that replaces the list and one that appends to it. onRefresh always
 * requests page 1, and onLoadMore requests the page after currentPage. Both then store the page
 * number the response reports in currentPage and tell the base class whether more pages exist. On
 * failure, the exception's type decides how the user is told, inside invokeContextAction, and the
 * base class then gets the error. Requests run in viewModelScope, so they stop when the ViewModel
 * is cleared.
 */
package com.obvovex.zaozi.ui.cmty.circle

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

class CircleIndexArticleVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {

    /**
     * A null value means the response carried no page or no records, so observers must handle null
     * as well as an empty list.
     */
    private var _onRefreshResultEvent = MutableLiveData<List<VArticle>?>()
    private var _onLoadMoreResultEvent = MutableLiveData<List<VArticle>?>()

    val refreshResultEvent: LiveData<List<VArticle>?>
        get() = _onRefreshResultEvent
    val loadMoreResultEvent: LiveData<List<VArticle>?>
        get() = _onLoadMoreResultEvent

    fun onRefresh() {
        viewModelScope.launch {
            try {
                val res = CircleApi.getCircleArticlePageAsync(null, 1)
                val page = res.data
                // Records are published before currentPage and the success callback change, so
                // observers see the data first.
                _onRefreshResultEvent.value = page?.records

                // A missing page falls back to page 1 and hasMore to false, so the base class is
                // told the list has ended.
                currentPage = page?.current ?: 1
                onRefreshSuccess(page?.hasMore ?: false)
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    // Toast exceptions show a short message, token exceptions go to the app's
                    // token handler, IgnoreException shows nothing, and any other exception gets
                    // an alert.
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        is IgnoreException -> {
                        }
                        else -> {
                            Core.alertException(it, e)
                        }
                    }
                }

                // This runs for every exception type, including IgnoreException, so the refresh
                // state always ends.
                onRefreshError(e)
            }
        }
    }

    fun onLoadMore() {
        viewModelScope.launch {
            try {
                // For example, with currentPage 3 this requests page 4, and currentPage becomes
                // whatever page the response reports.
                val res = CircleApi.getCircleArticlePageAsync(null, currentPage + 1)
                val page = res.data
                _onLoadMoreResultEvent.value = page?.records

                currentPage = page?.current ?: 1
                onLoadMoreSuccess(page?.hasMore ?: false)
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        is IgnoreException -> {
                        }
                        else -> {
                            Core.alertException(it, e)
                        }
                    }
                }

                onLoadMoreError(e)
            }
        }
    }

}
