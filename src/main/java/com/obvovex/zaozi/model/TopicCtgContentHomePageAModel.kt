/*
 * Extends TopicCtgItemAModel by forwarding each inherited constructor argument unchanged and
 * adding one mutable flag, userAttention.
 */
package com.obvovex.zaozi.model

import java.util.Date

/**
 * Several parameters here are non-null String though the parent accepts null, so callers must
 * supply them; not being a data class, instances compare by identity.
 */
class TopicCtgContentHomePageAModel (
    browseNum: Int,
    circleId: String,
    circleName: String,
    createTime: String,
    createUser: String,
    description: String?,
    disabled: String,
    id: String,
    isRecommend: Int,
    participationNum: Int,
    topicName: String,
    topicSonType: String,
    topicType: String,
    updateTime: Date?,
    updateUser: String?,
    var userAttention: Boolean
) : TopicCtgItemAModel(
    browseNum,
    circleId,
    circleName,
    createTime,
    createUser,
    description,
    disabled,
    id,
    isRecommend,
    participationNum,
    topicName,
    topicSonType,
    topicType,
    updateTime,
    updateUser
)
