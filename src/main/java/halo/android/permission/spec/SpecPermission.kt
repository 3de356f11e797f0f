package halo.android.permission.spec

import android.content.Context
import android.content.Intent

/**
 * 代表某种特殊的权限
 */
abstract class SpecPermission(val listener: SpecialListener) {
    /**
     * 回调权限已获取状态
     */
    fun notifyGrand() = listener.onSpecialGrand()

    /**
     * 回调权限被拒绝状态
     */
    fun notifyDeny() = listener.onSpecialDeny()

    /**
     * 产生跳转到系统配置页所使用的Intent
     */
    abstract fun createSettingIntent(ctx: Context): Intent

    /**
     * 检查是否已获取特殊权限
     */
    abstract fun isGrand(ctx: Context): Boolean

    /**
     * 检查是否已获取特殊权限,但在某些未知异常情况下,会抛出异常,而不是返回失败
     */
    abstract fun isGrandOrThrow(ctx: Context): Boolean
}
