/*
 * Binds vertical category tabs, marking as selected the row whose position equals
 * currentSelectPosition; the initial value of -1 leaves every tab unselected.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import android.view.ViewGroup

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.vmodel.VCategory

/*
 * 竖向的tab适配器
 */
class CircleVerticalTabAdapter(data: MutableList<VCategory>? = null)
    : ZMAdapter<VCategory, TabVH>(R.layout.circle_vertical_tab_item, data) {

    // 当前选中的数据索引
    var currentSelectPosition = -1

    /**
     * Each holder is built with the adapter's inflater.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): TabVH {
        return TabVH(inflater, parent)
    }

    override fun convert(holder: TabVH, item: VCategory) {
        // 绑定数据，并且以此数据是否是选中的，需要进行UI变化
        holder.bindData(item, currentSelectPosition == getItemPosition(item))
    }

}
