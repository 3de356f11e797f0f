/*
 * Backs the home search screen: it supplies keyword preview results from the API, saves each
 * submitted keyword to the local history table, and exposes the banner, other-search and history
 * lists as LiveData. Creation starts two network loads, each in its own viewModelScope coroutine.
 * Every coroutine here catches any Throwable and sorts it inside invokeContextAction:
 * ToastException shows a short toast, TokenException goes to the app's onTokenInvalid,
 * IgnoreException is dropped, and anything else is shown by Core.alertException.
 */
package com.obvovex.zaozi.ui.search.home.vm

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.support.search.ZMSearchVM
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.HomeApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.model.BannerAModel
import com.obvovex.zaozi.model.History
import com.obvovex.zaozi.ui.home.model.OtherSearchAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

class HomeSearchVM(application: Application) : ZMSearchVM<List<OtherSearchAModel>>(application) {

    /**
     * Returns only the response's data field, with no success or code check here, so any exception
     * from the call reaches whoever invoked doSearch.
     */
    override suspend fun doSearch(keyword: String) = Api.home.previewSearch(keyword).data

    fun searchClick(keyword: String) {
        // Only records the keyword in history; nothing in this method runs the search itself.
        insertKeywordToHistory(keyword)
    }

    /**
     * 清空历史
     */
    fun cleanHistoryClick(view: View) {
        viewModelScope.launch {
            try {
                // Clears every stored history row; a failure goes through the same error dispatch
                // as the other coroutines.
                AppData.database.historyDao.deleteAll()
            } catch (t: Throwable) {
                // The exception types are tested in order, so a throwable that is a ToastException
                // is toasted even if it also matches a later type.
                invokeContextAction {
                    t.printStackTrace()
                    if (t is ToastException) {
                        Toast.makeText(it, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                    } else if (t is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(t)
                    } else if (t !is IgnoreException) {
                        Core.alertException(it, t)
                    }
                }
            }
        }
    }

    /**
     * 插入历史
     */
    private fun insertKeywordToHistory(keyword: String) {
        viewModelScope.launch {
            try {
                // The current time in milliseconds is stored with the keyword, so each submission
                // gets its own timestamp.
                val history = History(keyword, System.currentTimeMillis())
                AppData.database.historyDao.insert(history)
            } catch (t: Throwable) {
                invokeContextAction {
                    t.printStackTrace()
                    if (t is ToastException) {
                        Toast.makeText(it, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                    } else if (t is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(t)
                    } else if (t !is IgnoreException) {
                        Core.alertException(it, t)
                    }
                }
            }
        }
    }

    /**
     * Holds no value until requestBanner gets a successful response; views see only the read-only
     * bannerData.
     */
    private val _bannerData = MutableLiveData<List<BannerAModel>>()
    val bannerData: LiveData<List<BannerAModel>> = _bannerData

    private val _otherSearchData = MutableLiveData<List<OtherSearchAModel>>()
    val otherSearchData: LiveData<List<OtherSearchAModel>> = _otherSearchData

    /**
     * Taken straight from the DAO when the view model is built, so it is ready before onCreate,
     * unlike the two lists filled by network calls.
     */
    val history: LiveData<List<History>> = AppData.database.historyDao.queryAll()

    override fun onCreate() {
        super.onCreate()
        // The two requests run in separate coroutines and may finish in either order; neither
        // waits for the other.
        requestBanner()
        requestOtherSearch()

    }

    /**
     * 搜索页的banner
     */
    private fun requestBanner() {
        viewModelScope.launch {
            try {
                val result = HomeApi.getSearchBanner()
                // A failed result with code 2010, 2011 or 10000000 becomes a TokenException, so a
                // 2011 response ends in BaseApp.onTokenInvalid. Any other failure code is wrapped
                // in ApiException and handled by the same catch block.
                if (result.isSuccess) {
                    // viewModelScope runs on the main dispatcher, so the value can be set directly
                    // instead of through postValue.
                    _bannerData.value = result.data
                } else if (result.code == 2010 || result.code == 2011 || result.code == 10000000) {
                    //Token失效
                    throw TokenException(result.msg)
                } else {
                    throw ApiException(result)
                }
            } catch (t: Throwable) {
                invokeContextAction {
                    t.printStackTrace()
                    if (t is ToastException) {
                        Toast.makeText(it, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                    } else if (t is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(t)
                    } else if (t !is IgnoreException) {
                        Core.alertException(it, t)
                    }
                }
            }
        }
    }

    /**
     * 其他搜索
     */
    private fun requestOtherSearch() {
        viewModelScope.launch {
            try {
                val result = HomeApi.getOtherSearch()
                // Uses the same success, token-code and ApiException branches as requestBanner,
                // but fills _otherSearchData.
                if (result.isSuccess) {
                    _otherSearchData.value = result.data
                } else if (result.code == 2010 || result.code == 2011 || result.code == 10000000) {
                    //Token失效
                    throw TokenException(result.msg)
                } else {
                    throw ApiException(result)
                }
            } catch (t: Throwable) {
                invokeContextAction {
                    t.printStackTrace()
                    if (t is ToastException) {
                        Toast.makeText(it, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                    } else if (t is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(t)
                    } else if (t !is IgnoreException) {
                        Core.alertException(it, t)
                    }
                }
            }
        }
    }


}
