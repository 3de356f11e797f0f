/*
 * Shows a list of followed content under a title bar, and opens a topic's detail screen when an
 * item's image is tapped. bindModel creates the list UI view model and binds it to the layout.
 * initViews then sets up the recycler and the click wiring. registerViewModelEvent swaps the
 * adapter's data each time the view model emits a new list. Pull-to-refresh and load-more are
 * turned off, so the list changes only through those emissions. Errors thrown while handling a tap
 * are sorted by exception type into a toast, a token-invalid callback, silence or an alert.
 */
package com.obvovex.zaozi.ui.user.follow

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ZmRefreshRecyclerFragmentBinding
import com.obvovex.zaozi.ui.cmty.followed.FollowedContentAdapter
import com.obvovex.zaozi.ui.cmty.followed.FollowedIndexDataDelegate
import com.obvovex.zaozi.ui.cmty.followed.model.VFollowedTopic
import com.obvovex.zaozi.ui.cmty.topic.TopicDetailFragment
import com.obvovex.zaozi.ui.user.follow.vm.RecommendUserVM
import com.obvovex.zaozi.widget.TitleBarView
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

/**
 *  -> 推荐人列表 recommend user more
 */
class RecommendUserFragment :
        BaseBindingRefreshLoadMoreFragment<RecommendUserVM, FollowedContentAdapter, ZmRefreshRecyclerFragmentBinding>() {

    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.refreshLayout
    override val mRecyclerView: RecyclerView
        get() = mBinding.refreshLayout.recycler
    override fun getAdapter(): FollowedContentAdapter =
        FollowedContentAdapter()

    override fun getLayoutId(): Int {
        return R.layout.zm_refresh_recycler_fragment
    }

    override fun bindModel(binding: ZmRefreshRecyclerFragmentBinding) {
        // The provider is scoped to this fragment, so the UI view model lives as long as the
        // fragment does; initUIViewModel runs on it before the layout sees it.
        uiViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(ZMRefreshLoadMoreViewModel::class.java)
        initUIViewModel(uiViewModel)
        // The cast assumes uiViewModel still holds the ZMRefreshLoadMoreViewModel obtained just
        // above.
        binding.data = uiViewModel as ZMRefreshLoadMoreViewModel
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // With both gestures off, the list content comes only from refreshDataEvent below.
        refreshLayout.setRefreshEnable(false)
        refreshLayout.setLoadMoreEnable(false)
        view.findViewById<TitleBarView>(R.id.title_bar).setTitleContent(getString(R.string.title_recommed_user))
        mAdapter.bindBaseViewModel(viewModel)
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RecommendUserFragment.mAdapter
            // Draws a 1dp divider in color_divider between vertical rows.
            addItemDecoration(ItemDecorationLinearColor(
                    context.dip(1),
                    ContextCompat.getColor(context, R.color.color_divider),
                    DividerItemDecoration.VERTICAL,
                    false,
                    false
            ))
        }
        // Only taps on the image view are registered, so only those reach onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.image)
        mAdapter.setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
    }

    override fun registerViewModelEvent() {
        // The base observers are registered first, and this observer is added alongside them.
        super.registerViewModelEvent()
        viewModel.refreshDataEvent.observe(this, Observer {
            // setNewInstance replaces the whole list rather than appending; a null emission is
            // passed on as null.
            mAdapter.setNewInstance(it?.toMutableList())
        })
    }

    private fun onItemChildClick(view: View, position: Int) {
        val context = requireContext()
        try {
            when (view.id) {
                R.id.image -> {
                    val delegate = mAdapter.getItem(position)
                    // Items of other types are ignored; a non-null real that is not a
                    // VFollowedTopic makes the cast throw, which the catch below sends to
                    // alertException.
                    if (delegate is FollowedIndexDataDelegate<*>) {
                        (delegate.real as VFollowedTopic?)?.apply {
                            // A null id or publisher is passed on as an empty string.
                            startContainerActivity(
                                    TopicDetailFragment::class.java,
                                    TopicDetailFragment.newArgs(id ?: "", publisher ?: "")
                            )
                        }

                    }
                }
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            // A ToastException shows a short toast, a TokenException goes to the app's
            // onTokenInvalid, an IgnoreException is dropped, and anything else is shown through
            // Core.alertException.
            when (th) {
                is ToastException -> {
                    Toast.makeText(context, Core.getFriendlyMsg(th), Toast.LENGTH_SHORT).show()
                }
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(th)
                }
                is IgnoreException -> {
                }
                else -> {
                    Core.alertException(context, th)
                }
            }
        }
    }
}
