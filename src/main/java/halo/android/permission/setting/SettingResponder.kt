package halo.android.permission.setting

import android.content.Intent

/**
 * 权限跳转配置页面返回结果次回调
 */
interface SettingResponder {
    /**
     * 来自 [Activity.onActivityResult] 的回调
     */
    fun onSettingResponderResult(resultCode: Int, data: Intent?)
}
