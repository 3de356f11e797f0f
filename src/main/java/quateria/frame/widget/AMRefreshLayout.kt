package quateria.frame.widget

/**
 * A widget that pulls to refresh; initRefresh registers the callback.
 */
interface AMRefreshLayout : AMRefreshEvent {
    fun initRefresh(onRefresh: () -> Unit)
    fun isAMRefreshing(): Boolean
    fun setAMRefreshing(refreshing: Boolean)
    fun setRefreshEnable(enable: Boolean)
    fun autoRefresh()
}
