/*
 * Spaces the cells of a grid and paints those gaps in the divider colour. The Builder collects the
 * settings and build() copies them into the decoration's fields. getItemOffsets derives each
 * cell's column from its adapter position and splits the space so that every column keeps the same
 * width; onDraw then fills the strips between each child and its decorated bounds.
 */
package quateria.core.widget.recycler

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of spaceSize pixels between the cells of a grid with spanCount columns, filled with
 * the divider colour. includeLREdge also puts a gap on the outer left and right; drawLREdge
 * decides whether those outer gaps are painted.
 */
class ItemDecorationGrid private constructor(builder: Builder) : RecyclerView.ItemDecoration() {

    private val space = builder.spaceSize
    private val spanCount = builder.spanCount
    private val includeLREdge = builder.includeLREdge
    private val drawLREdge = builder.drawLREdge
    private val paint = Paint().apply { color = builder.dividerColor }

    class Builder {
        internal var spaceSize = 0
        internal var spanCount = 1
        internal var includeLREdge = true
        internal var drawLREdge = true
        internal var dividerColor = Color.TRANSPARENT

        fun setSpaceSize(spaceSize: Int) = apply { this.spaceSize = spaceSize }
        fun setSpanCount(spanCount: Int) = apply { this.spanCount = spanCount }
        fun setIncludeLREdge(include: Boolean) = apply { includeLREdge = include }
        fun setDrawLREdge(draw: Boolean) = apply { drawLREdge = draw }
        fun setDividerColor(@ColorInt color: Int) = apply { dividerColor = color }
        fun build() = ItemDecorationGrid(this)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeLREdge) {
            // With the outer edges: space 30, spanCount 3 gives column 0 left 30 and right 10,
            // column 1 left 20 and right 20, column 2 left 10 and right 30, so every gap is 30 and
            // every cell gives up 40.
            outRect.left = space - column * space / spanCount
            outRect.right = (column + 1) * space / spanCount
        } else {
            // Without the outer edges, the same numbers give column 0 left 0 and right 20, column
            // 1 left 10 and right 10, column 2 left 20 and right 0; inner gaps stay 30 and every
            // cell gives up 20.
            outRect.left = column * space / spanCount
            outRect.right = space - (column + 1) * space / spanCount
        }
        // Only rows after the first get a gap above, and none gets one below, so nothing is added
        // above the first row or under the last.
        outRect.top = if (position >= spanCount) space else 0
        outRect.bottom = 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A fully transparent colour, the Builder's default, skips drawing entirely.
        if (Color.alpha(paint.color) == 0) return
        val lm = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val column = position % spanCount
            val left = lm.getDecoratedLeft(child)
            val right = lm.getDecoratedRight(child)
            val top = lm.getDecoratedTop(child)
            // The left strip of column 0 and the right strip of the last column are the outer
            // edges, painted only with drawLREdge.
            if (column > 0 || drawLREdge) {
                c.drawRect(left.toFloat(), top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            }
            if (column < spanCount - 1 || drawLREdge) {
                c.drawRect(child.right.toFloat(), top.toFloat(), right.toFloat(), child.bottom.toFloat(), paint)
            }
            // The strip above the child across its whole decorated width paints the row gap; on
            // the first row its top offset is 0, so it has no height.
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), child.top.toFloat(), paint)
        }
    }
}
