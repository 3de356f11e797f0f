/*
 * Hosts the circle square screen: a NavigationTab wired to a ViewPager2 with two tabs, "广场" and
 * "已加入". Page 0 is a CircleSquareListFragment created through the child fragment factory, and page
 * 1 is the followed-circle list. The starting tab comes from the "extra_data" argument, which
 * newInstance and newArgs write. The search entry opens SearchCircleFragment in a container
 * activity with the soft keyboard forced visible.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import quateria.core.util.dip

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.widget.navigationtab.NavigationTab

class CircleSquareIndexFragment : BaseFragment() {
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.circle_square_fragment, container, false)
    }

    /**
     * Converts 44dp to pixels on first use, during title setup. It falls back to 0 if the fragment
     * has no activity at that moment.
     */
    private val navgationTabTitlePadding by lazy {
        activity?.dip(44) ?: 0
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        val indicator = view.findViewById<NavigationTab>(R.id.indicator)
        val vpSquare = view.findViewById<ViewPager2>(R.id.vp_tab)
        // This list supplies both the tab labels and getItemCount, so adding a tab also needs a
        // matching branch in createFragment.
        val tabTitlesList = listOf("广场", "已加入")
        val tabTitles = tabTitlesList.toTypedArray<CharSequence>()
        indicator.setTabMode(0)
        indicator.setUpWithViewPager(
            tabTitles,
            vpSquare,
            enableTitleScale = false,
            titleInitializer = {
                setPadding(navgationTabTitlePadding, 0, navgationTabTitlePadding, 0)
                typeface = Typeface.DEFAULT_BOLD
            }, indicatorInitializer = {
                setColors(ContextCompat.getColor(context, R.color.text_color_link))
            }
        )
        // With only two pages, a limit of 1 keeps the page next to the current one alive, so both
        // tabs stay created.
        vpSquare.offscreenPageLimit = 1
        vpSquare.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitlesList.size
            }

            // Any position other than 0 produces the followed list.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0)
                    childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, CircleSquareListFragment::class.java.name)
                else
                    CircleCardInfoListFragment.newFollowedInstance()
            }
        }
        // Missing arguments or a missing key give 0, which leaves the pager on the first tab.
        val data = arguments?.getInt("extra_data") ?: 0
        // Only indexes from 1 to size - 1 are accepted; with two tabs that is just 1, which is why
        // the jump below targets item 1 directly.
        if (data > 0 && data < tabTitlesList.size) {
            // Smooth scrolling is turned off so the initial jump does not animate. The posted
            // runnable turns it back on once the queued work ahead of it has run.
            indicator.getRealNavigator().setSmoothScroll(false)
            vpSquare.setCurrentItem(1, false)
            indicator.post { indicator.getRealNavigator().setSmoothScroll(true) }
        }
        view.findViewById<View>(R.id.tv_search).setOnClickListener {
            startActivity(BaseActivity.newContainerBuilder(requireContext(), SearchCircleFragment::class.java)
                    .setWindowSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE).build())
        }
    }

    companion object{
        @JvmStatic
        @JvmOverloads
        fun newInstance(tabPos:Int=0): CircleSquareIndexFragment {
            // The tab index is stored in the arguments rather than a field, so it survives the
            // fragment being recreated and is read back in initViews.
            return CircleSquareIndexFragment().apply {
                arguments= newArgs(tabPos)
            }
        }

        /**
         * Builds the same "extra_data" bundle that initViews reads, for callers that need the
         * arguments without creating the fragment.
         */
        @JvmStatic
        fun newArgs(tabPos:Int):Bundle{
            return bundleOf("extra_data" to tabPos)
        }
    }
}
