/*
 * Base for search screens that show a search box, a cancel button and a refreshable list from one
 * shared layout, while each subclass supplies the list's layout manager. `initViews` attaches the
 * adapter and empty view to the list, and the cancel button closes the host activity.
 * `registerViewModelEvent` links the view model's `refreshEnable` flag to the refresh layout.
 * Subclasses call one of three helpers to connect pull-to-refresh, load-more or both to the view
 * model's search calls.
 */
package com.obvovex.zaozi.ui.search

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.core.support.search.ZMRefreshSearchVM
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.SearchCommonLayoutBinding
import com.obvovex.zaozi.widget.SearchEditText
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class SearchCommonFragment<V : ZMRefreshSearchVM<out Any>, AD : BaseQuickAdapter<*, *>>
    : BaseBindingRefreshLoadMoreFragment<V, AD, SearchCommonLayoutBinding>() {

    /**
     * Assigned in `initViews`, so reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    protected lateinit var mEtSearch: SearchEditText
    protected lateinit var mTvCancel: TextView

    /**
     * Read from the included layout's binding on every access rather than stored.
     */
    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.include.refreshLayout

    override val mRecyclerView: RecyclerView
        get() = mBinding.include.recyclerView

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mRecyclerView.apply {
            layoutManager = getLayoutManage()
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.search_empty_view)
        mEtSearch = mBinding.etSearch
        mTvCancel = mBinding.tvCancel
        // `activity?` skips the call when the fragment is no longer attached.
        mTvCancel.setOnClickListener {
            activity?.finish()
        }
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        // Observing with the fragment as lifecycle owner stops updates once the fragment is
        // destroyed.
        viewModel.refreshEnable.observe(this, Observer {
            refreshLayout.setRefreshEnable(it)
        })
    }

    abstract fun getLayoutManage(): RecyclerView.LayoutManager

    override fun getLayoutId(): Int {

        return R.layout.search_common_layout
    }

    /**
     * Pulling down runs `invokeRefreshSearch` and reaching the end runs `invokeLoadSearch`; call
     * only one of the three helpers.
     */
    protected fun initRefreshAndLoadMore() {
        refreshLayout.initRefreshAndLoadMore({ viewModel.invokeRefreshSearch() }, { viewModel.invokeLoadSearch() })
    }

    protected fun initOnlyRefresh() {
        refreshLayout.initOnlyRefresh { viewModel.invokeRefreshSearch() }
    }

    protected fun initOnlyLoadMore() {
        refreshLayout.initOnlyLoadMore { viewModel.invokeLoadSearch() }
    }

}
