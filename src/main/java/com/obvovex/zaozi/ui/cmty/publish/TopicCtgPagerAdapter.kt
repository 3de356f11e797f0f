/*
 * Supplies one page per category to the ViewPager2 and creates each page from the category at its
 * index. The page fragments are hosted by the fragment passed as fragment1.
 */
package com.obvovex.zaozi.ui.cmty.publish

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obvovex.zaozi.model.CtgAModel

internal class TopicCtgPagerAdapter(private val fragment: TopicCtgFragment,
                                    private val categories: List<CtgAModel>,
                                    fragment1: Fragment) : FragmentStateAdapter(fragment1) {

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        return TopicCtgContentFragment.newInstance(categories[position])
    }
}
