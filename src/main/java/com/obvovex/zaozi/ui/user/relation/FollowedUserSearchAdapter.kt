/*
 * Recycler adapter that shows each VSectionUser through a data-bound item layout, binding each row
 * view once and reusing that binding.
 */
package com.obvovex.zaozi.ui.user.relation

import androidx.databinding.DataBindingUtil
import com.obvovex.zaozi.databinding.FollowedUserItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class FollowedUserSearchAdapter(layoutId: Int) :
    BaseQuickAdapter<VSectionUser, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: VSectionUser) {
        // A recycled view keeps its binding, so DataBindingUtil.bind runs only the first time a
        // view is converted.
        var binding = DataBindingUtil.getBinding<FollowedUserItemBinding>(holder.itemView)
        if (binding == null) {
            binding = DataBindingUtil.bind(holder.itemView)
        }
        binding?.setData(item)


    }

}
