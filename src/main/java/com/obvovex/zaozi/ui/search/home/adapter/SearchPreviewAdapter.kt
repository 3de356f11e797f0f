/*
 * Lists search suggestions and highlights the typed keyword in each suggestion. The keyword is
 * stored by setNewInstance or addData and is read at bind time, so rows that rebind later use
 * whichever keyword was set last.
 */
package com.obvovex.zaozi.ui.search.home.adapter

import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.home.model.OtherSearchAModel
import com.obvovex.zaozi.widget.KeyWordsTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchPreviewAdapter :
    BaseQuickAdapter<OtherSearchAModel, BaseViewHolder>(R.layout.item_preview_search) {

    private var keyword: String = ""

    override fun convert(holder: BaseViewHolder, item: OtherSearchAModel) {
        // The highlighting view takes a list, so each bind wraps the stored keyword in a new
        // one-item list.
        holder.getView<KeyWordsTextView>(R.id.tv_result).setKeyWordsText(item.search, arrayListOf<String>().apply {
            add(keyword)
        })
    }

    fun setNewInstance(list: MutableList<OtherSearchAModel>?, keyword: String) {
        this.keyword = keyword
        super.setNewInstance(list)
    }

    fun addData(newData: Collection<OtherSearchAModel>, keyword: String) {
        this.keyword = keyword
        super.addData(newData)
    }

}
