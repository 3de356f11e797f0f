/*
 * Loads the circle categories for the square screen inside the view model's coroutine scope. A
 * successful list is published through onCategoryResult, and then the base class is told the
 * refresh succeeded. A failure result is turned into an exception so that it meets thrown errors
 * in one catch. That catch picks the reaction by exception type: a toast, token invalidation on
 * the application, silence, or a general alert, all run through the base class's context action.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import android.app.Application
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
import com.obvovex.zaozi.ui.cmty.vmodel.VCategory
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

class SquareViewModel(application: Application) : ZMRefreshViewModel(application) {

    private val _categoryEvent = MutableLiveData<List<VCategory>>()
    val onCategoryResult: LiveData<List<VCategory>>
        get() = _categoryEvent

    fun loadCategories() {
        viewModelScope.launch {
            try {
                val result = CircleApi.getCircleCtgs()
                if (result.isSuccess) {
                    // Setting value rather than posting it relies on viewModelScope resuming on
                    // the main dispatcher after the suspend call.
                    _categoryEvent.value = result.data
                    onRefreshSuccess()
                } else if (result.code == 2010 || result.code == 2011 || result.code == 10000000) {
                    // These three result codes become a TokenException, so the catch sends them to
                    // the application's token-invalid handling instead of the generic alert.
                    throw TokenException(result.msg)
                } else {
                    throw ApiException(result)
                }
            } catch (e: Throwable) {
                // The error is reported only through the context that the base class hands in as
                // it; the toast and the application lookup both use it.
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            // The cast requires the application class to extend BaseApp.
                            val app = it.applicationContext as BaseApp
                            app.onTokenInvalid(e)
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
    }
}
