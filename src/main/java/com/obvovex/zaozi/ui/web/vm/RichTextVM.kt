/*
 * Loads one article detail for RichTextFragment. requestArticleDetail runs the network call on the
 * IO dispatcher inside viewModelScope and publishes the result to articleData on the main thread.
 * Failures are never published. They go to a toast, the application's token-invalid handler or an
 * error alert, and IgnoreException stays silent.
 */
package com.obvovex.zaozi.ui.web.vm

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.cmty.article.VArticleDetail
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RichTextVM(application: Application) : BaseViewModel(application) {

    /**
     * Writable side of articleData, kept internal so only this module can set values; observers
     * get the read-only LiveData.
     */
    internal val _articleData = MutableLiveData<VArticleDetail>()
    val articleData: LiveData<VArticleDetail> = _articleData

    fun requestArticleDetail(id: String) {
        // viewModelScope runs on the main dispatcher and is cancelled when the model is cleared,
        // so a fetch still running then is dropped.
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    Api.circle.getArticleDetail(id).let {
                        // Success returns data out of withContext. The three listed codes raise
                        // TokenException with the server message, and every other failure wraps
                        // the whole response in an ApiException.
                        if (it.isSuccess) {
                            return@withContext it.data
                        } else if (it.code == 2010 || it.code == 2011 || it.code == 10000000) {
                            throw TokenException(it.msg)
                        } else {
                            throw ApiException(it)
                        }
                    }
                }
                // Setting value directly is allowed here because the coroutine is back on the main
                // thread after withContext.
                _articleData.value = result
            } catch (e: Throwable) {
                //错误处理
                invokeContextAction { context ->
                    e.printStackTrace()
                    // The checks run in this order, so a ToastException only gets a toast. The
                    // TokenException branch casts the application context to BaseApp and would
                    // throw if it is not one.
                    if (e is ToastException){
                        Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    } else if (e is TokenException) {
                        (context.applicationContext as BaseApp).onTokenInvalid(e)
                    } else if (e !is IgnoreException) {
                        Core.alertException(context, e)
                    }
                }
            }
        }

    }

}
