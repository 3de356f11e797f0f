/*
 * Holds a mutable settings record whose Int fields default to 0 or 1 and whose strings default to
 * null, except createTime.
 */
package com.obvovex.zaozi.ui.user.setting.model

/**
 * Every parameter has a default, so it can be built with no arguments; as a data class, equality
 * and copy() cover all fourteen properties.
 */
data class SettingAModel(
        var createTime: String? = "",
        var createUser: String? = null,
        var id: String? = null,
        var isCommentable: Int? = 0,
        var isContact: Int? = 0,
        var isContactMsg: Int? = 1,
        var isRecAttention: Int? = 1,
        var isRecComment: Int? = 1,
        var isRecLaudCollect: Int? = 1,
        var isViewable: Int? = 1,
        var msgAttentionUser: Int? = 1,
        var updateUser: String? = null,
        var userId: String? = null,
        var weiChat: String? = null
)
