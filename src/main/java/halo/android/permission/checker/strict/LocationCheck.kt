package halo.android.permission.checker.strict

import android.Manifest
import android.content.Context
import android.location.LocationManager

import halo.android.permission.common.Util

/**
 * Serves both location permissions: reads the last location of every enabled provider, which
 * throws a SecurityException when location is not usable; then either permission granted will do.
 */
class LocationCheck(ctx: Context) : BaseCheck(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) {

    override fun check(): Boolean {
        val lm = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            lm.getProviders(true).forEach { lm.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            return false
        }
        return Util.isPermissionGranted(ctx, Manifest.permission.ACCESS_FINE_LOCATION) || super.check()
    }
}
