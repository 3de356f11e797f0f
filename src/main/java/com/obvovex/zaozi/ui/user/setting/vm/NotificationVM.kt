/*
 * Backs the notification settings screen. When created, it exposes the cached SettingAModel from
 * SettingConfig, and on each resume it reports whether the system allows notifications for the
 * app. Each public setter maps its switch to a server key and hands it to postSettingConfig. That
 * method sends the value as "1" or "0" in a coroutine and writes the same value into
 * SettingConfig.settingModel only after the request returns without throwing. Failures are routed
 * by exception type to a toast, the app's token-invalid handler or an error alert.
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
import com.obvovex.core.manager.notification.NotificationManager
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.ui.user.setting.SettingConfig
import com.obvovex.zaozi.ui.user.setting.model.SettingAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class NotificationVM(application: Application) : BaseViewModel(application) {
    /**
     * Starts as false and is refreshed only in onResume, so observers see false until the first
     * resume.
     */
    private val _isNotificationEnable = MutableLiveData(false)
    val isNotificationEnable: LiveData<Boolean> = _isNotificationEnable

    private val _notificationConfig = MutableLiveData<SettingAModel>()
    val notificationConfig: LiveData<SettingAModel> = _notificationConfig

    override fun onCreate() {
        super.onCreate()
        // This is the only assignment, so later in-place field updates made by postSettingConfig
        // on the same model object do not notify observers.
        _notificationConfig.value = SettingConfig.settingModel
    }

    fun setCollectionEnable(enable: Boolean) {
        postSettingConfig("isRecLaudCollect", enable)
    }

    fun setFollowEnable(enable: Boolean) {
        postSettingConfig("isRecAttention", enable)
    }

    fun setCommentEnable(enable: Boolean) {
        postSettingConfig("isRecComment", enable)
    }

    fun setAtEnable(enable: Boolean) {
        postSettingConfig("isContactMsg", enable)
    }

    fun setFollowUserEnable(enable: Boolean) {
        postSettingConfig("msgAttentionUser", enable)
    }

    /**
     * Example: setCommentEnable(true) sends {"isRecComment": "1"}, and if the call succeeds,
     * settingModel.isRecComment becomes 1. If settingModel is null, the request still goes out and
     * only the local update is skipped.
     */
    private fun postSettingConfig(key: String, enable: Boolean) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, String>()
                val value = if (enable) 1 else 0
                params[key] = value.toString()
                val result = UserApi.setNotificationSetting(params)
                result.data

                // Reached only when the request did not throw, so on failure the cached model
                // keeps its old value.
                when (key) {
                    "isRecLaudCollect" -> SettingConfig.settingModel?.isRecLaudCollect = value
                    "isRecAttention" -> SettingConfig.settingModel?.isRecAttention = value
                    "isRecComment" -> SettingConfig.settingModel?.isRecComment = value
                    "isContactMsg" -> SettingConfig.settingModel?.isContactMsg = value
                    "msgAttentionUser" -> SettingConfig.settingModel?.msgAttentionUser = value
                }
            } catch (e: Throwable) {
                // Failures are reported to the user through the current UI context
                invokeContextAction { context: Context ->
                    e.printStackTrace()
                    // The checks run in this order, so the first matching type wins. An
                    // IgnoreException produces nothing beyond the printed stack trace.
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

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so that a permission change made while the screen was paused
        // shows when it returns.
        _isNotificationEnable.value = NotificationManager.areNotificationEnabled(getApplication())
    }
}
