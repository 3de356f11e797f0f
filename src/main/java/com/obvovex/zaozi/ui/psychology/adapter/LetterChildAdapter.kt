/*
 * Shows one Letter per item_letter_child row, putting its name in tv_title and marking the title
 * selected when the letter is read.
 */
package com.obvovex.zaozi.ui.psychology.adapter

import android.widget.TextView

import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.psychology.model.LetterAModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LetterChildAdapter() :
    BaseQuickAdapter<LetterAModel.Letter, BaseViewHolder>(R.layout.item_letter_child) {
    override fun convert(holder: BaseViewHolder, item: LetterAModel.Letter) {
        holder.setText(R.id.tv_title, item.name)
        // Any non-zero isRead counts as read, so 1 or 2 selects the title and 0 clears it.
        holder.getView<TextView>(R.id.tv_title).isSelected = item.isRead != 0
    }
}
