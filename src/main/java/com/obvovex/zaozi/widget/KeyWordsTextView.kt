/*
 * Builds a spannable copy of the text and colours every case-insensitive match of each keyword,
 * using the colour read once at construction, then sets it as the view's text. Null text becomes
 * empty, and null keywords leave the text uncoloured.
 */
package com.obvovex.zaozi.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.obvovex.zaozi.R

/**
 * A text view that shows its text with every occurrence of the given keywords (case ignored) in
 * the primary colour.
 */
open class KeyWordsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val keyWordColor = ContextCompat.getColor(context, R.color.color_primary)

    fun setKeyWordsText(text: CharSequence?, keyWords: List<String>?) {
        val source = text ?: ""
        val spannable = SpannableString(source)
        val plain = source.toString()
        // Empty keywords are dropped: indexOf("") matches at the same index every time, so the
        // loop would never end.
        keyWords?.filter { it.isNotEmpty() }?.forEach { keyWord ->
            var start = plain.indexOf(keyWord, ignoreCase = true)
            while (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(keyWordColor),
                    start,
                    start + keyWord.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search resumes after each match, so matches of one keyword never overlap:
                // "aaaa" with "aa" is coloured at 0..2 and 2..4.
                start = plain.indexOf(keyWord, start + keyWord.length, ignoreCase = true)
            }
        }
        setText(spannable)
    }
}
