/*
 * Covers the permission to draw overlays over other apps, and unlike the notification and install
 * types it has a distinct throwing check.
 */
package halo.android.permission.spec

import android.content.Context
import android.content.Intent

import halo.android.permission.HaloSpecPermission

/**
 * 系统Window
 */
class SpecPermissionSystemAlertWindow(listener: SpecialListener) : SpecPermission(listener) {

    override fun isGrand(ctx: Context): Boolean = HaloSpecPermission.areDrawOverlaysEnable(ctx)

    /**
     * Lets a caller tell an unknown check failure, which surfaces as an exception, apart from a
     * plain denial.
     */
    override fun isGrandOrThrow(ctx: Context): Boolean {
        return HaloSpecPermission.areDrawOverlaysEnableOrThrow(ctx)
    }

    override fun createSettingIntent(ctx: Context): Intent =
            HaloSpecPermission.createDrawOverlaysSettingIntentOrDefault(ctx)
}
