/*
 * Binds each welfare article to an item_welfare_layout row: its title, its creation time and a
 * rounded cover taken from the first entry of coverPic.
 */
package com.obvovex.zaozi.ui.welfare.adapter

import android.widget.ImageView

import com.obvovex.core.mvvm.bindRoundedImage
import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemWelfareLayoutBinding
import com.obvovex.zaozi.ui.welfare.model.WelfareAModel

class WelfareListAdapter :
    ZMAdapter<WelfareAModel, ZMDataBindingHolder<ItemWelfareLayoutBinding>>(R.layout.item_welfare_layout) {

    override fun convert(holder: ZMDataBindingHolder<ItemWelfareLayoutBinding>, item: WelfareAModel) {
        super.convert(holder, item)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_time, item.createTime)
        // firstCover is never null; it is "" when coverPic is null.
        bindRoundedImage(holder.getView<ImageView>(R.id.iv_cover), item.firstCover)
    }
}
