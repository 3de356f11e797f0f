/*
 * Receives the outcome of a special-permission request and can insert a rationale step, driven
 * through Process, before the settings page is opened.
 */
package halo.android.permission.spec

/**
 * 特殊权限申请监听
 */
interface SpecialListener {

    /**
     * 下放一次展示输入信息机会给用户
     * 比较适合展示特殊权限所要用于什么功能
     */
    fun showRationalView(process: Process) {
        // The default skips the rationale by advancing at once; an override should show its UI,
        // then call onSpecialNext or onSpecialCancel.
        process.onSpecialNext()
    }

    /**
     * 当某个权限被授予时,会给予次回调
     */
    fun onSpecialGrand()

    /**
     * 当某些权限被拒绝时,会给予次回调
     */
    fun onSpecialDeny()

    /**
     * [SpecialListener] 的进度操作入口
     */
    interface Process {
        /**
         * 下一步
         * 同[showRationalView]不可比免的情况下,应当是跳转到系统设置页面
         */
        fun onSpecialNext()

        /**
         * 退出
         * 跳转系统权限页开启权限失败的情况下,根据调用者主动结束
         */
        fun onSpecialCancel()
    }
}
