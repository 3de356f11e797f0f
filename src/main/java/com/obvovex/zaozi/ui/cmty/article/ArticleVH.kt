/*
 * Binds one article list item inside a circle. bindValue stores the item and fills the title,
 * circle name and view count itself, and hands the header, the square images and the action bar to
 * the shared UISupport.Render helpers.
 */
package com.obvovex.zaozi.ui.cmty.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obvovex.core.widget.ZMViewHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.obvovex.zaozi.ui.cmty.vmodel.VNRBDSquareImages
import com.obvovex.zaozi.ui.cmty.vmodel.VNRFTAct
import com.obvovex.zaozi.ui.cmty.vmodel.VNRHD

class ArticleVH(inflater: LayoutInflater, parent: ViewGroup) :
    ZMViewHolder(inflater, R.layout.article_content_item_in_circle, parent) {

    /**
     * The item last bound, which is kept so code that finds this holder through a view tag can
     * reach its data.
     */
    var mData: VArticle? = null

    /**
     * Tags the like and favor views with this holder, so a click handler given only the view can
     * find the holder.
     */
    init {
        getViewOrNull<View>(R.id.nr_ft_act_like)?.setTag(com.obvovex.core.R.id.tag_vh, this)
        getViewOrNull<View>(R.id.nr_ft_act_favor)?.setTag(com.obvovex.core.R.id.tag_vh, this)
    }

    fun bindValue(item: VArticle) {
        mData = item

        UISupport.Render.renderNRHD(this, item)

        val title = item.vTitle
        getViewOrNull<TextView>(R.id.tv_title)?.apply {
            text = title
        }

        UISupport.Render.renderNRBDSquare3Image(this, (item))

        val circleName = item.vCircleName
        getViewOrNull<TextView>(R.id.tv_circle_name)?.apply {
            text = circleName
            if (circleName.isNullOrEmpty()) {
                // INVISIBLE keeps the label's space, so rows without a circle name keep the same
                // layout.
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
            }
        }

        val vScanCount = item.vScanCount
        getViewOrNull<TextView>(R.id.tv_scan_count)?.apply {
            text = vScanCount
        }

        UISupport.Render.renderNRFTAct(this, item)

    }
}
