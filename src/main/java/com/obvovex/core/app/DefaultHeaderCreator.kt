/*
 * Supplies SmartRefreshLayout's default header: a ClassicsHeader whose Translate spinner style
 * moves it along with the content while pulling down; BaseApp registers it at construction.
 */
package com.obvovex.core.app

import android.content.Context
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.header.ClassicsHeader

internal object DefaultHeaderCreator : DefaultRefreshHeaderCreator {
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): ClassicsHeader =
            ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate)
}
