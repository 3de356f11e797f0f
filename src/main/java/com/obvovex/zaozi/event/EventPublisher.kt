package com.obvovex.zaozi.event

import com.amap.api.location.AMapLocation
import com.obvovex.zaozi.model.CircleMemberAModel
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.cmty.comment.ArticleUpdateEvent
import com.obvovex.zaozi.ui.cmty.comment.CommentNumberEvent
import com.obvovex.zaozi.ui.cmty.comment.TopicUpdateEvent
import com.obvovex.zaozi.ui.cmty.publish.task.TopicPublishEvent
import com.obvovex.zaozi.ui.main.model.UriData
import com.obvovex.zaozi.ui.message.model.MsgUnReadNumAModel

/**
 * Every event here except the location event is a CommonEvent or CommonEvent2 named by a Tags
 * constant, so a subscriber for that type must check name before casting extra.
 */
object EventPublisher {

    /**
     * Subscribers compare these names against event.name; renaming a value changes which handlers
     * match.
     */
    object Tags {
        const val CIRCLE_FOLLOW_STATE_CHANGED = "CIRCLE_FOLLOW_STATE_CHANGED"
        const val CIRCLE_ADMIN_CHANGED = "CIRCLE_ADMIN_CHANGED"
        const val TOPIC_PUBLISHING = "TOPIC_PUBLISHING"
        const val TOPIC_PUBLISH_FINISHED = "TOPIC_PUBLISH_FINISHED"
        const val TOPIC_PUBLISH_ERROR = "TOPIC_PUBLISH_ERROR"
        const val IDENTITY_SELECTED_SUCCESS = "IDENTITY_SELECTED_SUCCESS"
        const val BABY_PROFILE_ADDED = "BABY_PROFILE_ADDED"
        const val BABY_PROFILE_UPDATED = "BABY_PROFILE_UPDATED"
        const val USER_FOLLOW_STATE_CHANGED = "USER_FOLLOW_STATE_CHANGED"
        const val TOPIC_FOLLOW_STATE_CHANGED = "TOPIC_FOLLOW_STATE_CHANGED"
        const val HOME_DO_SEARCH = "HOME_DO_SEARCH"
        const val COMMENT_NUMBER_UPDATE = "COMMENT_NUMBER_UPDATE"
        const val TOPIC_UPDATE = "TOPIC_UPDATE"
        const val ARTICLE_UPDATE = "ARTICLE_UPDATE"
        const val MESSAGE_READ = "MESSAGE_READ"
        const val MESSAGE_UNREAD_NUM = "MESSAGE_UNREAD_NUM"
        const val TOPIC_DELETE = "TOPIC_DELETE"
        const val BABY_HOMELAND_REFRESH = "BABY_HOMELAND_REFRESH"
        const val DUMP_TO_COMMUNITY_CIRCLE = "DUMP_TO_COMMUNITY_CIRCLE"
        const val SHARE_INVITE = "SHARE_INVITE"
        const val PSYCHOLOGY_UNREAD_NUM = "PSYCHOLOGY_UNREAD_NUM"
        const val POST_DELETED = "POST_DELETED"
    }

    /**
     * 圈子关注状态修改
     */
    fun postCircleFollowStateUpdateEvent(data: VCircle) {
        val event = CommonEvent(Tags.CIRCLE_FOLLOW_STATE_CHANGED, data)
        EventBus.post(event)
    }

    /**
     * 圈子管理员修改事件
     */
    fun postCircleAdminChanged(circleId: String, admins: List<CircleMemberAModel>?) {
        // extra holds the circle id and extra2 holds the admin list, which may be null.
        val event = CommonEvent2(Tags.CIRCLE_ADMIN_CHANGED, circleId, admins)
        EventBus.post(event)
    }

    /**
     * 话题发布中事件
     */
    fun postTopicPublishingEvent(data: TopicPublishEvent) {
        val event = CommonEvent(Tags.TOPIC_PUBLISHING, data)
        EventBus.post(event)
    }

    /**
     * 话题发布完成事件
     */
    fun postTopicPublishFinishEvent(data: TopicPublishEvent) {
        val event = CommonEvent(Tags.TOPIC_PUBLISH_FINISHED, data)
        EventBus.post(event)
    }

    /**
     * 话题发布出错事件
     */
    fun postTopicPublishErrorEvent(data: TopicPublishEvent) {
        val event = CommonEvent(Tags.TOPIC_PUBLISH_ERROR, data)
        EventBus.post(event)
    }

