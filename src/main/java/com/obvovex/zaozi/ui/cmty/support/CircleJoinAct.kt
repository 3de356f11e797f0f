/*
 * Joins or leaves a circle for a VCircle and reports the outcome through a BaseViewModel.
 * switchCircleFollowState asks for confirmation in a popup on the current activity before leaving,
 * but joins straight away; both routes end in changeCircleFollowState. That method runs the
 * request in the view model's coroutine scope, wraps it in showLoading/hideLoading, and flips
 * vIsFollowed only once the server reports success. It then posts an update event. Both methods
 * map failures to UI feedback the same way: toast, token invalidation, silence or an alert dialog.
 */
package com.obvovex.zaozi.ui.cmty.support

import quateria.core.AndMe
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.utils.showCommonAlertPopup
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

open class CircleJoinAct {
    fun switchCircleFollowState(data: VCircle, viewModel: BaseViewModel) {
        try {
            // The !! throws when no activity is current, and the catch below reports that like any
            // other failure.
            val curAct = AndMe.amAppManager.activityStack.current!!
            if (data.vIsFollowed) {
                showCommonAlertPopup(curAct, "确定退出圈子${data.vName}?", R.color.bottom_option_text_warning_color, object : CommonAlertPopup.OnClickListener{
                    override fun onConfirm() {
                        changeCircleFollowState(data, viewModel)
                    }

                    override fun onCancel() {
                    }

                });
            } else {
                changeCircleFollowState(data, viewModel)
            }
        } catch (e: Throwable) {
            // Only failures thrown synchronously reach here, such as a missing activity or a popup
            // error; request failures happen inside the launched coroutine and are handled there.
            viewModel.invokeContextAction {
                e.printStackTrace()
                when(e) {
                    is ToastException -> {
                        Toast.makeText(
                            it,
                            Core.getFriendlyMsg(e),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is TokenException -> {
                        (it.applicationContext as BaseApp).onTokenInvalid(e)
                    }
                    is IgnoreException -> {

                    }
                    else -> {
                        Core.alertException(it, e)
                    }
                }
            }
        }
    }

    private fun changeCircleFollowState(data: VCircle, viewModel: BaseViewModel) {
        viewModel.viewModelScope.launch {
            try {
                viewModel.showLoading()
                // Target state is the inverse of the current one: with vIsFollowed false, toFollow
                // is true, the join toast is shown and vIsFollowed becomes true.
                val toFollow : Boolean = !data.vIsFollowed
                val ret = CircleApi.switchFollowCircle(data.data.id, toFollow)
                if(ret.isSuccess()) {
                    if(toFollow) {
                        viewModel.toast("已加入", 0)
                    } else {
                        viewModel.toast("已退出", 1)
                    }
                    // Local state changes only after a successful response, and before the event
                    // is posted, so listeners read the new value.
                    data.vIsFollowed = toFollow
                    viewModel.hideLoading()
                    EventPublisher.postCircleFollowStateUpdateEvent(data)
                    // Returning here skips the failure mapping below.
                    return@launch
                }
                // codes that mean the login token is no longer usable
                if(ret.code == 2010
                    || ret.code == 2011
                    || ret.code == 10000000) {
                    throw TokenException(ret.msg)
                }
                // Any other unsuccessful result is raised as ApiException and handled by the
                // catch.
                throw ApiException(ret)

            } catch (e: Throwable) {
                viewModel.invokeContextAction {
                    e.printStackTrace()
                    when(e) {
                        is ToastException -> {
                            Toast.makeText(
                                it,
                                Core.getFriendlyMsg(e),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        is IgnoreException -> {

                        }
                        else -> {
                            Core.alertException(it, e)
                        }
                    }
                }
                // Runs on every failure path so the loading indicator is cleared; the success path
                // hides it earlier.
                viewModel.hideLoading()
            }
        }
    }
}
