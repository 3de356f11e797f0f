package com.obvovex.zaozi.api

import com.obvovex.zaozi.model.CircleMemberAModel

/**
 * setCircleAdmins 中组装 adminIds 时取每个成员的 userId。
 */
val CircleMemberIdOf: (CircleMemberAModel) -> String = { it.userId }
