/*
 * Binds VArticle items to ArticleVH holders and colours each circle name with primaryColor. Child
 * clicks and teardown are passed on to an ArticleActHelper that is bound at construction.
 */
package com.obvovex.zaozi.ui.cmty.article

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.obvovex.core.mvvm.bindDrawableTintColor
import com.obvovex.core.widget.ZMAdapter
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle

class ArticleAdapter(val primaryColor: Int) : ZMAdapter<VArticle, ArticleVH>(0) {

    private val actHelper = ArticleActHelper()

    init {
        // Binding in init attaches the helper before any child click can be forwarded to it.
        actHelper.bind(this)
    }

    override fun setOnItemChildClick(v: View, position: Int) {
        super.setOnItemChildClick(v, position)
        // The base click handling runs first, then the helper gets the same view and position.
        actHelper.onClick(v, position)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ArticleVH {
        val vh = ArticleVH(inflater, parent)
        // The colour is applied once per holder at creation rather than on every bind.
        vh.getView<AppCompatTextView>(R.id.tv_circle_name).run {
            setTextColor(primaryColor)
            bindDrawableTintColor(this, primaryColor)
        }
        return vh
    }

    override fun convert(holder: ArticleVH, item: VArticle) {
        holder.bindValue(item)
    }

    /**
     * The owner calls this to pass teardown on to the helper.
     */
    fun onDestroy() {
        actHelper.onDestroy()
    }
}
