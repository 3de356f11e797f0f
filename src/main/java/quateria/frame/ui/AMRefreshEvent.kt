/*
 * Turns each AMRefreshLayout call into a queued command and posts a value that, applied to an
 * observer's layout, runs all queued commands in order.
 */
package quateria.frame.ui

import quateria.frame.lifecycle.SingleLiveEvent

/**
 * 刷新布局事件实现类
 * 将刷新相关的操作以事件形式发送给观察者
 */
class AMRefreshEvent : SingleLiveEvent<AMRefreshLayout.() -> Unit>(), AMRefreshLayout {

    private val pending = mutableListOf<AMRefreshLayout.() -> Unit>()

    private fun post(command: AMRefreshLayout.() -> Unit) {
        synchronized(pending) { pending.add(command) }
        postValue {
            // Snapshot and clear share one lock, so commands added meanwhile wait for the next
            // posted value.
            val commands = synchronized(pending) { pending.toList().also { pending.clear() } }
            // For example, finishRefresh(true) then setNoMoreData(true) both run from the first
            // delivered value, in that order.
            commands.forEach { it(this) }
        }
    }
    
    override fun setNoMoreData(noMoreData: Boolean) {
        post { setNoMoreData(noMoreData) }
    }

    override fun finishRefresh(success: Boolean) {
        post { finishRefresh(success) }
    }

    override fun finishRefresh(success: Boolean, hasMore: Boolean) {
        post { finishRefresh(success, hasMore) }
    }

    override fun finishLoadMore(success: Boolean) {
        post { finishLoadMore(success) }
    }

    override fun finishLoadMore(success: Boolean, hasMore: Boolean) {
        post { finishLoadMore(success, hasMore) }
    }
}
