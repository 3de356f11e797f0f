package com.obvovex.zaozi.ui.main

import quateria.core.AndMe
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.webkit.URLUtil
import com.obvovex.core.app.BaseActivity
import com.obvovex.zaozi.R
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.ui.cmty.article.ArticleDetailFragment
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageFragment
import com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageFragment
import com.obvovex.zaozi.ui.cmty.topic.TopicDetailFragment
import com.obvovex.zaozi.ui.main.model.UriData
import com.obvovex.zaozi.ui.message.MessageCommonFragment
import com.obvovex.zaozi.ui.web.RichTextFragment
import com.obvovex.zaozi.ui.web.WebFragment

object UriHelper {

    private const val SCHEME = "zaoma"
    const val HOST_MESSAGE = "message"
    const val HOST_POST = "post"
    const val HOST_BABY = "baby"
    const val HOST_CIRCLE = "circle"
    const val HOST_ARTICLE = "article"
    const val HOST_TOPIC = "topic"
    const val PATH_MESSAGE_DETAIL = "/msg_detail"
    const val PATH_MESSAGE_FOLLOW = "/follow"
    const val PATH_MESSAGE_LIKE = "/like"
    const val PATH_MESSAGE_COLLECTION = "/collection"
    const val PATH_MESSAGE_COMMENT = "/comment"
    const val PATH_MESSAGE_AT = "/at"
    const val PATH_POST_DETAIL = "/post_detail"
    const val PATH_BABY_INVITE = "/baby_invite"
    const val PATH_CIRCLE_DETAIL = "/circle_detail"
    const val PATH_ARTICLE_DETAIL = "/article_detail"
    const val PATH_TOPIC_DETAIL = "/topic_detail"
    private const val PARAM_ID = "id"
    private const val PARAM_AUTHOR_ID = "authorId"
    private const val PARAM_TYPE = "type"
    const val ACTION_KEY = "action"

    fun createUri(host: String, path: String, id: String?): String {
        return "$SCHEME://$host$path?$PARAM_ID=$id"
    }

    /**
     * Same as above, with "&type=…" appended after the id.
     */
    fun createUri(host: String, path: String, id: String?, type: String?): String {
        return "$SCHEME://$host$path?$PARAM_ID=$id&$PARAM_TYPE=$type"
    }

    fun createShareInviteUri(id: String?, type: String?): String {
        return createUri(HOST_BABY, PATH_BABY_INVITE, id, type)
    }

    fun createShareArticleUri(id: String?, authorId: String, type: String): String {
        return "${createUri(HOST_ARTICLE, PATH_ARTICLE_DETAIL, id)}&$PARAM_AUTHOR_ID=$authorId&$PARAM_TYPE=$type"
    }

    fun createSharePostUri(id: String?, authorId: String): String {
        return "${createUri(HOST_POST, PATH_POST_DETAIL, id)}&$PARAM_AUTHOR_ID=$authorId"
    }

    fun createShareTopicUri(id: String?): String {
        return createUri(HOST_TOPIC, PATH_TOPIC_DETAIL, id)
    }

    fun createShareCircleUri(id: String?): String {
        return createUri(HOST_CIRCLE, PATH_CIRCLE_DETAIL, id)
    }


