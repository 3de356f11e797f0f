/*
 * Combines refresh and load-more reports; a successful refresh can also state whether more data
 * remains.
 */
package quateria.frame.widget

interface AMRefreshLoadMoreEvent : AMRefreshEvent, AMLoadMoreEvent {
    fun onRefreshSuccess(hasMore: Boolean) {
        onRefreshSuccess()
        setHasMore(hasMore)
    }
}
