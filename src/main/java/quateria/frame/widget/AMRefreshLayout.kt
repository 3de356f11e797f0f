package quateria.frame.widget

/**
 * A widget that pulls to refresh; initRefresh registers the callback.
 */
interface AMRefreshLayout : AMRefreshEvent {
    fun initRefresh(onRefresh: () -> Unit)
    var isAMRefreshing: Boolean

    /**
     * Same as assigning isAMRefreshing, in the form some callers write.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("updateAMRefreshing")
    fun setAMRefreshing(refreshing: Boolean) {
        isAMRefreshing = refreshing
    }

    fun setRefreshEnable(enable: Boolean)
    fun autoRefresh()
}
