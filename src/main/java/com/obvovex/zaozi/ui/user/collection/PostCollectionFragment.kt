/*
 * Shows collected posts in a two-column staggered grid with pull-to-refresh and load-more paging.
 * Swipe and load-more gestures call the view model's refreshData and loadMoreData, and the
 * LiveData results of the same names either replace or extend the adapter's items. A
 * ZMRefreshLoadMoreViewModel tied to this fragment is bound to the layout as its data variable.
 */
package com.obvovex.zaozi.ui.user.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredAdapter
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredContentSpace
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredTopSpaceFix
import com.obvovex.zaozi.ui.user.collection.vm.PostCollectionVM

class PostCollectionFragment : BaseBindingRefreshLoadMoreFragment<PostCollectionVM,
		StaggeredAdapter,
		AppRefreshRecyclerLayoutBinding>() {

	override val mSwipeRefreshLayout: SwipeRefreshLayout get() = mBinding.refreshLayout

	override val mRecyclerView: RecyclerView get() = mBinding.recyclerView

	override fun initViews(view: View, savedInstanceState: Bundle?) {
		mRecyclerView.apply {
			overScrollMode = View.OVER_SCROLL_NEVER
			// Two spans here must match the span count of 2 passed to StaggeredContentSpace and
			// StaggeredTopSpaceFix below.
			layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
			addItemDecoration(StaggeredContentSpace(2))
			StaggeredTopSpaceFix(2).enable(this)
			setBackgroundResource(R.color.colorBackgroundGrayLight)
			adapter = mAdapter
		}
		// The view is inflated with no parent, so the root's layout_ attributes from the XML are
		// not applied when it is created.
		val mEmptyView = LayoutInflater.from(context).inflate(R.layout.empty_common_layout, null)
		mAdapter.setEmptyView(mEmptyView)

		// The first lambda runs on pull-to-refresh and the second on reaching the list end; each
		// only asks the view model for data, and results arrive through the observers below.
		refreshLayout.initRefreshAndLoadMore({ viewModel.refreshData() }, { viewModel.loadMoreData() })
	}

	override fun registerViewModelEvent() {
		super.registerViewModelEvent()
		viewModel.refreshData.observe(this, Observer {
			// A null result is passed on as null; otherwise the list is copied into a new mutable
			// list so later addData calls can extend it.
			mAdapter.setNewInstance(it?.toMutableList())
		})
		viewModel.loadMoreData.observe(this, Observer {
			// A null page is appended as an empty list, leaving the current items unchanged.
			mAdapter.addData(it.orEmpty())
		})
	}

	override fun getAdapter(): StaggeredAdapter = StaggeredAdapter()

	override fun bindModel(binding: AppRefreshRecyclerLayoutBinding) {
		// Passing this fragment as the owner gives a ViewModel instance that lives as long as this
		// fragment, separate from other fragments' instances.
		uiViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
				.get(ZMRefreshLoadMoreViewModel::class.java)
		uiViewModel?.let {
			initUIViewModel(it)
			binding.data = it as ZMRefreshLoadMoreViewModel
		}
	}

	override fun getLayoutId() = R.layout.app_refresh_recycler_layout
}
