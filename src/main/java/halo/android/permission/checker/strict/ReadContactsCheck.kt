/*
 * Queries contacts through checkQuery; a SecurityException answers false, otherwise the standard
 * grant check.
 */
package halo.android.permission.checker.strict

import android.Manifest
import android.content.Context
import android.provider.ContactsContract

class ReadContactsCheck(ctx: Context) : BaseCheck(ctx, Manifest.permission.READ_CONTACTS) {

    override fun check(): Boolean = checkQuery(ContactsContract.Contacts.CONTENT_URI)
}
