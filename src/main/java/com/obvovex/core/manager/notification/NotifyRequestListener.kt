/*
 * Callback pair that receives the outcome of a notification permission request.
 */
package com.obvovex.core.manager.notification

interface NotifyRequestListener {

    /**
     * 开启了该权限
     */
    fun onSpecialGrand()

    /**
     * 拒绝了该权限
     */
    fun onSpecialDeny()
}
