/*
 * Holds the shared state behind a comment or reply input box: the post model, the list of
 * mentioned users and the bound EditText. `create` picks the concrete scene from the Bundle, and
 * subclasses supply the send and dismiss behaviour. `setup` must run first, because `mInput` and
 * `mMentionCtx` are lateinit and every other method reads them. Mentions are seeded from the
 * model, appended to the text as spans, and filtered back out by `parseRemind` to those still
 * present in the text.
 */
package com.obvovex.zaozi.ui.cmty.comment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleCoroutineScope
import com.obvovex.core.Core
import com.obvovex.zaozi.model.CommentPostAModel
import com.obvovex.zaozi.model.ReplyAModel
import com.obvovex.zaozi.model.ReplyPostAModel
import com.obvovex.zaozi.ui.cmty.commom.Mention
import com.obvovex.zaozi.ui.cmty.commom.MentionContext
import com.obvovex.zaozi.ui.cmty.model.VMention

/**
 * 负责弹窗和输入框内容交互的场景
 */
abstract class InputScene(
    val common: CommentPostAModel,
    val callback: SendCallback
) {
    companion object {
        const val EXTRA_TYPE_COMMENT = 1
        const val EXTRA_TYPE_REPLY = 2

        /**
         * Any type other than EXTRA_TYPE_REPLY, including a missing key (getInt gives 0), builds a
         * CommentScene. In both branches the `!!` throws if "extra_data" cannot be turned into the
         * chosen model.
         */
        fun create(arguments: Bundle, callback: SendCallback): InputScene {
            val type = arguments.getInt("extra_type")
            return if (type == EXTRA_TYPE_REPLY) {
                val data = arguments.getString("extra_data")
                ReplyScene(Core.toObjectOrNull(data, ReplyPostAModel::class.java)!!, callback)
            } else {
                val data = arguments.getString("extra_data")
                CommentScene(Core.toObjectOrNull(data, CommentPostAModel::class.java)!!, callback)
            }
        }
    }

    abstract fun onSendClick(view: View, scope: LifecycleCoroutineScope)
    abstract fun onDismiss()

    protected lateinit var mInput: EditText
    protected lateinit var mMentionCtx: MentionContext

    // 如果存在@人的内容，则初始化
    val mMentions: MutableList<VMention> = ArrayList<VMention>().apply {
        val mentionIds = common.remindUserId
        if (!mentionIds.isNullOrEmpty()) {
            // Ids and names pair up by position, so remindUserName must have at least as many
            // comma-separated entries as remindUserId. For example, "7,9" with "Ann,Bo" gives
            // VMention(7, Ann) and VMention(9, Bo).
            val ids = mentionIds.split(",")
            val names = common.remindUserName!!.split(",")
            for ((index, id) in ids.withIndex()) {
                add(VMention(id, names[index]))
            }
        }
    }

    /**
     * [mention] @功能选中的数据
     */
    fun addMention(mention: VMention) {
        // A repeated id is stored only once, but the span is still appended each time. The text
        // can therefore show a mention twice while the list holds it once.
        if (!mMentions.any { it.id == mention.id }) {
            mMentions.add(mention)
        }
        bindMention(mention)
    }

    /**
     * Appends at the end of the text, not at the cursor, and adds a trailing space to separate the
     * span from what is typed next. This assumes the EditText's text is a SpannableStringBuilder.
     */
    protected fun bindMention(mention: VMention) {
        (mInput.text as SpannableStringBuilder).append(mMentionCtx.newSpannable(mention)).append(" ")
    }

    open fun setup(input: EditText, mentionCtx: MentionContext) {
        mInput = input
        mMentionCtx = mentionCtx

        // 内容处理
        val content = common.content
        // Restores a draft only when there is content. With mentions, the text is rebuilt as spans
        // from `mMentions` so they keep their mention styling.
        if (false == content.isNullOrEmpty()) {
            if (mMentions.isNotEmpty()) {
                val spannable = Mention.parseMentionContent(common.content, mMentions, false)
                mInput.setText(spannable)
            } else {
                mInput.setText(content)
            }

            // 定位光标到文本末尾
            mInput.setSelection(mInput.text.length)
        }
    }

    /**
     * 输出提醒人id和name字符串
     */
    protected fun parseRemind(): Pair<String, String> {
        val content = mInput.text.toString()
        // Mentions whose spannedName the user deleted drop out here. For example, with Ann and Bo
        // in the list but only Ann's spannedName in the text, the result is ("7", "Ann"). An empty
        // list yields two empty strings.
        val list = mMentions.filter { content.contains(it.spannedName) }
        val mentionId = list.joinToString(",") { it.id }
        val mentionName = list.joinToString(",") { it.name }
        return mentionId to mentionName
    }

    fun clearContentWhenSendSuccess() {
        mInput.setText("")
        // Clearing the list as well stops mentions from the sent message being reported again by a
        // later `parseRemind`.
        mMentions.clear()
    }

    interface SendCallback {
        fun onCommentSendSuccess(comment: VComment)
        fun onReplySendSuccess(reply: ReplyAModel)
    }
}
