/*
 * Holds one circle article as an immutable data class, so equals, hashCode and copy() use all
 * twelve fields.
 */
package com.obvovex.zaozi.model

data class CircleArticleAModel(
        val approvalNum: Int,
        val author: String?,
        val authorIcon: String?,
        val authorName: String?,
        val circleId: String?,
        val collectionCount: Int,
        val content: String,
        val coverPic: String?,
        val id: String,
        val subtitle: String?,
        val title: String?,
        val isTop: Int// 是否为置顶
)
