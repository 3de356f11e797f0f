/*
 * Loads one circle's member relations page by page into a refresh and load-more list. circleId
 * must be set first, because both calls send it as it is. onRefresh always requests page 1, and
 * onLoadMore requests the page after currentPage. Each stores the page number the server returns,
 * so the next load-more continues from there. Records go into the base class's refresh or
 * load-more event, and failures are reported to the user before the base error callback runs.
 */
package com.obvovex.zaozi.ui.cmty.circle.member

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel2
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.model.CircleMemberRelationAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class CircleAllMemberVM(application: Application) : ZMRefreshLoadMoreViewModel2<CircleMemberRelationAModel>(application) {
    var circleId: String = ""

    fun onRefresh() {
        viewModelScope.launch {
            try {
                val res = CircleApi.getCircleMemberRelationPageAsync(circleId, 1)
                _onRefreshResultEvent.value = res.data?.records
                // A missing page number falls back to 1, so the next load-more then asks for page
                // 2.
                currentPage = res.data?.current ?: 1
                onRefreshSuccess(res.data?.hasMore ?: false)
            } catch (throwable: Throwable) {
                invokeContextAction {
                    throwable.printStackTrace()
                    // A ToastException shows a short toast, and a TokenException goes to the app's
                    // token handler. Any other exception except IgnoreException raises an alert,
                    // while an IgnoreException is only logged.
                    when (throwable) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(throwable), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(throwable)
                        !is IgnoreException -> Core.alertException(it, throwable)
                    }
                }
                onRefreshError(throwable)
            }
        }
    }

    fun onLoadMore() {
        viewModelScope.launch {
            try {
                val res = CircleApi.getCircleMemberRelationPageAsync(circleId, currentPage + 1)
                _onLoadMoreResultEvent.value = res.data?.records
                currentPage = res.data?.current ?: 1
                onLoadMoreSuccess(res.data?.hasMore ?: false)
            } catch (throwable: Throwable) {
                invokeContextAction {
                    throwable.printStackTrace()
                    when (throwable) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(throwable), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(throwable)
                        !is IgnoreException -> Core.alertException(it, throwable)
                    }
                }
                onLoadMoreError(throwable)
            }
        }
    }
}
