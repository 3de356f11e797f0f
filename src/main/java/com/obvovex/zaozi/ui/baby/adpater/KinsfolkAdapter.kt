/*
 * List adapter that binds each KinsfolkAModel to one item_kinsfolk_layout row as its data
 * variable.
 */
package com.obvovex.zaozi.ui.baby.adpater

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemKinsfolkLayoutBinding
import com.obvovex.zaozi.ui.baby.model.KinsfolkAModel

class KinsfolkAdapter: ZMAdapter<KinsfolkAModel, ZMDataBindingHolder<ItemKinsfolkLayoutBinding>>(R.layout.item_kinsfolk_layout) {
    override fun convert(
        holder: ZMDataBindingHolder<ItemKinsfolkLayoutBinding>,
        item: KinsfolkAModel
    ) {
        holder.dataBinding?.data = item
        // Applies the binding at once, so a recycled row does not briefly show the previous item's
        // values.
        holder.dataBinding?.executePendingBindings()
    }
}
