/*
 * Builds one tab title: a TabTitleView centred inside a TitleContainer frame, with a QBadgeView
 * attached to it for counts, dots or text. The container becomes the BadgePagerTitleView's inner
 * title and passes every selection and scroll callback on to the TabTitleView, where the colour
 * and scale changes happen. Tapping the title asks the PagerDelegate to move to this tab's index.
 * Before calling QBadgeView, the badge methods check the badge's current number and text and skip
 * calls that would change nothing on screen.
 */
package com.obvovex.zaozi.widget.navigationtab

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.obvovex.zaozi.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

import q.rorbin.badgeview.QBadgeView

class TabItemView(
    context: Context, val index: Int, val tabsText: CharSequence,
    val pagerDelegate: NavigationTab.PagerDelegate,
    val textNormalColor: Int, val textSelectColor: Int,
    val enableTitleScale: Boolean = false,
    val titleInitializer: ((TabTitleView) -> Unit)? = null
) : BadgePagerTitleView(context) {
    val titleView: TabTitleView
    val titleContainer: TitleContainer
    val qbadgetView: QBadgeView

    init {

        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER
        // The title is fully set up before titleInitializer runs, so the initializer can override
        // its text, scale, click listener or layout params.
        titleView = TabTitleView(context, textNormalColor, textSelectColor)
        titleView.layoutParams = lp
        titleView.text = tabsText
        titleView.enableScale = enableTitleScale
        titleView.setOnClickListener { pagerDelegate.setCurrentItem(index) }
        titleInitializer?.invoke(titleView)

        // The container needs the title twice: as a constructor argument so it can forward
        // callbacks, and through addView so it lays the title out.
        titleContainer = TitleContainer(context, titleView)
        titleContainer.addView(titleView)

        qbadgetView = QBadgeView(context)
        // The badge is placed on titleView. Its offset is half of the title's right and top
        // padding, for example 8px of padding gives 4px. The final boolean says whether values are
        // dp: the offset is in pixels, while padding and text size are in dp.
        qbadgetView.bindTarget(titleView)
        try {
            qbadgetView.setGravityOffset(titleView.paddingRight / 2f, titleView.paddingTop / 2f, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        qbadgetView.setBadgePadding(2f, true)
        qbadgetView.setBadgeTextSize(8f, true)
        qbadgetView.setShowShadow(false)
        qbadgetView.setBadgeGravity(Gravity.TOP or Gravity.END)
        qbadgetView.setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.badge_color))

        // This assignment comes last, so the navigator receives a container whose title and badge
        // are already set up.
        innerPagerTitleView = titleContainer
    }

    fun setText(text: String) {
        titleView.text = text
    }

    fun showBadgeNumber(number: Int) {
        // Updates when the number differs or when a text badge is showing. For example, with 3
        // shown, showBadgeNumber(3) does nothing, but after showBadgeText the same call replaces
        // the text with 3.
        if (number != qbadgetView.badgeNumber || !qbadgetView.badgeText.isNullOrEmpty()) {
            qbadgetView.setBadgeNumber(number)
        }
    }

    fun showDotBadge() {
        // QBadgeView treats -1 as a plain dot, so the call runs only when a number of 0 or more or
        // a text is currently set.
        if (qbadgetView.badgeNumber >= 0 || !qbadgetView.badgeText.isNullOrEmpty()) {
            qbadgetView.setBadgeNumber(-1)
        }
    }

    fun showBadgeText(text: String) {
        qbadgetView.setBadgeText(text)
    }

    fun hideBadge(anim: Boolean = true) {
        // A badge number of 0 with no text counts as already hidden. After showDotBadge the number
        // is -1, so hide still runs.
        if (qbadgetView.badgeNumber != 0 || !qbadgetView.badgeText.isNullOrEmpty()) {
            qbadgetView.hide(anim)
        }
    }

    /**
     * Exists only to pass the IPagerTitleView callbacks on to the wrapped title while acting as
     * its layout parent.
     */
    class TitleContainer(context: Context, val realTitleView: TabTitleView) :
        FrameLayout(context), IPagerTitleView {

        override fun onDeselected(index: Int, totalCount: Int) {
            realTitleView.onDeselected(index, totalCount)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            realTitleView.onSelected(index, totalCount)
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            realTitleView.onLeave(index, totalCount, leavePercent, leftToRight)
        }

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            realTitleView.onEnter(index, totalCount, enterPercent, leftToRight)
        }
    }
}
