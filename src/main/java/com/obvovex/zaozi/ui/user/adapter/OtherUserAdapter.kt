package com.obvovex.zaozi.ui.user.adapter

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemOtherUserBinding
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.ui.user.UserProfileFragment

/**
 * User rows (fans, followed users, user search). A row opens that user's profile; the follow
 * button (tv_follow) is left to the screen.
 */
class OtherUserAdapter :
    ZMAdapter<OtherUserAModel, ZMDataBindingHolder<ItemOtherUserBinding>>(R.layout.item_other_user) {

    /**
     * Shared by every row and replaced on each setNewInstance or addData call with keywords.
     */
    private var keywords: List<String>? = null

    init {
        setOnItemClickListener { _, view, position ->
            UserProfileFragment.start(view.context, getItem(position).id)
        }
    }

    override fun convert(holder: ZMDataBindingHolder<ItemOtherUserBinding>, item: OtherUserAModel) {
        super.convert(holder, item)
        holder.dataBinding?.data = item
        holder.dataBinding?.executePendingBindings()
        // After the binding, so the highlighted name is not overwritten.
        holder.dataBinding?.tvName?.setKeyWordsText(item.name, keywords)
    }

    fun setNewInstance(list: MutableList<OtherUserAModel>?, keywords: List<String>?) {
        this.keywords = keywords
        super.setNewInstance(list)
    }

    fun addData(newData: Collection<OtherUserAModel>, keywords: List<String>?) {
        this.keywords = keywords
        super.addData(newData)
    }
}
