/*
 * Loads topic categories from CircleApi inside viewModelScope and publishes them through a
 * LiveData that observers read via onCategoryResult. A successful reply also tells the refresh
 * base class that the refresh succeeded. Any failure is shown to the user according to its type
 * and then passed to onRefreshError. This covers both a thrown call and a non-success reply turned
 * into an exception.
 */
package com.obvovex.zaozi.ui.cmty.publish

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
import com.obvovex.zaozi.model.CtgAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class TopicCtgVM(application: Application) : ZMRefreshViewModel(application) {

    private val _categoryEvent = MutableLiveData<List<CtgAModel>>()
    val onCategoryResult: LiveData<List<CtgAModel>> get() = _categoryEvent


    fun loadCategories() {
        viewModelScope.launch {
            try {
                val reps = CircleApi.getTopicCtgs()
                if (reps.isSuccess()) {
                    _categoryEvent.value = reps.data
                    onRefreshSuccess()
                } else {
                    // Codes 2010, 2011 and 10000000 become a TokenException, so the catch below
                    // hands them to the app's onTokenInvalid; any other non-success reply becomes
                    // an ApiException.
                    if (reps.code == 2010 || reps.code == 2011 || reps.code == 10000000)
                        throw TokenException(reps.msg)
                    else
                        throw ApiException(reps)
                }
            } catch (t: Throwable) {
                // Report the failure to the user on a context-bound action
                invokeContextAction { context ->
                    t.printStackTrace()
                    // Each throwable takes the first matching branch: a short toast, token
                    // handling, or an alert for anything not an IgnoreException, which gets no UI
                    // at all.
                    when (t) {
                        is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).apply { show() }
                        is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(t)
                        !is IgnoreException -> Core.alertException(context, t)
                    }
                }
                onRefreshError(t)
            }
        }
    }
}
