/*
 * Fills each item_header_article_layout row from an ArticleAModel through data binding, with no
 * click handling or other row logic.
 */
package com.obvovex.zaozi.ui.home.adapter

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemHeaderArticleLayoutBinding
import com.obvovex.zaozi.model.ArticleAModel

class HeaderArticleAdapter : ZMAdapter<ArticleAModel, ZMDataBindingHolder<ItemHeaderArticleLayoutBinding>>(R.layout.item_header_article_layout) {

    override fun convert(holder: ZMDataBindingHolder<ItemHeaderArticleLayoutBinding>, item: ArticleAModel) {

        holder.dataBinding?.setData(item)
        // Applies the new data at once, so a recycled row shows this item in the same pass.
        holder.dataBinding?.executePendingBindings()

    }
}
