/*
 * Keeps the image's vertical centre on the text's centre. getSize widens the line's font metrics
 * so the image fits around that centre, and draw translates to the same point.
 */
package com.obvovex.zaozi.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * An image span centred on the middle of the text line instead of sitting on the baseline.
 */
class VerticalImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val textFm = paint.fontMetricsInt
            // The centre and half-height come from integer font metrics. For example, ascent -40,
            // descent 10 and a 60px image give centreY -15, so ascent grows to -45 and descent to
            // 15.
            val centerY = (textFm.ascent + textFm.descent) / 2
            val half = bounds.height() / 2
            fm.ascent = minOf(textFm.ascent, centerY - half)
            fm.descent = maxOf(textFm.descent, centerY + half)
            fm.top = minOf(textFm.top, fm.ascent)
            fm.bottom = maxOf(textFm.bottom, fm.descent)
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val textFm = paint.fontMetricsInt
        // This uses the same centre as getSize: with a baseline y of 100, the image top is 100 -
        // 15 - 30 = 55.
        val transY = y + (textFm.ascent + textFm.descent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
