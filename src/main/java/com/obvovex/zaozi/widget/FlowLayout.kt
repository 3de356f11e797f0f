/*
 * Measures and places only the children that are not GONE, row by row. onMeasure packs them to
 * find the widest row and the summed row heights, and onLayout repeats the same wrap rule against
 * the laid-out width. Each row is as tall as its tallest child.
 */
package com.obvovex.zaozi.widget

import quateria.core.util.dip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right and wraps them into a new row when the next one would not
 * fit, with a fixed gap between children and between rows.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val horizontalSpacing = dip(8)
    private val verticalSpacing = dip(8)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Under an UNSPECIFIED width nothing wraps, and all children form one row.
        val limited = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var rowCount = 0
        var widest = 0
        var height = 0
        for (child in visibleChildren()) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val h = child.measuredHeight
            // The rowCount check keeps the first child of a row on that row even when it is wider
            // than maxWidth. For example, with maxWidth 300, spacing 8px and three 100-wide
            // children, the row reaches 208, the third child would need 316, and so it starts row
            // two.
            if (rowCount > 0 && limited && rowWidth + horizontalSpacing + w > maxWidth) {
                widest = maxOf(widest, rowWidth)
                height += rowHeight + verticalSpacing
                rowWidth = w
                rowHeight = h
                rowCount = 1
            } else {
                rowWidth += if (rowCount > 0) horizontalSpacing + w else w
                rowHeight = maxOf(rowHeight, h)
                rowCount++
            }
        }
        // The last row is closed here, because the loop only closes a row when a child wraps. With
        // no visible children both sizes stay 0 and only the padding is measured.
        widest = maxOf(widest, rowWidth)
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (child in visibleChildren()) {
            val w = child.measuredWidth
            val h = child.measuredHeight
            // x already carries the gap after the previous child, so x + w > right is the same
            // test as in onMeasure. The x > paddingLeft check keeps an over-wide child at the
            // start of a row.
            if (x > paddingLeft && x + w > right) {
                x = paddingLeft
                y += rowHeight + verticalSpacing
                rowHeight = 0
            }
            child.layout(x, y, x + w, y + h)
            x += w + horizontalSpacing
            rowHeight = maxOf(rowHeight, h)
        }
    }

    private fun visibleChildren(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
}
