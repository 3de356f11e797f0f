/*
 * Shows the content of one topic category in a pull-to-refresh recycler list. The category arrives
 * as JSON in the arguments and is parsed in onCreate into the view model's mCtg. initViews then
 * builds the recycler helper and the refresh delegate, connects pull-to-refresh to
 * viewModel.onRefresh and starts an automatic refresh. Each resultEvent replaces the list data and
 * then turns pull-to-refresh off.
 */
package com.obvovex.zaozi.ui.cmty.publish

import quateria.frame.widget.AMRefreshLayout
import quateria.frame.widget.AMSwipeRefreshLayoutDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.core.Core
import com.obvovex.core.widget.ZMRefreshFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.CtgAModel

class TopicCtgContentFragment : ZMRefreshFragment<TopicCtgContentVM>() {

    companion object {

        fun newArgs(topicCtg: CtgAModel) = bundleOf(
            "extra_data" to Core.toJson(topicCtg)
        )

        /**
         * Creates the fragment with the category serialized as JSON under "extra_data", which is
         * the key onCreate reads back.
         */
        fun newInstance(topicCtg: CtgAModel): TopicCtgContentFragment {
            val fragment = TopicCtgContentFragment()
            fragment.arguments = newArgs(topicCtg)
            return fragment
        }
    }

    private lateinit var rvHelper: TopicCtgContentRecyclerHelper
    /**
     * Declared lateinit and only assigned in initViews, so reading it earlier throws.
     */
    public override lateinit var refreshLayout: AMRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the arguments are missing or the JSON does not convert, so the fragment
        // must be built with newInstance.
        viewModel.mCtg = Core.toObjectOrNull(
            arguments!!.getString("extra_data"),
            CtgAModel::class.java
        )!!
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.app_refresh_recycler_layout, container, false)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        rvHelper = TopicCtgContentRecyclerHelper(
            view.findViewById<RecyclerView>(R.id.recycler_view),
            requireActivity()
        )

        refreshLayout = AMSwipeRefreshLayoutDelegate(
            view.findViewById(R.id.refreshLayout)
        )

        refreshLayout.initRefresh {
            viewModel.onRefresh()
        }

        // Each emitted result replaces the helper's data and then turns pull-to-refresh off, so
        // the user cannot pull to reload afterwards.
        viewModel.resultEvent.observe(this, Observer {
            rvHelper.setData(it)
            refreshLayout.setRefreshEnable(false)
        })

        // Runs after initRefresh and the observer are registered, so this first load reaches
        // onRefresh and its result reaches the list.
        refreshLayout.autoRefresh()
    }
}
