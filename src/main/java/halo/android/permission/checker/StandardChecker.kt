/*
 * Decides grant status in two stages: the package-level grant checked through Util, then the
 * permission's app-op mode, when it has one.
 */
package halo.android.permission.checker

import android.content.Context

import androidx.core.app.AppOpsManagerCompat

import halo.android.permission.common.Util

open class StandardChecker : PermissionChecker {

    override fun shouldShowRequestPermissionRationale(ctx: Context, permission: String): Boolean {
        return Util.shouldShowRequestPermissionRationale(ctx, permission)
    }

    override fun isPermissionGranted(ctx: Context, permission: String): Boolean {
        if (Util.isPermissionGranted(ctx, permission)) {
            // check if this permission runtime appOp mode
            val appCompatOp = AppOpsManagerCompat.permissionToOp(permission)
            // A permission with no app op passes on the grant alone; otherwise noteProxyOp must
            // return MODE_ALLOWED, so a granted permission whose op is not allowed still yields
            // false.
            return if (appCompatOp == null || appCompatOp.isEmpty()) true else AppOpsManagerCompat.noteProxyOp(ctx, appCompatOp,
                    ctx.packageName) == AppOpsManagerCompat.MODE_ALLOWED
        }
        return false
    }

}
