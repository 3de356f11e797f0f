/*
 * Paints the gap that ItemDecorationLinear reserves between list items as a solid colored
 * rectangle, inset by a left and a right margin. Space, orientation and the begin and end flags go
 * to the base class, which calls draw with each gap's bounds; the fill paint carries the given
 * color.
 */
package com.obvovex.core.widget

import quateria.core.widget.recycler.ItemDecorationLinear

import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class VerticalColorItemDecorationWithMargin @JvmOverloads constructor(
    space: Int,
    @ColorInt color: Int,
    val leftMargin: Int,
    val rightMargin: Int,
    orientation: Int = RecyclerView.VERTICAL,
    drawBeginning: Boolean = false,
    drawEnding: Boolean = true

) : ItemDecorationLinear(space, drawBeginning, drawEnding, orientation) {

    /**
     * Created lazily, but the init block reads it during construction, so the color is set once
     * before any drawing.
     */
    private val mPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                style = Paint.Style.FILL
                strokeWidth = space.toFloat()
            }
    }

    init {
        mPaint.color = color
    }

    override fun draw(c: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        val actualLeft = left + leftMargin
        val actualRight = right - rightMargin
        // If the margins leave no width, the full bounds are painted instead: bounds 0..20 with
        // margins 12 and 10 give 12..10, so the whole 0..20 gap is filled.
        if (actualRight > actualLeft) {
            c.drawRect(
                actualLeft.toFloat(),
                top.toFloat(),
                actualRight.toFloat(),
                bottom.toFloat(),
                mPaint
            )
        } else {
            c.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                mPaint
            )
        }
    }
}
