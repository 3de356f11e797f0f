/*
 * Hosts three collection tabs for posts, articles and hospitals in a ViewPager, with a
 * NavigationTab strip above it. initViews must fill mTabTitles and mFragments before calling
 * initIndicator and initViewPager, because both read those arrays. The pager's pages come from the
 * child fragment manager, and only the visible page is resumed.
 */
package com.obvovex.zaozi.ui.user.collection

import quateria.core.util.dip

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.widget.navigationtab.NavigationTab
import com.obvovex.zaozi.widget.navigationtab.TabTitleView

class UserCollectionFragment : BaseFragment() {

    private lateinit var mMagicIndicator: NavigationTab
    private lateinit var mViewPager: ViewPager
    private lateinit var mFragments: Array<Fragment>
    private lateinit var mTabTitles: Array<CharSequence>
    /**
     * Holds the value of activity?.dip(44), or 0 when no activity is attached at first use; it is
     * used as the left and right padding of each tab title.
     */
    private val navgationTabTitlePadding by lazy { activity?.dip(44) ?: 0 }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mTabTitles = arrayOf(
                getString(R.string.tab_post),
                getString(R.string.tab_article),
                getString(R.string.tab_hospital)
        )
        // Order must match mTabTitles index by index, since the pager and the tab strip both map a
        // position to an entry of each array.
        mFragments = arrayOf(
                PostCollectionFragment(),
                ArticleCollectionFragment(),
                HospitalCollectionFragment()
        )
        mViewPager = view.findViewById(R.id.view_pager)
        mMagicIndicator = view.findViewById(R.id.indicator)
        mMagicIndicator.apply {
            setTabMode(0)
        }
        initIndicator()
        initViewPager()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.navigation_viewpager_layout, container, false)

    private fun initIndicator() {
        mMagicIndicator.setUpWithViewPager(mTabTitles, mViewPager, false,
                false,
                0, 0, {
            // Runs with each tab title view as receiver, adding horizontal padding only and making
            // the text bold.
            setPadding(navgationTabTitlePadding, 0, navgationTabTitlePadding, 0)
            typeface = Typeface.DEFAULT_BOLD
        })
    }

    private fun initViewPager() {
        mViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Returns the instances built in initViews rather than creating new ones, so positions
            // 0 to 2 map directly to the arrays.
            override fun getItem(position: Int): Fragment = mFragments[position]
            override fun getCount(): Int = mFragments.size
        }
    }

}
