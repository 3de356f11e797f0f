/*
 * Hands mention setup and span creation to a swappable MentionMethod; init does nothing while
 * method is null, but newSpannable throws NullPointerException then.
 */
package com.obvovex.zaozi.ui.cmty.commom

import android.text.Spannable
import android.widget.EditText

import com.obvovex.zaozi.ui.cmty.model.VMention

class MentionContext : MentionMethod {

    var method: MentionMethod? = null

    override fun init(editText: EditText) {
        method?.init(editText)
    }

    override fun newSpannable(user: VMention): Spannable {
        return method?.newSpannable(user) ?: throw NullPointerException("method: null")
    }
}
