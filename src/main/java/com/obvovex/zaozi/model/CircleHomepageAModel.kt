/*
 * Extends the circle model with an article list and an article count for a circle homepage. The
 * first sixteen constructor arguments go to CircleAModel unchanged and in the same order.
 */
package com.obvovex.zaozi.model

import java.util.Date

/**
 * Only articleVOList and articleCount become properties here, and the other parameters are plain
 * superclass arguments. articleVOList can be null rather than empty.
 */
class CircleHomepageAModel(id: String,
                          circleImg: String?,
                          bulletin: String?,
                          circleName: String?,
                          createTime: Date?,
                          createUser: String,
                          introduction: String?,
                          isJoin: Boolean,
                          joinNum: Int,
                          name: String?,
                          topicNum: Int,
                          typeId: String,
                          typeName: String,
                          updateTime: Date?,
                          updateUser: String,
                          userId: String?,
                          val articleVOList: List<CircleArticleAModel>?,
                          val articleCount: Int
) : CircleAModel(id, circleImg, bulletin, circleName, createTime, createUser, introduction, isJoin, joinNum, name, topicNum, typeId, typeName, updateTime, updateUser, userId)
