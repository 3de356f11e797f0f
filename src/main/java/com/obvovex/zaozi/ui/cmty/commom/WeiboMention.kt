package com.obvovex.zaozi.ui.cmty.commom

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.widget.EditText

import com.obvovex.core.Core
import com.obvovex.zaozi.ui.cmty.model.VMention

/**
 * Weibo-style mentions: "@name" is inserted as one link-coloured block, and a delete key pressed
 * right after a block removes the whole block.
 */
object WeiboMention : MentionMethod {

    override fun init(editText: EditText) {
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) {
                return@setOnKeyListener false
            }
            val text = editText.text
            val cursor = editText.selectionStart
            // With a selection the normal delete removes the selected text.
            if (cursor != editText.selectionEnd) {
                return@setOnKeyListener false
            }
            val span = text.getSpans(cursor, cursor, MentionBlockSpan::class.java)
                .firstOrNull { text.getSpanEnd(it) == cursor }
                ?: return@setOnKeyListener false
            val start = text.getSpanStart(span)
            text.removeSpan(span)
            text.delete(start, cursor)
            true
        }
    }

    override fun newSpannable(user: VMention): Spannable {
        return SpannableString(user.spannedName).apply {
            setSpan(MentionBlockSpan(user), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Marks one inserted mention block.
     */
    class MentionBlockSpan(val user: VMention) : ForegroundColorSpan(Core.getLinkColor())
}
