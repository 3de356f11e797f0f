package com.obvovex.zaozi.ui.cmty.article

import com.obvovex.core.util.asScanString
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import java.util.Date

/**
 * An article as the detail endpoint returns it: the list model plus whether the reader follows
 * the author.
 */
class VArticleDetail(
    approvalNum: Int,
    author: String,
    authorIcon: String?,
    authorName: String,
    circleId: String?,
    clickNum: Int,
    collectionCount: Int,
    content: String?,
    coverPic: String?,
    id: String,
    identity: Boolean,
    isTop: Int,
    subtitle: String,
    title: String,
    updateTime: Date?,
    createTime: Date?,
    circleName: String?,
    isLike: Boolean,
    isCollection: Boolean,
    commentNum: Int,
    clickFlag: Boolean,
    collectionFlag: Boolean,
    // 是否已关注作者
    var attentionFlag: Boolean
) : VArticle(
    approvalNum, author, authorIcon, authorName, circleId, clickNum, collectionCount, content,
    coverPic, id, identity, isTop, subtitle, title, updateTime, createTime, circleName, isLike,
    isCollection, commentNum, clickFlag, collectionFlag
) {

    /** 浏览量 */
    val nrScanText: String
        get() = clickNum.asScanString
}
