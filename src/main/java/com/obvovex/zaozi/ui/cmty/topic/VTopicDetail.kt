/*
 * Adds display values to a topic detail model for a staggered list cell: a location string,
 * formatted like, comment and favourite texts, and like and favourite flags whose setters keep the
 * matching counters in step.
 */
package com.obvovex.zaozi.ui.cmty.topic

import com.obvovex.core.util.formatActText
import com.obvovex.zaozi.model.StaggerTopicDetailAModel
import java.util.Date

/**
 * @program: VTopicDetail
 *
 * @description: 瀑布流布局，话题详情item
 *
 */
class VTopicDetail(circleId: String?, content: String, id: String?, imgs: String?, isHot: Int, isLike: Boolean, likeCount: Int, publisher: String?, title: String?, topicId: String?, userIcon: String?, userNickName: String?, address: String?, attentionFlag: Boolean, circleName: String?, city: String?, clickNum: Int, collectionCount: Int, commentNum: Int, createTime: Date?, createUser: String?, isCollection: Boolean, province: String?, region: String?, topicName: String?, updateTime: Date?, updateUser: String?, val remindUserId: String?, val remindUserName: String?) :
    StaggerTopicDetailAModel(circleId, content, id, imgs, isHot, isLike, likeCount, publisher, title, topicId, userIcon, userNickName, address, attentionFlag, circleName, city, clickNum, collectionCount, commentNum, createTime, createUser, isCollection, province, region, topicName, updateTime, updateUser) {

    val location: String
        get() {
            // Null or empty parts are dropped before joining, so province A, no city and region C
            // give "A C", and if all three are missing the result is an empty string.
            val list =
                arrayOf<String?>(province, city, region).filterNot { it.isNullOrEmpty() }
            return list.joinToString(" ")
        }

    val nrLikeText: String?
        get() {
            return formatActText("点赞", likeCount)
        }

    var nrIsLike: Boolean
        get() {
            return isLike
        }
        set(value) {
            // Setting true adds one to likeCount, and setting false subtracts one but never goes
            // below zero, so a count of 0 stays 0; the flag is written after the count.
            if (value) ++likeCount
            else likeCount = maxOf(0, likeCount - 1)
            isLike = value
        }

    val nrCommentText: String?
        get() {
            return formatActText("评论", commentNum)
        }

    val nrFavorText: String?
        get() {
            return formatActText("收藏", collectionCount)
        }

    var nrIsFavor: Boolean
        get() {
            return isCollection
        }
        set(value) {
            // Applies the same counter rule as nrIsLike to collectionCount and isCollection.
            if (value) ++collectionCount
            else collectionCount = maxOf(0, collectionCount - 1)
            isCollection = value
        }


}
