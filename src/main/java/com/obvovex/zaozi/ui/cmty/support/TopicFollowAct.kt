/*
 * Changes the user's follow state for a topic, asking for confirmation only when unfollowing.
 * changeTopicFollowState picks the current activity as the popup context and decides whether to
 * prompt. requestChangeTopicFollowState then calls the follow or unfollow API in the view model's
 * coroutine scope, shows a toast and hides loading. Finally it notifies the optional callback and
 * publishes a follow-state event. Both methods report errors with the same type-based handling.
 */
package com.obvovex.zaozi.ui.cmty.support

import quateria.core.AndMe
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.utils.showWarningCommonAlertPopup
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

/**
 * onStateChanged receives the topic id and the new follow state, only after the server call
 * returned without throwing.
 */
class TopicFollowAct(
    val onStateChanged: ((String, Boolean) -> Unit)? = null
) {

    /**
     * isFollow is the state to move to: true follows at once, false prompts first. tname only
     * shapes the prompt: "abc" gives the name in quotes, while null or empty falls back to a
     * generic phrase.
     */
    fun changeTopicFollowState(tid: String, isFollow: Boolean, tname: String?, viewModel: BaseViewModel) {
        try {

            // The current activity is the popup's context; if none exists, !! throws a
            // NullPointerException, which the catch below reports.
            val ctx = AndMe.amAppManager.activityStack.current!!

            // 取消关注时需要弹窗确认
            if(!isFollow) {
                showWarningCommonAlertPopup(ctx, "确定取消关注${if(tname.isNullOrEmpty()) "该话题" else "'${tname}'" }?", object: CommonAlertPopup.OnClickListener {
                    override fun onConfirm() {
                        requestChangeTopicFollowState(tid, isFollow, viewModel)
                    }
                    override fun onCancel() {
                        // 无任何事件
                    }
                })
            } else {
                requestChangeTopicFollowState(tid, isFollow, viewModel)
            }

        } catch (e: Throwable) {
            viewModel.invokeContextAction {
                e.printStackTrace()
                if(e is ToastException) {
                    Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                } else if(e is TokenException) {
                    (it.applicationContext as BaseApp).onTokenInvalid(e)
                } else if(e !is IgnoreException){
                    Core.alertException(it, e)
                }
            }
        }
    }

    // 改变关注状态
    private fun requestChangeTopicFollowState(tid: String, isFollow: Boolean, viewModel: BaseViewModel) {
        viewModel.viewModelScope.launch {
            try {

                viewModel.showLoading()

                // 通知服务端
                if(isFollow) {
                    // A throw from either call skips the toast, the callback and the event, and
                    // goes straight to the catch.
                    UserApi.followTopicAsync(tid)
                } else {
                    UserApi.unfollowTopicAsync(tid)
                }

                if(isFollow) {
                    viewModel.toast("已关注", Toast.LENGTH_SHORT)
                } else {
                    // Unfollowing shows a long toast, while following shows a short one.
                    viewModel.toast("已取消关注", Toast.LENGTH_LONG)
                }

                viewModel.hideLoading()

                // The callback runs before the event is posted and is not guarded. If it throws,
                // the error is reported by the catch and the event is not posted.
                onStateChanged?.invoke(tid, isFollow)
                EventPublisher.postTopicFollowStateChanged(tid, isFollow)

            } catch (e: Throwable) {
                viewModel.invokeContextAction {
                    e.printStackTrace()
                    if(e is ToastException) {
                        Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                    } else if(e is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(e)
                    } else if(e !is IgnoreException){
                        Core.alertException(it, e)
                    }
                }
                // On failure, loading is hidden after the error has been dispatched; on success it
                // is hidden before the callback.
                viewModel.hideLoading()
            }
        }
    }
}
