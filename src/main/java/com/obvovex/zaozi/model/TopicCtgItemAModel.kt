/*
 * Open base class for topic category items, holding read-only properties that subclasses such as
 * TopicCtgContentHomePageAModel fill through its constructor.
 */
package com.obvovex.zaozi.model

import java.util.Date

/**
 * Only the three Int counts, topicName and topicType are non-null.
 */
open class TopicCtgItemAModel(
    val browseNum: Int,
    val circleId: String?,
    val circleName: String?,
    val createTime: String?,
    val createUser: String?,
    val description: String?,
    val disabled: String?,
    val id: String?,
    val isRecommend: Int,
    val participationNum: Int,
    val topicName: String,
    val topicSonType: String?,
    val topicType: String,
    val updateTime: Date?,
    val updateUser: String?
)
