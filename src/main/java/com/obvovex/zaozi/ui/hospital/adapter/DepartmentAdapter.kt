/*
 * Renders Department rows through data binding and highlights one of them. selectIndex stores the
 * chosen position and redraws all rows, and convert sets each item's isSelected flag by comparing
 * the row's position with that index.
 */
package com.obvovex.zaozi.ui.hospital.adapter

import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemDepartmentLayoutBinding
import com.obvovex.zaozi.ui.hospital.model.Department
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DepartmentAdapter :
    BaseQuickAdapter<Department, BaseDataBindingHolder<ItemDepartmentLayoutBinding>>(R.layout.item_department_layout){

    /**
     * Starts at 0, so the first row shows as selected before any call to selectIndex.
     */
    private var selectedIndex = 0

    fun selectIndex(index: Int){
        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDepartmentLayoutBinding>,
        item: Department
    ) {
        item.isSelected = holder.adapterPosition == selectedIndex
        holder.dataBinding?.setData(item)
        holder.dataBinding?.executePendingBindings()
    }
}
