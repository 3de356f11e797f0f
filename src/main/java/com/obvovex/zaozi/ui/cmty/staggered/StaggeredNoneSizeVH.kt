/*
 * View holder for items with no fixed cover size, which inflates staggered_content_0_item.
 */
package com.obvovex.zaozi.ui.cmty.staggered

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.StaggeredContent0ItemBinding

class StaggeredNoneSizeVH(inflater: LayoutInflater, parent: ViewGroup) :
    BaseStaggeredViewHolder<StaggeredContent0ItemBinding>(inflater, R.layout.staggered_content_0_item, parent) {

    /**
     * Returns the item stored in the binding's data variable, which is null until an item has been
     * bound.
     */
    override fun getData(): StaggeredData? =
        mBinding.data
}
