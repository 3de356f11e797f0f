/*
 * Binds conversation list rows. Each ConversationAModel goes to the item layout's data binding,
 * and the binding is flushed at once. The date label is then overwritten with a short friendly
 * form of the conversation time.
 */
package com.obvovex.zaozi.ui.message.adapter

import com.obvovex.core.Core
import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemMessageLayoutBinding
import com.obvovex.zaozi.ui.message.model.ConversationAModel

class MessageAdapter : ZMAdapter<ConversationAModel, ZMDataBindingHolder<ItemMessageLayoutBinding>>(R.layout.item_message_layout) {
    override fun convert(
        holder: ZMDataBindingHolder<ItemMessageLayoutBinding>,
        item: ConversationAModel
    ) {
        holder.dataBinding?.data = item
        // Flushing here applies any value the layout binds before the manual tvDate text is set,
        // so a later binding pass does not replace that text.
        holder.dataBinding?.executePendingBindings()
        holder.dataBinding?.tvDate?.text = Core.getAsShortFriendlyString(item.time)
    }
}
