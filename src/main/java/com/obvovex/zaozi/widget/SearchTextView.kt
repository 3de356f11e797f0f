package com.obvovex.zaozi.widget

import quateria.core.util.dip

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.obvovex.zaozi.R

/**
 * A search bar that only shows a prompt: a search icon before the text; a tap is handled by the
 * caller's click listener, which opens the real search screen.
 */
class SearchTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setSingleLine()
        val drawables = compoundDrawablesRelative
        if (drawables[0] == null) {
            val icon = ContextCompat.getDrawable(context, R.drawable.abc_ic_search_api_material)!!
            icon.setBounds(0, 0, dip(18), dip(18))
            setCompoundDrawablesRelative(icon, drawables[1], drawables[2], drawables[3])
            compoundDrawablePadding = dip(6)
        }
    }
}
