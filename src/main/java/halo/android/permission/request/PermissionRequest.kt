package halo.android.permission.request

import android.content.pm.PackageManager

import halo.android.permission.caller.PermissionCaller
import halo.android.permission.checker.PermissionChecker
import halo.android.permission.processor.PermissionResponder

/**
 * One request for several permissions. Exactly one action is called: [GrandAction] with all the
 * permissions when every one is granted, else [DenyAction] with the denied ones.
 */
class PermissionRequest(val permissions: Array<out String>) : PermissionResponder {

    private var grandAction: GrandAction? = null
    private var denyAction: DenyAction? = null

    fun setGrandAction(action: GrandAction): PermissionRequest {
        grandAction = action
        return this
    }

    fun setDenyAction(action: DenyAction): PermissionRequest {
        denyAction = action
        return this
    }

    /**
     * Only the permissions the checker does not pass are asked for; with none left the grant is
     * reported at once.
     */
    fun request(caller: PermissionCaller, checker: PermissionChecker) {
        val missing = permissions.filterNot { checker.isPermissionGranted(caller.ctx, it) }
        if (missing.isEmpty()) {
            notifyResult(missing)
        } else {
            caller.requestPermission(this, *missing.toTypedArray())
        }
    }

    override fun onPermissionResponderResult(permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults (the dialog was interrupted) counts every permission as denied.
        notifyResult(permissions.filterIndexed { i, _ ->
            grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED
        })
    }

    private fun notifyResult(denied: List<String>) {
        if (denied.isEmpty()) {
            grandAction?.onPermissionGrand(permissions.toList())
        } else {
            denyAction?.onPermissionDenied(denied)
        }
    }
}
