package halo.android.permission.checker.strict

import android.content.Context

/**
 * Any permission without a check of its own: the standard check.
 */
class NormalCheck(ctx: Context, permission: String) : BaseCheck(ctx, permission)
