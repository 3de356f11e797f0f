/*
 * Posts every refresh and load-more report as a lambda, for an observer to replay on its own
 * AMRefreshLoadMoreEvent.
 */
package quateria.frame.widget

import quateria.frame.lifecycle.SingleLiveEvent

class AMRefreshLoadMoreEventImpl : SingleLiveEvent<(event: AMRefreshLoadMoreEvent) -> Unit>(),
    AMRefreshLoadMoreEvent {
    override fun onRefreshSuccess() {
        postValue {
            it.onRefreshSuccess()
        }
    }

    override fun setHasMore(hasMore: Boolean) {
        postValue {
            it.setHasMore(hasMore)
        }
    }

    /**
     * Overridden so the interface's two-step default runs on the receiver inside one posted
     * lambda, rather than posting onRefreshSuccess and setHasMore as two separate values.
     */
    override fun onRefreshSuccess(hasMore: Boolean) {
        postValue {
            it.onRefreshSuccess(hasMore)
        }
    }

    override fun onRefreshError(e: Throwable) {
        postValue {
            it.onRefreshError(e)
        }
    }

    override fun onLoadMoreSuccess(hasMore: Boolean) {
        postValue {
            it.onLoadMoreSuccess(hasMore)
        }
    }

    override fun onLoadMoreError(e: Throwable) {
        postValue {
            it.onLoadMoreError(e)
        }
    }
}
