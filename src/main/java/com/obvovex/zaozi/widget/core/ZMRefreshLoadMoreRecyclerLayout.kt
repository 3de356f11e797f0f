/*
 * Refresh-and-recycler layout that adds load-more paging for a ZMAdapter. setAdapter builds one
 * AMSwipeBRVAHLayoutDelegate that serves both refresh and load-more calls, and attaches the
 * adapter to the recycler. The refresh and load-more methods all go through that delegate, so
 * setAdapter must run first.
 */
package com.obvovex.zaozi.widget.core

import quateria.frame.widget.AMRefreshLayout
import quateria.frame.widget.AMRefreshLoadMoreLayout
import quateria.frame.widget.AMSwipeBRVAHLayoutDelegate

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast

import com.obvovex.core.Core
import com.obvovex.core.widget.ZMAdapter

/**
 * A simple wrapper to swipe refresh layout which has a recycler suitable for BRVAH.
 *
 */
open class ZMRefreshLoadMoreRecyclerLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ZMRefreshRecyclerLayout(context, attrs), AMRefreshLoadMoreLayout {

    private lateinit var delegate: AMSwipeBRVAHLayoutDelegate

    /**
     * Overrides the parent's delegate with a lateinit one, so refresh calls before setAdapter
     * throw UninitializedPropertyAccessException.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    override lateinit var refreshDelegate: AMRefreshLayout

    fun setAdapter(adapter: ZMAdapter<*, *>) {
        delegate = AMSwipeBRVAHLayoutDelegate(this, adapter)
        // Calling again replaces the delegate for both roles with one bound to the new adapter.
        refreshDelegate = delegate
        recycler.adapter = adapter
    }

    override fun initLoadMore(onLoadMore: () -> Unit) {
        delegate.initLoadMore(onLoadMore)
    }

    override fun setLoadMoreEnable(enable: Boolean) {
        delegate.setLoadMoreEnable(enable)
    }

    override fun onLoadMoreSuccess(hasMore: Boolean) {
        delegate.onLoadMoreSuccess(hasMore)
    }

    override fun onLoadMoreError(e: Throwable) {
        delegate.onLoadMoreError(e)
        // Besides the delegate's handling, shows a toast with the message Core derives from the
        // error, or a fixed text when that is null or empty.
        val friendlyMsg = Core.getFriendlyMsg(e)
        Toast.makeText(context, if (friendlyMsg.isNullOrEmpty()) "加载失败" else friendlyMsg, Toast.LENGTH_SHORT).show()
    }

    override fun setHasMore(hasMore: Boolean) {
        delegate.setHasMore(hasMore)
    }

}
