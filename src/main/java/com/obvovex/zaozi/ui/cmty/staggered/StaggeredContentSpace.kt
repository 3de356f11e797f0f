/*
 * Adds spacing around the items of a staggered grid, giving the outer columns full side spacing
 * and splitting the space between columns in half. Header views and an adapter with no data get no
 * offsets.
 */
package com.obvovex.zaozi.ui.cmty.staggered

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

class StaggeredContentSpace(
    val spanCount: Int, val spacing: Int = 15, val includeLR: Boolean = true, val includeTB: Boolean =
        true
) :
    RecyclerView.ItemDecoration() {
    /**
     * Integer division halves the spacing, so the default of 15 gives 7.
     */
    private val middleSpacing = spacing / 2

    private val lrSpacing = if (includeLR) spacing else 0
    private val tbSpacing = if (includeTB) spacing else 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? BaseQuickAdapter<*, *>
        val headerCount = adapter?.headerLayoutCount ?: 0
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Subtracting the header count turns the position into a data index, so headers end up
        // with negative values and are skipped.
        val pos = layoutParams.viewAdapterPosition - headerCount
        // No offsets while only the empty view is shown
        if (headerCount == 0 && (parent.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 0) return
        if (pos < 0) return

        // With spanCount 2 and spacing 15, the left column gets left 15 and right 7, and the right
        // column gets left 7 and right 15.
        if (layoutParams.spanIndex % spanCount == 0) {
            outRect.left = lrSpacing
            outRect.right = middleSpacing
        } else {
            outRect.left = middleSpacing
            outRect.right = lrSpacing
        }
        // Only the first two data items get top spacing. Every other item is separated by the
        // bottom spacing of the item above it.
        if (pos == 0 || pos == 1) {
            outRect.top = tbSpacing
        }
        outRect.bottom = tbSpacing
    }
}
