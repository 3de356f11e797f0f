/*
 * Adapts a BaseQuickAdapter's load-more module to AMLoadMoreLayout: initLoadMore enables loading
 * and forwards the module's load-more callback to the caller, and each success, error or
 * no-more-data report is mapped onto the module's complete, fail or end state.
 */
package quateria.frame.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

class AMBRVAHLoadMoreDelegate(val adapter: BaseQuickAdapter<*, *>) : AMLoadMoreLayout {
    /**
     * Set once, when the delegate is built, so the module does not start loading more while the
     * items do not fill the page.
     */
    val loadMoreModule: BaseLoadMoreModule = adapter.loadMoreModule.also {
        it.isEnableLoadMoreIfNotFullPage = false
    }

    override fun initLoadMore(onLoadMore: () -> Unit) {
        setLoadMoreEnable(true)
        loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
    }

    override fun setLoadMoreEnable(enable: Boolean) {
        loadMoreModule.isEnableLoadMore = enable
    }

    override fun onLoadMoreSuccess(hasMore: Boolean) {
        if (hasMore) {
            loadMoreModule.loadMoreComplete()
        } else {
            loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadMoreError(e: Throwable) {
        loadMoreModule.loadMoreFail()
    }

    override fun setHasMore(hasMore: Boolean) {
        if (!hasMore) {
            loadMoreModule.loadMoreEnd()
        }
    }
}
