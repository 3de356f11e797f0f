/*
 * Follows or unfollows another user on behalf of the caller and reports the outcome through a view
 * model. changeUserFollowState is the entry point: an unfollow first asks for confirmation in a
 * popup on the current activity, while a follow goes straight to requestChangeUserFollowState.
 * That request runs in the view model's coroutine scope and calls the matching UserApi method with
 * a loading indicator shown. On success it shows a toast, then notifies the optional
 * onStateChanged callback and then EventPublisher. Failures are sorted by exception type into a
 * friendly toast, token invalidation, silence or a generic alert.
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
 * 处理用户间的关注
 */
open class PersonFollowAct(val onStateChanged: ((uid: String, isFollow: Boolean) -> Unit)? = null) {

    fun changeUserFollowState(uid: String, isFollow: Boolean, uname: String?, viewModel: BaseViewModel) {
        try {
            // If no activity is current, the !! throws NullPointerException, which the catch below
            // turns into an alert; this catch only sees synchronous failures, not those of the
            // launched request.
            val curActivity = AndMe.getAmAppManager().activityStack.current!!

            if (!isFollow) {
                // A null or empty uname falls back to a generic wording instead of the quoted
                // name.
                showWarningCommonAlertPopup(curActivity, "确定取消关注${if (uname.isNullOrEmpty()) "该用户" else "'$uname'"}?", object : CommonAlertPopup.OnClickListener {
                    override fun onCancel() {

                    }

                    // The request is only sent on confirm; cancelling leaves the follow state
                    // untouched.
                    override fun onConfirm() {
                        requestChangeUserFollowState(uid, isFollow, viewModel)
                    }
                })
            } else {
                requestChangeUserFollowState(uid, isFollow, viewModel)
            }
        } catch (e: Throwable) {
            viewModel.invokeContextAction { ctx ->
                e.printStackTrace()
                when (e) {
                    is ToastException -> Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    is TokenException -> (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                    is IgnoreException -> {
                        // ignored
                    }
                    else -> Core.alertException(ctx, e)
                }
            }
        }
    }

    private fun requestChangeUserFollowState(uid: String, isFollow: Boolean, viewModel: BaseViewModel) {
        // Running in viewModelScope ties the request to the view model's lifetime, so it is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            try {
                viewModel.showLoading()

                if (isFollow) {
                    UserApi.followUserAsync(uid)
                } else {
                    UserApi.unfollowUserAsync(uid)
                }

                // Following gets a short toast, unfollowing a long one.
                if (isFollow) {
                    viewModel.toast("已关注", Toast.LENGTH_SHORT)
                } else {
                    viewModel.toast("已取消关注", Toast.LENGTH_LONG)
                }

                // Loading is hidden before the callback and event fire, so listeners run with the
                // indicator already gone.
                viewModel.hideLoading()

                onStateChanged?.invoke(uid, isFollow)

                EventPublisher.postUserFollowStateChanged(uid, isFollow)
            } catch (e: Throwable) {
                viewModel.invokeContextAction { ctx ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                        is IgnoreException -> {
                            // ignored
                        }
                        else -> Core.alertException(ctx, e)
                    }
                }
                // On failure the indicator is hidden here instead, after the error is shown.
                viewModel.hideLoading()
            }
        }
    }
}
