package quateria.frame.ui

/**
 * 刷新布局接口
 * 定义下拉刷新和上拉加载更多的相关操作
 */
interface AMRefreshLayout {
    
    /**
     * 完成加载更多操作
     * @param success 加载是否成功
     */
    fun finishLoadMore(success: Boolean)
    
    /**
     * 完成加载更多操作
     * @param success 加载是否成功
     * @param hasMore 是否还有更多数据
     */
    fun finishLoadMore(success: Boolean, hasMore: Boolean)
    
    /**
     * 完成下拉刷新操作
     * @param success 刷新是否成功
     */
    fun finishRefresh(success: Boolean)
    
    /**
     * 完成下拉刷新操作
     * @param success 刷新是否成功
     * @param hasMore 是否还有更多数据
     */
    fun finishRefresh(success: Boolean, hasMore: Boolean)
    
    /**
     * 设置是否没有更多数据
     * @param noMoreData 是否没有更多数据
     */
    fun setNoMoreData(noMoreData: Boolean)
}
