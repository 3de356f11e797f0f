/*
 * Base application that registers the default refresh header and footer on SmartRefreshLayout as
 * the instance is constructed, before onCreate; subclasses must handle invalid tokens.
 */
package com.obvovex.core.app

import android.app.Application
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class BaseApp : Application() {

    init {
        // smart-refresh-layout
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultHeaderCreator)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultFooterCreator)
    }

    abstract fun onTokenInvalid(e: Throwable)
}
