/*
 * Load-more reporting plus setting the trigger callback and switching loading on or off.
 */
package quateria.frame.widget

interface AMLoadMoreLayout : AMLoadMoreEvent {
    fun initLoadMore(onLoadMore: () -> Unit)
    fun setLoadMoreEnable(enable: Boolean)
}
