/*
 * Extends the circle model with member details: a count plus lists of circle friends and managers,
 * all built from CircleMemberAModel entries.
 */
package com.obvovex.zaozi.model

import java.util.Date

/**
 * The sixteen leading parameters are forwarded unchanged to CircleAModel. Both lists may be null,
 * and only management is a var, so the manager list can be replaced after construction.
 */
class CircleInfoWithMemberAModel(id: String,
                        circleImg: String?,
                        bulletin: String?,
                        circleName: String?,
                        createTime: Date?, createUser: String,
                        introduction: String?,
                        isJoin: Boolean,
                        joinNum: Int,
                        name: String?,
                        topicNum: Int,
                        typeId: String,
                        typeName: String,
                        updateTime: Date?,
                        updateUser: String,
                        userId: String?,
                        val circlePersonCount: Int,// A熟人
                        val circleFriends: List<CircleMemberAModel>?,// 圈友列表
                        var management: List<CircleMemberAModel>?// 管理员列表
) : CircleAModel(id, circleImg, bulletin, circleName, createTime, createUser, introduction, isJoin, joinNum, name, topicNum, typeId, typeName, updateTime, updateUser, userId)
