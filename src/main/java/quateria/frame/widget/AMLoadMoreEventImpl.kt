/*
 * Turns each load-more report into a posted lambda, so an observer can later replay it on its own
 * AMLoadMoreEvent, such as a load-more layout.
 */
package quateria.frame.widget

import quateria.frame.lifecycle.SingleLiveEvent

class AMLoadMoreEventImpl : SingleLiveEvent<(event: AMLoadMoreEvent) -> Unit>(), AMLoadMoreEvent {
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

    override fun setHasMore(hasMore: Boolean) {
        postValue {
            it.setHasMore(hasMore)
        }
    }
}
