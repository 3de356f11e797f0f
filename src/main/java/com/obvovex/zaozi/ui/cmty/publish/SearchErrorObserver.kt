/*
 * Prints a fixed message on search failure and ignores the error itself.
 */
package com.obvovex.zaozi.ui.cmty.publish

import androidx.lifecycle.Observer

internal object SearchErrorObserver : Observer<Throwable> {
    override fun onChanged(t: Throwable?) {
        println("搜索失败")
    }
}
