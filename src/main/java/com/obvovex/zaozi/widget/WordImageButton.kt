package com.obvovex.zaozi.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image button whose art is a plain placeholder shape: it draws its contentDescription, a short
 * word, over itself, white edged in dark so that it reads on any tint of the shape. No default
 * button background; the touch is the button's own.
 */
class WordImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs, 0) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWord(canvas)
    }
}

/** The same word over an image view, for the places that are cast to AppCompatImageView. */
class WordImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWord(canvas)
    }
}

private val wordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

private fun View.drawWord(canvas: Canvas) {
    val word = contentDescription?.toString() ?: return
    wordPaint.textSize = minOf(width / (word.length + 0.5f), height * 0.5f)
    val x = width / 2f
    val y = height / 2f - (wordPaint.descent() + wordPaint.ascent()) / 2
    wordPaint.style = Paint.Style.STROKE
    wordPaint.strokeWidth = wordPaint.textSize / 5
    wordPaint.color = Color.rgb(0x22, 0x22, 0x22)
    canvas.drawText(word, x, y, wordPaint)
    wordPaint.style = Paint.Style.FILL
    wordPaint.color = Color.WHITE
    canvas.drawText(word, x, y, wordPaint)
}
