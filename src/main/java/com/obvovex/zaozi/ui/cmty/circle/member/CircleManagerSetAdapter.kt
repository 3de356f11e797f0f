/*
 * Shows circle members as a sectioned list for picking, with separate layouts for headers and
 * member rows. Member rows bind the whole VSectionMember through data binding, and both selection
 * properties scan isSelect across the current data.
 */
package com.obvovex.zaozi.ui.cmty.circle.member

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.CircleMemberSectionItemBinding
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CircleManagerSetAdapter : BaseSectionQuickAdapter<VSectionMember, BaseViewHolder>(R.layout.circle_member_section_header, R.layout.circle_member_section_item, null) {


    override fun convert(holder: BaseViewHolder, item: VSectionMember) {
        // Reuses the binding already attached to a recycled view and binds only when there is
        // none.
        var binding = DataBindingUtil.getBinding<CircleMemberSectionItemBinding>(holder.itemView)
        if (binding == null) {
            binding = DataBindingUtil.bind(holder.itemView)
        }
        binding?.setData(item)

    }

    override fun convertHeader(helper: BaseViewHolder, item: VSectionMember) {
        // A String extra becomes the header title; otherwise the entry's firstChar is shown.
        if (item.extra is String) {
            helper.getViewOrNull<TextView>(R.id.tv_title)?.setText(item.extra)
        } else {
            helper.getViewOrNull<TextView>(R.id.tv_title)?.text = item.firstChar
        }
    }

    val selectCount: Int
        get() {
        var size = 0
        for (item in data) {
            if (item.isSelect) size++
        }
        return size
    }

    val selectedMembers: List<VSectionMember>
        get() {
        var result = data.filter { it.isSelect }
        return result
    }
}
