/*
 * Wraps a CircleAModel and exposes values ready for display. Member counts are shortened the same
 * way in both count texts: above 100,000,000 they are divided by 1e8 and given 亿, above 11000 they
 * are divided by 10000 and given w, and otherwise they are shown whole. vIsFollowed writes through
 * to the model, so vFollowText reflects a toggle at once.
 */
package com.obvovex.zaozi.ui.cmty.circle.vmodel

import quateria.core.AndMe

import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.CircleAModel

import pritaria.text.FormatsKm

class VCircle(val data: CircleAModel) {

    val vAvatar
        get() = data.circleImg

    val vName: CharSequence?
        get() = data.circleName

    val vIntroduction: CharSequence?
        get() = data.introduction

    val vSquareSubDesc: CharSequence
        get() {
            val joinNum = data.joinNum
            val joinText = when {
                // For example, 25000 becomes 2.5, which goes to toDecimal1 and gets a w suffix.
                // Exactly 11000 fails the strict comparison and prints as 11000.
                joinNum > 100000000 -> "${FormatsKm.toDecimal1(joinNum / 1E8)}亿"
                joinNum > 11000 -> "${FormatsKm.toDecimal1(joinNum / 10000.0)}w"
                else -> joinNum.toString()
            }
            // The shortened count fills the placeholder of a string resource, read through the
            // application-wide context.
            return AndMe.ctx.getString(
                R.string.circle_square_sub_desc,
                joinText
            )
        }

    val vFollowText: CharSequence
        get() {
            return if (vIsFollowed) {
                "已加入"
            } else {
                "加入"
            }
        }
    /**
     * The setter changes the wrapped model itself, so every holder of that CircleAModel sees the
     * new join state.
     */
    var vIsFollowed: Boolean
        get() = data.isJoin
        set(value) {
            data.isJoin = value
        }

    val vCardInfoJoinedCountText: CharSequence
        get() {
            val joinNum = data.joinNum
            val joinText = when {
                joinNum > 100000000 -> "${FormatsKm.toDecimal1(joinNum / 1E8)}亿"
                joinNum > 11000 -> "${FormatsKm.toDecimal1(joinNum / 10000.0)}w"
                else -> joinNum.toString()
            }
            // Unlike vSquareSubDesc, this text is built from a fixed literal rather than a
            // resource.
            return StringBuilder()
                .append(joinText)
                .append("已加入")
                .toString()
        }
}
