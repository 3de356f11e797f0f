package com.obvovex.zaozi.ui.cmty.vmodel

/**
 * @program: VNRFTAct
 *
 * @description: NewsRecyclerView 点赞，收藏，评论操作颗粒
 *
 */
interface VNRFTAct {
    // 点赞
    val nrLikeText: String?
    val nrIsLike: Boolean

    // 收藏
    val nrFavorText: String?
    var nrIsFavor: Boolean

    // 评论
    val nrCommentText: String?
}
