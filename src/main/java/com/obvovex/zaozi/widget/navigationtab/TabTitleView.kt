/*
 * A tab title for a MagicIndicator navigator that, when scaling is on, grows and turns bold as its
 * page is entered and shrinks back as it is left. The text is always laid out at the larger scaled
 * size, and the view's scaleX/scaleY shrink it by minScale so that an unselected title looks
 * normal-sized. The init block resolves colours and sizes, derives minScale from the two
 * dimensions and sets the starting text size. onEnter and onLeave then map the pager's scroll
 * percentage linearly onto the view scale.
 */
package com.obvovex.zaozi.widget.navigationtab

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.obvovex.zaozi.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TabTitleView @JvmOverloads constructor(
    context: Context,
    textNormalColor: Int = ContextCompat.getColor(context, R.color.text_color_primary),
    textSelectColor: Int = ContextCompat.getColor(context, R.color.color_primary)
) : ColorTransitionPagerTitleView(context) {

    /**
     * Both sizes come from getDimension, so they are in pixels and are applied with
     * COMPLEX_UNIT_PX.
     */
    var normalTextSize = 0f
    /**
     * Java callers read this through getScaledTitleTextSize instead of the default getter name.
     */
    @get:JvmName("getScaledTitleTextSize") var scaledTextSize = 0f
    /**
     * The text size is reset only on a real change, so setting the same value again leaves the
     * current size alone.
     */
    var enableScale: Boolean = true
        set(value) {
            if (value != field) {
                if (value) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize)
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                }
            }
            field = value
        }

    /**
     * The init block replaces this with normalTextSize / scaledTextSize.
     */
    private var minScale: Float = .875f

    init {
        // Callers pass 0 for "no colour given" (a transparent title can't be read): the defaults apply.
        normalColor = if (textNormalColor != 0) textNormalColor else ContextCompat.getColor(context, R.color.text_color_primary)
        selectedColor = if (textSelectColor != 0) textSelectColor else ContextCompat.getColor(context, R.color.color_primary)
        normalTextSize = resources.getDimension(R.dimen.navigation_tab_title_size)
        scaledTextSize = resources.getDimension(R.dimen.navigation_tab_title_scaled_size)
        // This is the same as normal / scaled. For example, 14px and 16px give 1 - 2/16 = 0.875,
        // so a 16px title scaled by 0.875 looks like 14px.
        minScale = 1 - ((scaledTextSize - normalTextSize) / scaledTextSize)
        updateTextSize(enableScale)
    }

    private fun updateTextSize(enable: Boolean) {
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (enable) scaledTextSize else normalTextSize
        )
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        if (!enableScale) {
            return
        }
        // As enterPercent goes from 0 to 1, the scale goes from minScale to 1. With minScale
        // 0.875, halfway gives 0.9375.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        if (!enableScale) {
            return
        }
        // As leavePercent goes from 0 to 1, the scale goes from 1 back down to minScale, mirroring
        // onEnter.
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
        typeface = Typeface.DEFAULT
    }
}
