/*
 * Base for list screens with pull-to-refresh and load-more, typed by its view model and a
 * BaseQuickAdapter. The adapter comes from getAdapter in onCreate, and refreshLayout lazily joins
 * the subclass's SwipeRefreshLayout with that adapter in an AMSwipeBRVAHLayoutDelegate. The
 * content view is inflated from getLayoutId.
 */
package com.obvovex.core.app

import quateria.frame.widget.AMRefreshLoadMoreLayout
import quateria.frame.widget.AMSwipeBRVAHLayoutDelegate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseRefreshLoadMoreFragment<VM : ZMRefreshLoadMoreViewModel, AD : BaseQuickAdapter<*, *>> : ZMRefreshLoadMoreFragment<VM>() {

    protected lateinit var mAdapter: AD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before refreshLayout is first read, because the lazy delegate captures
        // mAdapter.
        mAdapter = getAdapter()
    }

    abstract fun getAdapter(): AD

    protected abstract val mSwipeRefreshLayout: SwipeRefreshLayout

    protected abstract val mRecyclerView : RecyclerView

    /**
     * Built once on first access and then cached, so mSwipeRefreshLayout must resolve by then and
     * later reads keep the first delegate.
     */
    override val refreshLayout: AMRefreshLoadMoreLayout by lazy {
        AMSwipeBRVAHLayoutDelegate(mSwipeRefreshLayout, mAdapter)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

}
