/*
 * Shows text with highlighted keywords, cut to three lines with an ending ellipsis until tapped.
 * The single expanded flag is turned into maxLines and ellipsize by applyExpanded, and both the
 * click handler and setText go through it.
 */
package com.obvovex.zaozi.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

/**
 * A keyword-highlighting text view that shows at most COLLAPSED_LINES lines until tapped; each tap
 * toggles between collapsed and expanded and reports the new state.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KeyWordsTextView(context, attrs) {

    private var expanded = false
    private var listener: OnExpandStateChangeListener? = null

    /**
     * This runs after the superclass has read its XML attributes, so the collapsed limits replace
     * any maxLines given there. A click listener set later from outside replaces this toggle.
     */
    init {
        applyExpanded()
        setOnClickListener {
            expanded = !expanded
            applyExpanded()
            listener?.onExpandStateChanged(this, expanded)
        }
    }

    /**
     * The state is applied before the text, and unlike a tap, the listener is not called.
     */
    fun setText(text: CharSequence?, isExpanded: Boolean, keyWords: List<String>?) {
        expanded = isExpanded
        applyExpanded()
        setKeyWordsText(text, keyWords)
    }

    fun setOnExpandStateChangeListener(listener: OnExpandStateChangeListener?) {
        this.listener = listener
    }

    private fun applyExpanded() {
        maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        ellipsize = if (expanded) null else TextUtils.TruncateAt.END
    }

    fun interface OnExpandStateChangeListener {
        fun onExpandStateChanged(view: ExpandableTextView, isExpanded: Boolean)
    }

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
