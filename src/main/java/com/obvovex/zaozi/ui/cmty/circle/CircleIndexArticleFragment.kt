package com.obvovex.zaozi.ui.cmty.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.App
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.article.ArticleAdapter
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout

/**
 * "圈子·文章" page of the community circle tab: the articles of the circles I joined.
 */
class CircleIndexArticleFragment : ZMRefreshLoadMoreFragment<CircleIndexArticleVM>() {

    override val refreshLayout: ZMRefreshLoadMoreRecyclerLayout by lazy {
        UISupport.Factory.createRefreshLoadMoreRecyclerLayout(requireContext())
    }

    private val mAdapter = ArticleAdapter(ContextCompat.getColor(App.instance, R.color.circle_primary_color))

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = refreshLayout

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        refreshLayout.initRecycler {
            layoutManager = LinearLayoutManager(context)
        }
        refreshLayout.setAdapter(mAdapter)
        refreshLayout.initRefreshAndLoadMore({ viewModel.onRefresh() }, { viewModel.onLoadMore() })
        viewModel.refreshResultEvent.observe(this) {
            mAdapter.setList(it)
        }
        viewModel.loadMoreResultEvent.observe(this) {
            if (!it.isNullOrEmpty()) mAdapter.addData(it)
        }
        refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdapter.onDestroy()
    }
}
