/*
 * Adds paged refresh and load-more to the keyword search view model. A new keyword or a refresh
 * asks for the first page and posts it to the search result, while load-more asks for currentPage
 * + 1 and posts to onLoadResultEvent. Each request runs on the IO dispatcher through
 * searchDispatcher.cancelPreviousThenRun. A CancellationException is swallowed, and other errors
 * caught by tryUi go to the error LiveData. currentPage is shared across these calls and is set
 * from the server's current page after each paged request.
 */
package com.obvovex.core.support.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.tryUi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ZMRefreshSearchVM<T>(application: Application) : ZMSearchVM<T>(application) {

    /**
     * Receives only load-more pages; first pages go to _onSearchResult.
     */
    protected val _onLoadResult = MutableLiveData<T>()
    val onLoadResultEvent: LiveData<T>
        get() = _onLoadResult

    /**
     * Stays false until a keyword search succeeds, and is reset by inactiveSearch.
     */
    protected val _refreshEnable = MutableLiveData(false)
    val refreshEnable: LiveData<Boolean> = _refreshEnable

    override fun activeSearch(value: String) {
        // A new keyword starts again from the first page.
        currentPage = 1
        viewModelScope.launch {
            tryUi {
                try {
                    onSearchingEvent.call()
                    val res = withContext(Dispatchers.IO) {
                        searchDispatcher.cancelPreviousThenRun {
                            doSearch(value)
                        }
                    }
                    (_onSearchResult as MutableLiveData<Any?>).value = res
                    // For a null or list result, more pages are assumed when size >= pageSize:
                    // with pageSize 20, 20 records gives true, 7 gives false and null counts as 0.
                    // Any other result type calls the no-argument onRefreshSuccess.
                    if (res == null || res is List<*>) onRefreshSuccess(((res as List<*>?)?.size ?: 0) >= pageSize)
                    else onRefreshSuccess()
                    _refreshEnable.value = true
                } catch (ignore: CancellationException) {
                    // a cancelled search is not reported as an error
                }
            }?.let { err ->
                _onSearchError.value = err
            }
        }
    }

    override fun inactiveSearch() {
        super.inactiveSearch()
        _refreshEnable.value = false
    }

    open fun invokeRefreshSearch() {
        val content = keywork.value ?: ""
        val pageIndex = 1
        viewModelScope.launch {
            tryUi {
                try {
                    var result: ApiResult<PageTResult<T>>? = null
                    val records = withContext(Dispatchers.IO) {
                        searchDispatcher.cancelPreviousThenRun {
                            // The full response is kept outside the IO block so its paging fields
                            // can be read after the records are returned.
                            result = doPageRequest(content, pageIndex, pageSize)
                            result?.data?.records
                        }
                    }
                    (_onSearchResult as MutableLiveData<Any?>).value = records
                    // More pages remain while current < pages, so current 2 of 5 gives true. A
                    // response without data gives 0 < 0, which is false.
                    onRefreshSuccess((result?.data?.current ?: 0) < (result?.data?.pages ?: 0))
                    currentPage = result?.data?.current ?: 1
                } catch (ignore: CancellationException) {
                    // a cancelled search is not reported as an error
                }
            }?.let { err ->
                onRefreshError(err)
                _onSearchError.value = err
            }
        }
    }

    open fun invokeLoadSearch() {
        val content = keywork.value ?: ""
        // Read before launching, so two quick calls can request the same page; currentPage
        // advances only after a response arrives.
        val pageIndex = currentPage + 1
        viewModelScope.launch {
            tryUi {
                try {
                    var result: ApiResult<PageTResult<T>>? = null
                    val records = withContext(Dispatchers.IO) {
                        searchDispatcher.cancelPreviousThenRun {
                            result = doPageRequest(content, pageIndex, pageSize)
                            result?.data?.records
                        }
                    }
                    (_onLoadResult as MutableLiveData<Any?>).value = records
                    onLoadMoreSuccess((result?.data?.current ?: 0) < (result?.data?.pages ?: 0))
                    // Falls back to 1 when the response carries no current page.
                    currentPage = result?.data?.current ?: 1
                } catch (ignore: CancellationException) {
                    // a cancelled search is not reported as an error
                }
            }?.let { err ->
                onLoadMoreError(err)
                _onSearchError.value = err
            }
        }
    }

    // Requests one page of results for the keyword
    protected abstract suspend fun doPageRequest(keyword: String, pageIndex: Int, pageSize: Int): ApiResult<PageTResult<T>>?
}
