/*
 * Adapts an article model to the three list-cell contracts it implements. Header values come from
 * the author fields and the update time, and up to three square images are taken from the
 * comma-separated coverPic. It also supplies like, favourite and comment texts and flags. All
 * image slots read one cached list, and the like and favourite setters change a flag and its
 * counter together, so the text read afterwards shows the new count.
 */
package com.obvovex.zaozi.ui.cmty.vmodel

import android.view.View
import com.obvovex.core.Core
import com.obvovex.core.util.formatActText
import com.obvovex.zaozi.model.ArticleAModel
import java.util.Date
import pritaria.text.FormatsKm

/**
 * @program: VArticle
 *
 * @description: Recyclerview 协议布局数据模型
 *
 */
open class VArticle(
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
    collectionFlag: Boolean
) :
    ArticleAModel(
        approvalNum,
        author,
        authorIcon,
        authorName,
        circleId,
        clickNum,
        collectionCount,
        content,
        coverPic,
        id,
        identity,
        isTop,
        subtitle,
        title,
        updateTime,
        createTime,
        clickFlag,
        collectionFlag,
        commentNum, // model的评论数
        circleName
    ),
    VNRHD,
    VNRBDSquareImages,
    VNRFTAct {

    override val nrHDUid: String?
        get() = author

    override val nrHDName: String?
        get() = authorName

    override val nrHDAvatar: String?
        get() = authorIcon

    /**
     * Formats updateTime through Core.getAsShortFriendlyString, and a null updateTime is passed on
     * as it is.
     */
    override val nrHDDate: String?
        get() = Core.getAsShortFriendlyString(updateTime)


    private var _images: List<String>? = null
    /** 由 coverPic 按逗号拆分，并缓存结果 */
    val images: List<String>?
        get() {
            // The split runs only while the cache is null or empty and coverPic has text; once a
            // list is stored, coverPic is not read again. For example, "a.jpg,b.jpg" gives two
            // entries.
            if (_images.isNullOrEmpty() && !coverPic.isNullOrEmpty()) {
                coverPic?.let {
                    _images = it.split(",")
                }
            }
            return _images
        }

    private val imageCount: Int
        get() = images?.size ?: 0

    /**
     * With two images, slots 1 and 2 are VISIBLE and slot 3 is GONE, and getOrNull gives slot 3 a
     * null URL.
     */
    override val nrBDSquareImage1Visibility: Int
        get() = if (imageCount > 0) View.VISIBLE else View.GONE

    override val nrBDSquareImage1: String?
        get() = images?.getOrNull(0)

    override val nrBDSquareImage2Visibility: Int
        get() = if (imageCount > 1) View.VISIBLE else View.GONE

    override val nrBDSquareImage2: String?
        get() = images?.getOrNull(1)

    override val nrBDSquareImage3Visibility: Int
        get() = if (imageCount > 2) View.VISIBLE else View.GONE

    override val nrBDSquareImage3: String?
        get() = images?.getOrNull(2)

    val vTitle: String?
        get() {
            return title
        }

    val vCircleName: String?
        get() {
            return circleName
        }

    /** 浏览量 */
    val vScanCount: String
        get() {
            // Above 100000000 the count is shown in units of 亿, and above 11000 in units of w,
            // each through FormatsKm.toDecimal1. So 12345 becomes toDecimal1(1.2345) followed by
            // w, while exactly 11000 stays "11000".
            val value =
                "浏览量" +
                        if (clickNum > 100000000) {
                            FormatsKm.toDecimal1(clickNum / 100000000.0) + "亿"
                        } else if (clickNum > 11000) {
                            FormatsKm.toDecimal1(clickNum / 10000.0) + "w"
                        } else {
                            clickNum.toString()
                        }
            return value
        }

    /** VNRFTAct */
    override val nrLikeText: String?
        get() = formatActText("点赞", approvalNum) // 点赞文字

    override var nrIsLike: Boolean
        get() = clickFlag
        set(value) {
            // The like state is kept in clickFlag and its count in approvalNum; unliking lowers
            // the count by one but not below zero.
            clickFlag = value
            if (value) {
                approvalNum++
            } else {
                approvalNum = maxOf(0, approvalNum - 1)
            }
        }

    override val nrFavorText: String?
        get() = formatActText("收藏", collectionCount)

    override var nrIsFavor: Boolean
        get() = collectionFlag
        set(value) {
            if (value) {
                collectionCount++
            } else {
                collectionCount = maxOf(0, collectionCount - 1)
            }
            collectionFlag = value
        }

    override val nrCommentText: String?
        get() {
            return formatActText("评论", commentNum)
        }


}
