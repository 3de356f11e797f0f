/*
 * Loads pages of comments for contentId, tracks the total comment count, builds the reply and
 * delete option menus, and deletes comments or replies. Each network call runs on Dispatchers.IO
 * inside viewModelScope and turns an unsuccessful response into a TokenException for the listed
 * codes, or an ApiException otherwise. The catch blocks then show a toast, report the invalid
 * token to the BaseApp, or alert, and give no UI feedback for IgnoreException. Refresh and
 * load-more results go to the base class's result events and success or error callbacks.
 * currentPage carries the page position from one call to the next.
 */
package com.obvovex.zaozi.ui.cmty.comment

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel2
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.model.CommentAModel
import com.obvovex.zaozi.model.ReplyAModel
import com.obvovex.zaozi.widget.popup.BottomOptionMenu
import com.obvovex.zaozi.widget.popup.bottomOptionMenuColor
import com.obvovex.zaozi.widget.popup.bottomWarnMenuColor
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * These match the labels genClickMenus builds, so a clicked menu's label can be matched against
 * them.
 */
const val COMMENT_MENU_REPLY = "回复"
const val COMMENT_MENU_DELETE = "删除"

open class CommentVM(application: Application) : ZMRefreshLoadMoreViewModel2<VComment>(application) {

    /**
     * Must be set before onRefresh or onLoadMore, since both send it as the key for the comment
     * page.
     */
    var contentId = ""
    var authorId = ""
    /**
     * Holds the server's total comment count; a new value is posted only when it differs from the
     * current one.
     */
    val totalCommentCount = MutableLiveData<Int>()

    /**
     * Always requests page 1 with 20 comments, then stores the server's current page, or 1 if
     * there is no pageData.
     */
    open fun onRefresh() {
        viewModelScope.launch {
            try {
                val r = withContext(Dispatchers.IO) {
                    val r = Api.circle.getCommentPage(contentId, 1, 20)
                    if (r.isSuccess) r
                    // these result codes mean the login token is no longer valid
                    else if (r.code == 2010 || r.code == 2011 || r.code == 10000000) {
                        throw TokenException(r.msg)
                    } else throw ApiException(r)
                }

                // Example: with a value of 5 and a null commentTotal the two differ, so 0 is
                // posted. With no value yet and a null total they are equal, so nothing is posted.
                if (totalCommentCount.value != r.data?.commentTotal) {
                    totalCommentCount.value = r.data?.commentTotal ?: 0
                }

                _onRefreshResultEvent.value = r.data?.pageData?.records
                currentPage = r.data?.pageData?.current ?: 1
                onRefreshSuccess(r.data?.pageData?.hasMore ?: false)
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    // The first matching branch wins; an IgnoreException matches none and is only
                    // printed.
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
                // Runs for every error, whichever branch above handled the message.
                onRefreshError(e)
            }
        }
    }

    /**
     * Requests the page after currentPage, so currentPage 2 asks for page 3. It then stores the
     * server's current page, falling back to 1 when pageData is missing.
     */
    fun onLoadMore() {
        viewModelScope.launch {
            try {
                val r = withContext(Dispatchers.IO) {
                    val r = Api.circle.getCommentPage(contentId, currentPage + 1, 20)
                    if (r.isSuccess) r
                    // these result codes mean the login token is no longer valid
                    else if (r.code == 2010 || r.code == 2011 || r.code == 10000000) {
                        throw TokenException(r.msg)
                    } else throw ApiException(r)
                }

                if (totalCommentCount.value != r.data?.commentTotal) {
                    totalCommentCount.value = r.data?.commentTotal ?: 0
                }

                _onLoadMoreResultEvent.value = r.data?.pageData?.records
                currentPage = r.data?.pageData?.current ?: 1
                onLoadMoreSuccess(r.data?.pageData?.hasMore ?: false)
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
                onLoadMoreError(e)
            }
        }
    }

    /**
     * Delete is offered when AppData.uid equals the reply's reviewUserId or its authorId.
     */
    fun genClickMenus(reply: ReplyAModel): Array<BottomOptionMenu> {
        val uid = AppData.uid
        return genClickMenus(reply.reviewUserId == uid || reply.authorId == uid)
    }

    /**
     * Same rule as for replies, with floorUserId in place of reviewUserId.
     */
    fun genClickMenus(comment: CommentAModel): Array<BottomOptionMenu> {
        val uid = AppData.uid
        return genClickMenus(comment.floorUserId == uid || comment.authorId == uid)
    }

    /**
     * The reply entry always comes first; the delete entry, in the warning colour, is added only
     * when containDelete is true.
     */
    fun genClickMenus(containDelete: Boolean): Array<BottomOptionMenu> {
        val result = mutableListOf<BottomOptionMenu>()
        result.add(BottomOptionMenu("回复", bottomOptionMenuColor))
        if (containDelete) result.add(BottomOptionMenu("删除", bottomWarnMenuColor))

        return result.toTypedArray()
    }

    /**
     * Shows a loading indicator during the request and hides it on both success and failure.
     * onSuccess may be null and runs only after a successful response.
     */
    fun deleteReply(replyId: String, onSuccess: (() -> Unit)?) {
        viewModelScope.launch {
            try {
                showLoading("处理中...")

                withContext(Dispatchers.IO) {
                    val r = Api.circle.deleteReply(replyId)

                    if (r.isSuccess) r
                    // these result codes mean the login token is no longer valid
                    else if (r.code == 2010 || r.code == 2011 || r.code == 10000000) {
                        throw TokenException(r.msg)
                    } else throw ApiException(r)
                }

                // The indicator is hidden before onSuccess, so the callback runs with it already
                // gone.
                hideLoading()
                onSuccess?.invoke()
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
                hideLoading()
            }
        }
    }

    /**
     * Same flow as deleteReply, applied to a comment id.
     */
    fun deleteComment(commentId: String, onSuccess: (() -> Unit)?) {
        viewModelScope.launch {
            try {
                showLoading("处理中...")

                withContext(Dispatchers.IO) {
                    val r = Api.circle.deleteComment(commentId)

                    if (r.isSuccess) r
                    // these result codes mean the login token is no longer valid
                    else if (r.code == 2010 || r.code == 2011 || r.code == 10000000) {
                        throw TokenException(r.msg)
                    } else throw ApiException(r)
                }

                hideLoading()
                onSuccess?.invoke()
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
                hideLoading()
            }
        }
    }

}
