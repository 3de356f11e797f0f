package halo.android.permission.common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Util {

    /**
     * Whether the system reports the permission as granted to this app.
     */
    @JvmStatic
    fun isPermissionGranted(ctx: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only an Activity can tell; any other context answers false.
     */
    @JvmStatic
    fun shouldShowRequestPermissionRationale(ctx: Context, permission: String): Boolean {
        return ctx is Activity && ActivityCompat.shouldShowRequestPermissionRationale(ctx, permission)
    }
}
