/*
 * Observer that ignores every Boolean; attaching it only keeps a LiveData active.
 */
package com.obvovex.zaozi.ui.user.relation

import androidx.lifecycle.Observer

internal object SearchActiveObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {


    }

}
