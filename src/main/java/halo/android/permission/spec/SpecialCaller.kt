package halo.android.permission.spec

/**
 * 特殊权限申请调用
 */
interface SpecialCaller {
    /**
     * 申请特殊权限
     */
    fun requestSpecialPermission(spec: SpecPermission)
}
