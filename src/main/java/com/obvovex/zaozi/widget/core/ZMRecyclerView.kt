package com.obvovex.zaozi.widget.core

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.obvovex.zaozi.R

/**
 * A simple wrapper to auto set the recycler to no over-scroll.
 */
class ZMRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // Set here so every instance starts with no over-scroll glow, whatever the XML or style
        // gives.
        overScrollMode = View.OVER_SCROLL_NEVER
    }

}
