/*
 * Backs a settings screen. Its click handlers open container screens that host setting fragments,
 * open the app's store page, clear the cache after confirmation, and log the user out. When
 * created, it loads the user's settings from the server into SettingConfig. If the server returns
 * no data, it posts defaults and loads them again. Network calls run in viewModelScope, and
 * failures go to context-based handlers that choose a toast, a token-invalid callback or an alert
 * by exception type.
 */
package com.obvovex.zaozi.ui.user.setting.vm

import quateria.core.AndMe

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.tryUi
import com.obvovex.zaozi.App
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.ui.user.setting.AboutAppFragment
import com.obvovex.zaozi.ui.user.setting.AccountSecurityFragment
import com.obvovex.zaozi.ui.user.setting.FeedbackFragment
import com.obvovex.zaozi.ui.user.setting.NightModeFragment
import com.obvovex.zaozi.ui.user.setting.NotificationFragment
import com.obvovex.zaozi.ui.user.setting.SecretFragment
import com.obvovex.zaozi.ui.user.setting.SettingConfig
import com.obvovex.zaozi.utils.CacheUtil
import com.obvovex.zaozi.utils.showWarningCommonAlertPopup
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingVM(application: Application) : BaseViewModel(application) {

    /**
     * Each navigation handler wraps a fragment class in a container intent built from the shared
     * context and starts it. The view parameter is not read.
     */
    fun accountSecurityClick(view: View) {
        startActivity(BaseActivity.newContainerIntent(AndMe.getCtx(), AccountSecurityFragment::class.java))
    }

    fun secretClick(view: View) = startActivity(BaseActivity.newContainerIntent(AndMe.getCtx(), SecretFragment::class.java))

    fun notificationClick(view: View) = startActivity(BaseActivity.newContainerIntent(AndMe.getCtx(), NotificationFragment::class.java))

    fun nightModeClick(view: View) = startActivity(BaseActivity.newContainerIntent(AndMe.getCtx(), NightModeFragment::class.java))

    fun feedBackClick(view: View) = startActivity(BaseActivity.newContainerIntent(AndMe.getCtx(), FeedbackFragment::class.java))

    fun encourageClick(view: View) {
        try {
            // The market URI is built from the application's own package name. Any exception
            // raised while building or launching it is caught and only printed, so the click then
            // does nothing else.
            val uri: Uri = Uri.parse("market://details?id=${getApplication<App>().packageName}")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The popup is shown with the clicked view's context. Confirm clears all cache through
     * CacheUtil, and cancel leaves everything unchanged.
     */
    fun cleanCache(view: View) {
        showWarningCommonAlertPopup(view.context, "是否要清除缓存？",
            object : CommonAlertPopup.OnClickListener {
                override fun onConfirm() {
                    CacheUtil.clearAllCache(AndMe.getCtx())
                }

                override fun onCancel() {

                }
            }
        )
    }


    fun aboutApp(view: View) =
        startActivity(BaseActivity.newContainerIntent(AndMe.getCtx(), AboutAppFragment::class.java))


    fun logoutClick(view: View) {
        showWarningCommonAlertPopup(view.context, "确定要退出登录？",
            object : CommonAlertPopup.OnClickListener {
                override fun onConfirm() {
                    showLoading()
                    // Because the request runs in viewModelScope, it is cancelled together with
                    // the ViewModel. The network call itself is moved to the IO dispatcher.
                    viewModelScope.launch {
                        tryUi {
                            withContext(Dispatchers.IO) {
                                val result = Api.user.logout()
                                when  {
                                    result.isSuccess -> return@withContext result
                                    // Codes 2010, 2011 and 10000000 are raised as TokenException and
                                    // any other failure as ApiException, both thrown out of this
                                    // block.
                                    result.code == 2010
                                            || result.code == 2011
                                            || result.code == 10000000 -> throw TokenException(result.msg)
                                    else -> throw ApiException(result)
                                }
                            }
                            // Reached only when logout returned success; a throw above skips
                            // onLogout and is reported by tryUi.
                            hideLoading()
                            App.instance.onLogout()
                        }
                        // This runs after tryUi returns, so the loader is dismissed when logout
                        // fails. On success, hideLoading has already been called once above.
                        hideLoading()
                    }
                }

                override fun onCancel() {

                }

            })
    }

    override fun onCreate() {
        super.onCreate()
        // Settings are fetched each time onCreate runs, and that happens before the screen's
        // controls rely on SettingConfig.
        getUserSetting()
    }

    private fun getUserSetting() {
        viewModelScope.launch {
            try {
                val data = UserApi.getUserSetting().data
                // Non-null data replaces the cached settings model. Null data is treated as
                // "nothing stored yet" and leads to writing defaults.
                if(data != null) SettingConfig.setSettingModel(data)
                else initSetting()

            } catch (e: Throwable) {
                invokeContextAction { ctx ->
                    e.printStackTrace()
                    // Cases are tried in order. A ToastException shows a short toast with the
                    // friendly message. A TokenException is passed to the application's
                    // onTokenInvalid. Any other exception that is not an IgnoreException raises an
                    // alert. An IgnoreException only gets its stack trace printed.
                    when (e) {
                        is ToastException -> Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(ctx, e)
                    }
                }
            }
        }
    }

    // Writes default notification and privacy settings, then reloads them
    private fun initSetting() {

        viewModelScope.launch {
            try {
                // All values are sent as the strings "1" or "0". The five keys in this first batch
                // are all set to "1".
                var map: Map<String, String> = HashMap<String, String>().apply {
                    put("isContactMsg", "1")
                    put("isRecAttention", "1")
                    put("isRecComment", "1")
                    put("isRecLaudCollect", "1")
                    put("msgAttentionUser", "1")
                }

                var result = UserApi.setNotificationSetting(map)

                result.data

                // The second batch holds three privacy keys: "isCommentable" and "isContact" are
                // "0", and "isViewable" is "1".
                map = HashMap<String, String>().apply {
                    put("isCommentable", "0")
                    put("isContact", "0")
                    put("isViewable", "1")
                }

                // The privacy batch is posted through the same setNotificationSetting endpoint as
                // the notification batch.
                result = UserApi.setNotificationSetting(map)

                result.data

                // The reload happens only after both writes return without throwing. An exception
                // in either write jumps to the catch block and skips the reload.
                getUserSetting()
            } catch (e: Throwable) {
                invokeContextAction { ctx ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(ctx, e)
                    }
                }
            }
        }
    }
}
