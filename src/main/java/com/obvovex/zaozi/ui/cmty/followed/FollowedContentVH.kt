/*
 * Binds a followed-topic item to its view holder: the header, the cover image, the title, the
 * expandable body text, the like and favorite row, and up to two comment previews. The generic
 * bindData unwraps a FollowedIndexDataDelegate and forwards to the typed bindData, which first
 * stores the topic in mData and then fills each view. Views missing from the layout are skipped
 * through getViewOrNull, except the cover image, which must exist.
 */
package com.obvovex.zaozi.ui.cmty.followed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obvovex.core.widget.ZMViewHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.followed.model.VFollowedTopic
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.obvovex.zaozi.widget.ZMExpandableTextView

class FollowedContentVH(inflater: LayoutInflater, parent: ViewGroup?)
    : ZMViewHolder(inflater, R.layout.flow_content_expand_item, parent) {

    var mData: VFollowedTopic? = null

    init {
        // The like and favorite views carry this holder under tag_vh, so code that reads that tag
        // from a clicked view can reach the holder and its current mData.
        getViewOrNull<View>(R.id.nr_ft_act_like)?.setTag(com.obvovex.core.R.id.tag_vh, this)
        getViewOrNull<View>(R.id.nr_ft_act_favor)?.setTag(com.obvovex.core.R.id.tag_vh, this)
    }

    override fun <T> bindData(data: T) {
        // Throws a ClassCastException if the item is not a FollowedIndexDataDelegate, and a
        // NullPointerException if its payload is null.
        bindData((data as FollowedIndexDataDelegate<VFollowedTopic?>).real!!)
    }

    fun bindData(data: VFollowedTopic) {
        mData = data

        UISupport.Render.renderNRHD(this, data)
        UISupport.Render.renderFlowImage(getView(R.id.image) as ImageView, data.flowCover)

        // tv_title
        (getViewOrNull(R.id.tv_title) as TextView?)?.text = data.title

        // tv_content
        val textExpandable = getViewOrNull(R.id.tv_content) as ZMExpandableTextView?
        if (textExpandable != null) {
            // The status object is kept on the VFollowedTopic and created only once per topic, so
            // the expanded or collapsed state follows the item rather than the recycled view.
            textExpandable.bind(data.expandStatus)
            textExpandable.setContent(data.content, data.mentions)
        }

        UISupport.Render.renderNRFTAct(this, data)

        // A null or empty list hides the whole comment group, and both rows inside it.
        if (data.commentVOList.isNullOrEmpty()) {
            // g_comment
            getViewOrNull<View>(R.id.g_comment)?.visibility = View.GONE
        } else {
            // g_comment
            getViewOrNull<View>(R.id.g_comment)?.visibility = View.VISIBLE

            // 1#
            val comment1Available = data.commentVOList?.firstOrNull() != null
            // Each row is shown or hidden on its own, so a list with one comment shows row 1 and
            // hides row 2. Comments after the second are never shown.
            getViewOrNull<View>(R.id.g_comment_1)?.visibility = if (comment1Available) View.VISIBLE else View.GONE
            // 1#-text
            data.commentVOList?.firstOrNull()?.let {
                // The author name gets a trailing colon before the comment text, for example "Ann"
                // becomes "Ann:".
                val username = it.reviewUserName + ":"
                (getViewOrNull(R.id.followed_index_comment_uname1) as TextView?)?.text = username
                val commentText = it.content
                (getViewOrNull(R.id.tv_comment1) as TextView?)?.text = commentText
            }

            // 2#
            val comment2Available = data.commentVOList?.getOrNull(1) != null
            getViewOrNull<View>(R.id.g_comment_2)?.visibility = if (comment2Available) View.VISIBLE else View.GONE
            // 2#-text
            data.commentVOList?.getOrNull(1)?.let {
                val username = it.reviewUserName + ":"
                (getViewOrNull(R.id.followed_index_comment_uname2) as TextView?)?.text = username
                val commentText = it.content
                (getViewOrNull(R.id.tv_comment2) as TextView?)?.text = commentText
            }
        }
    }
}
