/*
 * Binds each FollowTopicAModel into item_follow_topic_layout and then writes a summary line with
 * its participation and attention counts. A count of 10000 or more is divided by 10000 and shown
 * with a "w" suffix.
 */
package com.obvovex.zaozi.ui.user.follow.adapter

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemFollowTopicLayoutBinding
import com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel

class FollowTopicAdapter : ZMAdapter<FollowTopicAModel, ZMDataBindingHolder<ItemFollowTopicLayoutBinding>>(R.layout.item_follow_topic_layout) {

    override fun convert(holder: ZMDataBindingHolder<ItemFollowTopicLayoutBinding>, item: FollowTopicAModel) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            data = item
            // Applies the pending binding now, before tvCount's text is set by hand below.
            executePendingBindings()
            // For example, 25000 gives 25000/10000f = 2.5, so "2.5w", while 9999 stays "9999".
            val partStr =
                    if(item.participationNum >= 10000)
                        (item.participationNum / 10000f).toString() +"w"
                    else
                        item.participationNum.toString()
            val likeStr = if(item.attentionTopicNum >= 10000)
                (item.attentionTopicNum / 10000f).toString() +"w"
            else
                item.attentionTopicNum.toString()
            // The result reads like "2.5w人参与讨论·9999人关注".
            this.tvCount.text = partStr + "人参与讨论"+"·" +likeStr+"人关注"
        }
    }
}
