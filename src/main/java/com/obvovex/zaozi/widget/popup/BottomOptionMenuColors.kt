package com.obvovex.zaozi.widget.popup

/**
 * Property forms of the colours in BottomOptionPopupKt.kt, read from App.instance on each access.
 */
val bottomOptionMenuColor: Int
    get() = getBottomOptionMenuColor()

val bottomWarnMenuColor: Int
    get() = getBottomWarnMenuColor()
