package halo.android.permission.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 应用权限设置页
 */
object PermissionSetting {

    /**
     * The app's details page in system settings, where its permissions are switched; callers start
     * it for a result and check the permissions again when it returns.
     */
    @JvmStatic
    fun obtainSettingIntent(ctx: Context): Intent {
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ctx.packageName, null))
    }
}
