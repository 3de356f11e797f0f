package com.obvovex.zaozi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that shows its content only while expanded (collapsed, it takes no height); it starts
 * collapsed and tells its OnStateChangeListener of each change.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var stateChangeListener: OnStateChangeListener? = null

    var isExpanded: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
            stateChangeListener?.onChange(value)
        }

    fun toggle() {
        isExpanded = !isExpanded
    }

    fun setOnStateChangeListener(listener: OnStateChangeListener?) {
        stateChangeListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!isExpanded) setMeasuredDimension(measuredWidth, 0)
    }

    interface OnStateChangeListener {
        fun onChange(expanded: Boolean)
    }
}
