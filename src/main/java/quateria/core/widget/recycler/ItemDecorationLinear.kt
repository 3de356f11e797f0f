/*
 * Spaces the items of a linear RecyclerView and hands each gap to a subclass to paint.
 * getItemOffsets and onDraw both decide through hasBefore and hasAfter, so the items that get
 * space are the ones whose gaps get drawn. The orientation chooses whether the gaps lie above and
 * below each item or to its left and right.
 */
package quateria.core.widget.recycler

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels after every item of a linear list (before the first one too with
 * [drawBeginning], after the last one only with [drawEnding]) and lets subclasses [draw] into
 * those gaps.
 */
abstract class ItemDecorationLinear(
    protected val space: Int,
    private val drawBeginning: Boolean = false,
    private val drawEnding: Boolean = true,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    protected abstract fun draw(c: Canvas, left: Int, top: Int, right: Int, bottom: Int)

    private fun hasBefore(position: Int) = position == 0 && drawBeginning

    /**
     * Every item but the last gets a gap after it; with 5 items, position 4 gets one only when
     * drawEnding is set.
     */
    private fun hasAfter(position: Int, count: Int) = position < count - 1 || drawEnding

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val before = if (hasBefore(position)) space else 0
        val after = if (hasAfter(position, state.itemCount)) space else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, before, 0, after)
        } else {
            outRect.set(before, 0, after, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // The child's margins lie between it and the reserved space, so the painted gap starts
            // past them.
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                // Vertical gaps span the parent's width inside its padding, not just the child's
                // width.
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                if (hasBefore(position)) {
                    // The leading gap ends where the child's top margin begins and reaches space
                    // pixels up from there.
                    val bottom = child.top - lp.topMargin
                    draw(c, left, bottom - space, right, bottom)
                }
                if (hasAfter(position, state.itemCount)) {
                    val top = child.bottom + lp.bottomMargin
                    draw(c, left, top, right, top + space)
                }
            } else {
                // Horizontal gaps span the parent's height inside its padding.
                val top = parent.paddingTop
                val bottom = parent.height - parent.paddingBottom
                if (hasBefore(position)) {
                    val right = child.left - lp.leftMargin
                    draw(c, right - space, top, right, bottom)
                }
                if (hasAfter(position, state.itemCount)) {
                    val left = child.right + lp.rightMargin
                    draw(c, left, top, left + space, bottom)
                }
            }
        }
    }
}
