/*
 * Binds VCircle items to CircleCardInfoVH rows, giving each row the adapter's fixed mode and a
 * flag telling whether that circle's id equals currentSelectCircleIdForSelectMode.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import android.view.ViewGroup

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle

class CircleCardInfoListAdapter @JvmOverloads constructor(
    val mode: CircleCardInfoMode,
    data: List<VCircle>? = null
) : ZMAdapter<VCircle, CircleCardInfoVH>(0, data) {

    //当需要选择某个圈子时使用，需要选中一个
    var currentSelectCircleIdForSelectMode: String? = null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CircleCardInfoVH {
        return CircleCardInfoVH(inflater, parent)
    }

    override fun bindViewHolder(holder: CircleCardInfoVH, data: VCircle) {
        // The flag uses Kotlin ==, so a null selection matches only a null id.
        holder.bindData(data,mode,currentSelectCircleIdForSelectMode == data.data.id)
    }

}
