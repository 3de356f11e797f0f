/*
 * Loads the user's followed circles and filters them by name as the user types a search. onRefresh
 * fetches the list, caches it in allFollowedCircles, then publishes either the whole list or the
 * filtered result, depending on the current keyword. doSearch and onInactiveSearched both read
 * that cache, so before a successful refresh they yield null. Failures are routed to a toast,
 * token handling or an alert dialog.
 */
package com.obvovex.zaozi.ui.cmty.publish

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.http.checkOrThrow
import com.obvovex.core.support.search.ZMSearchVM
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class CircleSelectVM(application: Application) : ZMSearchVM<List<VCircle>>(application) {

    private var allFollowedCircles: List<VCircle>? = null

    val isRefreshEnable = MutableLiveData(true)

    /*刷新圈列表*/
    fun onRefresh() {
        viewModelScope.launch {
            try {
                // checkOrThrow throws when the response fails its check, so every failure here
                // ends up in the catch block below.
                val rst = CircleApi.getMyCirclesAsync().checkOrThrow()
                allFollowedCircles = rst.data
                val key = keywork.value
                if (key.isNullOrEmpty()) {//搜索框内容为空
                    _onSearchResult.value = allFollowedCircles
                }else //搜索框内容为非空
                    _onSearchResult.value = doSearch(key)
                onRefreshSuccess()
                // After the first successful load this flag becomes false; nothing in this class
                // sets it back to true.
                isRefreshEnable.value = false
            } catch (e: Throwable) {
                // Report the failure to the user through the current UI context
                invokeContextAction { context ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                        is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(e)
                        // An IgnoreException is not shown to the user, but onRefreshError still
                        // runs for it.
                        !is IgnoreException -> Core.alertException(context, e)
                    }
                }
                onRefreshError(e)
            }
        }
    }

    override suspend fun doSearch(keyword: String): List<VCircle>? {
        return allFollowedCircles?.filter { circle ->
            circle.data.circleName?.contains(keyword,true)?:false
        }
    }

    override fun onInactiveSearched() { //空内容恢复
        _onSearchResult.value = allFollowedCircles
    }

}
