/*
 * Strategy for mentions: init prepares an EditText, and newSpannable builds the styled text for
 * one user.
 */
package com.obvovex.zaozi.ui.cmty.commom

import android.text.Spannable
import android.widget.EditText

import com.obvovex.zaozi.ui.cmty.model.VMention

interface MentionMethod {

    fun init(editText: EditText)

    fun newSpannable(user: VMention): Spannable

}
