/*
 * Pairs a content id with its comment count and an optional comment list.
 */
package com.obvovex.zaozi.ui.cmty.comment

import com.obvovex.zaozi.model.CommentAModel

class CommentNumberEvent(
    val contentId: String,
    val commentCnt: Int,
    val top2Comments: List<CommentAModel>?
)
