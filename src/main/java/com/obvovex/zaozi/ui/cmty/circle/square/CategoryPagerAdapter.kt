/*
 * Supplies one square card-list page per category to a ViewPager2, keeping fragment state across
 * pages; the page count and order follow the given list exactly.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obvovex.zaozi.ui.cmty.vmodel.VCategory

class CategoryPagerAdapter(
    private val mCategories: List<VCategory>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return mCategories.size
    }

    override fun createFragment(position: Int): Fragment {
        return CircleCardInfoListFragment.newSquareInstance(mCategories[position])
    }
}
