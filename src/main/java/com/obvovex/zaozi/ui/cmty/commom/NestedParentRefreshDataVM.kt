/*
 * Gives the helper a coroutine scope and a suspend parent load reporting success.
 */
package com.obvovex.zaozi.ui.cmty.commom

import com.obvovex.core.app.BaseViewModel

interface NestedParentRefreshDataVM {
    val viewModel: BaseViewModel
    suspend fun loadParentData(isRefreshWhenDispatchOnChild: Boolean = false): Boolean
}
