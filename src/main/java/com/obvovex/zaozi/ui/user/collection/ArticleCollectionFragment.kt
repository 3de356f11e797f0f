/*
 * Shows the user's collected articles in a swipe-to-refresh list with load-more paging. initViews
 * wires the RecyclerView, an empty-state view and the two gestures to the ArticleCollectionVM.
 * registerViewModelEvent then feeds that VM's refresh results into the adapter as a replacement
 * and its load-more results as an append. bindModel separately creates a
 * ZMRefreshLoadMoreViewModel for the layout's data binding.
 */
package com.obvovex.zaozi.ui.user.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.App
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.article.ArticleAdapter
import com.obvovex.zaozi.ui.user.collection.vm.ArticleCollectionVM

class ArticleCollectionFragment : BaseBindingRefreshLoadMoreFragment<ArticleCollectionVM,ArticleAdapter, AppRefreshRecyclerLayoutBinding>() {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mRecyclerView.apply {
            setLayoutManager(LinearLayoutManager(context))
            adapter = mAdapter
            setBackgroundResource(R.color.colorBackgroundGrayLight)
        }
        // Inflated with the RecyclerView as parent but not attached, so its layout params fit the
        // list while the adapter decides where it is placed.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_common_layout,mRecyclerView,false)
        mAdapter.setEmptyView(emptyView)
        // The first lambda runs on pull-to-refresh and the second on reaching the end of the list;
        // both only start requests, and the results arrive through the observers in
        // registerViewModelEvent.
        refreshLayout.initRefreshAndLoadMore({viewModel.refreshData()},{viewModel.loadMoreData()})
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.refreshData.observe(this) {
            mAdapter.setNewInstance(it?.toMutableList())
        }
        viewModel.loadMoreData.observe(this) {
            // Appends a page; a null page becomes an empty list so addData still receives a
            // non-null argument.
            mAdapter.addData(it?.toMutableList() ?: emptyList())
        }
    }

    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.refreshLayout
    override val mRecyclerView: RecyclerView
        get() = mBinding.recyclerView
    override fun getAdapter(): ArticleAdapter =
        ArticleAdapter(ContextCompat.getColor(App.instance, R.color.circle_primary_color))
    override fun getLayoutId(): Int =
        R.layout.app_refresh_recycler_layout

    override fun bindModel(binding: AppRefreshRecyclerLayoutBinding) {
        val model = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))[ZMRefreshLoadMoreViewModel::class.java]
        uiViewModel = model
        initUIViewModel(model)
        binding.setData(model)
    }
}
