/*
 * Sends a comment built from the input box, with mentions parsed out, and caches unsent drafts
 * when the input is dismissed. onSendClick fills the shared CommentPostAModel, then calls
 * addComment on the IO dispatcher inside the given lifecycle scope. Failed responses are turned
 * into exceptions so that one catch block reports them. onDismiss stores the text and mentions
 * under a key derived from the comment, or clears that key when the input is empty.
 */
package com.obvovex.zaozi.ui.cmty.comment

import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.data.cache.CommentInputCacheData
import com.obvovex.zaozi.data.cache.CommentInputCacheManager
import com.obvovex.zaozi.model.CommentPostAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommentScene(val comment: CommentPostAModel, callback: InputScene.SendCallback) :
    InputScene(comment, callback) {

    override fun onSendClick(view: View, scope: LifecycleCoroutineScope) {
        val inputStr: String = mInput.text.toString()
        val result = parseRemind()
        comment.content = inputStr
        // parseRemind yields the mentioned user ids first and their names second.
        comment.remindUserId = result.first
        comment.remindUserName = result.second

        scope.launch {
            try {
                // The send view stays disabled for the whole request and is re-enabled in the
                // finally block, so it cannot be tapped again until the call ends.
                view.isEnabled = false
                val apiResult = withContext(Dispatchers.IO) {
                    Api.circle.addComment(comment).also {
                        if (!it.isSuccess) {
                            // These three failure codes become a TokenException, which is handed
                            // to the app's onTokenInvalid below; any other failure becomes an
                            // ApiException.
                            if (it.code == 2010 ||
                                it.code == 2011 ||
                                it.code == 10000000
                            ) {
                                throw TokenException(it.msg)
                            }
                            throw ApiException(it)
                        }
                    }
                }
                callback.onCommentSendSuccess(apiResult.data!!)
            } catch (throwable: Throwable) {
                val context = view.context
                throwable.printStackTrace()
                // ToastException is checked first and shows a short toast; IgnoreException is
                // silent, and everything else goes to Core.alertException.
                if (throwable is ToastException) {
                    Toast.makeText(context, Core.getFriendlyMsg(throwable), Toast.LENGTH_SHORT)
                        .show()
                } else if (throwable is TokenException) {
                    (context.applicationContext as BaseApp).onTokenInvalid(throwable)
                } else if (throwable !is IgnoreException) {
                    Core.alertException(context, throwable)
                }
            } finally {
                view.isEnabled = true
            }
        }
    }

    override fun onDismiss() {
        val inputStr: String = mInput.text.toString()
        val cacheKey: String = CommentFactory.getCacheKey(comment)
        // An empty draft clears any cached text for this key instead of saving an empty entry.
        if (inputStr.isEmpty()) {
            CommentInputCacheManager.clear(cacheKey)
            return
        }
        val result = parseRemind()
        val cacheData = CommentInputCacheData(cacheKey, inputStr, result.first, result.second)
        CommentInputCacheManager.setCacheData(cacheKey, cacheData)
    }
}
