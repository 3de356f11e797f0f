/*
 * Holds the editable state of a topic before it is published and converts that state into a
 * TopicDraftAModel.
 */
package com.obvovex.zaozi.ui.cmty.publish

import com.obvovex.core.Core
import com.obvovex.zaozi.getSafePath
import com.obvovex.zaozi.model.CircleAModel
import com.obvovex.zaozi.model.TopicCtgItemAModel
import com.obvovex.zaozi.model.TopicDraftAModel
import com.obvovex.zaozi.ui.search.address.PoiAddress
import com.luck.picture.lib.entity.LocalMedia
import java.util.Date

data class TopicPreContent(
    var draftId: Long = 0,
    var title: String = "",
    var content: String = "",
    var topicCtg: TopicCtgItemAModel? = null,
    var circle: CircleAModel? = null,
    var location: PoiAddress.Poi? = null,
    var images: List<LocalMedia>? = null,
    var date: Date? = null,
    var remindUserId: String? = null, //提醒的用户
    var remindUserName: String? = null //提醒的用户
) {

    fun getCoverImage(): String? {
        // Only the first picked image serves as the cover; a null or empty list yields null.
        return images?.firstOrNull()?.getSafePath()
    }

    fun getDateText(): String? {
        return Core.getAsShortFriendlyString(date)
    }

    /**
     * Arguments are passed by position, so their order must match the TopicDraftAModel
     * constructor. The location string is split on commas, with its first part as the seventh
     * argument and its second as the eighth. The status is fixed to "PUBLISH", and two arguments
     * are always null.
     */
    fun toTopicDraftAModel(): TopicDraftAModel {
        return TopicDraftAModel(
            location?.name,
            circle?.id,
            location?.cityname,
            content,
            null,
            null,
            location?.location?.split(",")?.get(0),
            location?.location?.split(",")?.get(1),
            location?.pname,
            location?.adname,
            "PUBLISH",
            title,
            topicCtg?.id,
            remindUserId,
            remindUserName
        )
    }
}
