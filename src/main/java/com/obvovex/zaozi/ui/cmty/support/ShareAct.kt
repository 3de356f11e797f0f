/*
 * Opens a share sheet for a piece of community content and, once a platform is chosen, hands that
 * content's fields to ShareHelper. Each function builds a SharePopup inside an XPopup and waits
 * for a tap. Nothing is shared until the user picks a platform, and the chosen SHARE_MEDIA is
 * passed through unchanged.
 */
package com.obvovex.zaozi.ui.cmty.support

import android.content.Context
import com.obvovex.zaozi.ShareHelper
import com.obvovex.zaozi.model.ArticleAModel
import com.obvovex.zaozi.model.CircleHomepageAModel
import com.obvovex.zaozi.model.StaggerTopicAModel
import com.obvovex.zaozi.model.TopicCtgContentHomePageAModel
import com.obvovex.zaozi.widget.popup.SharePopup
import com.lxj.xpopup.XPopup
import com.umeng.socialize.bean.SHARE_MEDIA

object ShareAct {

    fun shareTopic(ctx: Context, topic: StaggerTopicAModel) {
        XPopup.Builder(ctx)
                .asCustom(SharePopup(ctx).setOnShareItemClickListener(object : SharePopup.OnShareItemClickListener {
                    override fun onItemClick(platform: SHARE_MEDIA) {
                        // A missing publisher becomes an empty string, and the image is the first
                        // image's url, or null when there are no images.
                        ShareHelper.sharePost(topic.id, topic.publisher ?: "", topic.title, topic.imageContents?.firstOrNull()?.url, platform)
                    }

                })).show()
    }

    fun shareArticle(ctx: Context, data: ArticleAModel) {
        XPopup.Builder(ctx)
                .asCustom(SharePopup(ctx).setOnShareItemClickListener(object : SharePopup.OnShareItemClickListener {
                    override fun onItemClick(platform: SHARE_MEDIA) {
                        // A missing author becomes an empty string, and the cover picture is used
                        // as the image.
                        ShareHelper.shareArticle(data.id, data.author ?: "", data.title, data.coverPic, platform)
                    }

                })).show()
    }

    fun shareTopicCtg(ctx: Context, data: TopicCtgContentHomePageAModel) {
        XPopup.Builder(ctx)
                .asCustom(SharePopup(ctx).setOnShareItemClickListener(object : SharePopup.OnShareItemClickListener {
                    override fun onItemClick(platform: SHARE_MEDIA) {
                        // Only the id, the topic name and the platform are passed on, with no
                        // image.
                        ShareHelper.shareTopic(data.id, data.topicName, platform)
                    }

                })).show()
    }


    fun shareCircle(ctx: Context, data: CircleHomepageAModel) {
        XPopup.Builder(ctx)
                .asCustom(SharePopup(ctx).setOnShareItemClickListener(object : SharePopup.OnShareItemClickListener {
                    override fun onItemClick(platform: SHARE_MEDIA) {
                        // The circle's image is sent along with its id and name.
                        ShareHelper.shareCircle(data.id, data.circleName, data.circleImg, platform)
                    }

                })).show()
    }
}
