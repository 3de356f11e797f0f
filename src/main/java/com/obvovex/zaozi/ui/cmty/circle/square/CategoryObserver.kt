/*
 * Receives the category list published by the square view model and passes it to the owning
 * fragment, after switching the fragment's pull-to-refresh off. Errors thrown while handling the
 * list are reported to the user instead of being rethrown.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import quateria.core.content.AMTipsNative

import android.widget.Toast

import androidx.lifecycle.Observer

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.ui.cmty.vmodel.VCategory
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class CategoryObserver(val fragment: CircleSquareListFragment) :
    Observer<List<VCategory>> {
    override fun onChanged(t: List<VCategory>?) {
        val context = fragment.requireContext()
        try {
            fragment.refreshLayout.setRefreshEnable(false)
            // A null or empty list leaves nothing to show, so an alert is shown whose button
            // finishes the hosting activity, and the tabs are never built.
            if (t == null || t.isEmpty()) {
                AMTipsNative.createAlertDialog(
                    fragment.requireContext(),
                    "无圈子信息.",
                    Pair("退出", DialogExitListener(this)),
                    null,
                    false
                ).show()
                return
            }
            fragment.onCategoriesPrepared(t)
        } catch (t: Throwable) {
            t.printStackTrace()
            // Errors are routed by type: toast-type errors become a short toast, token errors go
            // to the application's token handler, ignorable ones are dropped, and anything else is
            // shown as an alert.
            when (t) {
                is ToastException -> {
                    Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                }
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(t)
                }
                is IgnoreException -> {

                }
                else -> {
                    Core.alertException(context, t)
                }
            }
        }
    }
}
