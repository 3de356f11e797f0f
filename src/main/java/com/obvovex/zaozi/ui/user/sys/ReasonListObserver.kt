/*
 * Forwards each emission of the reason-section list, including null, straight to the given
 * adapter's setList.
 */
package com.obvovex.zaozi.ui.user.sys

import androidx.lifecycle.Observer

internal class ReasonListObserver(
    private val adapter: ReasonSectionAdapter
) : Observer<List<ReportReasonVM.SectionReason>> {
    override fun onChanged(list: List<ReportReasonVM.SectionReason>?) {
        adapter.setList(list)
    }
}
