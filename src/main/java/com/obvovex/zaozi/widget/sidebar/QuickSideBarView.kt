package com.obvovex.zaozi.widget.sidebar

import quateria.core.util.dip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.obvovex.zaozi.R
import com.obvovex.zaozi.widget.sidebar.listener.OnQuickSideBarTouchListener

/**
 * A vertical A–Z and "#" index: the letters share the height evenly; touching or sliding over one
 * highlights it and reports it to the OnQuickSideBarTouchListener.
 */
class QuickSideBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private var listener: OnQuickSideBarTouchListener? = null
    private var chosen = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private val textColor = ContextCompat.getColor(context, R.color.text_color_secondary)
    private val chosenColor = ContextCompat.getColor(context, R.color.color_primary)

    fun setOnQuickSideBarTouchListener(listener: OnQuickSideBarTouchListener?) {
        this.listener = listener
    }

    private val itemHeight: Float
        get() = (height - paddingTop - paddingBottom).toFloat() / letters.size

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(dip(20) + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dip(16) * letters.size + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val baselineShift = -(paint.ascent() + paint.descent()) / 2
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == chosen) chosenColor else textColor
            canvas.drawText(letter, x, centerOf(i) + baselineShift, paint)
        }
    }

    private fun centerOf(index: Int) = paddingTop + itemHeight * (index + 0.5f)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) listener?.onLetterTouching(true)
                val index = ((event.y - paddingTop) / itemHeight).toInt().coerceIn(0, letters.size - 1)
                if (index != chosen) {
                    chosen = index
                    listener?.onLetterChanged(letters[index], index, centerOf(index))
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                chosen = -1
                listener?.onLetterTouching(false)
                invalidate()
            }
        }
        return true
    }
}
