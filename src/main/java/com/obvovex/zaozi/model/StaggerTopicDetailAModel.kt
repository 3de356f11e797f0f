/*
 * Topic detail model extending the feed topic with location, circle, counters, audit timestamps
 * and collection state.
 */
package com.obvovex.zaozi.model

import java.util.Date

/**
 * The first 12 parameters are forwarded to StaggerTopicAModel, so imgs parsing and the mutable
 * like fields are inherited; of the 15 added fields, only attentionFlag, collectionCount and
 * isCollection are var and can change after construction.
 */
open class StaggerTopicDetailAModel(
        circleId: String?,
        content: String,
        id: String?,
        imgs: String?,
        isHot: Int,
        isLike: Boolean,
        likeCount: Int,
        publisher: String?,
        title: String?,
        topicId: String?,
        userIcon: String?,
        userNickName: String?,
        val address: String?,
        var attentionFlag: Boolean,
        val circleName: String?,
        val city: String?,
        val clickNum: Int,
        var collectionCount: Int,
        val commentNum: Int,
        val createTime: Date?,
        val createUser: String?,
        var isCollection: Boolean,
        val province: String?,
        val region: String?,
        val topicName: String?,
        val updateTime: Date?,
        val updateUser: String?
) : StaggerTopicAModel(
        circleId,
        content,
        id,
        imgs,
        isHot,
        isLike,
        likeCount,
        publisher,
        title,
        topicId,
        userIcon,
        userNickName
)
