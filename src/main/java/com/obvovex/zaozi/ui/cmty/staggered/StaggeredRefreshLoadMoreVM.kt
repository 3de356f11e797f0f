/*
 * Drives a paged staggered list by running refresh and load-more requests in viewModelScope,
 * posting each page's records to separate LiveData streams and keeping the page number in
 * currentPage. onRefresh and onLoadMore each block overlapping calls with a busy flag checked and
 * set under @Synchronized, then launch a coroutine that awaits the open request methods, which
 * subclasses override. A non-success result is turned into TokenException or ApiException, caught
 * with any other failure, reported through a toast, the token handler or an alert, and then passed
 * to the base error callbacks. When isNested is true, refresh completion is signalled through
 * nestedRefreshFinishEvent instead.
 */
package com.obvovex.zaozi.ui.cmty.staggered

import quateria.frame.lifecycle.SingleEvent
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.PageResult
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class StaggeredRefreshLoadMoreVM(application: Application): ZMRefreshLoadMoreViewModel(application) {
    /**
     * Receives the records of each successful refresh; the value is null when the page carries no
     * data or no records.
     */
    private var _onRefreshResultEvent = MutableLiveData<List<StaggeredData>?>()
    val refreshResultEvent: LiveData<List<StaggeredData>?> = _onRefreshResultEvent
    private var _onLoadMoreResultEvent = MutableLiveData<List<StaggeredData>?>()
    val loadMoreResultEvent: LiveData<List<StaggeredData>?> = _onLoadMoreResultEvent

    /**
     * Subclasses set this to true to end refreshes with nestedRefreshFinishEvent and setHasMore
     * instead of onRefreshSuccess and onRefreshError.
     */
    protected open val isNested: Boolean = false
    val nestedRefreshFinishEvent = SingleEvent()
    /**
     * Set to true only after a successful refresh, so loadForInit tries again after a failed first
     * load.
     */
    var isInitLoaded = false
        private set
    private var isRefreshing = false
    private var isLoading = false

    @Synchronized
    fun loadForInit(){
        // Once a refresh has succeeded this is a no-op; a refresh already running is also dropped
        // by the guard in onRefresh.
        if (isInitLoaded){
            return
        }
        onRefresh()
    }

    @Synchronized
    fun onRefresh(){
        // @Synchronized only covers this check and set, because launch returns at once; the flag
        // is cleared inside the coroutine when the request ends.
        if (isRefreshing){
            return
        }
        isRefreshing = true
        viewModelScope.launch {
            var exception: Throwable? = null

            try{
                var result = getRefreshRequest()
                if (result.isSuccess){
                    _onRefreshResultEvent.postValue(result.data?.records)
                    // The page number comes from the server's current field, and falls back to 0
                    // when data is missing, so the next load-more asks for page 1.
                    currentPage = result.data?.current ?: 0
                    if (isNested){
                        nestedRefreshFinishEvent.call()
                        setHasMore(result.data?.hasMore ?: false)
                    }else{
                        onRefreshSuccess(result.data?.hasMore ?: false)
                    }
                    isInitLoaded = true
                }
                else if (result.code == 2010 || result.code == 2011 || result.code == 10000000){
                    throw TokenException(result.msg)
                }
                else{
                    throw ApiException(result)
                }
            }catch (e: Throwable){
                exception = e
            }

            try {
                exception?.let { tr ->
                    invokeContextAction {
                        tr.printStackTrace()
                        // ToastException is checked first, then TokenException; any other error
                        // shows an alert unless it is an IgnoreException, which is only printed.
                        if (tr is ToastException) {
                            Toast.makeText(
                                it,
                                Core.getFriendlyMsg(tr),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (tr is TokenException) {
                            (it.applicationContext as BaseApp).onTokenInvalid(tr)
                        } else if (tr !is IgnoreException) {
                            Core.alertException(it, tr)
                        }
                    }
                }
            }finally {
                // Clearing the flag in finally lets a new refresh start even if reporting the
                // error throws.
                isRefreshing = false
            }

            isRefreshing = false
            exception?.let {
                // In nested mode a failed refresh still fires the finish event, and the has-more
                // state stays as it was.
                if (isNested){
                    nestedRefreshFinishEvent.call()
                }
                else{
                    onRefreshError(it)
                }
            }
        }
    }

    @Synchronized
    fun onLoadMore(){
        if (isLoading){
            return
        }
        isLoading = true
        viewModelScope.launch {
            var exception: Throwable? = null

            try{
                // Asks for the page after the last one loaded; if the refresh returned current 1,
                // this asks for page 2.
                var result = getLoadMoreRequest(currentPage + 1)

                if (result.isSuccess){
                    _onLoadMoreResultEvent.postValue(result.data?.records)
                    currentPage = result.data?.current ?: 0
                    onLoadMoreSuccess(result.data?.hasMore ?: false)
                }
                else if (result.code == 2010 || result.code == 2011 || result.code == 10000000){
                    throw TokenException(result.msg)
                }
                else{
                    throw ApiException(result)
                }
            }catch (e: Throwable){
                exception = e
            }

            try {
                exception?.let { tr ->
                    invokeContextAction {
                        tr.printStackTrace()
                        if (tr is ToastException) {
                            Toast.makeText(
                                it,
                                Core.getFriendlyMsg(tr),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (tr is TokenException) {
                            (it.applicationContext as BaseApp).onTokenInvalid(tr)
                        } else if (tr !is IgnoreException) {
                            Core.alertException(it, tr)
                        }
                    }
                }
            }finally {
                // The flag is cleared before onLoadMoreError runs, so a retry started from that
                // callback is not dropped by the guard.
                isLoading = false
            }

            exception?.let{
                onLoadMoreError(it)
            }
        }
    }

    // Default stub: waits and returns an empty page; subclasses provide the real request.
    open suspend fun getLoadMoreRequest(pageIndex: Int): ApiPageResult<out StaggeredData> {
        // After a 2000 ms pause the stub returns code 200 with null records, so observers get null
        // and hasMore is false.
        delay(2000)

        var result = PageResult<StaggeredData>()
        result.records = null
        return ApiPageResult<StaggeredData>(200, null, result)
    }

    // Default stub: waits and returns an empty page; subclasses provide the real request.
    open suspend fun getRefreshRequest(): ApiPageResult<out StaggeredData>{
        delay(2000)

        var result = PageResult<StaggeredData>()
        result.records = null
        return ApiPageResult<StaggeredData>(200, null, result)
    }
}
