/*
 * Queries the SMS provider; a SecurityException means false, otherwise the standard check.
 */
package halo.android.permission.checker.strict

import android.Manifest
import android.content.Context
import android.provider.Telephony

class ReadSMSCheck(ctx: Context) : BaseCheck(ctx, Manifest.permission.READ_SMS) {

    override fun check(): Boolean = checkQuery(Telephony.Sms.CONTENT_URI)
}
