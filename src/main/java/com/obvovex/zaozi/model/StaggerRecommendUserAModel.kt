/*
 * Recommended-user model that reuses every UserAModel field and adds a list of the user's topics.
 */
package com.obvovex.zaozi.model

import java.util.Date

/**
 * All 18 profile and count parameters are forwarded unchanged to UserAModel; only
 * circleInvitationVOList is stored here, read-only and nullable.
 */
open class StaggerRecommendUserAModel(
    id: String,
    account: String,
    area: String?,
    birthday: Date?,
    city: String?,
    gender: String?,
    icon: String?,
    name: String?,
    personalSignature: String?,
    phone: String,
    province: String?,
    userType: String?,
    record: Int,
    fans: Int,
    attention: Int,
    praisedNum: Int,
    favorNum: Int,
    follow: Boolean,
    val circleInvitationVOList: List<StaggerTopicAModel>?
) : UserAModel(
    id,
    account,
    area,
    birthday,
    city,
    gender,
    icon,
    name,
    personalSignature,
    phone,
    province,
    userType,
    record,
    fans,
    attention,
    praisedNum,
    favorNum,
    follow
)
