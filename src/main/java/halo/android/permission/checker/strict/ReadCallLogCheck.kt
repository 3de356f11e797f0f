/*
 * Queries the call log; a SecurityException means denied, otherwise the standard check decides.
 */
package halo.android.permission.checker.strict

import android.Manifest
import android.content.Context
import android.provider.CallLog

class ReadCallLogCheck(ctx: Context) : BaseCheck(ctx, Manifest.permission.READ_CALL_LOG) {

    override fun check(): Boolean = checkQuery(CallLog.Calls.CONTENT_URI)
}
