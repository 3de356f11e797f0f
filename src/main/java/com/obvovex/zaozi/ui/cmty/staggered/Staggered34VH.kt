/*
 * View holder for the staggered_content_3_4_item layout; it returns the binding's data item so the
 * base class can handle likes and profile taps.
 */
package com.obvovex.zaozi.ui.cmty.staggered

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.StaggeredContent34ItemBinding

internal class Staggered34VH(inflater: LayoutInflater, parent: ViewGroup) :
    BaseStaggeredViewHolder<StaggeredContent34ItemBinding>(
        inflater,
        R.layout.staggered_content_3_4_item,
        parent
    ) {

    override fun getData(): StaggeredData? {
        return mBinding.data
    }

}
