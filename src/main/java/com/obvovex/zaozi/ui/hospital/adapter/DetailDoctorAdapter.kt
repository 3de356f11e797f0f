/*
 * Renders Doctor rows through data binding with one highlighted row. selectIndex stores the
 * position and redraws all rows, and convert marks each item selected only when its row position
 * matches.
 */
package com.obvovex.zaozi.ui.hospital.adapter

import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemDoctorInfoLayoutBinding
import com.obvovex.zaozi.ui.hospital.model.Doctor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DetailDoctorAdapter :
    BaseQuickAdapter<Doctor, BaseDataBindingHolder<ItemDoctorInfoLayoutBinding>>(R.layout.item_doctor_info_layout) {

    /**
     * Public, but assigning it directly does not refresh the rows the way selectIndex does; starts
     * at 0, so the first row shows as selected.
     */
    var selectedIndex = 0

    fun selectIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDoctorInfoLayoutBinding>,
        item: Doctor
    ) {
        item.isSelected = holder.adapterPosition == selectedIndex
        holder.dataBinding?.setData(item)
        holder.dataBinding?.executePendingBindings()
    }

}
