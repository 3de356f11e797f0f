/*
 * Shows two swipeable tabs, hospitals first and then doctors, using a ViewPager with a
 * NavigationTab indicator. initViews fills the title and fragment arrays in matching order and
 * looks up both views, then wires the indicator and the pager, which need those fields set first.
 * Each time the screen resumes, it asks GDMapLocation for a location.
 */
package com.obvovex.zaozi.ui.hospital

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
import com.obvovex.zaozi.location.GDMapLocation
import com.obvovex.zaozi.widget.navigationtab.NavigationTab

class HospitalHomeFragment : BaseFragment() {

    private lateinit var mTabTitles: Array<CharSequence>

    private lateinit var mFragments: Array<Fragment>

    private lateinit var mViewPager: ViewPager

    private lateinit var mMagicIndicator: NavigationTab

    /**
     * Horizontal padding for each tab title, 44 dp converted to pixels on first use, or 0 if no
     * activity is attached at that moment.
     */
    private val navgationTabTitlePadding: Int by lazy {
        activity?.dip(44) ?: 0
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mTabTitles = arrayOf(
            getString(R.string.tab_hospital),
            getString(R.string.tab_doctor)
        )
        // The order must match mTabTitles, because title i labels page i.
        mFragments = arrayOf(
            HospitaFragment.newInstance(),
            DoctorFragment.newInstance()
        )
        mViewPager = view.findViewById(R.id.view_pager) as ViewPager
        mMagicIndicator = view.findViewById(R.id.indicator) as NavigationTab
        mMagicIndicator.setTabMode(0)
        // Both setup calls read the lateinit fields assigned above, so moving them earlier would
        // throw an UninitializedPropertyAccessException.
        initIndicator()
        initViewPager()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.navigation_viewpager_layout, container, false)

    private fun initIndicator() {
        // titleInitializer runs on each title view, adding the side padding and a bold typeface.
        mMagicIndicator.setUpWithViewPager(mTabTitles, mViewPager, false, titleInitializer = {
            setPadding(navgationTabTitlePadding, 0, navgationTabTitlePadding, 0)
            typeface = Typeface.DEFAULT_BOLD
        })
    }

    private fun initViewPager() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and
        // the other page stays at STARTED.
        mViewPager.adapter =
                object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getItem(position: Int): Fragment = mFragments[position]

                    override fun getCount(): Int = mFragments.size
                }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen asks for the location again.
        GDMapLocation.startLocation(this)
    }
}
