/*
 * Shows the home page of one topic category: a header with the topic name and description, and a
 * two-tab pager of item lists below it. The topic id comes from the fragment arguments and is
 * stored on the view model in onCreate, before the views or the pager pages are built.
 * Pull-to-refresh calls viewModel.onRefresh; results come back through dataEvent and are drawn
 * into the header. The view model also sends functions through refreshEvent, which the fragment
 * runs on its refresh layout.
 */
package com.obvovex.zaozi.ui.cmty.topic

import quateria.frame.widget.AMRefreshLayout
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.TopicCtgContentHomepageFragmentBinding
import com.obvovex.zaozi.model.TopicCtgContentHomePageAModel
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.obvovex.zaozi.widget.CoordinatorPrimaryEffect
import com.obvovex.zaozi.widget.VerticalImageSpan

class TopicCtgContentHomePageFragment : BaseBindingFragment<TopicCtgContentHomePageVM, TopicCtgContentHomepageFragmentBinding>() {

    companion object {

        /**
         * The id is stored under "extra_data", the key onCreate reads back with non-null
         * assertions, so this fragment must be given arguments built here.
         */
        fun newArgs(id: String): Bundle {
            return bundleOf(
                "extra_data" to id
            )
        }

        fun newInstance(id: String): TopicCtgContentHomePageFragment {
            val fragment = TopicCtgContentHomePageFragment()
            fragment.arguments = newArgs(id)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initViews, because each pager page and each refresh uses
        // viewModel.id.
        viewModel.id = arguments!!.getString("extra_data")!!
    }

    override fun getLayoutId(): Int = R.layout.topic_ctg_content_homepage_fragment

    override fun bindModel(binding: TopicCtgContentHomepageFragmentBinding) {
        binding.data = viewModel
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        // Clearing this owner's old observers first means that a repeat registration leaves only
        // one callback per event.
        viewModel.refreshEvent.removeObservers(this)
        viewModel.refreshEvent.observe(this) {
            // Each event is a function that receives the refresh layout, which lets the view model
            // act on that layout.
            it(mBinding.refreshLayout)
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        UISupport.Render.renderAsTitleBarTab(
            mBinding.appBarTab,
            arrayOf("最热", "最新"),
            mBinding.vp
        )
        // Page 0 is the hot list and page 1 the newest list, in the same order as the tab titles
        // above, so the item count of 2 must match that titles array.
        mBinding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    TopicCtgItemStaggeredFragment.newHotInstance(viewModel.id)
                } else {
                    TopicCtgItemStaggeredFragment.newNewestInstance(viewModel.id)
                }
            }

            override fun getItemCount(): Int = 2
        }
        viewModel.dataEvent.observe(this) {
            renderOnDataPrepared(it)
        }

        CoordinatorPrimaryEffect(
            mBinding.appBarLayout,
            mBinding.refreshLayout as AMRefreshLayout
        ).addHDWidget(
            mBinding.tvHdName,
            mBinding.tvHdDesc,
            mBinding.tvHdFollw
        )
        mBinding.refreshLayout.initRefresh {
            viewModel.onRefresh()
        }
        mBinding.refreshLayout.autoRefresh()
    }

    private fun renderOnDataPrepared(data: TopicCtgContentHomePageAModel?) {
        // When data is null, the description is left empty and the title shows only the icon.
        mBinding.tvDesc.setContent(data?.description ?: "")
        renderTopicCtgTitle(data?.topicName)
    }

    private fun renderTopicCtgTitle(title: String?) {
        val bmp = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_sq_topic_tag
        )
        // The leading "*" is a placeholder replaced by the topic tag icon
        val text = "* ${title ?: ""}"
        val sp = SpannableString(text)
        val span = VerticalImageSpan(
            requireContext(), bmp
        )
        // Only index 0, the "*", is covered, so for the title "Cats" the text "* Cats" shows the
        // icon, then " Cats" as plain text.
        sp.setSpan(span, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvName.text = sp
    }
}
