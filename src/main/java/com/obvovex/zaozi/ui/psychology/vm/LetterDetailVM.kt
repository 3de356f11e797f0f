/*
 * Loads one letter by its id and exposes it as LiveData for a detail screen. getLetterDetail
 * launches a coroutine in viewModelScope. A successful response stores the letter, codes 2010,
 * 2011 and 10000000 become TokenException, and other codes become ApiException. The catch block
 * runs inside invokeContextAction and, by exception type, shows a toast, reports the invalid
 * token, does nothing or shows an alert.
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
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.PsychologyApi
import com.obvovex.zaozi.ui.psychology.model.LetterAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class LetterDetailVM(application: Application) : BaseViewModel(application) {
    /**
     * Holds the last loaded letter: a new success replaces it, and a failed call leaves the
     * previous value in place.
     */
    private val _letterDetail = MutableLiveData<LetterAModel.Letter>()
    val letterDetail: LiveData<LetterAModel.Letter> = _letterDetail

    /**
     * Each call starts a separate request, so two quick calls may finish in either order, and the
     * one that finishes last sets the value.
     */
    fun getLetterDetail(letterId: String) {
        viewModelScope.launch {
            try {
                val data = PsychologyApi.getLetterDetail(letterId)
                if (data.isSuccess()) {
                    // Set directly because viewModelScope launches on the main dispatcher.
                    _letterDetail.value = data.data
                } else if (data.code == 2010 || data.code == 2011 || data.code == 10000000) {
                    // these codes mean the login token is no longer valid
                    throw TokenException(data.msg)
                } else {
                    throw ApiException(data)
                }
            } catch (e: Throwable) {
                invokeContextAction {
                    // The stack trace is printed before the type check, so even an IgnoreException
                    // is logged although it gets no UI.
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        is IgnoreException -> { /* Ignore */ }
                        else -> Core.alertException(it, e)
                    }
                }
            }
        }
    }
}
