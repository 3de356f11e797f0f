/*
 * Forwards refresh success and failure to refreshEvent, which ZMRefreshFragment observes and
 * applies to its refresh layout; the overrides are CallSuper so subclasses that hook these
 * outcomes still notify the layout.
 */
package com.obvovex.core.widget

import quateria.frame.widget.AMRefreshEvent
import quateria.frame.widget.AMRefreshEventImpl

import android.app.Application

import androidx.annotation.CallSuper

import com.obvovex.core.app.BaseViewModel

open class ZMRefreshViewModel
    constructor(application: Application) : BaseViewModel(application), AMRefreshEvent {

    open val refreshEvent = AMRefreshEventImpl()

    @CallSuper
    override fun onRefreshSuccess() {
        refreshEvent.onRefreshSuccess()
    }

    @CallSuper
    override fun onRefreshError(e: Throwable) {
        refreshEvent.onRefreshError(e)
    }

}
