package com.obvovex.zaozi.model

/**
 * 关注的人
 */
data class FollowedUserAModel(
        /**
         * 关注状态
         */
        val attentionFlag: Int,

        val attentionId: String?,

        /**
         * 粉丝数
         */
        val fans: Int,

        /**
         * 头像
         */
        val icon: String?,

        /**
         * 昵称
         */
        val name: String?,

        /**
         * 个性签名
         */
        val personalSignature: String?,

        /**
         * 用户id
         */
        val userId: String
)
