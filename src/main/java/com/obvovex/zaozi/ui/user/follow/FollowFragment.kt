/*
 * Shows a two-page pager of followed users and followed topics for a user id taken from the
 * arguments, with a tab strip and a search field above it. initViews builds the titles and child
 * fragments, finds the views, then wires the indicator and the pager. The pager's page listener
 * stores the selected index in pageIndex and swaps the search field's text. The search field's
 * click handler reads pageIndex to choose which search screen to open.
 */
package com.obvovex.zaozi.ui.user.follow

import quateria.core.util.dip

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.search.user.SearchFollowTopicFragment
import com.obvovex.zaozi.ui.search.user.SearchFollowUserFragment
import com.obvovex.zaozi.widget.SearchTextView
import com.obvovex.zaozi.widget.navigationtab.NavigationTab

class FollowFragment : BaseFragment() {

    private lateinit var mTabTitles: Array<CharSequence>
    private lateinit var mFragments: Array<Fragment>
    /**
     * Horizontal padding for each tab title: 44dp converted to pixels on first use, or 0 if the
     * fragment has no activity at that moment.
     */
    private val navgationTabTitlePadding by lazy { activity?.run { dip(44) } ?: 0 }
    private lateinit var mSearchView: SearchTextView
    private lateinit var mViewPager: ViewPager
    private lateinit var mMagicIndicator: NavigationTab
    /**
     * Selected page, 0 for users and 1 for topics; written only by onPageSelected and read by the
     * search click handler.
     */
    private var pageIndex = 0

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // A null uid stored by newArgs reads back as the empty default; uid is null only when the
        // fragment has no arguments.
        val uid = arguments?.getString(EXTRA_DATA, "")

        mTabTitles = arrayOf(
            getString(R.string.tab_user),
            getString(R.string.tab_topic)
        )

        // The order must match mTabTitles, since the pager and the tab strip both index pages by
        // position.
        mFragments = arrayOf(
            FollowUserFragment.newInstance(uid),
            FollowTopicFragment.newInstance(uid)
        )

        mSearchView = view.findViewById(R.id.search_view)
        mViewPager = view.findViewById(R.id.view_pager)
        mMagicIndicator = view.findViewById(R.id.indicator)
        mMagicIndicator.setTabMode(0)
        mSearchView.setOnClickListener {
            startActivity(
                BaseActivity.newContainerIntent(
                    context!!,
                    if (pageIndex == 0) SearchFollowUserFragment::class.java else SearchFollowTopicFragment::class.java
                )
            )
        }
        // Both helpers use the lateinit views, so they must run after the lookups above.
        initIndicator()
        initViewPager()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.my_follow_fragment, container, false)
    }

    private fun initIndicator() {
        mMagicIndicator.setUpWithViewPager(mTabTitles, mViewPager, false, titleInitializer = {
            setPadding(navgationTabTitlePadding, 0, navgationTabTitlePadding, 0)
            typeface = Typeface.DEFAULT_BOLD
        })
    }

    private fun initViewPager() {
        // getItem hands back the instances built in initViews; with this behavior only the visible
        // child is resumed.
        mViewPager.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

            override fun getItem(position: Int) = mFragments[position]
            override fun getCount() = mFragments.size
        }
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Any position other than 0 is treated as the topic page, here and in the click
            // handler.
            override fun onPageSelected(position: Int) {
                pageIndex = position
                mSearchView.setText(if (position == 0) getString(R.string.search_follow_user) else getString(R.string.search_follow_topic))
            }
        })
    }

    companion object {
        private const val EXTRA_DATA = "extra_data"

        @JvmStatic
        fun newArgs(uid: String?) = bundleOf(
            EXTRA_DATA to uid
        )

        @JvmStatic
        fun newInstance(uid: String?) = FollowFragment().apply { arguments = newArgs(uid) }
    }
}
