/*
 * Shows each joined circle as an avatar and name, and keeps the list in step with follow changes.
 * Unfollowed circles are removed by id, and newly followed circles are inserted at the top unless
 * that id is already listed.
 */
package com.obvovex.zaozi.ui.cmty.circle

import android.widget.ImageView
import android.widget.TextView

import com.obvovex.core.mvvm.bindCircleImage
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CircleIndexJoinedAdapter(data: MutableList<VCircle>? = null) :
        BaseQuickAdapter<VCircle, BaseViewHolder>(
                R.layout.cmty_circle_index_joined_item,
                data) {

    override fun convert(holder: BaseViewHolder, item: VCircle) {
        bindCircleImage(
                holder.getView<ImageView>(R.id.iv_image), item.vAvatar,
                R.drawable.app_default_circle
        )

        // getViewOrNull skips the name if the layout has no tv_name.
        holder.getViewOrNull<TextView>(R.id.tv_name)?.text = item.vName
    }

    fun onCircleJoinStateChanged(data: VCircle) {
        if (!data.vIsFollowed) {
            // Matches by the id in data, so only the first entry with that id is removed.
            val index = this.data.indexOfFirst { it.data.id == data.data.id }
            if (index >= 0) {
                removeAt(index)
            }
        } else {
            val exists = this.data.any { it.data.id == data.data.id }
            if (!exists) {
                // Index 0 puts a newly followed circle first.
                addData(0, data)
            }
        }
    }

}
