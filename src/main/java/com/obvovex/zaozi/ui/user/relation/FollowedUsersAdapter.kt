/*
 * Shows followed users as a sectioned list. Header rows use the section header layout and show a
 * title. Member rows use the item layout and pass the whole row to data binding.
 */
package com.obvovex.zaozi.ui.user.relation

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.FollowedUserItemBinding
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FollowedUsersAdapter : BaseSectionQuickAdapter<VSectionUser, BaseViewHolder>(
    R.layout.circle_member_section_header,
    R.layout.followed_user_item,
    null
) {
    override fun convert(holder: BaseViewHolder, item: VSectionUser) {
        // A recycled view keeps its binding, so a new one is created only the first time the view
        // is bound.
        val binding = DataBindingUtil.getBinding<FollowedUserItemBinding>(holder.itemView)
            ?: DataBindingUtil.bind<FollowedUserItemBinding>(holder.itemView)

        binding?.data = item
    }

    override fun convertHeader(helper: BaseViewHolder, item: VSectionUser) {
        // Fixed group headers carry a String label in extra; letter headers show their section
        // letter.
        if (item.extra is String) {
            helper
                .getViewOrNull<TextView>(R.id.tv_title)
                ?.text = item.extra
        } else {
            helper
                .getViewOrNull<TextView>(R.id.tv_title)
                ?.text = item.firstChar
        }
    }
}
