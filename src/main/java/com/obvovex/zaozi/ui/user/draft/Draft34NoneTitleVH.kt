/*
 * Row holder for drafts whose title is null or empty, which DraftAdapter creates for
 * DRAFT_ITEM_TYPE_NONE_TITLE. getData returns the item that the binding's data variable currently
 * holds.
 */
package com.obvovex.zaozi.ui.user.draft

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.DraftContentItem34NoneTitleBinding
import com.obvovex.zaozi.ui.cmty.publish.TopicPreContent

class Draft34NoneTitleVH(inflater: LayoutInflater, parent: ViewGroup)
    : BaseDraftViewHolder<DraftContentItem34NoneTitleBinding>(inflater, R.layout.draft_content_item_3_4_none_title, parent) {

    override fun getData(): TopicPreContent? {
        return mBinding.data
    }
}
