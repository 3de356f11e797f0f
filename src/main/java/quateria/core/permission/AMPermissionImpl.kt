/*
 * Carries out AMPermission on top of the HaloPermission library, with one standard checker shared
 * by the grant check and every request. Each public overload builds a fragment caller from its
 * Fragment or FragmentActivity, copies the permission array and hands off to
 * requestPermissionsInternal. That method builds a PermissionRequest, attaches the grant callback
 * and, when given, the deny callback, then runs it with the caller and the shared checker.
 */
package quateria.core.permission

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import halo.android.permission.HaloPermission
import halo.android.permission.caller.PermissionCaller
import halo.android.permission.checker.PermissionChecker
import halo.android.permission.request.DenyAction
import halo.android.permission.request.GrandAction
import halo.android.permission.request.PermissionRequest

object AMPermissionImpl : AMPermission {

    /**
     * Created once when the object is first used, then reused for isPermissionGranted and for
     * every request.
     */
    private val checker: PermissionChecker = HaloPermission.newStandardChecker()

    override fun isPermissionGranted(ctx: Context, permission: String): Boolean =
        checker.isPermissionGranted(ctx, permission)

    override fun requestPermissions(
        fragment: Fragment,
        permissions: Array<String>,
        onGrand: (granted: List<String>) -> Unit
    ) {
        // clone gives the request its own array, so later changes the caller makes to the passed
        // array do not reach the pending request.
        requestPermissionsInternal(
            HaloPermission.newFragmentCaller(fragment),
            permissions.clone(), onGrand, null
        )
    }

    override fun requestPermissions(
        fragment: Fragment,
        permissions: Array<String>,
        onGrand: (granted: List<String>) -> Unit,
        onDenied: (denied: List<String>) -> Unit
    ) {
        requestPermissionsInternal(
            HaloPermission.newFragmentCaller(fragment),
            permissions.clone(), onGrand, onDenied
        )
    }

    override fun requestPermissions(
        fragmentActivity: FragmentActivity,
        permissions: Array<String>,
        onGrand: (granted: List<String>) -> Unit
    ) {
        // The activity overloads use the same newFragmentCaller factory, given the
        // FragmentActivity.
        requestPermissionsInternal(
            HaloPermission.newFragmentCaller(fragmentActivity),
            permissions.clone(), onGrand, null
        )
    }

    override fun requestPermissions(
        fragmentActivity: FragmentActivity,
        permissions: Array<String>,
        onGrand: (granted: List<String>) -> Unit,
        onDenied: (denied: List<String>) -> Unit
    ) {
        requestPermissionsInternal(
            HaloPermission.newFragmentCaller(fragmentActivity),
            permissions.clone(), onGrand, onDenied
        )
    }

    private fun requestPermissionsInternal(
        caller: PermissionCaller,
        permissions: Array<String>,
        onGrand: (granted: List<String>) -> Unit,
        onDenied: ((denied: List<String>) -> Unit)?
    ) {
        val request = PermissionRequest(permissions)
            .setGrandAction(object : GrandAction {
                override fun onPermissionGrand(permissions: List<String>) {
                    onGrand(permissions)
                }
            })

        // The one-callback overloads pass null here, so no deny action is attached and the caller
        // is told only about granted permissions.
        onDenied?.let {
            request.setDenyAction(object : DenyAction {
                override fun onPermissionDenied(permissions: List<String>) {
                    it(permissions)
                }
            })
        }

        // The same checker as isPermissionGranted is passed in, so the request judges which
        // permissions are already granted in the same way.
        request.request(caller, checker)
    }
}
