/*
 * PermissionRequest calls it with the non-empty list of denied permissions.
 */
package halo.android.permission.request

/**
 * 有权限被拒绝时的回调,参数为被拒绝的权限
 */
interface DenyAction {
    fun onPermissionDenied(permissions: List<String>)
}
