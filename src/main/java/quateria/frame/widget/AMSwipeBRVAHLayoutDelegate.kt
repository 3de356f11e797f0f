/*
 * Puts a swipe-to-refresh delegate and a BaseQuickAdapter load-more delegate behind one
 * AMRefreshLoadMoreLayout, so a screen drives pull-to-refresh and paging through a single object.
 * Refresh calls and the refreshing flag go to swipeDelegate, while load-more calls and the
 * has-more flag go to brvahDelegate. The wrapper keeps no state of its own.
 */
package quateria.frame.widget

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 下拉刷新和分页加载代理
 */
class AMSwipeBRVAHLayoutDelegate(
    val swipeDelegate: AMSwipeRefreshLayoutDelegate,
    val brvahDelegate: AMBRVAHLoadMoreDelegate
) : AMRefreshLoadMoreLayout {

    /**
     * Builds both delegates from the raw widget and adapter, so callers need not create them.
     */
    constructor(swipeRefreshLayout: SwipeRefreshLayout, adapter: BaseQuickAdapter<*, *>)
            : this(AMSwipeRefreshLayoutDelegate(swipeRefreshLayout), AMBRVAHLoadMoreDelegate(adapter))

    /**
     * Reads and writes go straight to the swipe layout's own refreshing state.
     */
    override var isAMRefreshing: Boolean
        get() = swipeDelegate.isAMRefreshing
        set(value) {
            swipeDelegate.isAMRefreshing = value
        }

    override fun initRefresh(onRefresh: () -> Unit) {
        swipeDelegate.initRefresh(onRefresh)
    }

    override fun autoRefresh() {
        swipeDelegate.autoRefresh()
    }

    override fun setRefreshEnable(enable: Boolean) {
        swipeDelegate.setRefreshEnable(enable)
    }

    override fun onRefreshSuccess() {
        swipeDelegate.onRefreshSuccess()
    }

    override fun onRefreshError(e: Throwable) {
        swipeDelegate.onRefreshError(e)
    }

    /**
     * Every method from here down is handled by brvahDelegate; none of them touch the swipe
     * layout.
     */
    override fun initLoadMore(onLoadMore: () -> Unit) {
        brvahDelegate.initLoadMore(onLoadMore)
    }

    override fun setLoadMoreEnable(enable: Boolean) {
        brvahDelegate.setLoadMoreEnable(enable)
    }

    override fun onLoadMoreSuccess(hasMore: Boolean) {
        brvahDelegate.onLoadMoreSuccess(hasMore)
    }

    override fun onLoadMoreError(e: Throwable) {
        brvahDelegate.onLoadMoreError(e)
    }

    override fun setHasMore(hasMore: Boolean) {
        brvahDelegate.setHasMore(hasMore)
    }

}
