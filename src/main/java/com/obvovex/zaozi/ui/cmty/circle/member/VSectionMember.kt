/*
 * Wraps one header or member row of a sectioned list with its selection state; LEADER members get
 * the disabled icon and cannot be selected.
 */
package com.obvovex.zaozi.ui.cmty.circle.member

import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.CircleMemberAModel
import com.chad.library.adapter.base.entity.SectionEntity

class VSectionMember(private val header: Boolean, val sno: Int, val extra: Any, val firstChar: String, val pinyin: String?, var isSelect: Boolean) : SectionEntity {

    /**
     * Null whenever extra is anything other than a CircleMemberAModel.
     */
    val member: CircleMemberAModel? = if (extra is CircleMemberAModel) extra else null
    override val isHeader: Boolean
        get() {
        return header
    }

    val selectDrawable: Int
        get() {
            return if (member?.type == "LEADER") R.drawable.sq_circle_member_select_disable else if (isSelect) R.drawable.sq_circle_member_select else R.drawable.sq_circle_member_noselect
        }


    val canSelect: Boolean
        get() {
            return !header && member?.type != "LEADER"
        }

}
