/*
 * Loads a paged message list for a given id through MessageApi and publishes each page to
 * observers over LiveData. Refresh resets the page to 1 and emits on the refresh stream, while
 * load-more advances the page and emits on the load-more stream. currentPage and pageSize come
 * from the base class, and any failure is passed to showError through invokeContextAction.
 */
package com.obvovex.zaozi.ui.message.vm

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.MessageApi
import com.obvovex.zaozi.ui.message.model.MessageAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class MessageContentVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {
    private val _onRefreshData = MutableLiveData<List<MessageAModel>>()
    private val _onLoadMoreData = MutableLiveData<List<MessageAModel>>()
    val onRefreshDataEvent: LiveData<List<MessageAModel>> = _onRefreshData
    val onLoadMoreDataEvent: LiveData<List<MessageAModel>> = _onLoadMoreData

    fun refreshData(id: String) {
        viewModelScope.launch {
            try {
                currentPage = 1
                // A null data or records posts null to observers rather than an empty list.
                _onRefreshData.value = MessageApi.getMessageList(id, currentPage, pageSize).data?.records
            } catch (e: Throwable) {
                invokeContextAction { showError(it, e) }
            }
        }
    }

    fun loadMoreData(id: String) {
        viewModelScope.launch {
            try {
                // The page is raised before the request, so after a refresh this asks for page 2.
                currentPage += 1
                _onLoadMoreData.value = MessageApi.getMessageList(id, currentPage, pageSize).data?.records
            } catch (e: Throwable) {
                // Rolls the page back so that a retry asks for the same page again.
                currentPage -= 1
                invokeContextAction { showError(it, e) }
            }
        }
    }

    // Toast for user-facing errors, token handling for expired sessions, alert for anything not ignored
    private fun showError(context: Context, e: Throwable) {
        e.printStackTrace()
        when (e) {
            is ToastException -> Toast
                .makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT)
                .apply {
                    show()
                }
            is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(e)
            // An IgnoreException matches no branch, so it is only printed by the stack trace
            // above.
            !is IgnoreException -> Core.alertException(context, e)
        }
    }
}
