/*
 * View model base that logs its creation with the host context's class name, keeps at most one
 * loading popup referenced, and offers a short-toast shortcut.
 */
package com.obvovex.core.app

import quateria.frame.ui_ktx.AMUIViewModel

import android.app.Application
import android.widget.Toast

import com.obvovex.core.Core
import com.lxj.xpopup.core.BasePopupView

open class BaseViewModel(application: Application) : AMUIViewModel(application) {

    private var mLoadingAlert: BasePopupView? = null

    override fun onCreate() {
        super.onCreate()
        invokeContextAction {
            println("activity 进行了创建${it.javaClass.name} vm:${this.hashCode()} ${this.javaClass.name}")
        }
    }

    fun showLoading(message: String = "请稍后") {
        // Dismissing first means only the newest popup is held, so hideLoading can always close
        // it.
        hideLoading()
        invokeContextAction {
            mLoadingAlert = Core.showLoadingAlert(it, message)
        }
    }

    fun hideLoading() {
        mLoadingAlert?.dismiss()
        // Cleared so that a second hideLoading call does nothing.
        mLoadingAlert = null
    }

    /**
     * 吐板
     */
    fun toast(msg: String) {
        toast(msg, Toast.LENGTH_SHORT)
    }

}
