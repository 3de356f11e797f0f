/*
 * A view holder that inflates draft_content_item_0_item and returns its binding's data as the
 * draft it displays.
 */
package com.obvovex.zaozi.ui.user.draft

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.DraftContentItem0ItemBinding
import com.obvovex.zaozi.ui.cmty.publish.TopicPreContent

class DraftNoneSizeVH(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseDraftViewHolder<DraftContentItem0ItemBinding>(
    inflater,
    R.layout.draft_content_item_0_item,
    parent
) {
    override fun getData() = mBinding.data
}
