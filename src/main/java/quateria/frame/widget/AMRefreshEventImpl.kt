/*
 * Wraps refresh success and error reports in posted lambdas that an observer replays on its own
 * AMRefreshEvent.
 */
package quateria.frame.widget

import quateria.frame.lifecycle.SingleLiveEvent

class AMRefreshEventImpl : SingleLiveEvent<(event: AMRefreshEvent) -> Unit>(), AMRefreshEvent {
    override fun onRefreshSuccess() {
        postValue {
            it.onRefreshSuccess()
        }
    }

    override fun onRefreshError(e: Throwable) {
        postValue {
            it.onRefreshError(e)
        }
    }
}
