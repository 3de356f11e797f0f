/*
 * Defines how to check one runtime permission and how to request several from a Fragment or
 * FragmentActivity, with results given to callbacks as lists of permission names. The two-callback
 * overloads also report denied permissions; the one-callback overloads report only granted ones.
 */
package quateria.core.permission

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface AMPermission {
    fun isPermissionGranted(ctx: Context, permission: String): Boolean
    fun requestPermissions(
        fragment: Fragment,
        permissions: Array<String>,
        onGrand: (granted: List<String>) -> Unit
    )

    fun requestPermissions(
        fragment: Fragment,
        permissions: Array<String>,
        onGrand: (granted: List<String>) -> Unit,
        onDenied: (denied: List<String>) -> Unit
    )

    fun requestPermissions(
        fragmentActivity: FragmentActivity,
        permissions: Array<String>,
        onGrand: (granted: List<String>) -> Unit
    )

    fun requestPermissions(
        fragmentActivity: FragmentActivity,
        permissions: Array<String>,
        onGrand: (granted: List<String>) -> Unit,
        onDenied: (denied: List<String>) -> Unit
    )
}
