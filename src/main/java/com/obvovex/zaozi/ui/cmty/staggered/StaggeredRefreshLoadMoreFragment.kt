/*
 * Base fragment for screens that refresh and load more on a staggered list. Its content view is
 * one lazily created StaggeredRefreshLoadMoreLayout.
 */
package com.obvovex.zaozi.ui.cmty.staggered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obvovex.core.widget.ZMRefreshLoadMoreFragment

open class StaggeredRefreshLoadMoreFragment<T : StaggeredRefreshLoadMoreVM>
    : ZMRefreshLoadMoreFragment<T>() {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The layout is bound to the view model before autoLoad runs, so the first refresh reaches
        // that view model.
        refreshLayout.bindViewModel(viewModel, this)
        autoLoad()
    }

    /**
     * Subclasses can override this method to skip or replace the automatic first refresh.
     */
    protected open fun autoLoad() {
        refreshLayout.autoRefresh()
    }

    override val refreshLayout: StaggeredRefreshLoadMoreLayout by lazy {
        StaggeredRefreshLoadMoreLayout(requireContext())
    }

    /**
     * Returns the lazy refreshLayout instance itself, which is the same object that initViews
     * binds to the view model.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return refreshLayout
    }
}
