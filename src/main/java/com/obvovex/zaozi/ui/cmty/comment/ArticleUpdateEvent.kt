/*
 * Carries the latest like, favourite and comment state for the item identified by contentId.
 */
package com.obvovex.zaozi.ui.cmty.comment

class ArticleUpdateEvent(
    val contentId: String,
    val isLike: Boolean,
    val likeCnt: Int,
    val isFavor: Boolean,
    val favorCount: Int,
    val commentCnt: Int
)
