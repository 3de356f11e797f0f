package com.obvovex.zaozi.ui.cmty

import android.app.Application

import quateria.frame.lifecycle.SingleLiveEvent

import com.obvovex.core.app.BaseViewModel

/**
 * Activity-scoped model of the community tab. Inner pagers ask through it for the community tab
 * on either side of the current one; CmtyHomePageFragment carries the move out.
 */
class CmtyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * -1 for the tab on the left, 1 for the tab on the right.
     */
    val switchTabEvent = SingleLiveEvent<Int>()

    fun switchMainToPreviousTabFragment() {
        switchTabEvent.value = -1
    }

    fun switchMainToNextTabFragment() {
        switchTabEvent.value = 1
    }
}
