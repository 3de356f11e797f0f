/*
 * Binds one recommended-user card in the followed feed: header, up to three square images with
 * captions, and a follow button whose text and selected state follow the user's followed flag. A
 * generic bindData call unwraps a FollowedIndexDataDelegate and passes its real RecommendFlowUser
 * to the typed bindData overload, which does all the rendering. The bound item is kept in mData,
 * and the holder tags itself onto the follow view so the holder can be looked up from that view.
 * Only VRecommendUser items get topic click handlers on the images.
 */
package com.obvovex.zaozi.ui.cmty.followed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvovex.core.widget.ZMViewHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.followed.model.RecommendFlowUser
import com.obvovex.zaozi.ui.cmty.followed.model.VRecommendUser
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.obvovex.zaozi.ui.cmty.topic.TopicDetailFragment

class FollowRecommendVH(inflater: LayoutInflater, parent: ViewGroup) : ZMViewHolder(
    inflater,
    R.layout.article_content_recommend_item, parent
) {
    init {
        // Runs once per holder, not per bind; if the layout has no act_follow view, no tag is set.
        getViewOrNull<View>(R.id.act_follow)?.setTag(com.obvovex.core.R.id.tag_vh, this)
    }

    var mData: RecommendFlowUser? = null
    override fun <T> bindData(data: T) {
        @Suppress("UNCHECKED_CAST")
        val flowUser = (data as FollowedIndexDataDelegate<RecommendFlowUser>).real!!
        bindData(flowUser)
    }

    fun bindData(data: RecommendFlowUser) {
        // Stored before rendering, so mData always reflects the last item bound, even if a later
        // step throws.
        mData = data
        UISupport.Render.renderNRHD(this, data)
        UISupport.Render.renderNRBDSquare3Image(this, data)
        // One variable is reused for each caption and later for the follow label; each value is
        // read before the matching view is updated.
        var str = data.nrImage1Desc
        getViewOrNull<TextView>(R.id.tv_image1)?.let {
            it.text = str
            it.visibility = data.nrBDSquareImage1Visibility
        }
        str = data.nrImage2Desc
        getViewOrNull<TextView>(R.id.tv_image2)?.let {
            it.text = str
            it.visibility = data.nrBDSquareImage2Visibility
        }
        str = data.nrImage3Desc
        getViewOrNull<TextView>(R.id.tv_image3)?.let {
            it.text = str
            it.visibility = data.nrBDSquareImage3Visibility
        }
        // Other RecommendFlowUser types skip this block and get no click handlers assigned here.
        if (data is VRecommendUser) {
            // Images without a topic id get no click handler
            val topic1 = data.topic1
            if (topic1 != null && !topic1.id.isNullOrEmpty()) {
                getViewOrNull<View>(R.id.nr_bd_square_image1)?.setOnClickListener {
                    TopicDetailFragment.start(
                        itemView.context,
                        topic1.id ?: "",
                        topic1.publisher ?: ""
                    )
                }
            } else {
                // Holders are recycled, so the listener is cleared; otherwise a listener left from
                // an earlier item would still open that item's topic.
                getViewOrNull<View>(R.id.nr_bd_square_image1)?.setOnClickListener(null)
            }
            val topic2 = data.topic2
            if (topic2 != null && !topic2.id.isNullOrEmpty()) {
                getViewOrNull<View>(R.id.nr_bd_square_image2)?.setOnClickListener {
                    TopicDetailFragment.start(
                        itemView.context,
                        topic2.id ?: "",
                        topic2.publisher ?: ""
                    )
                }
            } else {
                getViewOrNull<View>(R.id.nr_bd_square_image2)?.setOnClickListener(null)
            }
            val topic3 = data.topic3
            if (topic3 != null && !topic3.id.isNullOrEmpty()) {
                getViewOrNull<View>(R.id.nr_bd_square_image3)?.setOnClickListener {
                    TopicDetailFragment.start(
                        itemView.context,
                        topic3.id ?: "",
                        topic3.publisher ?: ""
                    )
                }
            } else {
                getViewOrNull<View>(R.id.nr_bd_square_image3)?.setOnClickListener(null)
            }
        }
        // Only the first image's visibility decides the grid: if image1 is GONE, the whole grid is
        // hidden even when image2 or image3 is VISIBLE.
        getViewOrNull<View>(R.id.image_grid_container)?.visibility =
            if (data.nrBDSquareImage1Visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Label text is chosen from nrIsFollowed: the first string when the user is followed, the
        // second when not.
        str = if (data.nrIsFollowed) "已关注" else "关注"
        getViewOrNull<TextView>(R.id.act_follow)?.let {
            it.text = str
            // Selected state mirrors the followed flag so a state-based background can style the
            // button without extra code.
            it.isSelected = data.nrIsFollowed
        }

    }
}
