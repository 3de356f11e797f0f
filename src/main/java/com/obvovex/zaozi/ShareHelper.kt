/*
 * Builds share links and hands them to the Umeng social SDK. Each content-specific function asks
 * UriHelper for an action string and URL-encodes it into the action query parameter of SHARE_API.
 * It then calls shareUrl with a title, a fixed description and a thumbnail. shareUrl wraps all of
 * this in a UMWeb and starts a ShareAction. Both the ShareAction and every thumbnail UMImage are
 * built from AndMe's current activity, read at the moment of the call.
 */
package com.obvovex.zaozi

import quateria.core.AndMe

import android.net.Uri

import com.obvovex.zaozi.ui.main.UriHelper
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareHelper {
    const val SHARE_API = "https://www.kidsapp.example"

    /**
     * Shares to whatever platform is passed in. The callback does nothing on any outcome, so
     * callers get no success, cancel or error signal.
     */
    fun shareUrl(
        url: String,
        title: String?,
        desc: String?,
        thumb: UMImage?,
        platform: SHARE_MEDIA
    ) {
        // title, thumb and desc are nullable and are set exactly as passed, with no defaults
        // filled in here.
        val web = UMWeb(url)
        web.title = title
        web.setThumb(thumb)
        web.description = desc
        // The share runs against the current activity on AndMe's stack, and share() fires it
        // immediately after the callback is attached.
        ShareAction(AndMe.getAmAppManager().activityStack.current)
            .setPlatform(platform)
            .withMedia(web)
            .setCallback(object : UMShareListener {
                override fun onResult(p0: SHARE_MEDIA?) {
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                }

                override fun onStart(p0: SHARE_MEDIA?) {
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                }
            })
            .share()
    }

    /**
     * 分享产品邀请亲友加入
     */
    fun shareInviteKinsfolk(babyId: String?, type: String?) {
        // The platform is fixed to WeChat whatever the caller wants, and the thumbnail is the app
        // launcher icon rather than a content image.
        shareUrl(
            SHARE_API + "?action=" + Uri.encode(
                UriHelper.createShareInviteUri(
                    babyId,
                    type
                )
            ),
            "我们家庭成员就差你了，快来加入吧",
            "进入家园，时刻关注宝宝动态",
            UMImage(
                AndMe.getAmAppManager().activityStack.current,
                R.mipmap.ic_launcher
            ),
            SHARE_MEDIA.WEIXIN
        )
    }

    /**
     * 分享文章
     */
    fun shareArticle(
        id: String?,
        authorId: String,
        title: String?,
        imageUrl: String?,
        platform: SHARE_MEDIA
    ) {
        // The third argument to createShareArticleUri is always "1" here. The thumbnail is loaded
        // from imageUrl through the UMImage URL constructor.
        shareUrl(
            SHARE_API + "?action=" + Uri.encode(
                UriHelper.createShareArticleUri(
                    id,
                    authorId,
                    "1"
                )
            ),
            title,
            "我在枣孖发现了一个有趣的内容，一起来看看吧",
            UMImage(
                AndMe.getAmAppManager().activityStack.current,
                imageUrl
            ),
            platform
        )
    }

    /**
     * 分享帖子
     */
    fun sharePost(
        id: String?,
        authorId: String,
        title: String?,
        imageUrl: String?,
        platform: SHARE_MEDIA
    ) {
        // Same shape as shareArticle, but createSharePostUri takes only the id and authorId.
        shareUrl(
            SHARE_API + "?action=" + Uri.encode(
                UriHelper.createSharePostUri(
                    id,
                    authorId
                )
            ),
            title,
            "我在枣孖发现了一个有趣的内容，一起来看看吧",
            UMImage(
                AndMe.getAmAppManager().activityStack.current,
                imageUrl
            ),
            platform
        )
    }

    /**
     * 分享话题
     */
    fun shareTopic(
        id: String?,
        title: String?,
        platform: SHARE_MEDIA
    ) {
        // Topics take no image parameter, so the launcher icon is the thumbnail.
        shareUrl(
            SHARE_API + "?action=" + Uri.encode(UriHelper.createShareTopicUri(id)),
            title,
            "我在枣孖发现了一个有趣的话题，一起来看看吧",
            UMImage(
                AndMe.getAmAppManager().activityStack.current,
                R.mipmap.ic_launcher
            ),
            platform
        )
    }

    /**
     * 分享圈子
     */
    fun shareCircle(
        id: String?,
        title: String?,
        imageUrl: String?,
        platform: SHARE_MEDIA
    ) {
        // Like articles and posts, the thumbnail comes from the caller's imageUrl.
        shareUrl(
            SHARE_API + "?action=" + Uri.encode(UriHelper.createShareCircleUri(id)),
            title,
            "我在枣孖发现了一个有趣的圈子，一起来看看吧",
            UMImage(
                AndMe.getAmAppManager().activityStack.current,
                imageUrl
            ),
            platform
        )
    }
}
