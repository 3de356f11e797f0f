/*
 * Hosts a staggered, paged list of topics for one category item. The factory methods put the item
 * id and a list type into the arguments, onCreate copies them onto the view model, and initViews
 * binds the lazily created refresh layout to that view model and starts a refresh. The same layout
 * object is returned as the whole content view.
 */
package com.obvovex.zaozi.ui.cmty.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredRefreshLoadMoreLayout

/**
 * @program: TopicCtgItemStaggeredFragment
 *
 * @description: 瀑布流布局
 *
 */
class TopicCtgItemStaggeredFragment : ZMRefreshLoadMoreFragment<TopicCtgItemStaggeredVM>() {

    companion object {

        fun newInstance(topicCtgItemId: String, type: String): TopicCtgItemStaggeredFragment {
            val f = TopicCtgItemStaggeredFragment()
            f.arguments = bundleOf(
                "extra_data" to topicCtgItemId,
                "extra_type" to type
            )
            return f
        }

        fun newNewestInstance(topicCtgItemId: String): TopicCtgItemStaggeredFragment {
            return newInstance(topicCtgItemId, "new")
        }

        fun newHotInstance(topicCtgItemId: String): TopicCtgItemStaggeredFragment {
            return newInstance(topicCtgItemId, "hot")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument becomes an empty string, and that empty string also replaces the view
        // model's default type.
        viewModel.topicCtgItemId = arguments?.getString("extra_data") ?: ""
        viewModel.type = arguments?.getString("extra_type") ?: ""
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        refreshLayout.bindViewModel(viewModel, this)
        refreshLayout.autoRefresh()
    }

    /**
     * Created on first access through requireContext, so it must not be read before the fragment
     * is attached.
     */
    override val refreshLayout: StaggeredRefreshLoadMoreLayout by lazy {
        StaggeredRefreshLoadMoreLayout(requireContext())
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return refreshLayout
    }
}
