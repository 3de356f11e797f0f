/*
 * Turns a swipe past the edge of a nested ViewPager2 into a tab switch in the activity's
 * CmtyViewModel. onPageScrolled records the latest position and whether the page actually moved.
 * When scrolling becomes idle, onPageScrollStateChanged compares that position with the one saved
 * at the previous idle, then resets both for the next gesture.
 */
package com.obvovex.zaozi.ui.cmty

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

class NestedTabViewPagerPageChangeCallback(val parentActivity: FragmentActivity): ViewPager2.OnPageChangeCallback() {
    private var currentPosition: Int = 0
    private var oldPosition: Int = 0
    /**
     * Set by any scroll frame with a nonzero pixel offset and cleared only at idle, so it covers
     * the whole gesture.
     */
    private var scrolledAway: Boolean = false

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentPosition = position
        if (positionOffsetPixels != 0) {
            scrolledAway = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        try {
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> {} //"手指拖动滑动界面"
                ViewPager2.SCROLL_STATE_SETTLING -> {} //"手指放开滑动界面（可能马上会达到边界）"
                ViewPager2.SCROLL_STATE_IDLE -> {
                    //"停止滑动"
                    //判断是否达到边界
                    if (currentPosition == oldPosition && !scrolledAway) {//达到边界
                        // Position 0 asks for the previous parent tab and position 1 for the next
                        // one; any other position does nothing.
                        when (currentPosition) {
                            0 -> { //"到达第一个"
                                Log.d("TAG1", "到达最左一个继续往左滑....")
                                obtainActivityViewModel().switchMainToPreviousTabFragment()
                            }
                            1 -> {//"到达最后一个"
                                Log.d("TAG1", "到达最右一个继续往右滑....")
                                obtainActivityViewModel().switchMainToNextTabFragment()
                            }
                            else -> {}
                        }
                    }

                    //记录本次位置，为判断是否达到边界做准备
                    oldPosition = currentPosition
                    scrolledAway = false
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so a failed tab switch does not break paging.
            e.printStackTrace()
        }
     }

    /**
     * 获取Activity的ViewModel
     * @return CmtyViewModel
     */
    private fun obtainActivityViewModel(): CmtyViewModel {
        // Scoped to parentActivity, so each call returns the same activity-wide CmtyViewModel.
        return ViewModelProvider(this.parentActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(this.parentActivity.application)).get(CmtyViewModel::class.java)
    }
}
