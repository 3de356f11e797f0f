/*
 * Closes the hosting activity when the alert's exit button is pressed, and does nothing if the
 * fragment has no activity.
 */
package com.obvovex.zaozi.ui.cmty.publish

import android.content.DialogInterface

import com.obvovex.zaozi.model.CtgAModel

internal class ExitClickListener(val observer: CategoryObserver, val list: List<CtgAModel>?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        observer.fragment.activity?.finish()
    }
}
