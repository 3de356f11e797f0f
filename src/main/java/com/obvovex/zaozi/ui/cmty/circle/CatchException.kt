package com.obvovex.zaozi.ui.cmty.circle

/**
 * Runs block on this receiver; an exception it throws is printed and dropped, so a click handler
 * wrapped in it never crashes the screen.
 */
inline fun <T> T.catchException(block: T.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
