/*
 * Swipe-to-refresh container, tinted with the primary color, that implements AMRefreshLayout by
 * forwarding each refresh call to a replaceable delegate while exposing the spinner state
 * directly.
 */
package com.obvovex.zaozi.widget.core

import quateria.frame.widget.AMRefreshLayout
import quateria.frame.widget.AMSwipeRefreshLayoutDelegate

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvovex.zaozi.R

/**
 * A simple wrapper to swipe refresh layout.
 *
 */
open class ZMRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs), AMRefreshLayout {

    init {
        setColorSchemeResources(R.color.color_primary)
    }

    /**
     * Open so subclasses can swap in another delegate; the refresh methods below read this
     * property on every call, so an override takes effect.
     */
    protected open val refreshDelegate: AMRefreshLayout = AMSwipeRefreshLayoutDelegate(this)

    /**
     * Bypasses the delegate: reads and sets the SwipeRefreshLayout spinner itself.
     */
    override var isAMRefreshing: Boolean
        get() = super.isRefreshing()
        set(value) { super.setRefreshing(value) }

    override fun initRefresh(onRefresh: () -> Unit) {
        refreshDelegate.initRefresh(onRefresh)
    }

    override fun autoRefresh() = refreshDelegate.autoRefresh()

    override fun setRefreshEnable(enable: Boolean) = refreshDelegate.setRefreshEnable(enable)

    override fun onRefreshSuccess() = refreshDelegate.onRefreshSuccess()

    override fun onRefreshError(e: Throwable) = refreshDelegate.onRefreshError(e)

}
