/*
 * Checks whether the app may post notifications at all and builds the intent for that settings
 * page; it is open so a channel variant can add its own check.
 */
package halo.android.permission.spec

import android.content.Context
import android.content.Intent

import halo.android.permission.HaloSpecPermission

/**
 * 特殊权限-通知
 */
open class SpecPermissionNotification(listener: SpecialListener) : SpecPermission(listener) {

    override fun createSettingIntent(ctx: Context): Intent {
        return HaloSpecPermission.createNotificationSettingIntentOrDefault(ctx)
    }

    /**
     * There is no separate throwing check here, so this returns exactly what isGrand returns.
     */
    override fun isGrandOrThrow(ctx: Context): Boolean {
        return isGrand(ctx)
    }

    override fun isGrand(ctx: Context): Boolean {
        return HaloSpecPermission.areNotificationEnabled(ctx)
    }
}
