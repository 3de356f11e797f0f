/*
 * View model for a recommended user. It maps the user API model onto the header and square-image
 * contracts. The follow setter adjusts the attention count. The first three invitation topics
 * supply the images, their visibility and their captions, and a missing topic hides its slot.
 */
package com.obvovex.zaozi.ui.cmty.followed.model

import android.view.View

import com.obvovex.zaozi.model.StaggerRecommendUserAModel
import com.obvovex.zaozi.model.StaggerTopicAModel

import java.util.Date

import kotlin.math.max

import pritaria.text.toDecimal1

class VRecommendUser(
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
        circleInvitationVOList: List<StaggerTopicAModel>?
) : StaggerRecommendUserAModel(id, account, area, birthday, city, gender, icon, name, personalSignature, phone, province, userType, record, fans, attention, praisedNum, favorNum, follow, circleInvitationVOList), RecommendFlowUser {

    override val nrHDUid: String?
        get() = id

    override val nrHDAvatar: String?
        get() = icon

    override val nrHDName: String?
        get() = name

    override val nrHDDate: String?
        get() {
            // Counts above 100,000,000 are divided by 100,000,000 with "亿" appended, counts above
            // 11,000 are divided by 10,000 with "w" appended, and all others print as is. For
            // example, 11,000 prints "11000", while 12,000 passes 1.2 to toDecimal1.
            return "\u7c89\u4e1d " + if (fans > 100000000) { // 粉丝
                (fans / 100000000.0).toDecimal1() + "亿"
            } else if (fans > 11000) {
                (fans / 10000.0).toDecimal1() + "w"
            } else {
                fans.toString()
            }
        }

    override var nrIsFollowed: Boolean
        get() = follow
        set(value) {
            if (value) {
                // The follow setter changes attention, not fans, and unfollowing never takes
                // attention below zero.
                ++attention
            } else {
                attention = max(0, attention - 1)
            }
            follow = value
        }

    /**
     * Topics come from fixed positions 0 to 2; a shorter or null list yields null for the missing
     * slots.
     */
    val topic1: StaggerTopicAModel?
        get() = circleInvitationVOList?.getOrNull(0)
    val topic2: StaggerTopicAModel?
        get() = circleInvitationVOList?.getOrNull(1)
    val topic3: StaggerTopicAModel?
        get() = circleInvitationVOList?.getOrNull(2)

    override val nrImage1Desc: String?
        get() = topic1?.title
    override val nrImage2Desc: String?
        get() = topic2?.title
    override val nrImage3Desc: String?
        get() = topic3?.title

    override val nrBDSquareImage1Visibility: Int
        get() = if (this.topic1 == null) View.GONE else View.VISIBLE
    /**
     * A slot whose topic has no images stays visible but gets a null URL.
     */
    override val nrBDSquareImage1: String?
        get() = this.topic1?.imageContents?.getOrNull(0)?.url
    override val nrBDSquareImage2Visibility: Int
        get() = if (this.topic2 == null) View.GONE else View.VISIBLE
    override val nrBDSquareImage2: String?
        get() = this.topic2?.imageContents?.getOrNull(0)?.url
    override val nrBDSquareImage3Visibility: Int
        get() = if (this.topic3 == null) View.GONE else View.VISIBLE
    override val nrBDSquareImage3: String?
        get() = this.topic3?.imageContents?.getOrNull(0)?.url
}
