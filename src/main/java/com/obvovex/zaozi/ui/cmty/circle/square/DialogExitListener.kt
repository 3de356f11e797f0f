/*
 * Finishes the fragment's activity on a dialog click, and does nothing once the fragment is
 * detached.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import android.content.DialogInterface

class DialogExitListener(
    val observer: CategoryObserver
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        observer.fragment.activity?.finish()
    }
}
