/*
 * Binds article search results to item_search_article rows and highlights the current keywords in
 * each title. The keywords live in the adapter and are replaced by each setNewInstance or addData
 * call, so earlier rows use the latest keywords when they rebind.
 */
package com.obvovex.zaozi.ui.search.home.adapter

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemSearchArticleBinding
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle

class SearchArticleAdapter : ZMAdapter<VArticle, ZMDataBindingHolder<ItemSearchArticleBinding>>(
    R.layout.item_search_article
) {

    private var keywords: List<String>? = null

    override fun convert(holder: ZMDataBindingHolder<ItemSearchArticleBinding>, item: VArticle) {
        super.convert(holder, item)
        // The highlighting is applied before the binding's data is set.
        holder.dataBinding?.tvTitle?.setKeyWordsText(item.title, keywords)
        holder.dataBinding?.data = item
        holder.dataBinding?.executePendingBindings()
    }

    fun setNewInstance(list: MutableList<VArticle>?, keywords: List<String>?) {
        this.keywords = keywords
        super.setNewInstance(list)
    }

    fun addData(newData: Collection<VArticle>, keywords: List<String>?) {
        this.keywords = keywords
        super.addData(newData)
    }

}
