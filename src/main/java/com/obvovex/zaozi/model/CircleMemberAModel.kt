/*
 * Describes one member of a circle. The class is open so that CircleMemberRelationAModel can add
 * follow state on top of it.
 */
package com.obvovex.zaozi.model

open class CircleMemberAModel(val circleId: String,
                              val icon: String?,
                              val id: String,
                              val name: String?,
                              val personalSignature: String?,
                              val type: String,// 成员类型
                              val userId: String
)
