/*
 * Narrows the notification permission to the channel named by channelId, which counts as granted
 * only when app notifications and that channel are both enabled.
 */
package halo.android.permission.spec

import android.content.Context
import android.content.Intent

import halo.android.permission.HaloSpecPermission

/**
 * 通知渠道基础功能
 */
class SpecPermissionNotificationChannel(listener: SpecialListener, val channelId: String) : SpecPermissionNotification(listener) {

    /**
     * While app-wide notifications are off, the app-wide page is returned instead of the channel
     * page.
     */
    override fun createSettingIntent(ctx: Context): Intent {
        if (!super.isGrand(ctx)) {
            return super.createSettingIntent(ctx)
        }
        return HaloSpecPermission.createNotificationChanelSettingIntentOrDefault(ctx, channelId)
    }

    /**
     * super.isGrandOrThrow calls the overridden isGrand, so it already includes the non-throwing
     * channel check; the throwing channel check runs only when that one returned true.
     */
    override fun isGrandOrThrow(ctx: Context): Boolean {
        return super.isGrandOrThrow(ctx) && HaloSpecPermission.areNotificationChannelsEnabledOrThrow(ctx, channelId)
    }

    override fun isGrand(ctx: Context): Boolean {
        return super.isGrand(ctx)
                && HaloSpecPermission.areNotificationChannelsEnabled(ctx, channelId)
    }
}
