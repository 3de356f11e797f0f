/*
 * Shows search results in a swipe-to-refresh list that concrete search tabs extend. Subclasses
 * choose the layout manager, the optional divider and the adapter. This class installs them on the
 * shared refresh-and-recycler layout, adds an empty view and sends pull-to-refresh and load-more
 * to the search view model. bindModel creates the refresh/load-more UI model and binds it into the
 * layout.
 */
package com.obvovex.zaozi.ui.search.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.search.home.vm.HomeCommonSearchVM
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class HomeCommonSearchFragment<VM : HomeCommonSearchVM<*>, AD : BaseQuickAdapter<*, *>> :
    BaseBindingRefreshLoadMoreFragment<VM, AD, AppRefreshRecyclerLayoutBinding>() {
    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.refreshLayout
    override val mRecyclerView: RecyclerView
        get() = mBinding.recyclerView

    override fun getLayoutId(): Int = R.layout.app_refresh_recycler_layout

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val recyclerView = mRecyclerView
        recyclerView.layoutManager = getLayoutManage()
        recyclerView.adapter = mAdapter
        val itemDecoration = getItemDecoration()
        // The decoration is optional, so a subclass returning null gets no divider.
        if (null != itemDecoration) {
            recyclerView.addItemDecoration(itemDecoration)
        }
        recyclerView.setBackgroundResource(R.color.color_f7f7f7)
        mAdapter.setEmptyView(R.layout.search_empty_view)
        // The first callback reruns the search from scratch, and the second asks the view model
        // for the next page.
        refreshLayout.initRefreshAndLoadMore(
            {
                viewModel.invokeRefreshSearch()
            },
            {
                viewModel.invokeLoadSearch()
            }
        )
    }

    override fun bindModel(binding: AppRefreshRecyclerLayoutBinding) {
        // The provider is owned by this fragment, so the UI model lives as long as the fragment
        // does. The factory hands it the activity's application.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(ZMRefreshLoadMoreViewModel::class.java)
            .also {
                // uiViewModel is set before initUIViewModel and the layout binding, so both see
                // the same instance.
                uiViewModel = it
                initUIViewModel(it)
                binding.data = it
            }
    }

    abstract fun getLayoutManage(): RecyclerView.LayoutManager
    abstract fun getItemDecoration(): RecyclerView.ItemDecoration?
}
