/*
 * Prints a fixed message whenever a search-start event arrives.
 */
package com.obvovex.zaozi.ui.cmty.publish

import androidx.lifecycle.Observer

internal object SearchingObserver : Observer<Any> {
    override fun onChanged(t: Any?) {
        println("开始搜索")

    }
}
