/*
 * Renders report-reason sections as a sectioned list, where header rows and regular rows go
 * through separate bind callbacks but both only show the item's name.
 */
package com.obvovex.zaozi.ui.user.sys

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ReasonSectionAdapter(
    sectionHeadResId: Int, layoutResId: Int, data: MutableList<ReportReasonVM.SectionReason>?
) : BaseSectionQuickAdapter<ReportReasonVM.SectionReason, BaseViewHolder>(
    sectionHeadResId, layoutResId, data
) {

    /**
     * Casts the whole item view to TextView, as convert does, so both section layouts need a
     * TextView root or binding throws ClassCastException.
     */
    override fun convertHeader(
        helper: BaseViewHolder,
        item: ReportReasonVM.SectionReason
    ) {
        (helper.itemView as TextView).text = (item.name)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ReportReasonVM.SectionReason
    ) {
        (holder.itemView as TextView).text = (item.name)
    }
}
