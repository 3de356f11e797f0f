/*
 * Setup shortcuts for a view that supports both refresh and load more. Each shortcut runs the init
 * of the features it wants first, then turns off any unwanted feature with its enable setter.
 */
package quateria.frame.widget

interface AMRefreshLoadMoreLayout : AMRefreshLayout, AMLoadMoreLayout, AMRefreshLoadMoreEvent {

    fun initRefreshAndLoadMore(onRefresh: () -> Unit, onLoadMore: () -> Unit) {
        initRefresh(onRefresh)
        initLoadMore(onLoadMore)
    }

    fun initOnlyRefresh(onRefresh: () -> Unit) {
        initRefresh(onRefresh)
        setLoadMoreEnable(false)
    }

    fun initOnlyLoadMore(onLoadMore: () -> Unit) {
        initLoadMore(onLoadMore)
        setRefreshEnable(false)
    }

    fun initDisableRefreshAndLoadMore() {
        setRefreshEnable(false)
        setLoadMoreEnable(false)
    }

}
