/*
 * Covers the permission to install apps from unknown sources, with both the check and the settings
 * intent delegated to HaloSpecPermission.
 */
package halo.android.permission.spec

import android.content.Context
import android.content.Intent

import halo.android.permission.HaloSpecPermission

/**
 * 安装非商店应用
 */
class SpecPermissionPackageInstall(listener: SpecialListener) : SpecPermission(listener) {

    override fun createSettingIntent(ctx: Context): Intent {
        return HaloSpecPermission.createAppUnknownSourceManagerIntentOrDefault(ctx)
    }

    /**
     * No throwing variant is used, so an unexpected failure inside the check surfaces as whatever
     * isGrand returns, not as an exception.
     */
    override fun isGrandOrThrow(ctx: Context): Boolean {
        return isGrand(ctx)
    }

    override fun isGrand(ctx: Context): Boolean {
        return HaloSpecPermission.areRequestPackageInstallsEnable(ctx)
    }
}
