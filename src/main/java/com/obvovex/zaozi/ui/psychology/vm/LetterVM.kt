/*
 * Loads the letter list and publishes it through LiveData. onCreate starts the first load, and
 * requestLetterData can be called again to refresh. The response passes through checkOrThrow
 * before its data is read. Errors land in one catch block that sorts them by type into a toast,
 * token invalidation, silence or an alert.
 */
package com.obvovex.zaozi.ui.psychology.vm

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
import com.obvovex.zaozi.api.PsychologyApi
import com.obvovex.zaozi.ui.psychology.model.LetterAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class LetterVM(application: Application) : BaseViewModel(application) {

    private val _letterData = MutableLiveData<List<LetterAModel>>()
    val letterData: LiveData<List<LetterAModel>> = _letterData

    /**
     * The list starts loading when this hook fires, so the screen does not have to call
     * requestLetterData itself.
     */
    override fun onCreate() {
        super.onCreate()
        requestLetterData()
    }

    fun requestLetterData() {
        viewModelScope.launch {
            try {
                val data = PsychologyApi.getLetterList().checkOrThrow().data
                // This runs on the main dispatcher, so a direct assignment is allowed. A thrown
                // error skips it and keeps the old list.
                _letterData.value = data
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        is IgnoreException -> {}
                        else -> Core.alertException(it, e)
                    }
                }
            }
        }
    }
}
