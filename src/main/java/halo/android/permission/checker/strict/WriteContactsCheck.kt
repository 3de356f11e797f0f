package halo.android.permission.checker.strict

import android.Manifest
import android.content.Context

/**
 * No plain and safe way to try it: the standard check.
 */
class WriteContactsCheck(ctx: Context) : BaseCheck(ctx, Manifest.permission.WRITE_CONTACTS)
