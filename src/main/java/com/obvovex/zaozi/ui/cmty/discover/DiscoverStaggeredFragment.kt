/*
 * Shows a pull-to-refresh, load-more staggered list for one category. newInstance stores the
 * category as JSON in the arguments, onCreate parses it back into the view model, and initViews
 * binds the layout and starts the first load.
 */
package com.obvovex.zaozi.ui.cmty.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.obvovex.core.Core
import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.model.CtgAModel
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreLayout

class DiscoverStaggeredFragment : ZMRefreshLoadMoreFragment<DiscoverStaggeredVM>() {

    companion object {
        fun newInstance(data: CtgAModel): DiscoverStaggeredFragment {
            val fragment = DiscoverStaggeredFragment()
            fragment.arguments = bundleOf("extra_data" to Core.toJson(data))
            return fragment
        }
    }

    /**
     * Lazy, so the context is read on first use, after attach; the same instance is returned as
     * the content view.
     */
    override val refreshLayout by lazy { StaggeredRefreshLoadMoreLayout(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if "extra_data" is absent or parses to null, so create this fragment
        // through newInstance.
        viewModel.mCtg = arguments?.getString("extra_data")?.let { Core.toObjectOrNull(it, CtgAModel::class.java) }!!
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
        // Refresh only after binding so results reach the view model.
        refreshLayout.autoRefresh()
    }
}
