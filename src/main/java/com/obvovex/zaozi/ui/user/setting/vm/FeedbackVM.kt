/*
 * Backs the feedback screen. The bound text fields and the picked-image list feed onCommitClick,
 * which checks the text, uploads the pictures through PublishImagesFlow and posts content, contact
 * and the joined picture URLs with Api.user.postFeedback. On success it thanks the user and closes
 * the screen. Loading is shown for the whole coroutine and hidden on both the success and the
 * failure path, and one catch sorts every failure by its type.
 */
package com.obvovex.zaozi.ui.user.setting.vm

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.luck.picture.lib.entity.LocalMedia
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

/**
 * Feedback form: text, a contact and up to three screenshots, which are uploaded first.
 */
class FeedbackVM(application: Application) : BaseViewModel(application) {

    val content = MutableLiveData("")
    val contact = MutableLiveData("")
    val images = MutableLiveData<List<LocalMedia>>(emptyList())

    /**
     * These are live counters for the form: 12 characters of content give "12/200", and two
     * pictures give "2/3". A null value counts as 0.
     */
    val contentTip: LiveData<String> = Transformations.map(content) { "${it?.length ?: 0}/$MAX_CONTENT_LENGTH" }
    val imageTip: LiveData<String> = Transformations.map(images) { "${it?.size ?: 0}/$MAX_IMAGES" }

    fun onCommitClick(view: View) {
        // The trimmed text is both checked and sent, so input of only spaces is refused with a
        // toast and no request is made.
        val text = content.value?.trim()
        if (text.isNullOrEmpty()) {
            toast("请填写您的意见或建议")
            return
        }
        viewModelScope.launch {
            try {
                showLoading("正在提交")
                // Each picture is uploaded in turn; the first failure ends the submission.
                val urls = PublishImagesFlow(images.value.orEmpty().asFlow()).toList()
                val body = HashMap<String, String>()
                body["content"] = text
                body["contact"] = contact.value?.trim() ?: ""
                // With no pictures the list is empty, so url is sent as an empty string.
                body["url"] = urls.joinToString(",")
                val res = Api.user.postFeedback(body)
                if (!res.isSuccess) {
                    // These three codes become a TokenException, which the catch hands to
                    // BaseApp.onTokenInvalid. Any other failure code becomes an ApiException.
                    if (res.code == 2010 || res.code == 2011 || res.code == 10000000) throw TokenException(res.msg)
                    throw ApiException(res)
                }
                hideLoading()
                toast("感谢您的反馈")
                finish()
            } catch (e: Throwable) {
                hideLoading()
                invokeContextAction {
                    e.printStackTrace()
                    // A ToastException gets a short toast and anything else gets an alert. An
                    // IgnoreException matches no branch, so it is only printed.
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    companion object {
        const val MAX_CONTENT_LENGTH = 200
        const val MAX_IMAGES = 3
    }
}
