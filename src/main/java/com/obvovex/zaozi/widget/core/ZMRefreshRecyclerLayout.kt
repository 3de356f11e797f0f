package com.obvovex.zaozi.widget.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * A simple wrapper to swipe refresh layout which has a recycler.
 *
 */
open class ZMRefreshRecyclerLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ZMRefreshLayout(context, attrs) {

    /**
     * Shares the layout's attrs, so XML attributes given to the layout also reach the recycler,
     * except the id, which stays with the layout.
     */
    val recycler = ZMRecyclerView(context, attrs).apply { id = View.NO_ID }

    init {
        // -1 is MATCH_PARENT in both directions. The recycler becomes the child that the swipe
        // gesture targets.
        addView(recycler, ViewGroup.LayoutParams(-1, -1))
    }

    /**
     * Runs the block with the recycler as its receiver.
     */
    inline fun initRecycler(init: RecyclerView.() -> Unit) = recycler.init()

}
