/*
 * Publishes topics away from the main thread: start builds a draft from the pre-content and puts
 * it into the intent as JSON, and onHandleIntent parses it back and passes topic drafts to
 * TopicPublishTask.
 */
package com.obvovex.zaozi.ui.cmty.publish.task

import android.app.IntentService
import android.content.Context
import android.content.Intent

import com.obvovex.core.Core
import com.obvovex.zaozi.model.Draft
import com.obvovex.zaozi.ui.cmty.publish.PublishFactory
import com.obvovex.zaozi.ui.cmty.publish.TopicPreContent

class PublishService : IntentService(PublishService::class.java.name) {

    companion object {
        fun start(ctx: Context, data: TopicPreContent) {
            val _intent = Intent(ctx, PublishService::class.java).apply {
                putExtra("extra_data", Core.toJson(PublishFactory.createDraft(data)))
            }
            ctx.startService(_intent)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return
        val _draft = Core.toObjectOrNull(intent.getStringExtra("extra_data"), Draft::class.java)
        // Drafts that fail to parse, or whose type is not topic, are dropped without notice.
        if (_draft == null || _draft.type != "topic") return
        val publishTask = TopicPublishTask(_draft)
        publishTask.start()
    }
}
