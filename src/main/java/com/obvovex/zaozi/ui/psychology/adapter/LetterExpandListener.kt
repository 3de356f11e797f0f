/*
 * Listens for an ExpandableLayout opening or closing, stores the new state in the LetterAModel and
 * swaps the arrow image to match.
 */
package com.obvovex.zaozi.ui.psychology.adapter

import android.widget.ImageView

import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.psychology.model.LetterAModel
import com.obvovex.zaozi.widget.ExpandableLayout

class LetterExpandListener(
    private val item: LetterAModel,
    private val imgExpanded: ImageView,
) : ExpandableLayout.OnStateChangeListener {
    override fun onChange(expanded: Boolean) {
        item.isExpanded = expanded
        // Reads the flag just written, so an expanded layout shows xiala_up and a collapsed one
        // shows xiala_down.
        imgExpanded.setImageResource(if (item.isExpanded) R.drawable.xiala_up else R.drawable.xiala_down)
    }
}
