/*
 * Row holder for drafts with a non-empty title, which DraftAdapter creates for
 * DRAFT_ITEM_TYPE_NORMAL. getData reads back the item held in the binding's data variable.
 */
package com.obvovex.zaozi.ui.user.draft

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.DraftContentItem34ItemBinding
import com.obvovex.zaozi.ui.cmty.publish.TopicPreContent

class Draft34VH(inflater: LayoutInflater, parent: ViewGroup)
    : BaseDraftViewHolder<DraftContentItem34ItemBinding>(inflater, R.layout.draft_content_item_3_4_item, parent) {

    override fun getData(): TopicPreContent? {
        return mBinding.data
    }
}
