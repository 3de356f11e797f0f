/*
 * Drives the collapsing-header look of a profile screen from the AppBarLayout's scroll offset. The
 * constructor registers the instance as the offset listener, records the background view's height
 * after its first layout, builds two avatar slide animations and puts the views into their
 * expanded state with reset(). Each offset change moves the background view with the header and
 * allows pull-to-refresh only when the header is fully expanded. It also swaps the tab container
 * background, switches icon tints, the avatar and the status-bar mode inside the last fifth of the
 * scroll range, and blends the title bar color by scroll fraction.
 */
package com.obvovex.zaozi.ui.user

import quateria.core.AndMe
import quateria.core.graphics.AMColors
import quateria.frame.ui.AMActivity

import android.content.res.ColorStateList
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvovex.zaozi.R
import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

class AppBarLayoutEffect(val view: View, val activity: AMActivity) :
    AppBarLayout.OnOffsetChangedListener {

    companion object {
        fun apply(view: View, activity: AMActivity) {
            // The object is not returned; it stays reachable because its constructor registers it
            // as a listener on the AppBarLayout.
            AppBarLayoutEffect(view, activity)
        }
    }

    private val TAG = "AppBarEffect"
    /**
     * Views are looked up once from the given root, so the layout is expected to contain each of
     * these ids when the effect is created.
     */
    private val _fakeStatusBar = view.findViewById<View>(R.id.fake_status_bar)
    private val _fakeStatusBar2 = view.findViewById<View>(R.id.fake_status_bar2)
    private val _outRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
    private val _appBarLayout = view.findViewById<AppBarLayout>(R.id.app_bar_layout)
    private val _appTitleBar = view.findViewById<View>(R.id.app_title_bar)
    private val _appTitleAvatar = view.findViewById<View>(R.id.ic_hd_avatar)
    private val _appTitleBarBack =
        view.findViewById<AppCompatImageButton>(R.id.title_bar_back)
    private val _appTitleBarSetting =
        view.findViewById<AppCompatImageButton>(R.id.ib_title_setting)
    private val _appBarBackgroundView =
        view.findViewById<View>(R.id.app_bar_layout_background)
    private val _appBarTabContainer =
        view.findViewById<View>(R.id.app_bar_tab_container)

    /**
     * Colors are read once from the application context: the inverse text color tints the icons
     * while expanded, and the primary text color tints them once collapsed.
     */
    val titleBarWidgetColor: Int =
        ContextCompat.getColor(AndMe.getCtx(), R.color.text_color_primary_inverse);
    val titleBarWidgetCollapsedColor: Int =
        ContextCompat.getColor(AndMe.getCtx(), R.color.text_color_primary);
    val titleBarBackgroundColor: Int =
        ContextCompat.getColor(AndMe.getCtx(), android.R.color.transparent);
    /**
     * The collapsed title bar background reuses the expanded icon color.
     */
    val titleBarBackgroundCollapsedColor: Int = titleBarWidgetColor

    private var _appBarBackgroundViewHeight = 0
    /**
     * Recomputed on every offset change as a fifth of the total scroll range.
     */
    private var scrollChangedLimit = 0
    private val hdAvatarInAnim: Animation
    private val hdAvatarOutAnim: Animation

    init {
        _appBarLayout.addOnOffsetChangedListener(this)
        observerViewHeight(_appBarBackgroundView, object : OnViewHeightCallback {
            override fun onViewHeightPrepared(height: Int) {
                _appBarBackgroundViewHeight = height
            }
        })

        // Slides the avatar from one own-height below into place over 200 ms; the out animation
        // below reverses this.
        hdAvatarInAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
        ).apply {
            duration = 200
        }
        hdAvatarOutAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
        ).apply {
            duration = 200
        }

        // Starts from the expanded state, so the title bar tag holds the expanded tint and the
        // first collapse near the top triggers the tint switch.
        reset()
    }

    // The extra_data tags remember the last applied state so each change is only applied once
    private fun reset() {
        _appBarTabContainer.setBackgroundResource(R.drawable.shape_top_left_right_conner_rect_background_c)
        _appBarTabContainer.setTag(
            R.id.extra_data,
            R.drawable.shape_top_left_right_conner_rect_background_c
        )
        this.activity.setStatusBarDarkMode()
        _appTitleBar.setTag(R.id.extra_data, titleBarWidgetColor)
    }

    private fun onAppBarCollapsed() {
        if (_appBarTabContainer.getTag(R.id.extra_data) != R.color.background_color) {
            // At full collapse the tab container changes to the bordered rectangle background.
            _appBarTabContainer.setBackgroundResource(R.drawable.shape_rect_background_with_top_border_c)
            _appBarTabContainer.setTag(
                R.id.extra_data,
                R.drawable.shape_rect_background_with_top_border_c
            )
        }
    }

    private fun onAppBarScrolling() {
        // While not fully collapsed the rounded-corner background is restored; the tag check skips
        // re-setting it on each offset event.
        if (_appBarTabContainer.getTag(R.id.extra_data) != R.drawable.shape_top_left_right_conner_rect_background_c) {
            _appBarTabContainer.setBackgroundResource(R.drawable.shape_top_left_right_conner_rect_background_c)
            _appBarTabContainer.setTag(
                R.id.extra_data,
                R.drawable.shape_top_left_right_conner_rect_background_c
            )
        }
    }

    private fun inAppBarOffsetLimit() {
        if (_appTitleBar.getTag(R.id.extra_data) != titleBarWidgetCollapsedColor) {
            _appTitleBar.setTag(R.id.extra_data, titleBarWidgetCollapsedColor)
            _appTitleBarBack.setSupportImageTintList(ColorStateList.valueOf(titleBarWidgetCollapsedColor))
            _appTitleBarSetting.setSupportImageTintList(ColorStateList.valueOf(titleBarWidgetCollapsedColor))
            // The animation is reset and the old one cleared so a slide interrupted by a quick
            // reversal restarts from its beginning.
            hdAvatarInAnim.reset()
            _appTitleAvatar.clearAnimation()
            _appTitleAvatar.startAnimation(hdAvatarInAnim)
            _appTitleAvatar.visibility = View.VISIBLE
            activity.setStatusBarLightMode()
        }
    }

    private fun outAppBarOffsetLimit() {
        if (_appTitleBar.getTag(R.id.extra_data) != titleBarWidgetColor) {
            _appTitleBar.setTag(R.id.extra_data, titleBarWidgetColor)
            _appTitleBarBack.setSupportImageTintList(ColorStateList.valueOf(titleBarWidgetColor))
            _appTitleBarSetting.setSupportImageTintList(ColorStateList.valueOf(titleBarWidgetColor))
            hdAvatarOutAnim.reset()
            _appTitleAvatar.clearAnimation()
            _appTitleAvatar.startAnimation(hdAvatarOutAnim)
            _appTitleAvatar.visibility = View.GONE
            // The status bar returns to the mode that reset() set for the expanded state.
            activity.setStatusBarDarkMode()
        }
    }

    private fun onAppBarScrollScale(scale: Float) {
        // Fraction 0 maps to transparent and fraction 1 to the collapsed background color.
        val currentColor = AMColors.getCurrentColor(
            scale,
            titleBarBackgroundColor,
            titleBarBackgroundCollapsedColor
        );
        _appTitleBar.setBackgroundColor(currentColor);
        _fakeStatusBar2.setBackgroundColor(currentColor);
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // AppBarLayout reports 0 when fully expanded and minus the total scroll range when fully
        // collapsed.
        val scrollRange = _appBarLayout.getTotalScrollRange()
        scrollChangedLimit = scrollRange / 5
        val absOffset = abs(verticalOffset)
        // The background view follows the header's offset, so it scrolls away with it.
        _appBarBackgroundView.setTranslationY(verticalOffset.toFloat())

        // While a refresh is running its enabled state is left unchanged.
        if (!_outRefreshLayout.isRefreshing) {
            _outRefreshLayout.setEnabled(verticalOffset == 0)
        }
        Log.d(TAG, "verticalOffset=" + verticalOffset + " scrollRange=" + scrollRange);

        if (absOffset == scrollRange) {
            onAppBarCollapsed()
        } else {
            onAppBarScrolling()
        }

        // Example with scrollRange 500: the limit is 100, and an absOffset of 420 leaves 80 < 100,
        // so the collapsed tint and avatar are applied; at 390 the gap is 110 and the expanded
        // state returns.
        if (scrollRange - absOffset < scrollChangedLimit) {
            inAppBarOffsetLimit()
        } else {
            outAppBarOffsetLimit()
        }

        // Example: 420 / 500 gives 0.84, while 497 / 500 gives 0.994, which is snapped to 1.0 so
        // the fully collapsed color is reached just before the exact end.
        val scale = 1.0f * absOffset / scrollRange
        onAppBarScrollScale(if (scale > 0.99) 1.0f else scale)
    }

    interface OnViewHeightCallback {
        fun onViewHeightPrepared(height: Int)
    }

    /**
     * The listener removes itself on the first global layout, so the callback fires once with the
     * height measured by that layout.
     */
    private fun observerViewHeight(view: View, callback: OnViewHeightCallback) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Older platforms only offer the earlier removal method name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    view.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
                callback.onViewHeightPrepared(view.height)
            }
        })
    }
}
