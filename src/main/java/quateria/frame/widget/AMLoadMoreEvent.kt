/*
 * Reports the outcome of a load-more request and whether more data remains.
 */
package quateria.frame.widget

interface AMLoadMoreEvent {
    fun onLoadMoreSuccess(hasMore: Boolean)
    fun onLoadMoreError(e: Throwable)
    fun setHasMore(hasMore: Boolean)
}
