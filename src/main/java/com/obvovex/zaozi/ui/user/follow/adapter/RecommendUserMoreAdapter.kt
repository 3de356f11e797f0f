/*
 * Hands each recommended user to FollowRecommendVH, whose bindData fills the
 * article_content_recommend_item row.
 */
package com.obvovex.zaozi.ui.user.follow.adapter

import com.obvovex.core.widget.ZMAdapter
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.followed.FollowRecommendVH
import com.obvovex.zaozi.ui.cmty.followed.model.RecommendFlowUser
import com.obvovex.zaozi.ui.cmty.followed.model.VRecommendUser

class RecommendUserMoreAdapter: ZMAdapter<VRecommendUser, FollowRecommendVH>(R.layout.article_content_recommend_item) {
    override fun convert(holder: FollowRecommendVH, item: VRecommendUser) {
        // The cast assumes every item is a RecommendFlowUser; any other VRecommendUser throws
        // here.
        holder.bindData(item as RecommendFlowUser)
    }
}
