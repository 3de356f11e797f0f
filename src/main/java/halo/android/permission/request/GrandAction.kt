/*
 * PermissionRequest calls it with every requested permission once all are granted.
 */
package halo.android.permission.request

/**
 * 权限全部授予时的回调
 */
interface GrandAction {
    fun onPermissionGrand(permissions: List<String>)
}
