package com.obvovex.zaozi.ui.cmty.publish

import android.view.View
import android.view.ViewGroup

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.zaozi.model.CtgAModel

/**
 * The category tabs of the topic picker; the selected tab shows its indicator and drops its mask.
 */
class TopicCtgAdapter : ZMAdapter<CtgAModel, TopicCtgVH>(0) {

    private var currentSelectPosition = 0

    /**
     * Only stores the position; the caller refreshes the rows.
     */
    fun setCurrentSelectPosition(position: Int) {
        currentSelectPosition = position
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): TopicCtgVH {
        return TopicCtgVH(inflater, parent)
    }

    override fun convert(holder: TopicCtgVH, item: CtgAModel) {
        holder.bindData2(item)
        val selected = getItemPosition(item) == currentSelectPosition
        holder.isTransformed = selected
        holder.contentView.isSelected = selected
        holder.indicatorView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.maskView.visibility = if (selected) View.GONE else View.VISIBLE
    }
}
