/*
 * Hosts the letters page and the column page in a ViewPager under a NavigationTab, which takes its
 * titles from mTabTitles by index. The child fragment manager owns the pages, and
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package com.obvovex.zaozi.ui.psychology

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import quateria.core.util.dip

import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.widget.navigationtab.NavigationTab

/**
 * The psychology screen: heart letters and the psychology column.
 */
class PsychologyFragment : BaseFragment() {

    private val mTabTitles: Array<CharSequence> = arrayOf("信件", "专栏")

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.navigation_viewpager_layout, container, false)

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Order must match mTabTitles.
        val fragments: Array<Fragment> = arrayOf(LetterFragment(), ColumnFragment.newInstance())
        val viewPager = view.findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // FragmentPagerAdapter calls getItem only for a page the child fragment manager does
            // not already hold.
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }

        // 44dp converted to pixels, used as the left and right padding of each title.
        val padding = requireContext().dip(44)
        val indicator = view.findViewById<NavigationTab>(R.id.indicator)
        indicator.setTabMode(0)
        // The titleInitializer block runs with a title view as receiver, giving it the padding and
        // a bold typeface.
        indicator.setUpWithViewPager(mTabTitles, viewPager, false, false, titleInitializer = {
            setPadding(padding, 0, padding, 0)
            typeface = Typeface.DEFAULT_BOLD
        })
    }
}
