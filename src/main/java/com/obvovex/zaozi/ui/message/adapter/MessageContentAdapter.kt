/*
 * Binds chat message rows and decides for each row whether its time header appears. The first row
 * always shows it. Later rows show it only when more than three minutes have passed since the row
 * before.
 */
package com.obvovex.zaozi.ui.message.adapter

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemMessageLeftBinding
import com.obvovex.zaozi.ui.message.model.MessageAModel
import com.obvovex.zaozi.utils.TimeFormatUtil

class MessageContentAdapter : ZMAdapter<MessageAModel, ZMDataBindingHolder<ItemMessageLeftBinding>>(R.layout.item_message_left) {

    override fun convert(
        holder: ZMDataBindingHolder<ItemMessageLeftBinding>,
        item: MessageAModel
    ) {
        holder.dataBinding?.data=item
        holder.dataBinding?.executePendingBindings()
        if(item.time==null){
            holder.setGone(R.id.tv_time,true)
        }else{
            holder.setText(R.id.tv_time,TimeFormatUtil.getTimeStringAutoShort2(item.time,false))
        }
        // This block runs last, so its visibility and text replace whatever the check above set.
        // It passes true to the formatter, while the earlier branch passes false.
        if(holder.adapterPosition == 0){
            holder.setGone(R.id.tv_time,false)
            holder.setText(R.id.tv_time,TimeFormatUtil.getTimeStringAutoShort2(item.time,true))
        }else {
            // show the time only when more than three minutes passed since the previous message
            val lastItemTime = data[holder.adapterPosition - 1].time.time
            // With the previous message at 10:00:00, a message at 10:02:59 gives 179000 and hides
            // the header, while 10:03:01 gives 181000 and shows it. A previous item newer than
            // this one gives a negative gap and hides the header.
            if (item.time.time - lastItemTime > 180000) {
                holder.setGone(R.id.tv_time,false)
                holder.setText(R.id.tv_time,TimeFormatUtil.getTimeStringAutoShort2(item.time,true))
            }else{
                holder.setGone(R.id.tv_time,true)
            }
        }
    }
}
