/*
 * Runs a keyword search for a home search page and exposes its results, paged results and errors
 * as LiveData for the page to observe. A CommonEvent named "HOME_DO_SEARCH" on EventBus sets the
 * keyword, and the first search runs at once if the page is visible or else at the next onResume.
 * Subclasses supply doSearch for the first search and doPageRequest for refresh and load-more, and
 * all three request paths go through one shared ControlledRunner. The inherited currentPage tracks
 * the last page loaded, and failures are shown to the user by exception type before being posted
 * to onSearchErrorEvent.
 */
package com.obvovex.zaozi.ui.search.home.vm

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.PageTResult
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pritaria.concurrency.ControlledRunner
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class HomeCommonSearchVM<T>(application: Application) :
    ZMRefreshLoadMoreViewModel(application) {

    var heightLightKeywords: List<String>? = null

    private var isPageVisible = false
    // Set when a search event arrives; the search runs once the page is visible
    private var isDoSearch = false

    /**
     * Shared by the first search, refresh and load-more, so a newer request of any kind goes
     * through cancelPreviousThenRun against the older one; a cancelled coroutine ends in the empty
     * CancellationException catch and posts nothing.
     */
    private val searchDispatcher = ControlledRunner<T>()

    private val _onSearchResult = MutableLiveData<T>()
    private val _onLoadMoreResult = MutableLiveData<T>()
    private val _onSearchError = MutableLiveData<Throwable>()

    val onSearchResultEvent: LiveData<T>
        get() = _onSearchResult

    val onLoadMoreResultEvent: LiveData<T>
        get() = _onLoadMoreResult

    val onSearchErrorEvent: LiveData<Throwable>
        get() = _onSearchError

    /**
     * Empty until the first search event; a later refresh or load-more reuses whatever keyword was
     * stored last.
     */
    private var keyword = ""

    protected abstract suspend fun doSearch(keyword: String): T?
    protected abstract suspend fun doPageRequest(
        keyword: String,
        pageIndex: Int,
        pageSize: Int
    ): ApiResult<PageTResult<T>>

    private fun startSearchTask() {
        // A new keyword starts again from the first page.
        currentPage = 1
        viewModelScope.launch {
            var error: Throwable? = null
            try {
                // Cleared as soon as the search starts, so a later onResume does not run the same
                // pending search again.
                isDoSearch = false
                val result =
                    withContext(Dispatchers.IO) {
                        searchDispatcher.cancelPreviousThenRun {
                            doSearch(keyword)
                        }
                    }
                // Posts the result even when doSearch returns null, because the value is assigned
                // without a null check.
                _onSearchResult.value = result
            } catch (ce: CancellationException) {
            } catch (t: Throwable) {
                error = t
                // Exception handling by type: ToastException shows its friendly message,
                // TokenException is handed to the application's onTokenInvalid, IgnoreException is
                // silent and anything else goes to Core.alertException.
                invokeContextAction {
                    t.printStackTrace()
                    when (t) {
                        is ToastException -> {
                            with(Toast.makeText(it, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT)) {
                                show()
                            }
                        }
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(t)
                        }
                        is IgnoreException -> {}
                        else -> {
                            Core.alertException(it, t)
                        }
                    }
                }
            }
            // Set only in the Throwable catch, so a cancelled search posts no error.
            if (error != null) {
                _onSearchError.setValue(error)
            }
        }
    }

    open fun invokeRefreshSearch() {
        viewModelScope.launch {
            var error: Throwable? = null
            try {
                var itemData: ApiResult<PageTResult<T>>? = null
                // itemData is captured from inside the runner block so the page counters are still
                // at hand after withContext returns only the records.
                val result = withContext(Dispatchers.IO) {
                    searchDispatcher.cancelPreviousThenRun {
                        itemData = doPageRequest(keyword, 1, pageSize)
                        itemData?.data?.records
                    }
                }
                _onSearchResult.value = result
                // The flag is current < pages, telling the list whether more pages remain; for
                // example current 2 of pages 5 gives true, while a missing page result gives 0 <
                // 0, which is false.
                onRefreshSuccess(
                    ((itemData?.data?.current ?: 0 < (itemData?.data?.pages ?: 0)))
                )
                // Falls back to page 1 when the response carries no page number.
                currentPage = itemData?.data?.current ?: 1
            } catch (ce: CancellationException) {
            } catch (t: Throwable) {
                error = t
                invokeContextAction {
                    t.printStackTrace()
                    when (t) {
                        is ToastException -> {
                            with(Toast.makeText(it, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT)) {
                                show()
                            }
                        }
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(t)
                        }
                        is IgnoreException -> {}
                        else -> {
                            Core.alertException(it, t)
                        }
                    }
                }
            }
            if (error != null) {
                onRefreshError(error)
                _onSearchError.setValue(error)
            }
        }
    }

    open fun invokeLoadSearch() {
        // The counter is advanced before the request so nextPage is fixed for this coroutine even
        // if currentPage changes meanwhile.
        currentPage++
        val nextPage = currentPage
        viewModelScope.launch {
            var error: Throwable? = null
            try {
                var itemData: ApiResult<PageTResult<T>>? = null
                val result = withContext(Dispatchers.IO) {
                    searchDispatcher.cancelPreviousThenRun {
                        itemData = doPageRequest(keyword, nextPage, pageSize)
                        itemData?.data?.records
                    }
                }
                _onLoadMoreResult.value = result
                onLoadMoreSuccess(
                    ((itemData?.data?.current ?: 0 < (itemData?.data?.pages ?: 0)))
                )
                // Replaces the local guess with the page the server reports.
                currentPage = itemData?.data?.current ?: 1
            } catch (ce: CancellationException) {
            } catch (t: Throwable) {
                // Undoes the increment from the start of the method, so after a failed load of
                // page 4 the counter is back at 3 and the next load-more asks for page 4 again.
                currentPage--
                error = t
                invokeContextAction {
                    t.printStackTrace()
                    when (t) {
                        is ToastException -> {
                            with(Toast.makeText(it, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT)) {
                                show()
                            }
                        }
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(t)
                        }
                        is IgnoreException -> {}
                        else -> {
                            Core.alertException(it, t)
                        }
                    }
                }
            }
            // Both the base class load-more error hook and the LiveData are told, so list state
            // and any observer stay in step.
            if (error != null) {
                onLoadMoreError(error)
                _onSearchError.setValue(error)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPageVisible = true
        // Runs a search that arrived while the page was hidden; for example, an event during
        // onPause leaves isDoSearch true and this resume starts it once.
        if (isDoSearch) {
            startSearchTask()
        }
    }

    override fun onPause() {
        super.onPause()
        isPageVisible = false
    }

    override fun onCreate() {
        super.onCreate()
        // Registration lasts from onCreate to onDestroy, so search events are received even while
        // the page is paused and are held back by the isDoSearch flag.
        EventBus.register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * Delivered on the main thread, so keyword and the flags are written on the same thread as the
     * lifecycle callbacks that read them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: CommonEvent<String>) {
        when (event.name) {
            "HOME_DO_SEARCH" -> {
                // A missing extra becomes an empty keyword rather than skipping the search.
                keyword = event.extra ?: ""
                isDoSearch = true
                if (isPageVisible) {
                    startSearchTask()
                }
            }
        }
    }
}
