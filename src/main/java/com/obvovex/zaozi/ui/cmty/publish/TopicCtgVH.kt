/*
 * Holds the views of one category cell and fills them from a CtgAModel. The content root, mask
 * image and indicator are looked up once at construction and exposed so that outside code can
 * change them. bindData2 loads the category image into iv_bg and sets the name only if tv_name
 * exists.
 */
package com.obvovex.zaozi.ui.cmty.publish

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obvovex.core.mvvm.bindImage
import com.obvovex.core.widget.ZMViewHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.CtgAModel

class TopicCtgVH(inflater: LayoutInflater, parent: ViewGroup) : ZMViewHolder(inflater, R.layout.topic_ctg_item, parent) {
    var isTransformed: Boolean = false
    val contentView: View = getView(R.id.g_content_root)
    val maskView: ImageView = getView(R.id.iv_mask)
    val indicatorView: View = getView(R.id.indicator)

    fun bindData2(data: CtgAModel) {
        val content = data.name
        val bg = data.image
        bindImage(getView(R.id.iv_bg), bg)
        getViewOrNull<TextView>(R.id.tv_name)?.text = content
    }
}
