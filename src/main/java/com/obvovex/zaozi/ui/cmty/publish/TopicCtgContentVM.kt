/*
 * Loads the topic items of one category and publishes them as LiveData for the screen to observe.
 * mCtg must be assigned before onRefresh runs, because the request reads mCtg.id; an unset mCtg
 * raises an exception inside the try and lands in the catch. onRefresh runs in viewModelScope, so
 * the work is cancelled once the ViewModel is cleared. Success pushes the list to _dataEvent and
 * calls onRefreshSuccess, while every failure is routed through invokeContextAction instead.
 */
package com.obvovex.zaozi.ui.cmty.publish

import android.app.Application
import android.content.Context
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshViewModel
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.model.CtgAModel
import com.obvovex.zaozi.model.TopicCtgItemAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

class TopicCtgContentVM(application: Application) : ZMRefreshViewModel(application) {
    lateinit var mCtg: CtgAModel
    private val _dataEvent = MutableLiveData<List<TopicCtgItemAModel>>()

    /**
     * Exposes the mutable stream as read-only, so only this class can push new lists.
     */
    val resultEvent: LiveData<List<TopicCtgItemAModel>>
        get() = _dataEvent

    fun onRefresh() {
        viewModelScope.launch {
            try {
                val result = CircleApi.getTopicCtgItemsByCtgId(mCtg.id)
                if (result.isSuccess) {
                    // Setting value directly relies on viewModelScope running on the main
                    // dispatcher.
                    _dataEvent.value = result.data
                    onRefreshSuccess()
                } else if (result.code == 2010 || result.code == 2011 || result.code == 10000000) {
                    // these codes mean the login token is no longer valid
                    throw TokenException(result.msg)
                } else {
                    // This throw is caught by the block below, so every non-success code other
                    // than the token codes ends in Core.alertException unless the exception type
                    // says otherwise.
                    throw ApiException(result)
                }
            } catch (e: Throwable) {
                invokeContextAction { context: Context ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        is IgnoreException -> {
                            // do nothing
                        }
                        else -> {
                            Core.alertException(context, e)
                        }
                    }
                }
            }
        }
    }
}
