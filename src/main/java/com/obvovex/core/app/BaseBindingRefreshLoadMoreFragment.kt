/*
 * Refresh/load-more fragment base that inflates its content through data binding. The refresh
 * layout is a lazy delegate over mSwipeRefreshLayout and mAdapter, so both are read on first
 * access rather than when the fragment is constructed.
 */
package com.obvovex.core.app

import quateria.frame.widget.AMRefreshLoadMoreLayout
import quateria.frame.widget.AMSwipeBRVAHLayoutDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseBindingRefreshLoadMoreFragment<VM : ZMRefreshLoadMoreViewModel, AD : BaseQuickAdapter<*, *>, DB : ViewDataBinding>
    : BaseRefreshLoadMoreFragment<VM, AD>() {

    protected lateinit var mBinding: DB

    override val refreshLayout: AMRefreshLoadMoreLayout by lazy { AMSwipeBRVAHLayoutDelegate(mSwipeRefreshLayout, mAdapter) }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        bindModel(mBinding)
        // Binds LiveData to this fragment's lifecycle, then turns off change animations so updated
        // rows redraw without a cross-fade. The RecyclerView's animator must be a non-null
        // DefaultItemAnimator.
        mBinding.setLifecycleOwner(this)
        (mRecyclerView.itemAnimator as DefaultItemAnimator?)!!.supportsChangeAnimations = false

        return mBinding.root
    }

    abstract fun bindModel(binding: DB)
}
