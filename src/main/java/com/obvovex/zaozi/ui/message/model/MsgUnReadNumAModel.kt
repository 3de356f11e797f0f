package com.obvovex.zaozi.ui.message.model

/**
 * Unread counts per message kind; a missing count counts as 0.
 */
data class MsgUnReadNumAModel(
    // 点赞和收藏
    var laudNum: Int?,
    // 新增关注
    var attentionNum: Int?,
    // 评论和@
    var commentNum: Int?,
    // 系统会话
    var msgUnreadNum: Int?,
    // 关注的人新发布的帖子
    var newFollowedMsgCnt: Int?
)
