/*
 * Draws its own switch instead of CompoundButton's button and text, because super.onDraw is not
 * called. onMeasure asks for a 44×24dp content area, and onDraw paints the pill track and the
 * thumb from isChecked and isEnabled. The checked-change listener is also kept in a field, because
 * setCheckedNoEvent must detach it and reattach it around setting isChecked.
 */
package com.obvovex.zaozi.widget

import quateria.core.util.dip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.core.content.ContextCompat

import com.obvovex.zaozi.R

/**
 * A toggle drawn as a rounded track with a round thumb: on, the track is the primary colour and
 * the thumb sits at the end. A tap toggles it and tells the checked-change listener;
 * setCheckedNoEvent changes the state without telling it.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CompoundButton(context, attrs) {

    private var checkedChangeListener: OnCheckedChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()
    private val onColor = ContextCompat.getColor(context, R.color.color_primary)
    private val offColor = ContextCompat.getColor(context, R.color.color_divider)

    init {
        // Clickable, so that a tap runs CompoundButton's performClick, which toggles the state.
        isClickable = true
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    fun setCheckedNoEvent(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(dip(44) + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dip(24) + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        track.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
        )
        val radius = track.height() / 2
        paint.color = if (isChecked) onColor else offColor
        // Alpha is set after the colour because setting the colour replaces the paint's alpha. A
        // disabled switch is drawn at half alpha (128).
        paint.alpha = if (isEnabled) 255 else 128
        canvas.drawRoundRect(track, radius, radius, paint)

        val inset = dip(2).toFloat()
        // At 44×24dp with no padding the radius is 12dp. The thumb centre is then 12dp from the
        // left when off and 32dp when on, and the thumb radius is 10dp after the 2dp inset.
        val cx = if (isChecked) track.right - radius else track.left + radius
        paint.color = Color.WHITE
        paint.alpha = if (isEnabled) 255 else 128
        canvas.drawCircle(cx, track.centerY(), radius - inset, paint)
    }
}
