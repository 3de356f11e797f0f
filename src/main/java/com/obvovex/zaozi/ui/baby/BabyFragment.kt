/*
 * Shows two pages, a baby profile and a baby homeland, in a ViewPager with a NavigationTab strip
 * on top, and opens on the page that the arguments ask for. Whenever the homeland page is shown
 * and no baby exists yet, it shows a popup that cannot be dismissed, and confirming it sends the
 * user back to the profile page. The hasBaby flag comes from the arguments and becomes true when a
 * "BABY_PROFILE_ADDED" event arrives on EventBus. The fragment registers with EventBus in
 * initViews and unregisters in onDestroy, which also removes the page listener.
 */
package com.obvovex.zaozi.ui.baby

import quateria.core.util.dip
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.widget.navigationtab.NavigationTab
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.Subscribe

class BabyFragment : BaseFragment(),ViewPager.OnPageChangeListener {
    private var hasBaby: Boolean = false
    private var hasInvitePermission: Boolean = false

    private lateinit var mTabTitles: Array<CharSequence>
    private lateinit var mFragments: Array<Fragment>
    private lateinit var mViewPager: ViewPager
    private lateinit var mMagicIndicator: NavigationTab
    private lateinit var pageType:String
    /**
     * This is 44 dp converted to pixels when first used, and 0 if the fragment has no activity at
     * that moment.
     */
    private val navgationTabTitlePadding by lazy { activity?.dip(44) ?: 0 }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        EventBus.register(this)
        hasBaby = arguments?.getBoolean("extra_data")?:false
        hasInvitePermission = arguments?.getBoolean("extra_type")?:false
        // A missing PAGE_TYPE falls back to the profile page, and any value other than
        // PAGE_BABY_PROFILE opens the homeland page.
        pageType = arguments?.getString(PAGE_TYPE)?: PAGE_BABY_PROFILE
        mTabTitles = arrayOf(getString(R.string.tab_baby_profile), getString(R.string.tab_baby_home))
        // The order must match mTabTitles: index 0 is the profile page and index 1 is the homeland
        // page, which onPageSelected checks by number.
        mFragments = arrayOf(
            BabyProfileFragment.newInstance(),
            BabyHomelandFragment.newInstance(hasInvitePermission)
        )

        mViewPager = view.findViewById(R.id.view_pager)
        mMagicIndicator = view.findViewById(R.id.indicator)
        mMagicIndicator.setTabMode(0)
        // The indicator needs mTabTitles and mViewPager, so it can only be set up after both are
        // assigned above.
        initIndicator()
        initViewPager()
    }
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.navigation_viewpager_layout, container, false)
    }

    private fun initIndicator() {
        mMagicIndicator.setUpWithViewPager(
            mTabTitles,
            mViewPager,
            enableTitleScale = false,
            titleInitializer = {
                val tabView = this
                tabView.setPadding(navgationTabTitlePadding,0,navgationTabTitlePadding,0)
                tabView.typeface = Typeface.DEFAULT_BOLD
            }
        )
    }

    private fun initViewPager() {
        // With this behaviour only the visible page reaches RESUMED, and the other page stops at
        // STARTED.
        mViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }
        }
        if (pageType == PAGE_BABY_PROFILE) {
            mViewPager.currentItem = 0
        } else {
            mViewPager.currentItem = 1
            // The page listener is added only after the start page is set, so onPageSelected does
            // not fire for the first page and the popup has to be triggered here.
            if (!hasBaby) showAddBabyPopup()
        }
        mViewPager.addOnPageChangeListener(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // For example, swiping to position 1 while hasBaby is false shows the popup each time that
        // page is selected.
        if (position == 1 && !hasBaby) {
           showAddBabyPopup()
        }
    }

    private fun showAddBabyPopup(){
        // Back and outside touches are ignored and the cancel button is hidden, so confirming is
        // the only way to close the popup.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CommonAlertPopup(context!!)
                    .setContentText(getString(R.string.add_baby_profile_first))
                    .setCancelVisible(false)
                    .setContentGravity(Gravity.CENTER)
                    .setOnClickListener(
                        object : CommonAlertPopup.OnClickListener {
                            override fun onConfirm() {
                                mViewPager.setCurrentItem(0,true)
                            }

                            override fun onCancel() {

                            }

                        }
                    )
            ).show()
    }

    @Subscribe
    fun onEventMessage(event: CommonEvent<*>) {
        when (event.name) {
            "BABY_PROFILE_ADDED" -> {
                // This only updates the flag, so later visits to page 1 skip the popup; a popup
                // already on screen stays open.
                hasBaby = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        mViewPager.removeOnPageChangeListener(this)
    }


}
