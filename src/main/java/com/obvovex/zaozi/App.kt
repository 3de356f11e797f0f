/*
 * Application class that sets up the shared libraries once per process, and it exposes itself as a
 * static instance. It handles token expiry by clearing app data, closing every activity and
 * opening the login screen. Login and logout are one call chain: onTokenInvalid calls onLogout,
 * which calls restartToLogin.
 */
package com.obvovex.zaozi

import quateria.core.AndMe
import android.content.Intent
import android.util.Log
import com.obvovex.core.app.BaseApp
import com.obvovex.zaozi.api.VersionUpdateService
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.ui.login.LoginActivity
import com.fm.openinstall.OpenInstall
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.socialize.PlatformConfig
import com.xuexiang.xupdate.XUpdate

class App : BaseApp() {

    private var lastLogoutTime = 0L

    /**
     * instance is assigned in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        @JvmStatic
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        AndMe.init(this)
        instance = this
        // OpenInstall is initialised only in the main process, so other processes running onCreate
        // skip it.
        if (OpenInstall.isMainProcess(applicationContext))
            OpenInstall.init(applicationContext)
        initUmeng()
        initXUpgrade()
    }

    private fun initXUpgrade() {
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)
                .isGet(true)
                .isAutoMode(false)
                .setOnUpdateFailureListener {
                    it.code //错误码
                }
                .supportSilentInstall(true) //是否支持静默安装
                .setIUpdateHttpService(VersionUpdateService())
                .init(this)
    }

    override fun onTokenInvalid(e: Throwable) {
        Log.e("Test", "onTokenInvalid: " + e.message)
        onLogout()
    }

    fun onLogout() {
        // This debounces bursts of calls. If two requests fail with a token error 40 ms apart,
        // only the first resets data and restarts login.
        if (System.currentTimeMillis() - lastLogoutTime < 150) return
        lastLogoutTime = System.currentTimeMillis()
        AppData.reset()
        AndMe.getAmAppManager().getActivityStack().finishAll()
        restartToLogin()
    }

    fun restartToLogin() {
        val intent = LoginActivity.newIntent(this)
        // The start comes from the application context rather than an activity, so Android
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET")
        //微信设置
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        //注册成功会调用onSuccess返回token
        PushAgent.getInstance(this).register(object : IUmengRegisterCallback {
            // The push device token is handed to AppData for later use.
            override fun onSuccess(deviceToken: String) {
                AppData.onGetDeviceTokenSuccess(deviceToken)
                Log.d("友盟", "注册成功：deviceToken：-------->  $deviceToken")
            }

            override fun onFailure(s: String, s1: String) {
                Log.e("友盟", "注册失败：-------->  s:$s,s1:$s1")
            }
        })
    }
}
