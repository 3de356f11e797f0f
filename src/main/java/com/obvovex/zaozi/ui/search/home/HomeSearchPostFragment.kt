/*
 * Shows post search results as a two-column staggered grid. Unlike the list-based search screens,
 * the adapter gets no highlight keywords: results are only replaced on a new search or appended on
 * load-more.
 */
package com.obvovex.zaozi.ui.search.home

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.obvovex.zaozi.ui.cmty.staggered.StaggeredAdapter
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredContentSpace
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredTopSpaceFix
import com.obvovex.zaozi.ui.cmty.vmodel.VStaggerTopic
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchPostVM

class HomeSearchPostFragment :
    HomeCommonSearchFragment<HomeSearchPostVM, StaggeredAdapter>() {

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)

        mRecyclerView.run {
            // Turns off the overscroll edge effect on the grid.
            overScrollMode = View.OVER_SCROLL_NEVER
                // The 2 passed here matches the layout manager's span count, as does the 2 given
                // to StaggeredContentSpace. Keep all three in step if the column count changes.
                StaggeredTopSpaceFix(2).enable(this)
        }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return StaggeredContentSpace(2)
    }

    override fun getLayoutManage(): RecyclerView.LayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    override fun getAdapter(): StaggeredAdapter = StaggeredAdapter()

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        // The safe calls mean that if viewModel is null, neither observer is registered.
        viewModel?.onSearchResultEvent?.observe(this,
            Observer<List<VStaggerTopic>?> {
                mAdapter.setNewInstance(it?.toMutableList())
            }
        )

        viewModel?.onLoadMoreResultEvent?.observe(this,
            Observer<List<VStaggerTopic>?> {
                // A null page becomes an empty list, so nothing is appended.
                mAdapter.addData(it?.toMutableList() ?: emptyList())
            }
        )
    }
}
