package com.obvovex.zaozi.ui.cmty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.UnreadCntManager
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.ui.cmty.circle.CircleIndexFragment
import com.obvovex.zaozi.ui.cmty.discover.DiscoverIndexFragment
import com.obvovex.zaozi.ui.cmty.followed.FollowedIndexFragment
import com.obvovex.zaozi.ui.cmty.scity.ScityIndexFragment
import com.obvovex.zaozi.widget.navigationtab.NavigationTab

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The community tab of the main screen: followed, discover, circle and same-city pages.
 */
class CmtyHomePageFragment : BaseFragment() {

    private val tabs = listOf(
        TabData(0, "关注", FollowedIndexFragment::class.java.name),
        TabData(1, "发现", DiscoverIndexFragment::class.java.name, containsViewPager = true),
        TabData(2, "圈子", CircleIndexFragment::class.java.name, containsViewPager = true),
        TabData(3, "同城", ScityIndexFragment::class.java.name)
    )

    private lateinit var mPager: ViewPager2
    private lateinit var mTab: NavigationTab

    /**
     * A tab asked for before the pager exists, applied in initViews.
     */
    private var pendingPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From onCreate to onDestroy, so the sticky "go to circle" event also reaches a page that
        // is being created for it.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.cmty_home_page_fragment, container, false)

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mPager = view.findViewById(R.id.vp_tab)
        mTab = view.findViewById(R.id.tab)

        // Every page stays alive while the user moves between them.
        mPager.offscreenPageLimit = tabs.size - 1
        mPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment {
                val tab = tabs[position]
                return childFragmentManager.fragmentFactory
                    .instantiate(requireContext().classLoader, tab.fragmentName)
                    .apply { arguments = tab.args }
            }
        }
        mPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A page with its own pager takes the swipes; it hands the edges back through
                // CmtyViewModel.
                mPager.isUserInputEnabled = !tabs[position].containsViewPager
            }
        })

        mTab.setTabMode(0)
        mTab.setUpWithViewPager(
            tabs.map { it.title as CharSequence }.toTypedArray(), mPager,
            enableTitleScale = true,
            textNormalColor = ContextCompat.getColor(mTab.context, R.color.text_color_caption),
            textSelectColor = ContextCompat.getColor(mTab.context, R.color.text_color_primary)
        )

        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(CmtyViewModel::class.java).switchTabEvent.observe(this) { offset ->
            val target = mPager.currentItem + (offset ?: 0)
            if (target in tabs.indices) {
                mPager.setCurrentItem(target, true)
            }
        }

        // The followed tab shows how many new posts the followed users made.
        UnreadCntManager.followedUnreadCnt.observe(this) { cnt ->
            try {
                val n = cnt ?: 0
                val tabView = mTab.getTabViewAt(0)
                if (n > 0) tabView.showBadgeNumber(n) else tabView.hideBadge()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (pendingPosition >= 0) {
            mPager.setCurrentItem(pendingPosition, false)
            pendingPosition = -1
        }
    }

    /**
     * Home's circle button posts this (sticky) and MainActivity switches to this tab; here the
     * circle page is selected and the event consumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDumpToCircleEvent(event: CommonEvent<Any>) {
        if (event.name != "DUMP_TO_COMMUNITY_CIRCLE") return
        EventBus.removeStickyEvent(event)
        val position = tabs.indexOfFirst { it.fragmentName == CircleIndexFragment::class.java.name }
        if (::mPager.isInitialized) {
            mPager.setCurrentItem(position, false)
        } else {
            pendingPosition = position
        }
    }
}