    fun handleUri(url: String) {
        // An empty string is ignored before any parsing.
        if (url.isEmpty()) return
        // The whole string is percent-decoded once before parsing, so query values read below are
        // already decoded.
        val uri: Uri = Uri.parse(Uri.decode(url))
        val scheme = uri.scheme
        val host = uri.host
        val path = uri.path
        // The id is null when the parameter is absent; the branches below replace null with an
        // empty string.
        val id = uri.getQueryParameter(PARAM_ID)
        if (scheme == SCHEME) {
            when (host) {
                HOST_MESSAGE -> {
                    // The current activity may be null; each main?.startActivity call is then
                    // skipped, and the intent is never built.
                    val main = AndMe.getAmAppManager().activityStack.current
                    when (path) {
                        // Comment and @ links open the same screen with the same extra_type; the
                        // like and collection paths below are paired in the same way.
                        PATH_MESSAGE_COMMENT, PATH_MESSAGE_AT -> {
                            val bundle = Bundle()
                            bundle.putString("extra_data", main?.getString(R.string.comment_at))
                            bundle.putString("extra_type", "COMMENT_AT")
                            main?.startActivity(BaseActivity.newContainerIntent(main, MessageCommonFragment::class.java, bundle))
                        }
                        PATH_MESSAGE_COLLECTION, PATH_MESSAGE_LIKE -> {
                            val bundle = Bundle()
                            bundle.putString("extra_data", main?.getString(R.string.like_and_collection))
                            bundle.putString("extra_type", "LIKE_COLLECTION")
                            main?.startActivity(BaseActivity.newContainerIntent(main, MessageCommonFragment::class.java, bundle))
                        }
                        PATH_MESSAGE_FOLLOW -> {
                            val bundle = Bundle()
                            bundle.putString("extra_data", main?.getString(R.string.add_follow))
                            bundle.putString("extra_type", "NEW_FOLLOW")
                            main?.startActivity(BaseActivity.newContainerIntent(main, MessageCommonFragment::class.java, bundle))
                        }
                        PATH_MESSAGE_DETAIL -> {
                        }
                    }
                }
                // Only this exact path is handled; any other path under this host does nothing.
                HOST_POST -> if (path == PATH_POST_DETAIL) {
                    val main = AndMe.getAmAppManager().activityStack.current
                    val authorId = uri.getQueryParameter(PARAM_AUTHOR_ID)
                    main?.startActivity(
                        BaseActivity.newContainerIntent(
                            main, TopicDetailFragment::class.java,
                            TopicDetailFragment.newArgs(id?:"", authorId?:"")
                        )
                    )
                }
                // An invite opens no screen here; it publishes the type and id as UriData through
                // EventPublisher.
                HOST_BABY ->
                    if (path == PATH_BABY_INVITE) {
                        val type = uri.getQueryParameter(PARAM_TYPE)
                        val uriData = UriData(type, id)
                        EventPublisher.postShareInvite(uriData)
                    }
                HOST_CIRCLE -> if (path == PATH_CIRCLE_DETAIL) {
                    val main = AndMe.getAmAppManager().activityStack.current
                    main?.startActivity(
                        BaseActivity.newContainerIntent(
                            main,
                            CircleHomepageFragment::class.java,
                            CircleHomepageFragment.newArgs(id?:"")
                        )
                    )
                }
                HOST_TOPIC -> if (path == PATH_TOPIC_DETAIL) {
                    val main = AndMe.getAmAppManager().activityStack.current
                    main?.startActivity(
                        BaseActivity.newContainerIntent(
                            main,
                            TopicCtgContentHomePageFragment::class.java,
                            TopicCtgContentHomePageFragment.newArgs(id?:"")
                        )
                    )
                }
                HOST_ARTICLE -> if (path == PATH_ARTICLE_DETAIL) {
                    val main = AndMe.getAmAppManager().activityStack.current
                    val authorId = uri.getQueryParameter(PARAM_AUTHOR_ID)
                    val type = uri.getQueryParameter(PARAM_TYPE)
                    // A type of "1" opens ArticleDetailFragment; any other value, including a
                    // missing type, opens RichTextFragment. Unlike the other branches, main!!
                    // throws NullPointerException when there is no current activity.
                    if (type == "1") {
                        ArticleDetailFragment.start(main!!, id?:"", authorId?:"")
                    } else {
                        RichTextFragment.start(main!!, id?:"")
                    }
                }
                else -> {}
            }
        } else if (Patterns.WEB_URL.matcher(url).matches() && URLUtil.isValidUrl(url)) {
            //其它情况启用Web页面处理
            val main = AndMe.getAmAppManager().activityStack.current
            // Reached only when the scheme differs and the original, undecoded string passes both
            // the WEB_URL pattern and URLUtil.isValidUrl. The URL goes in extra_data, and
            // extra_type carries the loading text.
            val bundle = Bundle()
            bundle.putString("extra_data", url)
            bundle.putString("extra_type", "加载中..")
            main?.startActivity(BaseActivity.newContainerIntent(main, WebFragment::class.java, bundle))
        }
    }
}
