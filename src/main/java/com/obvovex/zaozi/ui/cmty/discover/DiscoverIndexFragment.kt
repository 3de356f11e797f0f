/*
 * Shows topic categories as tabs over a pager with one page per category, loaded through
 * DiscoverIndexVM. initViews binds the views, subscribes to the view model's loading event and
 * result, then starts the first load. A success builds the pages and tab titles from one list,
 * with a fixed recommend category placed first. A failure shows a text state that retries when
 * clicked.
 */
package com.obvovex.zaozi.ui.cmty.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.obvovex.core.Core
import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.CtgAModel
import com.obvovex.zaozi.ui.cmty.NestedTabViewPagerPageChangeCallback
import com.obvovex.zaozi.widget.EasyMultiStateView
import com.obvovex.zaozi.widget.navigationtab.NavigationTab

class DiscoverIndexFragment : BaseFragment() {
    private lateinit var mStateView: EasyMultiStateView
    private lateinit var mPager: ViewPager2
    private lateinit var mTab: NavigationTab

    /**
     * Built on first access with the application-backed factory and handed to initUIViewModel.
     * That first access happens in initViews, so the fragment must already be attached to an
     * activity by then.
     */
    val viewModel by lazy {
        return@lazy ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity().application
        )).get(DiscoverIndexVM::class.java).apply(::initUIViewModel)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.cmty_discover_index_fragment, container, false)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mStateView = view.findViewById(R.id.multi_state_view)
        mPager = view.findViewById(R.id.vp_tab)
        mTab = view.findViewById(R.id.tab)
        viewModel.onCategoryLoading.observe(this, Observer {
            mStateView.showMultiStateLoading()
        })
        viewModel.onCategoryResult.observe(this, Observer {
            if (it.isSuccess) {
                val data = it.data
                // A null or empty list still yields one page for recommend; three server
                // categories give four pages, with recommend at index 0.
                if(data.isNullOrEmpty()){
                    initOnDataPrepared(listOf(createRecommendCtg()))
                } else {
                    initOnDataPrepared(listOf(createRecommendCtg()) + data)
                }
                mStateView.hideMultiState()
            } else {
                // Uses a fixed reload prompt when the friendly message is null or empty. Clicking
                // reloads, and the new loading event and result reach these same observers.
                mStateView.showMultiStateText(Core.getFriendlyMsg(it.error).let {
                    if(it.isNullOrEmpty()){
                        "加载错误，点击重新加载。"
                    } else {
                        it
                    }
                }, onClick = {
                    viewModel.loadCategories()
                })
            }
        })
        // Runs only after both observers are registered, so the first loading event and result are
        // handled.
        viewModel.loadCategories()
    }

    fun createRecommendCtg(): CtgAModel {
        return CtgAModel("", "推荐")
    }

    fun initOnDataPrepared(category: List<CtgAModel>) {
        // Users cannot swipe between pages, so only code changes the current page.
        mPager.isUserInputEnabled = false
        mPager.adapter = object: FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return category.size
            }
            override fun createFragment(position: Int): Fragment {
                // Page positions match the tab titles below, since both come from the same list in
                // the same order.
                return DiscoverStaggeredFragment.newInstance(category[position])
            }
        }
        mPager.registerOnPageChangeCallback(NestedTabViewPagerPageChangeCallback(requireActivity()))
        mTab.setTabMode(0)
        mTab.setUpWithViewPager(category.map { it.name }.toTypedArray(), mPager,
            enableTitleScale = false,
            showIndicator = false,
            textNormalColor = ContextCompat.getColor(mTab.context, R.color.text_color_caption),
            textSelectColor = ContextCompat.getColor(mTab.context, R.color.text_color_primary),
            titleInitializer = { normalTextSize = context.resources.getDimension(R.dimen.text_size_tiny)
            })
    }
}
