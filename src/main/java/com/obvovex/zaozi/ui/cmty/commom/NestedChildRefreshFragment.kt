/*
 * Contract for a child fragment that can take part in a refresh started by its parent.
 */
package com.obvovex.zaozi.ui.cmty.commom

interface NestedChildRefreshFragment {
    fun receiveOnRefreshFromParent(): Boolean

    fun getNestedChildTitle(): String
}
