package halo.android.permission.request

/**
 * 权限申请监听,两个回调只会调用其一
 */
interface PermissionListener {
    /**
     * 全部授予,参数为申请的全部权限
     */
    fun onPermissionGrand(permissions: MutableList<String>)

    /**
     * 有权限被拒绝,参数为被拒绝的权限
     */
    fun onPermissionDenied(permissions: MutableList<String>)
}
