/*
 * Deprecated view model that implements AMRefreshLayout by forwarding each refresh, load-more and
 * no-more-data call to its public refreshEvent, so the view side reacts through that one object.
 */
package com.obvovex.core.app

import quateria.frame.ui.AMRefreshEvent
import quateria.frame.ui.AMRefreshLayout

import android.app.Application

@Deprecated(message = "使用widget包下的ZMRefreshViewModel")
open class BaseRefreshViewModel(application: Application) : BaseViewModel(application), AMRefreshLayout {

    /**
     * Shared by all five overrides; the hasMore variants pass the extra flag through unchanged.
     */
    val refreshEvent = AMRefreshEvent()

    override fun finishRefresh(success: Boolean) {
        refreshEvent.finishRefresh(success)
    }

    override fun finishRefresh(success: Boolean, hasMore: Boolean) {
        refreshEvent.finishRefresh(success, hasMore)
    }

    override fun finishLoadMore(success: Boolean) {
        refreshEvent.finishLoadMore(success)
    }

    override fun finishLoadMore(success: Boolean, hasMore: Boolean) {
        refreshEvent.finishLoadMore(success, hasMore)
    }

    override fun setNoMoreData(noMoreData: Boolean) {
        refreshEvent.setNoMoreData(noMoreData)
    }

}
