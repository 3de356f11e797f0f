/*
 * Adapts the fragment-based caller to the special-permission contract; the three constructors only
 * pass their host on to FragmentCaller.
 */
package halo.android.permission.spec

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import halo.android.permission.caller.FragmentCaller

/**
 * 特殊权限的Fragment执行方式
 */
class SpecPermissionFragmentCaller : FragmentCaller, SpecialCaller {

    /**
     * All the work is delegated to callerFragment from FragmentCaller; this class holds no state
     * of its own.
     */
    override fun requestSpecialPermission(spec: SpecPermission) {
        callerFragment.requestSpecialPermission(spec)
    }

    constructor(ctx: Context, fm: FragmentManager) : super(ctx, fm)

    constructor(fragment: Fragment) : super(fragment)

    constructor(activity: FragmentActivity) : super(activity)

}
