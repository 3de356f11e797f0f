/*
 * Shows a range of text at 85% of the surrounding size in a fixed colour. By default the colour is
 * the caption colour, resolved from the application context when the span is created.
 */
package com.obvovex.zaozi.ui.cmty.comment

import quateria.core.AndMe

import android.text.TextPaint
import android.text.style.RelativeSizeSpan

import androidx.core.content.ContextCompat

import com.obvovex.zaozi.R

class CommentDateSpan(
    val color: Int = ContextCompat.getColor(AndMe.ctx, R.color.text_color_caption)
) : RelativeSizeSpan(0.85f) {

    override fun updateDrawState(textPaint: TextPaint) {
        // The parent applies the size change first, then the colour is set on the same paint.
        super.updateDrawState(textPaint)
        textPaint.color = color
    }
}
