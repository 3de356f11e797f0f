/*
 * Carries a topic draft as nullable strings, covering text, joined image names, location, status
 * code and the users to remind.
 */
package com.obvovex.zaozi.model

/**
 * Only the first five properties default to null; imgs and the two reminder fields are the only
 * mutable ones.
 */
data class TopicDraftAModel(
    val address: String? = null,
    val circleId: String? = null, // 18
    val city: String? = null, // 盘锦市
    val content: String? = null, //  我是1级内容二以后的还会再 这是第2次修改  @150 @151
    val id: String? = null, // 74
    var imgs: String?, // 拼接好的 all_21e8a324mh.jpgall_21e8a324mh.jpg
    val latitude: String?,
    val longitude: String?,
    val province: String?, // 辽宁省
    val region: String?, // 龙湖区
    val status: String?, // 状态 0=草稿箱1=已发表【发表话题发表到动态】2=默认只存在本地草稿箱
    val title: String?, // 1级标题二以后的还会再
    val topicId: String?,  // 26

    var remindUserId: String? , // 提醒好友===值传【通@的人员id(用逗号分隔)】
    var remindUserName: String? // 提醒好友===值传【通@的人员name(用逗号分隔)】
)
