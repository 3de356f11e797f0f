/*
 * Loads the discover categories and reports each attempt twice: a loading event at the start, then
 * a result holding either the list or the error. Every error, whether thrown by the call or made
 * from a failed response, is first handled with a context and then still posted as a failed
 * result.
 */
package com.obvovex.zaozi.ui.cmty.discover

import quateria.frame.lifecycle.SingleEvent

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.model.CtgAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

class DiscoverIndexVM(application: Application) : BaseViewModel(application) {

    val onCategoryLoading = SingleEvent()
    val onCategoryResult = MutableLiveData<CategroyLoadResult>()

    fun loadCategories() {
        // Each call starts a new coroutine that viewModelScope cancels when the view model is
        // cleared; overlapping calls are not merged.
        viewModelScope.launch {
            try {
                onCategoryLoading.call()
                val result = CircleApi.getTopicCtgs()
                if (result.isSuccess) {
                    onCategoryResult.postValue(CategroyLoadResult(true, result.data, null))
                } else {
                    when (result.code) {
                        2010, 2011, 10000000 -> {
                            // codes treated as an invalid token
                            throw TokenException(result.msg)
                        }
                        else -> {
                            throw ApiException(result)
                        }
                    }
                }
            } catch (e: Throwable) {
                invokeContextAction { context ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        // IgnoreException falls through every branch, so it gets no toast or alert
                        // here.
                        !is IgnoreException -> {
                            Core.alertException(context, e)
                        }
                    }
                }
                // Posted after every caught error, whichever branch ran above, so the screen
                // leaves its loading state.
                onCategoryResult.postValue(CategroyLoadResult(false, null, e))
            }
        }
    }

    /**
     * On failure data is null and error holds the throwable; on success error is null, though data
     * may still be null or empty.
     */
    class CategroyLoadResult(
        val isSuccess: Boolean,
        val data: List<CtgAModel>?,
        val error: Throwable?
    )
}
