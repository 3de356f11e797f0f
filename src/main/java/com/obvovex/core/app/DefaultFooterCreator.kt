/*
 * Supplies SmartRefreshLayout's default footer: a ClassicsFooter whose Translate spinner style
 * moves it along with the content while pulling up; BaseApp registers it at construction.
 */
package com.obvovex.core.app

import android.content.Context
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

internal object DefaultFooterCreator : DefaultRefreshFooterCreator {
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): ClassicsFooter =
            ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate)
}
