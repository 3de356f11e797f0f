/*
 * Mutable record of one topic: its name, cover picture, circle id, follow flag and two counts.
 */
package com.obvovex.zaozi.ui.user.follow.model

data class FollowTopicAModel(
    var attentionTopicFlag: Boolean,
    var attentionTopicNum: Int,
    var circleId: String,
    var coverPic: String,
    var id: String,
    var participationNum: Int,
    var topicName: String
)
