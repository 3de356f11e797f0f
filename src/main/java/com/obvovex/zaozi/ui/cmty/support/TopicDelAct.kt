/*
 * Asks the user to confirm deleting a post, then deletes it in the view model's coroutine scope
 * while a loading indicator shows. The server call runs on the IO dispatcher. A failed result
 * becomes a TokenException or an ApiException. On success the optional callback runs first, then
 * the delete event is posted if enabled. Every failure goes to one catch, which reports it
 * according to its type.
 */
package com.obvovex.zaozi.ui.cmty.support

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.utils.showCommonAlertPopup
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * id is the post id sent to the server and to the delete event; postEventOnSuccess false skips
 * only the event, not the callback.
 */
class TopicDelAct(
    val id: String,
    val viewModel: BaseViewModel,
    val postEventOnSuccess: Boolean = true,
    val onDeleteSuccess: (() -> Unit)? = null) {

    fun alertForDelete(ctx: Context) {
        showCommonAlertPopup(ctx, "温馨提示", "确定删除该帖子?", "取消", "确定", R.color.bottom_option_text_warning_color,
            object: CommonAlertPopup.OnClickListener {
                override fun onConfirm() {
                    // Deletion starts only from the confirm button; cancel does nothing.
                    delete(ctx)
                }
                override fun onCancel() {
                    // 无任何事件
                }

            })
    }
    // 删除帖子
    private fun delete(ctx: Context) {
        // viewModelScope ties the request to the view model, so the coroutine is cancelled when
        // the view model is cleared.
        viewModel.viewModelScope.launch {
            try {
                viewModel.showLoading()

                // 通知服务端删除
                withContext(Dispatchers.IO) {

                    val result = Api.circle.deleteTopic(id)

                    if (result.isSuccess) {
                        result
                    } else {
                        // token异常
                        if (result.code == 2010 || result.code == 2011 || result.code == 10000000) throw TokenException(result.msg)
                        throw ApiException(result)
                    }
                }

                viewModel.hideLoading()

                // Callback errors are caught and printed here so they never reach the outer catch,
                // which would report a failure for a post the server already deleted and would
                // skip the event.
                try {
                    onDeleteSuccess?.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (postEventOnSuccess) {
                    EventPublisher.postTopicDelete(id)
                }

            } catch (e: Throwable) {
                // Loading is hidden on failure too, so the indicator is not left showing.
                viewModel.hideLoading()
                viewModel.invokeContextAction {
                    e.printStackTrace()
                    // A ToastException gets a short toast with the friendly message. A
                    // TokenException is passed to the app, and the context's application is cast
                    // to BaseApp. An IgnoreException is silent, and anything else gets an alert.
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
    }
}
