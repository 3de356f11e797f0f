/*
 * Holds a group of letters under a role name and letter type, and isExpanded records whether the
 * group's list is open; each Letter carries its own text fields, times and read flag.
 */
package com.obvovex.zaozi.ui.psychology.model

import java.io.Serializable
import java.util.Date

/**
 * Letter is nested, so each instance stands alone and can be built without a LetterAModel.
 */
data class LetterAModel(
    var letterList: MutableList<Letter>?,
    var roleName: String?,
    var letterType: String?,
    var isExpanded: Boolean
) {

    /**
     * Only Letter implements Serializable, so a single Letter can go into a Bundle while the outer
     * group cannot; its workTime Date is Serializable as well.
     */
    class Letter(
        var acceptNickName: String?,
        var acceptRoleCode: String?,
        var callPrefix: String?,
        var createTime: String?,
        var createUser: String?,
        var deleted: String?,
        var des: String?,
        var disabled: String?,
        var id: String?,
        var name: String?,
        var signPrefix: String?,
        var updateTime: String?,
        var updateUser: String?,
        var workTime: Date?,
        var isRead: Int
    ) : Serializable
}
