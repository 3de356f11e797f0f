/*
 * Binds topic search results, highlighting keywords in each topic name and showing a summary of
 * its participant and follower counts. Keywords are stored on setNewInstance or addData and apply
 * to every row bound after that, including rows loaded earlier.
 */
package com.obvovex.zaozi.ui.search.home.adapter

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ItemSearchTopicBinding
import com.obvovex.zaozi.ui.search.home.model.SearchTopicAModel

class SearchTopicAdapter : ZMAdapter<SearchTopicAModel, ZMDataBindingHolder<ItemSearchTopicBinding>>(
    R.layout.item_search_topic
) {

    private var keywords: List<String>? = null

    override fun convert(holder: ZMDataBindingHolder<ItemSearchTopicBinding>, item: SearchTopicAModel) {
        super.convert(holder, item)
        holder.dataBinding?.tvTitle?.setKeyWordsText(item.topicName, keywords)
        // Counts above 10000 are shown in units of 10k ("w")
        val topicNum = if ((item.participationNum ?: 0) > 10000) {
            "${(item.participationNum ?: 0) / 10000F}w"
        } else {
            "${item.participationNum ?: 0}"
        }
        // Follower counts follow the same rule as participant counts.
        val attentionNum = if ((item.attentionTopicNum ?: 0) > 10000) {
            "${(item.attentionTopicNum ?: 0) / 10000F}w"
        } else {
            "${item.attentionTopicNum ?: 0}"
        }
        // Both counts are joined into one summary line, with participants first.
        holder.dataBinding?.tvContent?.text = "${topicNum}人参加讨论·${attentionNum}人关注"
        holder.dataBinding?.data = item
        holder.dataBinding?.executePendingBindings()
    }

    fun setNewInstance(list: MutableList<SearchTopicAModel>?, keywords: List<String>?) {
        this.keywords = keywords
        super.setNewInstance(list)
    }

    fun addData(newData: Collection<SearchTopicAModel>, keywords: List<String>?) {
        this.keywords = keywords
        super.addData(newData)
    }

}
