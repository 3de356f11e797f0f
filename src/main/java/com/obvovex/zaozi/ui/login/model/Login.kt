/*
 * A plain mutable holder of login data: a token, a UserAModel, a user ID and two flags.
 */
package com.obvovex.zaozi.ui.login.model

import com.obvovex.zaozi.model.UserAModel

data class Login(
        var TOKEN: String,
        var `object`: UserAModel,
        var isFirst: Boolean,
        var userId: String,
        var bindingPhoneFlag: Boolean
)
