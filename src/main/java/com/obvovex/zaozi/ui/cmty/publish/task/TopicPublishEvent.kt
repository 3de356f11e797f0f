/*
 * Turns a draft's state, upload percentage and any error into display values for a publish
 * progress view.
 */
package com.obvovex.zaozi.ui.cmty.publish.task

import android.view.View

import com.obvovex.zaozi.getSafePath
import com.obvovex.zaozi.model.Draft
import com.obvovex.zaozi.ui.cmty.publish.TopicPreContent

class TopicPublishEvent(val draft: Draft, val preContent: TopicPreContent, val process: Int, val e: Throwable?) {
    fun getImageUrl() : String? {
        val _path = preContent.images?.let { it.firstOrNull()?.let { it1 -> getSafePath(it1) } }
        return _path
    }

    // state 2: being sent
    val isSending : Boolean get() = draft.state == 2

    fun getTitle() : String {
        // Any error forces the failure title, even while the draft is in state 2.
        return if (e == null && isSending)
            "正在上传"
        else
            "发布失败，已保存到草稿箱"
    }

    val progressText = "$process%"
    val progressVisibility get() = if(isSending) View.VISIBLE else View.INVISIBLE
    /**
     * Shown while sending or in state 4; every other state hides it.
     */
    val visibility get() = if(isSending) true else draft.state == 4
}
