/*
 * Covers the permission to modify system settings, with separate quiet and throwing checks plus a
 * settings intent, all delegated to HaloSpecPermission.
 */
package halo.android.permission.spec

import android.content.Context
import android.content.Intent

import halo.android.permission.HaloSpecPermission

/**
 * 权限-系统设置读写
 */
class SpecPermissionWriteSystemSetting(listener: SpecialListener) : SpecPermission(listener) {

    override fun isGrand(ctx: Context): Boolean {
        return HaloSpecPermission.areWriteSystemSettingEnable(ctx)
    }

    /**
     * Use this variant when an unexpected check error must be seen as an exception rather than
     * read as a denial.
     */
    override fun isGrandOrThrow(ctx: Context): Boolean {
        return HaloSpecPermission.areWriteSystemSettingEnableOrThrow(ctx)
    }

    override fun createSettingIntent(ctx: Context): Intent {
        return HaloSpecPermission.createWriteSystemSettingIntentOrDefault(ctx)
    }
}
