package com.obvovex.zaozi.widget

import quateria.frame.widget.AMRefreshLayout

import android.view.View

import com.google.android.material.appbar.AppBarLayout

/**
 * Ties a collapsing AppBarLayout to its page: pull-to-refresh works only while the app bar is
 * fully expanded, and the title bar ("HD") widgets fade in once the app bar has collapsed past
 * showFraction (0..1), being fully shown when it is collapsed. Constructing an instance registers
 * it on the app bar.
 */
class CoordinatorPrimaryEffect @JvmOverloads constructor(
    private val appBarLayout: AppBarLayout,
    private val refreshLayout: AMRefreshLayout,
    private val showFraction: Float = 0.9f
) : AppBarLayout.OnOffsetChangedListener {

    private val hdWidgets = mutableListOf<View>()
    private var verticalOffset = 0

    init {
        appBarLayout.addOnOffsetChangedListener(this)
    }

    fun addHDWidget(vararg widgets: View) {
        hdWidgets.addAll(widgets)
        applyHDAlpha()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        this.verticalOffset = verticalOffset
        refreshLayout.setRefreshEnable(verticalOffset == 0)
        applyHDAlpha()
    }

    private fun applyHDAlpha() {
        val range = appBarLayout.totalScrollRange
        val collapsed = if (range > 0) -verticalOffset.toFloat() / range else 0f
        val alpha = if (showFraction >= 1f) {
            if (collapsed >= 1f) 1f else 0f
        } else {
            ((collapsed - showFraction) / (1f - showFraction)).coerceIn(0f, 1f)
        }
        // A widget that its page has hidden (GONE) is left alone; a faded-out one turns
        // INVISIBLE so it takes no taps.
        hdWidgets.forEach {
            it.alpha = alpha
            if (it.visibility != View.GONE) {
                it.visibility = if (alpha > 0f) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
