/*
 * Sends a child fragment's refresh through its parent fragment when that parent implements
 * NestedParentRefreshFragment; otherwise the child's own AMRefreshLayout handles it.
 */
package com.obvovex.zaozi.ui.cmty.commom

import quateria.frame.widget.AMRefreshLayout

import androidx.fragment.app.Fragment

class NestedChildRefreshHelper(val fragment: Fragment, val refreshLayout: AMRefreshLayout) {
    /**
     * This value is -1 only when the fragment has no arguments; if the arguments exist but lack
     * the key, getInt yields 0.
     */
    val position = fragment.arguments?.getInt("EXTRA_NESTED_CHILD_POSITION") ?: -1

    private fun getNestedParent(): NestedParentRefreshFragment? {
        return fragment.parentFragment as? NestedParentRefreshFragment
    }

    fun isParentRefreshing(): Boolean {
        return (getNestedParent()?.isParentRefreshing()) ?: false
    }

    fun startParentRefresh(): Boolean {
        getNestedParent()?.startParentRefresh()
        // Returns true even when there is no nested parent and nothing was started.
        return true
    }

    fun onRefreshFinish() {
        val nestedParent = getNestedParent()
        if (nestedParent == null) {
            refreshLayout.onRefreshSuccess()
        } else {
            nestedParent.receiveRefreshFinishedFromChild(position)
        }
    }
}
