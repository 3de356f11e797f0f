/*
 * A fragment whose whole content is a staggered refresh/load-more layout driven by
 * CircleIndexStaggeredViewModel. initViews binds the layout to the view model and then starts
 * loading.
 */
package com.obvovex.zaozi.ui.cmty.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreLayout

class CircleIndexStaggeredFragment :
        ZMRefreshLoadMoreFragment<CircleIndexStaggeredViewModel>() {

    /**
     * This is created on first access and needs the fragment attached, because requireContext
     * throws otherwise.
     */
    override val refreshLayout by lazy {
        StaggeredRefreshLoadMoreLayout(requireContext())
    }

    override fun onCreateContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return refreshLayout
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        refreshLayout.bindViewModel(viewModel, this)
        // This is called after binding, so the layout is already wired to viewModel when loading
        // begins.
        refreshLayout.autoRefresh()
    }

}
