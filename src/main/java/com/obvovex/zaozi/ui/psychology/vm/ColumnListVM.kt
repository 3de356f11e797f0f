/*
 * Loads 20-item pages of letter articles from PsychologyApi, ordered either as the new list or the
 * hot list. Page one goes out through refreshData and later pages through loadMoreData. Both
 * orderings share those two LiveData objects and the inherited currentPage counter. A refresh sets
 * currentPage to 1, and a load-more moves it forward only after a successful reply. Call a refresh
 * before loading more, so that currentPage matches the list on screen. A non-success reply becomes
 * an exception in the same coroutine, and the catch block handles it with a context from
 * invokeContextAction.
 */
package com.obvovex.zaozi.ui.psychology.vm

import android.app.Application
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.PsychologyApi
import com.obvovex.zaozi.ui.psychology.model.LetterArticleAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

class ColumnListVM(application: Application) :  ZMRefreshLoadMoreViewModel(application) {
    /**
     * Replaced on every successful refresh; can be set to null when the reply carries no data or
     * records.
     */
    private val _refreshData = MutableLiveData<List<LetterArticleAModel>>()
    /**
     * Holds only the latest extra page, not all pages so far, so its observer has to append each
     * value to the list it already shows.
     */
    private val _loadMoreData = MutableLiveData<List<LetterArticleAModel>>()
    val refreshData: LiveData<List<LetterArticleAModel>> get() = _refreshData
    val loadMoreData:LiveData<List<LetterArticleAModel>> get() = _loadMoreData
    fun refreshNewData(){
        // Reset before launching, so even a failed refresh leaves currentPage at 1.
        currentPage = 1
        viewModelScope.launch {
            try {
                val newRsp: ApiResult<*> = PsychologyApi.getLetterArticleNewList(currentPage, 20)
                if (newRsp.isSuccess()) {
                    // Unchecked cast that expects a successful reply to be an ApiPageResult of
                    // LetterArticleAModel.
                    _refreshData.value = (newRsp as ApiPageResult<LetterArticleAModel>).data?.records
                    Log.e("Test", "refreshNewData: ${refreshData.value}")
                } else {
                    // Codes 2010, 2011 and 10000000 become TokenException; any other failing code
                    // becomes ApiException carrying the whole reply. Both are caught just below.
                    when (newRsp.code) {
                        // token error codes
                        2010,
                        2011,
                        10000000 -> throw TokenException(newRsp.msg)
                        else -> throw ApiException(newRsp)
                    }
                }
            }catch (t: Throwable) {
                invokeContextAction { context ->
                    t.printStackTrace()
                    // Branches are tried in order and the first match wins: ToastException shows a
                    // short toast, TokenException goes to the application's onTokenInvalid, and
                    // any other error except IgnoreException is shown through Core.alertException.
                    // An IgnoreException is only printed.
                    when (t) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(t)
                        }
                        !is IgnoreException -> {
                            Core.alertException(context, t)
                        }
                    }
                }
            }
        }
    }
    fun loadMoreNewData() {
        // The page advances only once the request for the next page succeeds.
        val page = currentPage + 1
        viewModelScope.launch {
            try {
                val newRsp: ApiResult<*> = PsychologyApi.getLetterArticleNewList(page, 20)
                if (newRsp.isSuccess()) {
                    val datas = (newRsp as ApiPageResult<LetterArticleAModel>).data?.records
                    // Saved even when the page is empty, so the next load-more asks for the page
                    // after it.
                    currentPage = page
                    // Null or empty records leave loadMoreData unchanged and report
                    // onLoadMoreSuccess(false) instead.
                    if ((datas?.size ?: 0) > 0) {
                        _loadMoreData.value = datas
                    } else {
                        onLoadMoreSuccess(false)
                    }
                } else {
                    when (newRsp.code) {
                        // token error codes
                        2010,
                        2011,
                        10000000 -> throw TokenException(newRsp.msg)
                        else -> throw ApiException(newRsp)
                    }
                }
            }catch (t: Throwable) {
                invokeContextAction { context ->
                    t.printStackTrace()
                    when (t) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(t)
                        }
                        !is IgnoreException -> {
                            Core.alertException(context, t)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as refreshNewData but for the hot list, and without the debug log; its results go
     * to the same refreshData.
     */
    fun refreshHotData(){
        currentPage = 1
        viewModelScope.launch {
            try {
                val newRsp: ApiResult<*> = PsychologyApi.getLetterArticleHotList(currentPage, 20)
                if (newRsp.isSuccess()) {
                    _refreshData.value = (newRsp as ApiPageResult<LetterArticleAModel>).data?.records
                } else {
                    when (newRsp.code) {
                        // token error codes
                        2010,
                        2011,
                        10000000 -> throw TokenException(newRsp.msg)
                        else -> throw ApiException(newRsp)
                    }
                }
            }catch (t: Throwable) {
                invokeContextAction { context ->
                    t.printStackTrace()
                    when (t) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(t)
                        }
                        !is IgnoreException -> {
                            Core.alertException(context, t)
                        }
                    }
                }
            }
        }
    }
    fun loadMoreHotData() {
        // Read before launching, so the new page number is fixed from currentPage at the moment of
        // the call.
        val page = currentPage + 1
        viewModelScope.launch {
            try {
                val newRsp: ApiResult<*> = PsychologyApi.getLetterArticleHotList(page, 20)

                if (newRsp.isSuccess()) {

                    val datas = (newRsp as ApiPageResult<LetterArticleAModel>).data?.records
                    // As in loadMoreNewData, only a successful reply moves the counter forward.
                    currentPage = page
                    if ((datas?.size ?: 0) > 0) {
                        _loadMoreData.value = datas
                    } else {
                        // No hot records arrived, so this page is reported with false and nothing
                        // is posted.
                        onLoadMoreSuccess(false)
                    }
                } else {
                    // Same mapping of token codes to TokenException as in the other three loaders.
                    when (newRsp.code) {
                        // token error codes
                        2010,
                        2011,
                        10000000 -> throw TokenException(newRsp.msg)
                        else -> throw ApiException(newRsp)
                    }
                }
            }catch (t: Throwable) {
                invokeContextAction { context ->
                    t.printStackTrace()
                    // Same handling order as in the other loaders: toast, token handling, then an
                    // alert for anything that is not an IgnoreException.
                    when (t) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(t)
                        }
                        !is IgnoreException -> {
                            Core.alertException(context, t)
                        }
                    }
                }
            }
        }
    }
}
