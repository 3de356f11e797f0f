/*
 * Lists topic search results in a vertical list with a coloured divider between rows and opens a
 * topic's category home page when a row is tapped. Results and load-more pages reach the adapter
 * together with the view model's highlight keywords. The divider's thickness and margins come from
 * dip values, measured against the hosting activity.
 */
package com.obvovex.zaozi.ui.search.home

import quateria.core.util.dip

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.app.BaseActivity
import com.obvovex.core.widget.VerticalColorItemDecorationWithMargin
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageFragment
import com.obvovex.zaozi.ui.search.home.adapter.SearchTopicAdapter
import com.obvovex.zaozi.ui.search.home.model.SearchTopicAModel
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchTopicVM

class HomeSearchTopicFragment : HomeCommonSearchFragment<HomeSearchTopicVM, SearchTopicAdapter>() {

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        // The listener is attached after super.initViews and reads the tapped row back from
        // mAdapter.data by position.
        mAdapter.setOnItemClickListener() { adapter, view, position ->
            val item = mAdapter.data[position] as SearchTopicAModel
            startActivity(
                BaseActivity.newContainerIntent(
                    view.context,
                    TopicCtgContentHomePageFragment::class.java,
                    TopicCtgContentHomePageFragment.newArgs(item.id ?: "")
                )
            )
        }
    }


    override fun getLayoutManage(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun getAdapter(): SearchTopicAdapter = SearchTopicAdapter()

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.onSearchResultEvent.observe(this,
            Observer<List<SearchTopicAModel>?> {
                mAdapter.setNewInstance(it?.toMutableList(), viewModel.heightLightKeywords)
            })
        viewModel.onLoadMoreResultEvent.observe(this,
            Observer<List<SearchTopicAModel>?> {
                mAdapter.addData(it?.toMutableList() ?: emptyList(), viewModel.heightLightKeywords)
            })
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // Each size falls back to 0 when the fragment has no activity. That gives a zero-thickness
        // divider with no margins instead of a crash.
        val sep = activity?.dip(1) ?: 0
        // The context!! throws if this is called while the fragment is detached, unlike the
        // activity-based sizes around it.
        val color = ContextCompat.getColor(context!!, R.color.color_divider)
        val sideMargin = activity?.dip(14) ?: 0
        val topMargin = activity?.dip(14) ?: 0
        // The sizes are the divider thickness from dip(1), then equal side and top margins from
        // dip(14).
        return VerticalColorItemDecorationWithMargin(
            sep,
            color,
            sideMargin,
            topMargin,
            1,
            false,
            false
        )
    }
}
