/*
 * Loads paged message lists for one of three categories chosen by a type string and publishes each
 * page through LiveData. requestData restarts at page 1 and feeds refreshDataEvent, while
 * loadMoreData advances the shared page counter and feeds loadMoreDataEvent. Each passes a
 * has-more flag to the inherited success callback, and both share one failure handler.
 */
package com.obvovex.zaozi.ui.message.vm

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.MessageApi
import com.obvovex.zaozi.ui.message.model.MsgListAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

/**
 * 通用消息列表ViewModel
 */
class MessageCommonVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {
    
    /**
     * Kept private so only this view model posts pages, while the getters below expose them
     * read-only.
     */
    private val _refreshData = MutableLiveData<List<MsgListAModel>>()
    private val _loadMoreData = MutableLiveData<List<MsgListAModel>>()
    
    val refreshDataEvent: LiveData<List<MsgListAModel>> get() = _refreshData
    val loadMoreDataEvent: LiveData<List<MsgListAModel>> get() = _loadMoreData
    
    fun requestData(type: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                currentPage = 1
                
                // An unrecognised type yields null, so null records are posted and the has-more
                // flag becomes 0 < 0, which is false.
                val result = when (type) {
                    "NEW_FOLLOW" -> MessageApi.getNewFollowList(currentPage, pageSize)
                    "LIKE_COLLECTION" -> MessageApi.getCollectionList(currentPage, pageSize)
                    "COMMENT_AT" -> MessageApi.getCommentAtList(currentPage, pageSize)
                    else -> null
                }
                
                val data = result?.data
                _refreshData.value = data?.records
                // More pages remain only while current is below pages, so current 2 of 3 gives
                // true and 3 of 3 gives false.
                onRefreshSuccess((data?.current ?: 0) < (data?.pages ?: 0))
                
            }.onFailure { e ->
                invokeContextAction { context ->
                    e.printStackTrace()
                    // ToastException shows a short friendly message, TokenException goes to the
                    // application's onTokenInvalid, IgnoreException is only printed and anything
                    // else is alerted.
                    if (e is ToastException) {
                        Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    } else if (e is TokenException) {
                        (context.applicationContext as BaseApp).onTokenInvalid(e)
                    } else if (e !is IgnoreException) {
                        Core.alertException(context, e)
                    }
                }
            }
        }
    }
    
    fun loadMoreData(type: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                // The counter moves before the call so the next page is requested, and failure
                // steps it back so a retry asks for the same page.
                currentPage = currentPage + 1
                
                val result = when (type) {
                    "NEW_FOLLOW" -> MessageApi.getNewFollowList(currentPage, pageSize)
                    "LIKE_COLLECTION" -> MessageApi.getCollectionList(currentPage, pageSize)
                    "COMMENT_AT" -> MessageApi.getCommentAtList(currentPage, pageSize)
                    else -> null
                }
                
                val data = result?.data
                _loadMoreData.value = data?.records
                onLoadMoreSuccess((data?.current ?: 0) < (data?.pages ?: 0))
                
            }.onFailure { e ->
                currentPage = currentPage - 1
                // invokeContextAction supplies the context used here, with the same branching as
                // requestData.
                invokeContextAction { context ->
                    e.printStackTrace()
                    if (e is ToastException) {
                        Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    } else if (e is TokenException) {
                        (context.applicationContext as BaseApp).onTokenInvalid(e)
                    } else if (e !is IgnoreException) {
                        Core.alertException(context, e)
                    }
                }
            }
        }
    }
}
