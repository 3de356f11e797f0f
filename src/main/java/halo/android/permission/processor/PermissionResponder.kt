package halo.android.permission.processor

/**
 * 权限申请结果回调
 */
interface PermissionResponder {
    /**
     * 来自 [android.app.Activity.onRequestPermissionsResult] 的回调
     */
    fun onPermissionResponderResult(permissions: Array<out String>, grantResults: IntArray)
}
