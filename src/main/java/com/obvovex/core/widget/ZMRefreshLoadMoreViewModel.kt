/*
 * Holds paging state and forwards refresh and load-more outcomes to refreshEvent, which
 * ZMRefreshLoadMoreFragment observes to update its layout. Each override passes straight to
 * refreshEvent and is marked CallSuper so subclasses keep that forwarding.
 */
package com.obvovex.core.widget

import quateria.frame.widget.AMRefreshLoadMoreEvent
import quateria.frame.widget.AMRefreshLoadMoreEventImpl

import android.app.Application

import androidx.annotation.CallSuper

import com.obvovex.core.app.BaseViewModel

/**
 * 刷新和加载更多的 ViewModel
 *
 * @property currentPage 当前的页码。变量仅供调用处使用，自动化操作并不会过度干预此变量
 * @property pageSize 分页大小
 */
open class ZMRefreshLoadMoreViewModel
    constructor(application: Application) : BaseViewModel(application), AMRefreshLoadMoreEvent {

    /**
     * 当前页码
     */
    var currentPage = 1

    /**
     * 分页大小，不考虑响应变化
     */
    var pageSize = 20
        protected set

    val refreshEvent = AMRefreshLoadMoreEventImpl()

    /**
     * Assigning it reports it to the list, as setHasMore does.
     */
    var hasMore = false
        // Given a separate JVM name so it does not clash with the setHasMore override; assigning
        // stores the value and reports it, whereas calling setHasMore directly leaves this field
        // unchanged.
        @JvmName("assignHasMore") set(value) {
            field = value
            setHasMore(value)
        }

    @CallSuper
    override fun setHasMore(hasMore: Boolean) {
        refreshEvent.setHasMore(hasMore)
    }

    @CallSuper
    override fun onRefreshSuccess() {
        refreshEvent.onRefreshSuccess()
    }

    @CallSuper
    override fun onRefreshSuccess(hasMore: Boolean) {
        refreshEvent.onRefreshSuccess(hasMore)
    }

    @CallSuper
    override fun onRefreshError(e: Throwable) {
        refreshEvent.onRefreshError(e)
    }

    @CallSuper
    override fun onLoadMoreSuccess(hasMore: Boolean) {
        // The hasMore passed here is forwarded without updating the hasMore property.
        refreshEvent.onLoadMoreSuccess(hasMore)
    }

    @CallSuper
    override fun onLoadMoreError(e: Throwable) {
        refreshEvent.onLoadMoreError(e)
    }


}
