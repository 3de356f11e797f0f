/*
 * Backs the privacy settings screen. The cached SettingAModel is published once in onCreate, and
 * each of the three setters posts one flag as "1" or "0" through UserApi.setPrivacySetting. Only
 * when that call returns without throwing is the matching field of SettingConfig.settingModel
 * updated, so the shared cache follows what the request accepted. Errors are handled by exception
 * type on the current UI context.
 */
package com.obvovex.zaozi.ui.user.setting.vm

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.ui.user.setting.SettingConfig
import com.obvovex.zaozi.ui.user.setting.model.SettingAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class SecretVM(application: Application) : BaseViewModel(application) {
    private val _settingConfig = MutableLiveData<SettingAModel>()
    val settingConfig: LiveData<SettingAModel> = _settingConfig

    override fun onCreate() {
        super.onCreate()
        // Publishes the shared model instance once; later in-place field updates from
        // postSettingConfig do not notify observers.
        _settingConfig.value = SettingConfig.settingModel
    }

    fun setCommentEnable(enable: Boolean) {
        postSettingConfig("isCommentable", enable)
    }

    fun setAtEnable(enable: Boolean) {
        postSettingConfig("isContact", enable)
    }

    fun setCityEnable(enable: Boolean) {
        postSettingConfig("isViewable", enable)
    }

    /**
     * Example: setCityEnable(false) sends {"isViewable": "0"} and, on success, sets
     * settingModel.isViewable to 0. A null settingModel skips only the cache update.
     */
    private fun postSettingConfig(key: String, enable: Boolean) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, String>()
                val value = if (enable) 1 else 0
                params[key] = value.toString()
                val result = UserApi.setPrivacySetting(params)
                result.data

                // Runs only after the request succeeded, so a failed post leaves the cached flag
                // unchanged.
                when (key) {
                    "isContact" -> SettingConfig.settingModel?.isContact = value
                    "isViewable" -> SettingConfig.settingModel?.isViewable = value
                    "isCommentable" -> SettingConfig.settingModel?.isCommentable = value
                }
            } catch (e: Throwable) {
                // Failures are reported to the user through the current UI context
                invokeContextAction { context: Context ->
                    e.printStackTrace()
                    // Branch order matters because the first matching type wins. An
                    // IgnoreException only has its stack trace printed.
                    if (e is ToastException) {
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
