/*
 * Fills every gap the base decoration reserves with one solid colour; the constructor takes
 * orientation before the drawBeginning and drawEnding flags and passes all of them on to the base.
 */
package quateria.core.widget.recycler

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear list dividers of [space] pixels filled with [color].
 */
open class ItemDecorationLinearColor @JvmOverloads constructor(
    space: Int,
    @ColorInt color: Int,
    orientation: Int = RecyclerView.VERTICAL,
    drawBeginning: Boolean = false,
    drawEnding: Boolean = true
) : ItemDecorationLinear(space, drawBeginning, drawEnding, orientation) {

    /**
     * One paint is built with the colour and reused for every gap.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = color
    }

    override fun draw(c: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }
}
