package halo.android.permission.checker.strict

import android.content.Context
import android.net.Uri
import android.provider.BaseColumns

import halo.android.permission.common.Util

/**
 * Whether one permission is really usable. The base form is the standard grant check; a subclass
 * first tries the guarded API where that is plain and safe.
 */
abstract class BaseCheck(protected val ctx: Context, protected val permission: String) {

    open fun check(): Boolean = Util.isPermissionGranted(ctx, permission)

    /**
     * Queries uri: a SecurityException means the permission is not usable, anything else falls
     * back to the standard check.
     */
    protected fun checkQuery(uri: Uri): Boolean {
        try {
            ctx.contentResolver.query(uri, arrayOf(BaseColumns._ID), null, null, null)?.close()
        } catch (e: SecurityException) {
            return false
        }
        return Util.isPermissionGranted(ctx, permission)
    }
}
