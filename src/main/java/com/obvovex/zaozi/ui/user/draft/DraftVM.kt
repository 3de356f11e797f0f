/*
 * Updates the draft read count in the local database off the main thread, and turns any failure
 * into feedback for the user. A ToastException becomes a short toast, a TokenException goes to the
 * app's token-invalid handler, and an IgnoreException is only printed. Any other failure becomes
 * an alert.
 */
package com.obvovex.zaozi.ui.user.draft

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.data.AppData
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DraftVM(application: Application) : BaseViewModel(application) {

    override fun onCreate() {
        super.onCreate()
    }

    fun updateReadNum() {
        viewModelScope.launch {
            try {
                // Only the DAO call runs on the IO dispatcher. The launch stays in viewModelScope,
                // so the work is cancelled when the view model is cleared.
                withContext(Dispatchers.IO){
                    AppData.database.draftDao.updateReadNum()
                }
            } catch (ex: Throwable) {
                invokeContextAction {
                    ex.printStackTrace()
                    when (ex) {
                        is ToastException -> {
                            Toast.makeText(it, Core.getFriendlyMsg(ex), Toast.LENGTH_SHORT)
                                .show()
                        }

                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(ex)
                        }

                        // The when branches are checked in order. An IgnoreException matches no
                        // branch, so it is only printed.
                        !is IgnoreException -> {
                            Core.alertException(it, ex)
                        }
                    }
                }
            }
        }
    }

}
