/*
 * Checks READ_PHONE_STATE by a real telephony read first, then the standard grant check.
 */
package halo.android.permission.checker.strict

import android.Manifest
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Reads the data network type, which needs READ_PHONE_STATE from N on.
 */
class ReadPhoneStateCheck(ctx: Context) : BaseCheck(ctx, Manifest.permission.READ_PHONE_STATE) {

    override fun check(): Boolean {
        // Below N the read is skipped, and the standard check alone answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                (ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).dataNetworkType
            } catch (e: SecurityException) {
                return false
            }
        }
        return super.check()
    }
}
