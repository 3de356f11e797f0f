/*
 * Base activity typed by its view model, plus static helpers that open a fragment inside a
 * container activity. The Class overloads pass the class name to the String overloads, and every
 * intent is built through newContainerBuilder. As a result, light mode and
 * Core.STATUS_BAR_BG_COLOR apply to each container screen.
 */
package com.obvovex.core.app

import quateria.frame.ui.AMContainerActivity
import quateria.frame.ui_ktx.AMUIActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obvovex.core.Core

abstract class BaseActivity<T: BaseViewModel> : AMUIActivity<T>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun newContainerBuilder(ctx: Context, fragmentClass: Class<out Fragment>): AMContainerActivity.Builder =
                newContainerBuilder(ctx, fragmentClass.name)

        @JvmStatic
        fun newContainerBuilder(ctx: Context, fragmentName: String): AMContainerActivity.Builder =
                AMContainerActivity.Builder(ctx, fragmentName)
                        .setLightMode(true)
                        .setStatusBarColor(Core.STATUS_BAR_BG_COLOR)

        @JvmStatic
        @JvmOverloads
        fun newContainerIntent(ctx: Context, fragmentClass: Class<out Fragment>, args: Bundle? = null): Intent =
                newContainerIntent(ctx, fragmentClass.name, args)

        @JvmStatic
        @JvmOverloads
        fun newContainerIntent(ctx: Context, fragmentName: String, args: Bundle? = null): Intent =
                newContainerBuilder(ctx, fragmentName).setFragmentArgument(args).build()
    }
}
