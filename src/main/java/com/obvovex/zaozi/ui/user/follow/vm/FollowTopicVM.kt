/*
 * Backs a followed-topics list with three LiveData streams: recommended topics, the first page of
 * a user's followed topics on refresh, and later pages on load-more. Paging uses the inherited
 * currentPage, which refresh resets to 1 and load-more advances before its request, rolling it
 * back on failure. Each page result tells the base class whether more pages exist. Every request
 * failure goes to showRequestError.
 */
package com.obvovex.zaozi.ui.user.follow.vm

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
import com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

class FollowTopicVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {
    private val _recommendData = MutableLiveData<List<FollowTopicAModel>>()
    private val _refreshData = MutableLiveData<List<FollowTopicAModel>>()
    private val _loadMoreData = MutableLiveData<List<FollowTopicAModel>>()
    /**
     * Exposed as read-only LiveData so only this view model posts lists.
     */
    val recommendDataEvent: LiveData<List<FollowTopicAModel>> = _recommendData
    val refreshDataEvent: LiveData<List<FollowTopicAModel>> = _refreshData
    val loadMoreDataEvent: LiveData<List<FollowTopicAModel>> = _loadMoreData
    override fun onCreate() {
        super.onCreate()
        // Recommended topics load as soon as the view model is created.
        requestRecommendData()
    }

    fun requestRecommendData() {
        viewModelScope.launch {
            try {
                // Request failures are caught by this inner try, because the inner coroutine runs
                // apart from the outer block.
                viewModelScope.launch {
                    try {
                        val data = UserApi.getRecommendTopic()
                        _recommendData.value = data.data
                    } catch (e: Throwable) {
                        showRequestError(e)
                    }
                }
            } catch (e: Throwable) {
                showRequestError(e)
            }
        }
    }

    fun refreshData(uid: String?) {
        viewModelScope.launch {
            try {
                // Reset before the request so a refresh always fetches page 1 of 20.
                currentPage = 1
                viewModelScope.launch {
                    try {
                        val data = UserApi.getFollowTopic(currentPage,
                            pageSize = 20,
                            uid = uid.orEmpty())
                        _refreshData.value = data.data?.records
                        // More pages remain while current < pages, e.g. current 1 of pages 3 gives
                        // true; missing data gives 0 < 0, false.
                        onRefreshSuccess((data.data?.current ?: 0) < (data.data?.pages ?: 0))
                    } catch (e: Throwable) {
                        showRequestError(e)
                    }
                }
            } catch (e: Throwable) {
                showRequestError(e)
            }
        }
    }

    fun loadMoreData(uid: String?) {
        // Advanced synchronously, before the coroutine starts, so the request asks for the next
        // page.
        currentPage++
        viewModelScope.launch {
            try {
                val data = UserApi.getFollowTopic(currentPage,
                    pageSize = 20,
                    uid = uid.orEmpty())
                _loadMoreData.value = data.data?.records
                onLoadMoreSuccess((data.data?.current ?: 0) < (data.data?.pages ?: 0))
            } catch (e: Throwable) {
                // Undoes the increment so the next load-more asks for the same page again.
                currentPage--
                showRequestError(e)
            }
        }
    }

    // Reports a failed request: toast, token invalidation or an alert, ignored exceptions stay silent
    private fun showRequestError(e: Throwable) {
        invokeContextAction { context ->
            e.printStackTrace()
            // Branches are checked in order, so toast and token exceptions never reach the alert
            // branch.
            when (e) {
                is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(e)
                !is IgnoreException -> Core.alertException(context, e)
            }
        }
    }

}
