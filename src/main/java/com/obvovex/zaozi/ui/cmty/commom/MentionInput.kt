/*
 * Keeps a list of mentioned users in step with their spans in an EditText, using WeiboMention as
 * the mention strategy. setup preloads mentions from comma-separated ids and names. addMention
 * appends spans. parseRemind reports only the mentions still present in the text.
 */
package com.obvovex.zaozi.ui.cmty.commom

import android.text.SpannableStringBuilder
import android.widget.EditText

import com.obvovex.zaozi.ui.cmty.model.VMention

class MentionInput(val input: EditText) {

    private val mMentionCtx: MentionContext = MentionContext()

    val mMentions: MutableList<VMention> = mutableListOf()

    init {
        mMentionCtx.method = WeiboMention
        mMentionCtx.init(input)
    }

    fun setup(initialContent: String?, remindUserId: String?, remindUserName: String?) {
        val ids = remindUserId?.takeIf { it.isNotEmpty() }?.split(",")
        if (!ids.isNullOrEmpty()) {
            // Names must be non-null and hold at least as many comma-separated entries as the ids,
            // paired by position; for example, ids "1,2" with names "a,b" give (1,a) and (2,b).
            val names = remindUserName!!.split(",")
            ids.withIndex().forEach {
                mMentions.add(
                    VMention(
                        it.value,
                        names[it.index]
                    )
                )
            }
        }

        if (!initialContent.isNullOrEmpty()) {
            val content = Mention.parseMentionContent(initialContent, mMentions, false)
            input.setText(content)
            input.setSelection(content.length)
        }
    }

    fun addMention(mention: VMention, delLastAtChar: Boolean = false) {
        val hadItem = mMentions.firstOrNull { it.id == mention.id }
        if (hadItem != null) {
            // already known: only insert the span again
            bindMention(mention, delLastAtChar)
        } else {
            mMentions.add(mention)
            bindMention(mention, delLastAtChar)
        }
    }

    protected fun bindMention(mention: VMention, delLastAtChar: Boolean = false) {
        val eb: SpannableStringBuilder = input.text as SpannableStringBuilder
        // A trailing @ is removed only when delLastAtChar is set; the span and a following space
        // always go at the end of the text, not at the cursor.
        if (delLastAtChar && eb.endsWith("@")) {
            eb.replace(eb.length - 1, eb.length, "")
        }
        eb.append(mMentionCtx.newSpannable(mention)).append(" ")
    }

    fun parseRemind(): Pair<String, String> {
        val content = input.text.toString()
        // Mentions whose spannedName no longer appears in the text are left out, so deleted
        // mentions are not returned.
        val mentions = mMentions.filter { content.contains(it.spannedName) }
        val dataId = mentions.joinToString(",") { it.id }
        val dataName = mentions.joinToString(",") { it.name }
        return Pair(dataId, dataName)
    }
}
