/*
 * Keeps one 18dp clear icon in the end compound-drawable slot while the field has text. A text
 * watcher refreshes the slot after each edit. onTouchEvent empties the text when a touch ends over
 * the icon, and the watcher then hides the icon.
 */
package com.obvovex.zaozi.widget

import quateria.core.util.dip

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged

import com.obvovex.zaozi.R

/**
 * A one-line search box: the keyboard shows a search action (handled by the caller's
 * OnEditorActionListener), and a clear icon at the end, shown while there is text, empties it.
 */
class SearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private val clearIcon = ContextCompat.getDrawable(context, R.drawable.abc_ic_clear_material)!!.apply {
        setBounds(0, 0, dip(18), dip(18))
    }

    init {
        setSingleLine()
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Covers text set from XML during the superclass constructor, before the watcher below
        // existed.
        updateClearIcon()
        doAfterTextChanged { updateClearIcon() }
    }

    private fun updateClearIcon() {
        val drawables = compoundDrawablesRelative
        val icon = if (text.isNullOrEmpty()) null else clearIcon
        // The identity check means the drawables are replaced only when the icon appears or
        // disappears, not on every keystroke.
        if (drawables[2] !== icon) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], icon, drawables[3])
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hit area is the icon's width inside the right padding edge. The event is consumed so
        // the field does not also handle it.
        if (event.action == MotionEvent.ACTION_UP && !text.isNullOrEmpty()
            && event.x >= width - paddingRight - clearIcon.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
