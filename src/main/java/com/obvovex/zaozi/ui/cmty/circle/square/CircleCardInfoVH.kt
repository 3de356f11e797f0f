/*
 * Binds one VCircle into a circle list row, filling the avatar, name, introduction and
 * sub-description, then choosing the row's right-side action from the mode: a follow button in
 * Square mode, a selection mark in Selected mode, and neither in any other mode. The right_act
 * container is shown only when one of those two actions ended up visible, so rows with no action
 * collapse that area. Everything the row shows comes from the bindData arguments; the holder keeps
 * no state of its own between binds.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obvovex.core.mvvm.bindRoundedAvatar
import com.obvovex.core.widget.ZMViewHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle

/**
 * 圈子列表项
 */
class CircleCardInfoVH(inflater: LayoutInflater, parent: ViewGroup?) :
    ZMViewHolder(inflater, R.layout.circle_card_info_list_item, parent) {

    //是否显示选中状态
    fun bindData(
        data: VCircle,
        mode: CircleCardInfoMode,
        isCurrentSelect: Boolean = false
    ) {
        // The avatar is fetched with getView, while the text views go through getViewOrNull and
        // safe calls, so a layout that lacks one of those text views simply skips it.
        bindRoundedAvatar(getView(R.id.iv_avatar) as ImageView, data.vAvatar)
        (getViewOrNull(R.id.tv_name) as TextView?)?.text = data.vName

        (getViewOrNull(R.id.tv_desc) as TextView?)?.text = data.vIntroduction

        (getViewOrNull(R.id.tv_sub_desc) as TextView?)?.text = data.vSquareSubDesc

        // Every branch sets both act_follow and act_select, so a recycled holder never keeps the
        // visibility left over from a row bound in a different mode.
        if (mode == CircleCardInfoMode.Square) {
            (getViewOrNull(R.id.act_select) as View?)?.visibility = View.GONE

            (getViewOrNull(R.id.act_follow) as TextView?)?.apply {
                text = data.vFollowText
                visibility = View.VISIBLE
                // The selected state is inverted from the follow flag: vIsFollowed = false gives
                // isSelected = true.
                isSelected = !data.vIsFollowed
            }
        } else if (mode == CircleCardInfoMode.Selected) {
            (getViewOrNull(R.id.act_follow) as View?)?.visibility = View.GONE
            (getViewOrNull(R.id.act_select) as View?)?.visibility = if (isCurrentSelect) View.VISIBLE else View.INVISIBLE
        } else {
            (getViewOrNull(R.id.act_follow) as View?)?.visibility = View.GONE
            (getViewOrNull(R.id.act_select) as View?)?.visibility = View.GONE
        }

        (getViewOrNull(R.id.right_act) as View?)?.visibility =
            if ((getView(R.id.act_follow) as View).visibility == View.VISIBLE ||
                (getView(R.id.act_select) as View).visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE
    }

}
