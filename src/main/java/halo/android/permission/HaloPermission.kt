/*
 * Builds runtime-permission requests. The factories give a standard checker and a caller backed by
 * a headless fragment, and invokeRequest wires a PermissionRequest to a PermissionListener through
 * them. The request asks only for the permissions the checker does not pass, then routes the
 * outcome to exactly one listener callback.
 */
package halo.android.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import halo.android.permission.caller.FragmentCaller
import halo.android.permission.checker.PermissionChecker
import halo.android.permission.checker.StandardChecker
import halo.android.permission.request.DenyAction
import halo.android.permission.request.GrandAction
import halo.android.permission.request.PermissionListener
import halo.android.permission.request.PermissionRequest

/**
 * 运行时权限入口
 */
object HaloPermission {

    /**
     * Each call makes a new checker, so nothing is shared between requests.
     */
    @JvmStatic
    fun newStandardChecker(): PermissionChecker = StandardChecker()

    @JvmStatic
    fun newFragmentCaller(fragment: Fragment): FragmentCaller = FragmentCaller(fragment)

    /**
     * The activity form uses the support fragment manager, where the headless fragment is found by
     * tag and reused.
     */
    @JvmStatic
    fun newFragmentCaller(activity: FragmentActivity): FragmentCaller = FragmentCaller(activity)

    /**
     * Requests the permissions from activity with the standard checker; the listener gets either
     * the grant with all permissions or the denial with the denied ones.
     */
    @JvmStatic
    fun invokeRequest(activity: FragmentActivity, listener: PermissionListener, vararg permissions: String) {
        PermissionRequest(permissions)
                .setGrandAction(object : GrandAction {
                    override fun onPermissionGrand(permissions: List<String>) {
                        // The request hands over a read-only List, and toMutableList copies it
                        // into the MutableList the listener declares.
                        listener.onPermissionGrand(permissions.toMutableList())
                    }
                })
                .setDenyAction(object : DenyAction {
                    override fun onPermissionDenied(permissions: List<String>) {
                        listener.onPermissionDenied(permissions.toMutableList())
                    }
                })
                .request(newFragmentCaller(activity), newStandardChecker())
    }
}
