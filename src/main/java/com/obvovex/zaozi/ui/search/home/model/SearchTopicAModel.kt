/*
 * Holds one topic entry from search results; every field is mutable and nullable.
 */
package com.obvovex.zaozi.ui.search.home.model

data class SearchTopicAModel(
    var attentionTopicFlag: Boolean?,
    var attentionTopicNum: Int?,
    var circleId: String?,
    var coverPic: String?,
    var id: String?,
    var participationNum: Int?,
    var topicName: String?
)
