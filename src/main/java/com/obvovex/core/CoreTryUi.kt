package com.obvovex.core

import android.content.Context
import quateria.frame.ui_ktx.AMUIEvents

/**
 * Reports [e] the usual way (see handleException) once a view model's invokeContextAction hands
 * over a context.
 */
class CoreTryUi(private val e: Throwable) : AMUIEvents.UIContextAction {
    override fun onUIContextAction(ctx: Context) = handleException(ctx, e)
}