    /**
     * 身份选择成功事件
     */
    fun postIdentitySelectedEvent() {
        // The payload is null; this event is only a signal.
        val event = CommonEvent(Tags.IDENTITY_SELECTED_SUCCESS, null)
        EventBus.post(event)
    }

    /**
     * 宝宝添加事件
     */
    fun postBabyAddedProfile() {
        val event = CommonEvent(Tags.BABY_PROFILE_ADDED, null)
        EventBus.post(event)
    }

    /**
     * 宝宝修改事件
     */
    fun postBabyUpdatedProfile() {
        val event = CommonEvent(Tags.BABY_PROFILE_UPDATED, null)
        EventBus.post(event)
    }

    /**
     * 宝宝数据修改事件
     */
    fun postBabyDeleteKinsfolk() {
        // Posts the generic refresh name, not a delete-specific one, so refresh listeners react to
        // it.
        val event = CommonEvent(Tags.BABY_HOMELAND_REFRESH, null)
        EventBus.post(event)
    }

    /**
     * 用户关注状态修改事件
     */
    fun postUserFollowStateChanged(uid: String, isFollow: Boolean) {
        // extra holds the user id and extra2 holds the new follow state.
        val event = CommonEvent2(Tags.USER_FOLLOW_STATE_CHANGED, uid, isFollow)
        EventBus.post(event)
    }

    /**
     * 话题关注修改事件
     */
    fun postTopicFollowStateChanged(tid: String, isFollow: Boolean) {
        val event = CommonEvent2(Tags.TOPIC_FOLLOW_STATE_CHANGED, tid, isFollow)
        EventBus.post(event)
    }

    /**
     * 首页搜索事件
     */
    fun postHomeDoSearch(keyword: String) {
        val event = CommonEvent(Tags.HOME_DO_SEARCH, keyword)
        EventBus.post(event)
    }

    /**
     * 评论条数更新
     */
    fun postCommentNumberUpdate(data: CommentNumberEvent) {
        val event = CommonEvent(Tags.COMMENT_NUMBER_UPDATE, data)
        EventBus.post(event)
    }

    /**
     * 话题更新
     */
    fun postTopicUpdate(data: TopicUpdateEvent) {
        val event = CommonEvent(Tags.TOPIC_UPDATE, data)
        EventBus.post(event)
    }

    /**
     * 文章数据变更
     */
    fun postArticleUpdate(data: ArticleUpdateEvent) {
        val event = CommonEvent(Tags.ARTICLE_UPDATE, data)
        EventBus.post(event)
    }

    /**
     * 会话已读
     */
    fun postMessageRead(conversationId: String) {
        val event = CommonEvent(Tags.MESSAGE_READ, conversationId)
        EventBus.post(event)
    }

    /**
     * 未读消息数（粘性事件）
     */
    fun postMessageUnReadNum(data: MsgUnReadNumAModel?) {
        // greenrobot keeps one sticky event per class: this is posted as its own subclass of
        // CommonEvent, so it does not replace postDumpToCircle's sticky event.
        val event = object : CommonEvent<MsgUnReadNumAModel?>(Tags.MESSAGE_UNREAD_NUM, data) {}
        EventBus.postSticky(event)
    }

    /**
     * 位置获取成功
     */
    fun postLocationSuccess(data: AMapLocation) {
        // Posts an EventMessage with an int tag through EventBusUtils, not a CommonEvent, so
        // listeners use the EventMessage type.
        val event = EventMessage(EventTags.TAGS_LOCATION, data)
        EventBusUtils.post(event)
    }

    /**
     * 话题删除
     */
    fun postTopicDelete(id: String) {
        val event = CommonEvent(Tags.TOPIC_DELETE, id)
        EventBus.post(event)
    }

    fun postDumpToCircle() {
        val event = CommonEvent(Tags.DUMP_TO_COMMUNITY_CIRCLE, null)
        // Sticky, so a screen that subscribes after the post still gets it; it stays stored until
        // removed or replaced.
        EventBus.postSticky(event)
    }

    fun postShareInvite(uriData: UriData) {
        val event = CommonEvent(Tags.SHARE_INVITE, uriData)
        EventBus.post(event)
    }

    fun postPsychologyUnreadNum(num: Int) {
        // Unlike the message unread count, this is not sticky; subscribers registered later miss
        // it.
        val event = CommonEvent(Tags.PSYCHOLOGY_UNREAD_NUM, num)
        EventBus.post(event)
    }

    fun postPostDeleted(id: String) {
        val event = CommonEvent(Tags.POST_DELETED, id)
        EventBus.post(event)
    }

    object Actions {
        const val CHANGE_MAIN_TAB = "ZM.ACTION.CHANGE_MAIN_TAB"
    }
}
