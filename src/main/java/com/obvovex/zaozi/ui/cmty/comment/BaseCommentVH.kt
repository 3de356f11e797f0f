/*
 * Binds one comment into a list row: avatar, name, author tag, like count with its selected state,
 * and the content. The content has any mentions parsed into it and ends with the creation date,
 * styled by CommentDateSpan. Subclasses can override bindCommentValue, or only bindContent to
 * change how the finished text is shown.
 */
package com.obvovex.zaozi.ui.cmty.comment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obvovex.core.Core
import com.obvovex.core.mvvm.bindCircleAvatar
import com.obvovex.core.widget.ZMViewHolder
import com.obvovex.core.widget.bindVisibleOrGone
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.BaseComment
import com.obvovex.zaozi.ui.cmty.commom.Mention

import pritaria.text.FormatsKm

open class BaseCommentVH(
    inflater: LayoutInflater,
    layoutId: Int,
    parent: ViewGroup?
) : ZMViewHolder(inflater, layoutId, parent) {

    /**
     * LinkMovementMethod lets clickable spans in the content, such as parsed mentions, react to
     * taps. The transparent highlight hides the colour flash on a pressed link.
     */
    init {
        getViewOrNull<TextView>(R.id.comment_tv_content)?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    open fun bindCommentValue(data: BaseComment) {
        getView<ImageView>(R.id.comment_iv_avatar).bindCircleAvatar(data.reviewUserIcon)
        setText(R.id.comment_tv_name, data.reviewUserName)
        val verified = data.authorFlag
        bindVisibleOrGone(R.id.comment_tv_name_tag, verified)
        val laudNum = data.laudNum
        // Uses the same thresholds as the circle counts: 12000 becomes 1.2 with a w suffix, while
        // 11000 or less prints as is.
        val laudText = when {
            laudNum > 100000000 -> "${FormatsKm.toDecimal1(laudNum / 1E8)}亿"
            laudNum > 11000 -> "${FormatsKm.toDecimal1(laudNum / 10000.0)}w"
            else -> laudNum.toString()
        }
        setText(R.id.comment_tv_like, laudText)
        getViewOrNull<TextView>(R.id.comment_tv_like)?.apply {
            isSelected = data.laud
        }
        val mentions = data.getMentions()
        // Mention parsing is skipped when the list is null or empty, and the raw content is used.
        val reviewContent = if (mentions.isNullOrEmpty()) {
            data.content
        } else {
            Mention.parseMentionContent(data.content, mentions)
        }
        val onlyDate = Core.getAsShortFriendlyString(data.createTime)
        // When the date string is empty, the content is bound alone, with no trailing space.
        if (TextUtils.isEmpty(onlyDate)) {
            bindContent(data, reviewContent)
        } else {
            val reviewDate = SpannableStringBuilder(reviewContent)
                .append(" ")
            // The span starts after the space, so only the date is styled. For example, content
            // "hi" with date "3m" gives a span over positions 3 to 5.
            val start = reviewDate.length
            reviewDate.append(onlyDate)
            val end = reviewDate.length
            val dateSpan = CommentDateSpan()
            // Because the span is exclusive at both ends, text later inserted at either edge does
            // not pick up the date style.
            reviewDate.setSpan(dateSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            bindContent(data, reviewDate)
        }
    }

    protected open fun bindContent(data: BaseComment, content: CharSequence) {
        setText(R.id.comment_tv_content, content)
    }
}
