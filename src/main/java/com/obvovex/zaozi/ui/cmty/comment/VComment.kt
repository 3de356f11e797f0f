/*
 * Extends CommentAModel with paging and display state for its replies. The init block swaps a null
 * replyList for an empty list, and pageIndex is left for callers to track paging. The derived
 * getters compare the number of loaded replies against replyNum.
 */
package com.obvovex.zaozi.ui.cmty.comment

import com.obvovex.zaozi.model.CommentAModel
import com.obvovex.zaozi.model.ReplyAModel
import java.util.Date

class VComment(
        authorFlag: Boolean,
        authorId: String,
        content: String,
        contentId: String,
        createTime: Date?,
        createUser: String,
        floorUserId: String,
        id: String,
        laud: Boolean,
        laudNum: Int,
        remindUserId: String?,
        remindUserName: String?,
        replyList: MutableList<ReplyAModel>?,
        replyNum: Int,
        reviewUserIcon: String,
        reviewUserName: String,
        updateTime: Date?,
        updateUser: String?) : CommentAModel(authorFlag, authorId, content, contentId, createTime, createUser, floorUserId, id, laud, laudNum, remindUserId, remindUserName, replyList, replyNum, reviewUserIcon, reviewUserName, updateTime, updateUser) {

    init {
        // This runs after the superclass constructor has stored the passed list, so a null from
        // the server becomes an empty, mutable list.
        this.replyList = this.replyList ?: ArrayList()
    }

    /**
     * 用于分页
     */
    var pageIndex = 0

    /**
     * 是否有回复
     */

    val showReply get() = !replyList.isNullOrEmpty()
    /**
     * 是否需要将更多回复提示显示为可点击
     */
    val showMoreTipLayout get() = (replyList?.size?:0) < replyNum


    /**
     * With 1 loaded reply and replyNum 5, this gives the counted form with 4. With 2 of 5 it gives
     * the generic text, and with 5 of 5 it gives an empty string.
     */
    val replyMoreTipText get() = if (!showMoreTipLayout) {
        ""
    } else {
        if ((replyList?.size ?:0) == 1) {
            "展开${replyNum - 1}条回复"
        } else {
            "展开更多回复"
        }
    }

}
