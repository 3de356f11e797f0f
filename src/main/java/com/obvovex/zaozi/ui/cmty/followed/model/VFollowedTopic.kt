/*
 * View model for a followed topic. It extends the topic API model and adapts its fields to the
 * header, action-row and staggered-cover contracts. The like and favorite setters keep their
 * counters in step with their flags. The cover size type is computed once, on first access.
 * Mentions and the expand state are cached in private fields on first read, so the view holder
 * gets the same objects each time it binds this topic.
 */
package com.obvovex.zaozi.ui.cmty.followed.model

import com.obvovex.core.Core
import com.obvovex.core.util.formatActText
import com.obvovex.zaozi.model.CommentAModel
import com.obvovex.zaozi.model.ImageContentAModel
import com.obvovex.zaozi.model.StaggerTopicAModel
import com.obvovex.zaozi.ui.cmty.commom.Mention
import com.obvovex.zaozi.ui.cmty.model.VMention
import com.obvovex.zaozi.widget.ZMExpandableTextView
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix

import java.util.Date

import kotlin.math.max

class VFollowedTopic(
        circleId: String?,
        content: String,
        id: String?,
        imgs: String?,
        isHot: Int,
        isLike: Boolean,
        likeCount: Int,
        publisher: String?,
        title: String?,
        topicId: String?,
        userIcon: String?,
        userNickName: String?,
        val updateTime: Date?,
        val createTime: Date?,
        var collectionFlag: Boolean,
        var collectionNum: Int,
        var commentNum: Int,
        var commentVOList: List<CommentAModel>?,
        val remindUserId: String?,
        val remindUserName: String?
) : StaggerTopicAModel(circleId, content, id, imgs, isHot, isLike, likeCount, publisher, title, topicId, userIcon, userNickName), FollowedFlowContent {

    /**
     * 0 means no image, 1 a landscape first image, and 2 a portrait or square one; for example
     * 800x600 gives 1 and 600x600 gives 2. Because the value is lazy, later changes to
     * imageContents are not reflected.
     */
    override val flowCoverSizeType: Int by lazy {
        val firstImageContent: ImageContentAModel? = this.imageContents?.firstOrNull()
        if (firstImageContent == null) {
            0
        } else {
            if (firstImageContent.picW > firstImageContent.picH) {
                1
            } else {
                2
            }
        }
    }

    override val nrHDUid: String?
        get() = publisher
    override val nrLikeText: String
        get() = formatActText("\u70b9\u8d5e", likeCount) // 点赞
    override var nrIsLike: Boolean
        get() = isLike
        set(value) {
            // The count moves with the flag, and unliking never takes it below zero, so a count of
            // 0 stays 0.
            if (value) {
                ++likeCount
            } else {
                likeCount = max(0, likeCount - 1)
            }
            isLike = value
        }
    override val nrCommentText: String
        get() = formatActText("\u8bc4\u8bba", commentNum) // 评论
    override val nrFavorText: String
        get() = formatActText("\u6536\u85cf", collectionNum) // 收藏
    override var nrIsFavor: Boolean
        get() = collectionFlag
        set(value) {
            if (value) {
                ++collectionNum
            } else {
                collectionNum = max(0, collectionNum - 1)
            }
            collectionFlag = value
        }
    override val flowCover: String?
        get() = this.imageContents?.firstOrNull()?.url
    /**
     * The flow title is taken from content, not from title.
     */
    override val flowTitle: String
        get() = content
    override val nrHDAvatar: String?
        get() = userIcon
    override val nrHDName: String?
        get() = userNickName
    override val nrHDDate: String?
        get() = Core.getAsShortFriendlyString(createTime)

    val mentions: List<VMention>?
        get() {

            // Parsing happens only while the cache is null or empty and both remind fields are
            // non-empty, so an empty result is parsed again on the next read. Any exception is
            // printed and null is returned, and the cache is left unchanged.
            return try {
                if (this._mentions.isNullOrEmpty()) {
                    if (!remindUserId.isNullOrEmpty() && !remindUserName.isNullOrEmpty()) {
                        this._mentions = Mention.parseMentions(remindUserId, remindUserName)
                    }
                }
                this._mentions
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    private var _mentions: List<VMention>? = null

    /**
     * The status is created on first access and then reused, so whatever state the expandable view
     * sets on it persists for this topic.
     */
    val expandStatus: ExpandableStatusFix
        get() {
            if (_expandStatus == null) {
                _expandStatus = ZMExpandableTextView.createSampleStatus()
            }
            return _expandStatus!!
        }

    private var _expandStatus: ExpandableStatusFix? = null
}
