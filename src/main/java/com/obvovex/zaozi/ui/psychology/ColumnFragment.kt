/*
 * Builds a two-tab column screen, with a banner strip above a ViewPager that holds two
 * ColumnListFragment pages, "hot" then "new", linked to a NavigationTab indicator. initViews fills
 * the titles and page fragments first, then looks up the views, wires the indicator and pager, and
 * finally asks ColumnVM for banner data. The banner then redraws from the observed bannerData
 * list. The title and fragment arrays must exist before the indicator and pager setup reads them.
 */
package com.obvovex.zaozi.ui.psychology

import quateria.core.util.dip
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.BannerAModel
import com.obvovex.zaozi.ui.psychology.vm.ColumnVM
import com.obvovex.zaozi.widget.CommonBanner
import com.obvovex.zaozi.widget.navigationtab.NavigationTab

class ColumnFragment : BaseFragment() {

    companion object {
        fun newInstance(): ColumnFragment {
            return ColumnFragment()
        }
    }

    /**
     * Left and right padding for each tab title, computed from 44 through dip on first use, or 0
     * when the fragment has no activity.
     */
    private val navgationTabTitlePadding by lazy { activity?.dip(44) ?: 0 }

    private lateinit var mFragments: Array<Fragment>

    private lateinit var mBanner: CommonBanner

    private lateinit var mTabTitles: Array<CharSequence>

    private lateinit var mMagicIndicator: NavigationTab
    private lateinit var mViewPager: ViewPager

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        mTabTitles = arrayOf(getString(R.string.tab_hot), getString(R.string.tab_last))

        // Index order must match mTabTitles: position 0 is the "hot" list and position 1 is the
        // "new" list.
        mFragments = arrayOf(ColumnListFragment.newInstance("hot"), ColumnListFragment.newInstance("new"))

        mBanner = view.findViewById(R.id.banner)
        mViewPager = view.findViewById(R.id.view_pager)
        mMagicIndicator = view.findViewById(R.id.indicator)

        mMagicIndicator.setTabMode(0)

        // Both calls read the lateinit arrays and views assigned above, so moving them earlier
        // throws UninitializedPropertyAccessException.
        initIndicator()
        initViewPager()

        // The view model is scoped to this fragment, so it outlives configuration changes but is
        // cleared with the fragment.
        with(ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(ColumnVM::class.java)) {
            requestBanner()
            // Each emitted list replaces the banner content wholesale.
            bannerData.observe(this@ColumnFragment, Observer { this@ColumnFragment.initBanner(it) })

        }

    }

    private fun initBanner(bannerList: List<BannerAModel>) {
        mBanner.setBannerData(bannerList)
    }

    private fun initIndicator() {
        mMagicIndicator.setUpWithViewPager(mTabTitles, mViewPager, false, false,
                ContextCompat.getColor(context!!, R.color.text_color_caption),
                ContextCompat.getColor(context!!, R.color.text_color_primary),
                {
                    // Only the horizontal sides are padded; top and bottom stay 0.
                    setPadding(navgationTabTitlePadding, 0, navgationTabTitlePadding, 0)
                }
        )
    }

    private fun initViewPager() {
        // With this behavior only the visible page reaches RESUMED, while off-screen pages stop at
        // STARTED. getItem is called only when the child manager lacks the page, so it returns the
        // prebuilt instances.
        mViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getItem(position: Int): Fragment = mFragments[position]

            override fun getCount(): Int = mFragments.size
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.column_fragment, null)
    }


}
