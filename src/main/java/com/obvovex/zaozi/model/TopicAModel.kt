/*
 * Holds one topic post: its text, author, circle, location, images and collection state, as a data
 * class with value equality, hashing and copy over all 25 constructor properties.
 */
package com.obvovex.zaozi.model

/**
 * Only imgs is a var, so it alone can be replaced after construction.
 */
data class TopicAModel(
    val address: String?,
    val circleId: String?,
    val circleName: String?,
    val city: String?,
    val collectionCount: Int,
    val content: String,
    val createTime: String,
    val createUser: String,
    val id: String,
    var imgs: String?,
    val isCollection: Boolean,
    val isViewable: Int,
    val latitude: Int,
    val longitude: Int,
    val province: String,
    val publisher: String,
    val region: String,
    val status: String,
    val title: String,
    val topicId: String,
    val topicName: String,
    val updateTime: String,
    val updateUser: String,
    val userIcon: String,
    val userNickName: String
)
