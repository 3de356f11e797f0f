/*
 * A header or member row with its sort number and section letter; user is set only when extra is a
 * FollowedUserAModel.
 */
package com.obvovex.zaozi.ui.user.relation

import com.obvovex.zaozi.model.FollowedUserAModel
import com.chad.library.adapter.base.entity.SectionEntity

class VSectionUser(
    override val isHeader: Boolean,
    val sno: Int,
    val extra: Any,
    val firstChar: String,
    val pinyin: String?
) : SectionEntity {
    val user: FollowedUserAModel? = extra as? FollowedUserAModel
}
