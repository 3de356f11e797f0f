package halo.android.permission.setting

import android.content.Context
import android.content.Intent

/**
 * 将权限配置内容显示给用户的接口
 */
interface SettingRender {
    /**
     * 展示自定义的权限开启页信息
     * @param ctx 上下文
     * @param permission 申请失败的权限
     * @param process 执行进度控制器
     */
    fun show(ctx: Context, permission: List<String>, process: Process)

    /**
     * 返回自定义设置页面的跳转Intent
     */
    fun getCustomSettingIntent(ctx: Context): Intent? = null

    /**
     * 执行进度控制器
     */
    interface Process {
        /**
         * 手动结束 [SettingRender] 流程
         * 权限开启流程会走向失败
         */
        fun onCancel()

        /**
         * 催动下一步,将触发跳转到系统设置页面
         * [autoCheckWhenSettingResult] 设置为true的情况下,设置页面返回后自动检查权限
         * else 设置为false的情况下,设置完成后需要用户触发按钮进行检查
         */
        fun onNext(autoCheckWhenSettingResult:Boolean = true)
    }
}
