/*
 * Binds the text of a second-level comment row. When the item is a ReplyAModel with replyType 2,
 * the text becomes a fixed prefix, a clickable "@receiveUserName" and a colon, followed by the
 * given content, and is shown in comment_tv_content. Every other item falls back to
 * BaseCommentVH's binding. Tapping the name opens UserProfileFragment for receiveUserId. Failures
 * from that call are routed by exception type to a toast, the app's token-invalid handler or a
 * general alert, and an IgnoreException is only printed.
 */
package com.obvovex.zaozi.ui.cmty.comment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.BaseComment
import com.obvovex.zaozi.model.ReplyAModel
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class ReplyVH(inflater: LayoutInflater, parent: ViewGroup?) : BaseCommentVH(inflater, R.layout.comment_level2_item, parent) {
    override fun bindContent(data: BaseComment, content: CharSequence) {
        val model = data as? ReplyAModel
        // Only replyType 2 gets the addressed form; a non-ReplyAModel item or any other reply type
        // uses the base binding.
        if (model != null && model.replyType == 2) {
            val builder = SpannableStringBuilder()
            builder.append("回复")
            // The span starts after the prefix, so only "@name" is clickable; with the
            // two-character prefix and receiveUserName "Al", the span covers offsets 2 to 5.
            val userNameStartIndex = builder.length
            builder.append("@${model.receiveUserName}")
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val ctx = widget.context
                    try {
                        UserProfileFragment.start(widget.context, model.receiveUserId)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        // Branches are tried in order; an IgnoreException matches none of them and
                        // is only printed by the line above.
                        when (t) {
                            is ToastException -> {
                                val toast = Toast.makeText(ctx, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT)
                                toast.show()
                            }
                            is TokenException -> {
                                val app = ctx.applicationContext as BaseApp
                                app.onTokenInvalid(t)
                            }
                            !is IgnoreException -> {
                                Core.alertException(ctx, t)
                            }
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The colour is read from Core each time the span is drawn, and the underline
                    // that ClickableSpan adds by default is removed.
                    ds.color = Core.getCaptionTextColor()
                    ds.isUnderlineText = false
                }
            }, userNameStartIndex, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // This is appended after setSpan, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
            // growing over the colon or the content.
            builder.append(":").append(content)
            // The safe call leaves the row unchanged when getViewOrNull yields null.
            getViewOrNull<TextView>(R.id.comment_tv_content)?.text = builder
        } else {
            super.bindContent(data, content)
        }
    }
}
