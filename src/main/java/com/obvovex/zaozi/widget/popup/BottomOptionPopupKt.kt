/*
 * Resolves the bottom menu's normal and warning text colours through App.instance, so callers need
 * no Context; Java sees these under BottomOptionPopupKt.
 */
@file:JvmName("BottomOptionPopupKt")

package com.obvovex.zaozi.widget.popup

import androidx.core.content.ContextCompat

import com.obvovex.zaozi.App
import com.obvovex.zaozi.R

fun getBottomOptionMenuColor(): Int {
    return ContextCompat.getColor(App.instance, R.color.bottom_option_text_color)
}

fun getBottomWarnMenuColor(): Int {
    return ContextCompat.getColor(App.instance, R.color.bottom_option_text_warning_color)
}
