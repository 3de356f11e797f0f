/*
 * Binds each LetterArticleAModel to a row inflated from item_column_layout through data binding,
 * with ZMAdapter handling the list and convert handing the item to the row's binding.
 */
package com.obvovex.zaozi.ui.psychology.adapter

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemColumnLayoutBinding
import com.obvovex.zaozi.ui.psychology.model.LetterArticleAModel

class ColumnAdapter :
    ZMAdapter<LetterArticleAModel, ZMDataBindingHolder<ItemColumnLayoutBinding>>(R.layout.item_column_layout) {

    override fun convert(
        holder: ZMDataBindingHolder<ItemColumnLayoutBinding>,
        item: LetterArticleAModel
    ) {
        super.convert(holder, item)
        holder.dataBinding?.data = item
        // Applies the new data to the views at once instead of waiting for the next frame.
        holder.dataBinding?.executePendingBindings()
    }
}
