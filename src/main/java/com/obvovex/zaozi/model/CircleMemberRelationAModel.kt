/*
 * Adds two-way follow flags to a circle member. follow is mutable so the current user's follow
 * state can change in place, while followed stays fixed.
 */
package com.obvovex.zaozi.model

class CircleMemberRelationAModel(circleId: String,
                                 icon: String?,
                                 id: String,
                                 name: String?,
                                 personalSignature: String?,
                                 type: String,
                                 userId: String,
                                 var follow: Boolean,// 当前用户关注圈友
                                 val followed: Boolean// 圈友关注当前用户
) : CircleMemberAModel(circleId, icon, id, name, personalSignature, type, userId)
