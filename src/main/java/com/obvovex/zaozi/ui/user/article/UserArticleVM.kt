/*
 * Loads one user's articles page by page from CircleApi for a refresh and load-more list.
 * onRefresh asks for page 1 and onLoadMore asks for the page after currentPage. Each posts the
 * returned records to its own LiveData and stores the page number the server sends back. A busy
 * flag turns repeat calls into no-ops until the running request ends. Failures are reported by
 * exception type and then passed to the inherited error handlers.
 */
package com.obvovex.zaozi.ui.user.article

import quateria.frame.lifecycle.SingleEvent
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
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class UserArticleVM(
    application: Application
) : ZMRefreshLoadMoreViewModel(application) {

    /**
     * Public to read and private to write; it turns true only when a refresh succeeds.
     */
    var isInitLoaded = false
        private set

    private var isLoading = false
    private var isRefreshing = false

    private var _onRefreshResultEvent = MutableLiveData<List<VArticle>>()
    private var _onLoadMoreResultEvent = MutableLiveData<List<VArticle>>()

    val refreshResultEvent: LiveData<List<VArticle>> get() = _onRefreshResultEvent

    val loadMoreResultEvent: LiveData<List<VArticle>> get() = _onLoadMoreResultEvent

    val isNested: Boolean = true

    /**
     * Defaults to the current uid from AppData; set it before the first load to list another
     * user's articles.
     */
    var userId: String = AppData.uid



    @Synchronized
    fun loadForInit() {
        // A failed refresh leaves isInitLoaded false, so a later call tries the first load again.
        if (isInitLoaded) return
        onRefresh()
    }


    // 刷新相关变量
    val nestedRefreshFinishEvent = SingleEvent()

    //
    // event handle
    //

    @Synchronized
    fun onRefresh() {
        // While a refresh is running this call does nothing; the finally block clears the flag
        // after both success and failure.
        if (isRefreshing) return
        isRefreshing = true
        // Declared outside the try so the error can be handled after finally has reset the busy
        // flag.
        var error: Throwable? = null
        viewModelScope.launch {
            try {
                val result = CircleApi.getUserArticlePageAsync(userId, 1)
                _onRefreshResultEvent.postValue(result.data?.records)
                // A missing page number falls back to 0, so the next load-more would ask for page
                // 1.
                currentPage = result.data?.current ?: 0
                // isNested is always true, so this branch always runs: hasMore is written directly
                // and onRefreshSuccess is never called.
                if (isNested) {
                    nestedRefreshFinishEvent.call()
                    hasMore = result.data?.hasMore ?: false
                } else {
                    onRefreshSuccess(result.data?.hasMore ?: false)
                }
                isInitLoaded = true
            } catch (e: Throwable) {
                error = e
                // ToastException shows a short toast, TokenException goes to the app's
                // onTokenInvalid, IgnoreException is silent, and any other error goes to
                // Core.alertException.
                invokeContextAction { context ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }

                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(e)
                        }

                        is IgnoreException -> {
                            //不作任何处理
                        }

                        else -> {
                            Core.alertException(context, e)
                        }
                    }
                }
            } finally {
                isRefreshing = false
            }

            // The nested finish event also fires on failure, so listeners see the refresh end
            // either way.
            error?.let {
                if (isNested) {
                    nestedRefreshFinishEvent.call()
                } else {
                    onRefreshError(it)
                }
            }
        }
    }

    @Synchronized
    fun onLoadMore() {
        if (isLoading) return
        isLoading = true
        var error: Throwable? = null
        viewModelScope.launch {
            try {
                //抓取下一页
                val nextPage = currentPage + 1
                val result = CircleApi.getUserArticlePageAsync(userId, nextPage)
                _onLoadMoreResultEvent.postValue(result.data?.records)
                currentPage = result.data?.current ?: 0
                onLoadMoreSuccess(result.data?.hasMore ?: false)
            } catch (e: Throwable) {
                error = e
                // Errors are reported the same way as in onRefresh.
                invokeContextAction { context ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }

                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(e)
                        }

                        is IgnoreException -> {
                            //不作任何处理
                        }

                        else -> {
                            Core.alertException(context, e)
                        }
                    }
                }
            } finally {
                isLoading = false
            }

            // This runs after isLoading is cleared, so the guard does not block an onLoadMore call
            // made from onLoadMoreError.
            error?.let {
                onLoadMoreError(it)
            }
        }
    }
}
