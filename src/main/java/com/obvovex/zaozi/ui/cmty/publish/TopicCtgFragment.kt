/*
 * Shows topic categories as a horizontal tab strip above a ViewPager2 of per-category pages, plus
 * a search result list. An automatic refresh at startup asks TopicCtgVM for categories, and
 * CategoryObserver hands them to onCategoriesPrepared, which fills the tabs and builds the pager.
 * Tab clicks move the pager, and the page callback moves the tab highlight and scrolls the strip,
 * so both stay in step. UI work runs inside tryUi.
 */
package com.obvovex.zaozi.ui.cmty.publish

import quateria.core.AndMe
import quateria.core.util.dimen
import quateria.core.widget.recycler.ItemDecorationLinearColor
import quateria.frame.widget.AMRefreshLayout
import quateria.frame.widget.AMSwipeRefreshLayoutDelegate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.TopicCtgFragmentBinding
import com.obvovex.zaozi.model.CtgAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class TopicCtgFragment : ZMRefreshFragment<TopicCtgVM>() {

    private lateinit var mBinding: TopicCtgFragmentBinding
    public override lateinit var refreshLayout: AMRefreshLayout
    /**
     * Horizontal inset, read from resources at construction, so a scrolled-to tab stops this far
     * from the strip's left edge.
     */
    private val leftUnclipPadding = AndMe.ctx.dimen(R.dimen.horizontal_padding_medium)

    private lateinit var tabManager: LinearLayoutManager
    private lateinit var tabAdapter: TopicCtgAdapter
    /**
     * On each page change it selects the tab at the same index, scrolls the strip to it, then
     * redraws every tab so the old highlight clears.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            tryUi {
                super.onPageSelected(position)
                tabAdapter.setCurrentSelectPosition(position)
                moveToPosition(position)
                tabAdapter.notifyDataSetChanged()
            }
        }
    }

    private lateinit var rvHelper: TopicCtgContentRecyclerHelper

    private var isMove = false
    private var shouldMovePosition = -1

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.mBinding = TopicCtgFragmentBinding.inflate(inflater, container, false)
        // Obtained with the fragment as owner, so the later lookup in initViews returns this same
        // instance.
        this.mBinding.search = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                .getInstance(requireActivity().application))
                .get(TopicCtgSearchVM::class.java)
        this.mBinding.lifecycleOwner = this
        return this.mBinding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        this.tabManager = LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        this.mBinding.tabRecycler.run {
            layoutManager = tabManager
            this@TopicCtgFragment.tabAdapter = TopicCtgAdapter()
            adapter = tabAdapter
            addItemDecoration(ItemDecorationLinearColor(context.dimen(R.dimen.view_margin_small2), 0, 0))
        }.run {
            // Jumps the pager without animation, and the page callback then updates the tab
            // highlight.
            tabAdapter.setOnItemClickListener { adapter, view, position ->
                tryUi {
                    this@TopicCtgFragment.mBinding.vpTab.setCurrentItem(position, false)
                }
            }
        }

        refreshLayout = AMSwipeRefreshLayoutDelegate(view.findViewById(R.id.refresh_layout))
        // Each refresh reloads categories, and CategoryObserver disables refreshing once the first
        // result arrives.
        refreshLayout.initRefresh {
            viewModel.loadCategories()
        }

        (ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(TopicCtgVM::class.java)).apply {
            this@TopicCtgFragment.uiViewModel = this
            initUIViewModel(this)
            onCategoryResult.observe(this@TopicCtgFragment, CategoryObserver(this@TopicCtgFragment))
        }

        this.rvHelper = TopicCtgContentRecyclerHelper(mBinding.rvSearch, requireActivity())
        (ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(TopicCtgSearchVM::class.java)).apply {
            onSearchingEvent.observe(this@TopicCtgFragment, SearchingObserver)
            onSearchResultEvent.observe(this@TopicCtgFragment, Observer {
                rvHelper.setData(it)
            })
            onSearchErrorEvent.observe(this@TopicCtgFragment, SearchErrorObserver)
        }

        // Called last so the tab views, pager and observers exist before the first category load.
        refreshLayout.autoRefresh()
    }

    /**
     * Resets the tabs and pager to the given list and selects index 0. Unregistering first keeps
     * the callback attached only once when categories arrive again.
     */
    internal fun onCategoriesPrepared(categories: List<CtgAModel>) {
        this.mBinding.tabRecycler.setBackgroundColor(Core.getBackgroundDarkColor())
        this.tabAdapter.setList(categories)
        this.tabAdapter.setCurrentSelectPosition(0)

        this.mBinding.vpTab.run {
            adapter = TopicCtgPagerAdapter(this@TopicCtgFragment, categories, this@TopicCtgFragment)
            unregisterOnPageChangeCallback(pageChangeCallback)
            registerOnPageChangeCallback(pageChangeCallback)
        }
        this.mBinding.vpTab.setCurrentItem(0)

    }

    /**
     * Brings the selected tab into view with either an instant jump or a smooth scroll, depending
     * on where it sits relative to the visible range.
     */
    private fun moveToPosition(position: Int) {
        try {
            //获取第一个可见 view 的位置
            val firstItem = tabManager.findFirstVisibleItemPosition()
            //获取最后一个可见 view 的位置
            val lastItem = tabManager.findLastVisibleItemPosition()
            if (position <= firstItem) {
                //如果跳转位置 firstItem 之前(滑出屏幕的情况)，就 scrollToPosition 跳转
                tabManager.scrollToPosition(position)
            } else if (position <= lastItem) {
                //跳转位置在 firstItem 之后，以及 lastItem 之前(显示在当前屏幕)，
                //smoothScrollBy 来滑动到指定位置
                val movePosition = position - firstItem
                val childAt: View = if (firstItem > 0 && mBinding.tabRecycler.getChildAt(firstItem - 1) != null
                        && mBinding.tabRecycler.getChildAt(movePosition + 1) != null
                ) {
                    mBinding.tabRecycler.getChildAt(movePosition + 1)
                } else {
                    mBinding.tabRecycler.getChildAt(movePosition)
                }
                // This is a horizontal distance: the tab's left edge minus the inset, so
                // smoothScrollBy leaves the tab leftUnclipPadding from the start.
                val top = childAt.left - leftUnclipPadding
                mBinding.tabRecycler.smoothScrollBy(top, 0, AccelerateDecelerateInterpolator())
            } else {
                //如果要跳转的位置在最后可见项之后，则先调用 scrollToPosition 跳转到指定位置然后设置一个标志位
                mBinding.tabRecycler.scrollToPosition(position)
                isMove = true
                shouldMovePosition = position
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding.tabRecycler.scrollToPosition(position)
        }
    }

}

// Runs the block and reports any failure to the user.
internal inline fun Fragment.tryUi(block: () -> Unit) {
    // Fetched outside the try, so calling this on a detached fragment throws to the caller instead
    // of being reported.
    val context = this.requireContext()
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
        // The branches are checked in order. ToastException shows a short toast, TokenException
        // goes to the application's token handler, any other non-IgnoreException gets an alert,
        // and IgnoreException is only printed.
        when (e) {
            is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply {
                show()
            }
            is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(e)
            !is IgnoreException -> Core.alertException(context, e)
        }
    }
}
