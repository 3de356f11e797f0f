/*
 * Binds notification rows whose layout depends on msgType. The item goes to data binding first.
 * Then one when branch writes the action text with a friendly time and hides or shows the cover,
 * comment, title and reply views. Each branch sets all four flags because holders are reused, and
 * a row would otherwise keep the previous row's layout.
 */
package com.obvovex.zaozi.ui.message.adapter

import com.obvovex.core.Core
import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemMessageCommonLayoutBinding
import com.obvovex.zaozi.ui.message.model.MsgListAModel

class MessageCommonAdapter : ZMAdapter<MsgListAModel, ZMDataBindingHolder<ItemMessageCommonLayoutBinding>>(R.layout.item_message_common_layout) {

    override fun convert(
        holder: ZMDataBindingHolder<ItemMessageCommonLayoutBinding>,
        item: MsgListAModel
    ) {
        super.convert(holder, item)
        holder.dataBinding?.data=item
        holder.dataBinding?.executePendingBindings()
        // A msgType other than these six matches no branch. The tip text and the four views then
        // keep whatever an earlier bind left on this reused holder.
        when(item.msgType){
            "ADDATTENTION"-> {
                holder.dataBinding?.tvTip?.text="关注了你 "+Core.getAsShortFriendlyString(item.workTime)
                holder.setGone(R.id.iv_cover,true)
                holder.setGone(R.id.tv_comment,true)
                holder.setGone(R.id.tv_title,true)
                holder.setGone(R.id.btn_reply,true)
            }
            "LAUD"-> {
                // A contentType of ARTICLE gives article wording (文章). Any other value, null
                // included, gives post wording (帖子). For example, ARTICLE produces 赞了你的文章 followed
                // by a space and the time.
                holder.dataBinding?.tvTip?.text="赞了你的"+(if(item.contentType=="ARTICLE") "文章" else "帖子")+" "+Core.getAsShortFriendlyString(item.workTime)
                holder.setGone(R.id.iv_cover,false)
                holder.setGone(R.id.tv_comment,true)
                holder.setGone(R.id.tv_title,true)
                holder.setGone(R.id.btn_reply,true)
            }
            "COMMENT"-> {
                holder.dataBinding?.tvTip?.text="评论了你的"+(if(item.contentType=="ARTICLE") "文章" else "帖子")+" "+Core.getAsShortFriendlyString(item.workTime)
                holder.dataBinding?.tvComment?.text=item.content
                holder.setGone(R.id.iv_cover,false)
                holder.setGone(R.id.tv_comment,false)
                holder.setGone(R.id.tv_title,true)
                holder.setGone(R.id.btn_reply,false)
            }
            "REPLY"-> {
                // This is the only branch that shows the title view: tvComment gets the reply text
                // and tvTitle gets replyContent.
                holder.dataBinding?.tvTip?.text="回复了你的评论 "+Core.getAsShortFriendlyString(item.workTime)
                holder.dataBinding?.tvComment?.text=item.content
                holder.dataBinding?.tvTitle?.text=item.replyContent
                holder.setGone(R.id.iv_cover,false)
                holder.setGone(R.id.tv_comment,false)
                holder.setGone(R.id.tv_title,false)
                holder.setGone(R.id.btn_reply,false)
            }
            "COLLECT"-> {
                holder.dataBinding?.tvTip?.text="收藏了你的"+(if(item.contentType=="ARTICLE") "文章" else "帖子")+" "+Core.getAsShortFriendlyString(item.workTime)
                holder.setGone(R.id.iv_cover,false)
                holder.setGone(R.id.tv_comment,true)
                holder.setGone(R.id.tv_title,true)
                holder.setGone(R.id.btn_reply,true)
            }
            "AT"-> {
                holder.dataBinding?.tvTip?.text="在评论中@了你 "+Core.getAsShortFriendlyString(item.workTime)
                // toString turns a null content into the text null instead of leaving the view
                // empty.
                holder.dataBinding?.tvComment?.text=item.content.toString()
                holder.setGone(R.id.iv_cover,false)
                holder.setGone(R.id.tv_comment,false)
                holder.setGone(R.id.tv_title,true)
                holder.setGone(R.id.btn_reply,true)
            }
        }

    }
}
