/*
 * Reply variant of the input scene. On dismiss it caches the draft text with its mentions, or
 * clears the cache when the box is empty. On send it copies the text and current mentions into the
 * reply model and posts it on the IO dispatcher. It then reports the result through the callback,
 * and routes failures by exception type.
 */
package com.obvovex.zaozi.ui.cmty.comment

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.data.cache.CommentInputCacheData
import com.obvovex.zaozi.data.cache.CommentInputCacheManager
import com.obvovex.zaozi.model.ReplyPostAModel
import com.obvovex.zaozi.ui.cmty.commom.MentionContext
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 评论回复场景
 */
class ReplyScene(
    val reply: ReplyPostAModel,
    callback: SendCallback
) : InputScene(reply, callback) {

    override fun onDismiss() {
        val key = CommentFactory.getCacheKey(reply)
        val content = mInput.text.toString()
        // An empty box removes any cached draft. Otherwise the text and the current id/name
        // strings are saved under the reply's key so the draft can be restored.
        if (content.isEmpty()) {
            // 没有内容，销毁
            CommentInputCacheManager.clear(key)
        } else {
            val pair = parseRemind()
            val data = CommentInputCacheData(key, content, pair.first, pair.second)
            CommentInputCacheManager.setCacheData(key, data)
        }
    }

    override fun setup(input: EditText, mentionCtx: MentionContext) {
        // Calling super first binds `mInput` and restores the content before the hint is set.
        super.setup(input, mentionCtx)
        input.hint = "\u56de\u590d @${reply.receiveUserName}:"
    }

    override fun onSendClick(view: View, scope: LifecycleCoroutineScope) {
        val content = mInput.text.toString()
        val pair = parseRemind()
        // This mutates the same object held as `common`, so a later dismiss or setup sees these
        // values.
        reply.apply {
            this@apply.content = content
            remindUserId = pair.first
            remindUserName = pair.second
        }
        scope.launch {
            try {
                // The button stays disabled while the request runs. The finally block re-enables
                // it after success, failure or cancellation.
                view.isEnabled = false
                val data = withContext(Dispatchers.IO) {
                    val result = Api.circle.addReply(reply)
                    if (result.isSuccess) {
                        result
                    } else {
                        // These three codes are raised as TokenException, and every other failure
                        // becomes ApiException. Both are handled by the catch below.
                        if (result.code == 2010 || result.code == 2011 || result.code == 10000000) {
                            throw TokenException(result.msg)
                        }
                        throw ApiException(result)
                    }
                }
                callback.onReplySendSuccess(data.data!!)
            } catch (e: Throwable) {
                val ctx = view.context
                e.printStackTrace()
                // Toast-type errors show a short message, and token errors go to the application's
                // onTokenInvalid. Anything else except IgnoreException opens an alert, while
                // IgnoreException is only printed.
                when (e) {
                    is ToastException -> {
                        Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    }
                    is TokenException -> {
                        (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                    }
                    !is IgnoreException -> {
                        Core.alertException(ctx, e)
                    }
                }
            } finally {
                view.isEnabled = true
            }
        }
    }
}
