/*
 * Holds a mutable flag, an id and a phone string together.
 */
package com.obvovex.zaozi.ui.user.setting.model

data class SecurityAModel(var bindingPhoneFlag:Boolean, var id:String, var phone:String)
