/*
 * Receives the loaded topic categories and switches off pull-to-refresh. It then either hands a
 * non-empty list to the fragment or shows an alert whose only button closes the screen.
 */
package com.obvovex.zaozi.ui.cmty.publish

import quateria.core.content.AMTipsNative

import androidx.lifecycle.Observer

import com.obvovex.zaozi.model.CtgAModel

internal class CategoryObserver(val fragment: TopicCtgFragment) : Observer<List<CtgAModel>> {
    override fun onChanged(list: List<CtgAModel>?) {
        fragment.tryUi {
            fragment.refreshLayout.setRefreshEnable(false)
            // A null list and an empty list are handled the same way.
            if (list.isNullOrEmpty()) {
                AMTipsNative.createAlertDialog(fragment.requireContext(),
                        "无话题信息.",
                        Pair("退出", ExitClickListener(this, list)),
                        null, false).show()
            } else {
                fragment.onCategoriesPrepared(list)
            }
        }
    }
}
