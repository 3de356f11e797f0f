package halo.android.permission.checker

import android.content.Context

import halo.android.permission.common.Util

interface PermissionChecker {

    /**
     * To check whether a permission is granted or not.
     */
    fun isPermissionGranted(ctx: Context, permission: String): Boolean

    /**
     * To check whether should we show rationale to our user or not
     */
    fun shouldShowRequestPermissionRationale(ctx: Context, permission: String): Boolean {
        // Default delegates to Util, so implementers usually only need isPermissionGranted.
        return Util.shouldShowRequestPermissionRationale(ctx, permission)
    }
}
