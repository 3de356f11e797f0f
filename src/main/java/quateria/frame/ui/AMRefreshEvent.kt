package quateria.frame.ui

import quateria.frame.lifecycle.SingleLiveEvent

/**
 * 刷新布局事件实现类
 * 将刷新相关的操作以事件形式发送给观察者
 */
class AMRefreshEvent : SingleLiveEvent<AMRefreshLayout.() -> Unit>(), AMRefreshLayout {
    
    /**
     * Each call is posted as a lambda that an observer later runs against the real layout. This
     * lets callers use it from any thread.
     */
    override fun setNoMoreData(noMoreData: Boolean) {
        postValue { setNoMoreData(noMoreData) }
    }

    override fun finishRefresh(success: Boolean) {
        postValue { finishRefresh(success) }
    }

    override fun finishRefresh(success: Boolean, hasMore: Boolean) {
        postValue { finishRefresh(success, hasMore) }
    }

    override fun finishLoadMore(success: Boolean) {
        postValue { finishLoadMore(success) }
    }

    override fun finishLoadMore(success: Boolean, hasMore: Boolean) {
        postValue { finishLoadMore(success, hasMore) }
    }
}
