/*
 * Loads the current user's circle list through CircleApi and exposes it to observers as LiveData,
 * with a separate one-shot event for failures. A coroutine in viewModelScope awaits the request,
 * and checkOrThrow turns a failed response into an exception. The catch block picks user feedback
 * by exception type and then publishes the error, so success and failure each reach observers on
 * their own channel.
 */
package com.obvovex.zaozi.ui.cmty.circle

import quateria.frame.lifecycle.SingleLiveEvent
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.obvovex.core.http.checkOrThrow
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class CircleIndexVM(application: Application) : BaseViewModel(application) {
    protected var _myCirclesEvent = MutableLiveData<List<VCircle>?>()
    val circlesDataEvent: LiveData<List<VCircle>?>
        get() = _myCirclesEvent
    val onMyCircleLoadError = SingleLiveEvent<Throwable>()

    fun loadMyCircles() { //加载自己的圈子列表。
        viewModelScope.launch {
            try {
                // The list is published only when checkOrThrow passes; a null data field is posted
                // as null, not as an empty list.
                _myCirclesEvent.value = CircleApi.getMyCirclesAsync().checkOrThrow().data
            } catch (t: Throwable) {
                invokeContextAction {
                    t.printStackTrace()
                    if (t is ToastException) {
                        val toast = Toast.makeText(it, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT)
                        toast.show()
                    } else if (t is TokenException) {
                        (it.applicationContext as BaseApp)
                                .onTokenInvalid(t)
                    } else if (t !is IgnoreException) {
                        Core.alertException(it, t)
                    }
                }
                // Set for every caught throwable, including IgnoreException ones that get no
                // feedback above, so observers hear of each failure.
                onMyCircleLoadError.value = t
            }
        }
    }
    
}
