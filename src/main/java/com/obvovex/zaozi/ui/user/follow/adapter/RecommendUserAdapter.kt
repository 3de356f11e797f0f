package com.obvovex.zaozi.ui.user.follow.adapter

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemRecommendUserLayoutBinding
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.ui.user.UserProfileFragment

/**
 * Horizontal cards of recommended users. A card opens the user's profile; the follow button
 * (tv_follow) is left to the screen.
 */
class RecommendUserAdapter :
    ZMAdapter<OtherUserAModel, ZMDataBindingHolder<ItemRecommendUserLayoutBinding>>(R.layout.item_recommend_user_layout) {

    init {
        setOnItemClickListener { _, view, position ->
            UserProfileFragment.start(view.context, getItem(position).id)
        }
    }

    override fun convert(holder: ZMDataBindingHolder<ItemRecommendUserLayoutBinding>, item: OtherUserAModel) {
        super.convert(holder, item)
        holder.dataBinding?.data = item
        holder.dataBinding?.executePendingBindings()
    }
}
