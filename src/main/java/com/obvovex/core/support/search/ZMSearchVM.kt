/*
 * Runs a keyword search whose results and errors are published as LiveData. Writing keywork drives
 * isSearchActive, whose map callback starts a search for non-empty text and cancels it for null or
 * empty text. Transformations.map only runs while isSearchActive is observed. Each search runs
 * doSearch on Dispatchers.IO through searchDispatcher, and cancellation exceptions are ignored.
 */
package com.obvovex.core.support.search

import quateria.frame.lifecycle.SingleEvent

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.CoreTryUi
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pritaria.concurrency.ControlledRunner

/*
* 搜索页面 封装
 */
abstract class ZMSearchVM<T>(application: Application) : ZMRefreshLoadMoreViewModel(application) {
    /**
     * Runs on Dispatchers.IO for a non-empty keyword; a thrown exception ends up in
     * onSearchErrorEvent, and the returned value, even null, becomes the result.
     */
    protected abstract suspend fun doSearch(keyword: String): T?
    protected val searchDispatcher = ControlledRunner<T>()

    //region Action
    /**
     * 正在搜索
     */
    val onSearchingEvent = SingleEvent()
    /*===========================================*
     * 其他
     *===========================================*/
    /**
     * 搜索的关键字Action
     */
    val keywork = MutableLiveData<String>()

    /**
     * 搜索活跃Action
     * 关键字不为空时为true，并随之开始或取消搜索
     */
    val isSearchActive: LiveData<Boolean>

    init {
        isSearchActive = Transformations.map(keywork) {
            // The mapping also has a side effect: "ab" calls activeSearch("ab") and "" calls
            // inactiveSearch(), then the Boolean is emitted.
            if (it.isNullOrEmpty()) inactiveSearch() else activeSearch(it)
            !it.isNullOrEmpty()
        }
    }

    protected open fun activeSearch(value: String) {
        viewModelScope.launch {

            try {
                onSearchingEvent.call()
                val result = withContext(Dispatchers.IO) {
                    searchDispatcher.cancelPreviousThenRun {
                        doSearch(value)
                    }
                }
                // Back on viewModelScope's main dispatcher here, so setting value directly is
                // allowed.
                _onSearchResult.value = result

            }catch (e : CancellationException){
                // 被新的搜索取消，忽略
            }catch (t : Throwable) {
                invokeContextAction(CoreTryUi(t))
                _onSearchError.value = t
            }
        }
    }

    protected open fun inactiveSearch() {
        viewModelScope.launch {
            try {
                // Cancels and joins before onInactiveSearched, so the result is cleared only after
                // the active task ends; failures are only printed.
                searchDispatcher.cancelAndJoinActiveTask()
                onInactiveSearched()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Override to reset extra state; the base emits null as the result.
     */
    protected open fun onInactiveSearched() {
        _onSearchResult.value = null
    }

    //region SearchResult & SearchError

    val _onSearchResult = MutableLiveData<T>()
    val onSearchResultEvent : LiveData<T> = _onSearchResult

    protected val _onSearchError = MutableLiveData<Throwable>()
    val onSearchErrorEvent : LiveData<Throwable> = _onSearchError


    //end region
    /*===========================================*
     * 功能
     *===========================================*/
    /**
     * 取消搜索
     */
    open fun onCancelClick(v: View) {
        var context = v.context
        // Finishes the view's Activity if its context is one, else does nothing; a throwable is
        // handled by type: a toast, token invalidation on BaseApp, nothing, or
        // Core.alertException.
        try {
            (v.context as? Activity)?.finish()

        } catch (e: Throwable) {
            e.printStackTrace()
            when (e) {
                is ToastException -> {
                    Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                }
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                }
                is IgnoreException -> {
                    //ignore
                }
                else -> {
                    Core.alertException(context, e)
                }
            }
        }
    }


}
