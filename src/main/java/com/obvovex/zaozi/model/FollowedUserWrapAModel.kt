/*
 * Holds two nullable lists of followed users: attention and relatives.
 */
package com.obvovex.zaozi.model

class FollowedUserWrapAModel(
        val attentionUserList: List<FollowedUserAModel>?,
        val relativesUserList: List<FollowedUserAModel>?
)
