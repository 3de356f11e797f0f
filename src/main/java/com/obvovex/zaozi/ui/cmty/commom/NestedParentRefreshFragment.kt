/*
 * Parent-side refresh contract: start, query spinner state, accept child completion.
 */
package com.obvovex.zaozi.ui.cmty.commom

interface NestedParentRefreshFragment {
    fun startParentRefresh()
    fun isParentRefreshing(): Boolean
    fun receiveRefreshFinishedFromChild(position: Int)
}
