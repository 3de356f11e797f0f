/*
 * Builds new topic drafts either from picked media or from a topic category. It also wraps a
 * TopicPreContent into a Draft for saving, with that content's full state stored as JSON.
 */
package com.obvovex.zaozi.ui.cmty.publish

import com.obvovex.core.Core
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.model.Draft
import com.obvovex.zaozi.model.TopicCtgContentHomePageAModel
import com.obvovex.zaozi.model.TopicCtgItemAModel
import com.luck.picture.lib.entity.LocalMedia
import java.util.Date

object PublishFactory {

    fun createNewTopicDraft(images: List<LocalMedia>?): TopicPreContent {
        val preContent = TopicPreContent()
        preContent.images = images
        return preContent
    }

    fun createNewTopicDraft(topicCtg: TopicCtgContentHomePageAModel): TopicPreContent {
        val preContent = TopicPreContent()
        // This cast throws ClassCastException for any category that is not a TopicCtgItemAModel.
        preContent.topicCtg = topicCtg as TopicCtgItemAModel
        return preContent
    }

    fun createDraft(data: TopicPreContent): Draft {
        return Draft(data.draftId, AppData.uid, "topic", 0,
            Date(), Core.toJson(data))
    }

}
