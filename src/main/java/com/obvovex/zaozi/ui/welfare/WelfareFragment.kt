/*
 * Shows two WelfareListFragment pages, one for the internal type and one for the external type, in
 * a ViewPager whose tabs are drawn by a NavigationTab. initViews builds the title and fragment
 * arrays first, then looks up the views, and only then wires the indicator and the adapter,
 * because both steps read those fields. The two arrays line up by index, so title 0 labels the
 * internal page.
 */
package com.obvovex.zaozi.ui.welfare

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

class WelfareFragment : BaseFragment() {

    private lateinit var mTabTitles: Array<CharSequence>
    private lateinit var mFragments: Array<Fragment>

    /**
     * The padding is 44dp on each side, worked out the first time a tab title is set up and then
     * cached; if no activity is attached at that moment, it stays 0.
     */
    private val navgationTabTitlePadding by lazy { activity?.run { dip(36 + 8) } ?: 0 }

    private lateinit var mMagicIndicator: NavigationTab
    private lateinit var mViewPager: ViewPager

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mTabTitles = arrayOf(getString(R.string.tab_internal), getString(R.string.tab_external))

        // Each page is built once here and kept for the adapter to hand out by position.
        mFragments = arrayOf(WelfareListFragment.newInstance(WelfareListFragment.TYPE_INTERNAL), WelfareListFragment.newInstance(
            WelfareListFragment.TYPE_EXTERNAL))

        mViewPager = view.findViewById(R.id.view_pager)
        mMagicIndicator = view.findViewById(R.id.indicator)
        mMagicIndicator.setTabMode(0)

        initIndicator()
        initViewPager()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.navigation_viewpager_layout, container, false)

    private fun initIndicator() {
        // The trailing block runs with a tab title view as its receiver, and gives each title
        // horizontal padding and a bold typeface.
        mMagicIndicator.setUpWithViewPager(mTabTitles, mViewPager, false, false, 0, 0, {
            setPadding(navgationTabTitlePadding, 0, navgationTabTitlePadding, 0)
            typeface = Typeface.DEFAULT_BOLD
        })
    }

    private fun initViewPager() {
        // Pages are child fragments of this fragment, and with this behaviour only the page on
        // screen is moved to the resumed state.
        mViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }
        }
    }
}
