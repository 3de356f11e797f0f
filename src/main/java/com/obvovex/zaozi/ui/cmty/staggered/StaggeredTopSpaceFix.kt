/*
 * Listens for a StaggeredGridLayoutManager list coming to rest and, when any span's first
 * completely visible item is position 1, invalidates item decorations so their offsets are
 * recomputed. enable first removes the listener, so it is never registered twice; disable detaches
 * it.
 */
package com.obvovex.zaozi.ui.cmty.staggered

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredTopSpaceFix(spanCount: Int) : RecyclerView.OnScrollListener() {
    /**
     * Reused on every idle check, so it must hold at least as many slots as the layout manager has
     * spans.
     */
    private val mTempArray = IntArray(spanCount)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val slm = recyclerView.layoutManager
                if (slm != null && slm is StaggeredGridLayoutManager) {
                    slm.findFirstCompletelyVisibleItemPositions(mTempArray)
                    if (mTempArray.contains(1)) {
                        recyclerView.invalidateItemDecorations()
                    }
                }
            }
        }
    }

    fun enable(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(this)
        recyclerView.addOnScrollListener(this)
    }

    fun disable(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(this)
    }
}
