/*
 * Binds each OtherSearchAModel into an item_other_search row through data binding, after the base
 * adapter's own convert step.
 */
package com.obvovex.zaozi.ui.home.adapter

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemOtherSearchBinding
import com.obvovex.zaozi.ui.home.model.OtherSearchAModel

class OtherSearchAdapter :
    ZMAdapter<OtherSearchAModel, ZMDataBindingHolder<ItemOtherSearchBinding>>(R.layout.item_other_search) {
    override fun convert(holder: ZMDataBindingHolder<ItemOtherSearchBinding>, item: OtherSearchAModel) {
        // Runs the base convert before binding, which HeaderArticleAdapter does not do.
        super.convert(holder, item)
        // If the holder has no binding, the safe calls bind nothing.
        holder.dataBinding?.setData(item)
        holder.dataBinding?.executePendingBindings()

    }
}
