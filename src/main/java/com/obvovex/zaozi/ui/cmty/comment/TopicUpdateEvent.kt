/*
 * Value holder that carries one topic's contentId with its like, favourite and comment state and
 * an optional list of comments.
 */
package com.obvovex.zaozi.ui.cmty.comment

import com.obvovex.zaozi.model.CommentAModel

class TopicUpdateEvent(val contentId: String,
                       val isLike: Boolean,
                       val likeCnt: Int,
                       val isFavor: Boolean,
                       val favorCount: Int,
                       val commentCnt: Int,
                       val top2Comments: List<CommentAModel>?)
