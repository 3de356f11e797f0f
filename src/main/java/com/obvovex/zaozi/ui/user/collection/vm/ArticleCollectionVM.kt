/*
 * Pages through article collection results, 20 per request, and exposes each batch as LiveData.
 * onCreate starts the first refresh. refreshData resets the shared currentPage to 1 and publishes
 * page 1 to refreshData. loadMoreData moves to the next page and publishes it to loadMoreData, or
 * signals the end when that page is empty. Both paths handle failures the same way.
 */
package com.obvovex.zaozi.ui.user.collection.vm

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
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

class ArticleCollectionVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {
    private var _refreshData: MutableLiveData<List<VArticle>> = MutableLiveData()
    private var _loadMoreData: MutableLiveData<List<VArticle>> = MutableLiveData()
    val refreshData: LiveData<List<VArticle>> = _refreshData
    val loadMoreData: LiveData<List<VArticle>> = _loadMoreData

    override fun onCreate() {
        super.onCreate()
        refreshData()
    }

    fun refreshData() {
        // Page numbering starts at 1, so after a refresh the next loadMoreData requests page 2.
        currentPage = 1
        viewModelScope.launch {
            try {
                val dataResult = UserApi.getArticleCollection(currentPage, 20)
                // If data or records is null, observers receive null.
                _refreshData.value = dataResult.data?.records
                onRefreshSuccess()
            } catch (t: Throwable) {
                invokeContextAction {
                    t.printStackTrace()
                    when (t) {
                        is ToastException -> {
                            Toast.makeText(it, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(t)
                        }
                        // Any other Throwable except IgnoreException is shown through
                        // Core.alertException; an IgnoreException matches no branch and is dropped
                        // silently.
                        !is IgnoreException -> {
                            Core.alertException(it, t)
                        }
                    }
                }
            }
        }
    }

    fun loadMoreData() {
        // The counter moves up before the request so the fetch uses the next page, for example
        // from 1 to 2.
        currentPage++
        viewModelScope.launch {
            try {
                val dataResult = UserApi.getArticleCollection(currentPage, 20)
                // A null page counts as size 0, so a missing or empty page ends paging through
                // onLoadMoreSuccess(false) instead of being published.
                if ((dataResult.data?.records?.size ?: 0) > 0) {
                    _loadMoreData.value = dataResult.data?.records
                } else {
                    onLoadMoreSuccess(false)
                }
            } catch (t: Throwable) {
                // Rolls the counter back so the next attempt requests the failed page again rather
                // than skipping it.
                currentPage--
                invokeContextAction {
                    t.printStackTrace()
                    when (t) {
                        is ToastException -> {
                            Toast.makeText(it, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(t)
                        }
                        !is IgnoreException -> {
                            Core.alertException(it, t)
                        }
                    }
                }
            }
        }
    }
}
