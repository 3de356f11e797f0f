/*
 * Static facade over HaloSpecPermission for checking and requesting notification and
 * notification-channel permission. The check methods return the library's answer unchanged. Each
 * request method passes the FragmentActivity or Fragment through and wraps the caller's listener
 * in a SpecialListener. That wrapper forwards grant and deny one to one and leaves rationale
 * display to the interface default. Callers usually run a check first and request only when it
 * returns false.
 */
package com.obvovex.core.manager.notification

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import halo.android.permission.HaloSpecPermission
import halo.android.permission.spec.SpecialListener

object NotificationManager {


    /**
     * 通知是否开启
     */
    @JvmStatic
    fun areNotificationEnabled(ctx: Context): Boolean {
        return HaloSpecPermission.areNotificationEnabled(ctx)
    }

    /**
     * 去设置通知的界面
     */
    @JvmStatic
    fun startNotificationSetting(ctx: Context) {
        // Starts whatever intent the library builds, either the notification settings screen or
        // its fallback, from the given context. No result comes back, so the enabled state has to
        // be read again with areNotificationEnabled once the user returns.
        ctx.startActivity(HaloSpecPermission.createNotificationSettingIntentOrDefault(ctx))
    }

    /**
     * 通知权限的申请，由于通知栏的权限是一直存在的.
     * 故本api申请的时机,通常是在请求通知是否开启返回false的时候调用.
     */
    @JvmStatic
    fun requestNotification(activity: FragmentActivity, listener: NotifyRequestListener) {
        // The adapter keeps callers free of the library's listener type, because they implement
        // only NotifyRequestListener.
        HaloSpecPermission.requestNotification(activity, object : SpecialListener {
            override fun showRationalView(process: SpecialListener.Process) {
                // This calls the interface default instead of forwarding, because
                // NotifyRequestListener has no rationale callback.
                super.showRationalView(process)
            }

            override fun onSpecialDeny() {
                // The deny outcome reaches the caller's listener unchanged.
                listener.onSpecialDeny()
            }

            override fun onSpecialGrand() {
                // The grant outcome reaches the caller's listener unchanged.
                listener.onSpecialGrand()
            }
        })

    }


    /**
     * 通知权限的申请，由于通知栏的权限是一直存在的.
     * 故本api申请的时机,通常是在请求通知是否开启返回false的时候调用.
     */
    @JvmStatic
    fun requestNotification(fragment: Fragment, listener: NotifyRequestListener) {
        // This uses the same adapter as the activity overload, for requests started from a
        // Fragment.
        HaloSpecPermission.requestNotification(fragment, object : SpecialListener {
            override fun showRationalView(process: SpecialListener.Process) {
                super.showRationalView(process)
            }

            override fun onSpecialDeny() {
                listener.onSpecialDeny()
            }

            override fun onSpecialGrand() {
                listener.onSpecialGrand()
            }
        })

    }


    /**
     * 判断通知渠道是否开启的方法.
     * 只有在 response 大于等于 O 的时候才有效(其余版本返回 true)
     */
    @JvmStatic
    fun areNotificationChannelsEnabled(ctx: Context, channelId: String): Boolean {
        return HaloSpecPermission.areNotificationChannelsEnabled(ctx, channelId)
    }

    /**
     * 通知渠道权限的申请.
     * channelId 可以为空.
     * 如果为空,则判断用户是否在通知权限处关闭了app通知.
     * 如果此时app通知为关闭,则认为全部的渠道
     * 都不发通知.
     * 如果为空,则使用默认通道
     */
    @JvmStatic
    fun requestNotificationChanel(fragmentActivity: FragmentActivity, channelId: String, listener: NotifyRequestListener) {
        // channelId is passed to the library unchanged, and the callbacks are adapted the same way
        // as in requestNotification.
        HaloSpecPermission.requestNotificationChanel(fragmentActivity, channelId, object : SpecialListener {
            override fun showRationalView(process: SpecialListener.Process) {
                super.showRationalView(process)
            }

            override fun onSpecialDeny() {
                listener.onSpecialDeny()
            }

            override fun onSpecialGrand() {
                listener.onSpecialGrand()
            }
        })
    }

    /**
     * 通知渠道权限的申请.
     * channelId 可以为空.
     * 如果为空,则判断用户是否在通知权限处关闭了app通知.
     * 如果此时app通知为关闭,则认为全部的渠道
     * 都不发通知.
     * 如果为空,则使用默认通道
     */
    @JvmStatic
    fun requestNotificationChanel(fragment: Fragment, channelId: String, listener: SpecialListener) {
        // This overload takes the library's SpecialListener yet still wraps it. The caller's own
        // showRationalView is never called, and only grant and deny reach it.
        HaloSpecPermission.requestNotificationChanel(fragment, channelId, object : SpecialListener {
            override fun showRationalView(process: SpecialListener.Process) {
                super.showRationalView(process)
            }

            override fun onSpecialDeny() {
                listener.onSpecialDeny()
            }

            override fun onSpecialGrand() {
                listener.onSpecialGrand()
            }
        })
    }
}
