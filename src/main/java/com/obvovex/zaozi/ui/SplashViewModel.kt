/*
 * Decides where the app goes after the splash screen. If user data is already loaded it opens
 * MainActivity at once; otherwise it asks AppData to restore it on viewModelScope and routes by
 * the outcome. Routes to login, and to main after a restore in the normal flow, first run a
 * location and storage permission request. Every navigation ends by firing finishEvent. The
 * wake-up flow passes a data string to MainActivity only when user data is present or restored.
 */
package com.obvovex.zaozi.ui

import quateria.core.AndMe
import quateria.frame.lifecycle.SingleEvent
import android.Manifest
import android.app.Application
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.ui.login.LoginActivity
import com.obvovex.zaozi.ui.main.MainActivity
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import halo.android.permission.HaloPermission
import halo.android.permission.request.PermissionListener
import kotlinx.coroutines.launch

class SplashViewModel(application: Application) : BaseViewModel(application) {

    /**
     * One-shot signal fired by delayFinish after every navigation this view model starts.
     */
    val finishEvent = SingleEvent()

    /**
     * Opens MainActivity with the wake-up payload and fires finishEvent, skipping the permission
     * request; used both for loaded data and after a successful restore.
     */
    internal fun handleWakeUpProcessOnDataAvailable(data: String) {
        startActivity(MainActivity.newIntent(AndMe.getCtx(), data))
        delayFinish()
    }

    /**
     * The payload reaches MainActivity only through handleWakeUpProcessOnDataAvailable; restore
     * failure, expiry or a thrown exception send the user to login without it.
     */
    fun invokeWakeUpProcess(data: String) {
        if (AppData.isUserDataAvailable()) {
            handleWakeUpProcessOnDataAvailable(data)
        } else {
            viewModelScope.launch {
                try {
                    // Success keeps the payload, while failure and expiry both lead to login.
                    AppData.tryRestore(object: AppData.RestoreCallBack {
                        override fun onRestoreSuccess() {
                            handleWakeUpProcessOnDataAvailable(data)
                        }

                        override fun onRestoreFail() {
                            goLoginActivity()
                        }

                        override fun onDataExpire() {
                            goLoginActivity()
                        }
                    })
                } catch (e: Throwable) {
                    // Reporting needs a Context, so it runs in invokeContextAction, and the first
                    // matching branch wins: ToastException shows a short message, TokenException
                    // goes to the application (the cast needs a BaseApp), and anything but
                    // IgnoreException raises an alert.
                    invokeContextAction {
                        e.printStackTrace()
                        when (e) {
                            is ToastException -> Toast.makeText(
                                it,
                                Core.getFriendlyMsg(e),
                                Toast.LENGTH_SHORT
                            ).show()
                            is TokenException -> {
                                (it.applicationContext as BaseApp).onTokenInvalid(e)
                            }
                            !is IgnoreException -> {
                                Core.alertException(it, e)
                            }
                        }
                    }
                    // Runs whatever the exception type, so every failure ends on the login route.
                    goLoginActivity()
                }
            }
        }
    }

    /**
     * Launch without a payload; here a successful restore goes through goHomeActivity and waits
     * for the permission request, while loaded data opens MainActivity at once.
     */
    fun invokeNormalProcess() {
        if (AppData.isUserDataAvailable()) {
            startActivity(MainActivity.newIntent(AndMe.getCtx()))
            delayFinish()
        } else {
            viewModelScope.launch {
                try {
                    AppData.tryRestore(object : AppData.RestoreCallBack {
                        override fun onRestoreSuccess() {
                            goHomeActivity()
                        }

                        override fun onRestoreFail() {
                            goLoginActivity()
                        }

                        override fun onDataExpire() {
                            goLoginActivity()
                        }

                    })
                } catch (e: Throwable) {
                    // Same handling as in invokeWakeUpProcess, followed by login.
                    invokeContextAction {
                        e.printStackTrace()
                        when (e) {
                            is ToastException -> Toast.makeText(
                                it,
                                Core.getFriendlyMsg(e),
                                Toast.LENGTH_SHORT
                            ).show()
                            is TokenException -> {
                                (it.applicationContext as BaseApp).onTokenInvalid(e)
                            }
                            !is IgnoreException -> {
                                Core.alertException(it, e)
                            }
                        }
                    }
                    goLoginActivity()
                }
            }
        }
    }

    internal fun goLoginActivity() {
        // Type 1 selects LoginActivity.
        checkPermission(1)
    }

    internal fun goHomeActivity() {
        // Any type other than 1 selects MainActivity.
        checkPermission(2)
    }

    /**
     * Requests two location and two storage permissions from the activity on top of the stack,
     * which must be a FragmentActivity or the cast throws; navigation happens only in the
     * listener.
     */
    private fun checkPermission(type: Int) {
        val current = AndMe.getAmAppManager().activityStack.current
        HaloPermission.invokeRequest(
            current as FragmentActivity,
            object : PermissionListener {
                override fun onPermissionDenied(permissions: MutableList<String>) {
                    // Denial does not block the flow; the same destination as on grant opens.
                    if (type == 1) {
                        startActivity(
                            LoginActivity.newIntent(
                                AndMe.getCtx()
                            )
                        )
                    } else {
                        startActivity(MainActivity.newIntent(AndMe.getCtx()))
                    }
                    delayFinish()
                }

                // Mirrors onPermissionDenied, so the result decides when navigation happens, not
                // where.
                override fun onPermissionGrand(permissions: MutableList<String>) {
                    if (type == 1) {
                        startActivity(
                            LoginActivity.newIntent(
                                AndMe.getCtx()
                            )
                        )
                    } else {
                        startActivity(MainActivity.newIntent(AndMe.getCtx()))
                    }
                    delayFinish()
                }
            },
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Only fires finishEvent and navigates nowhere itself.
     */
    private fun delayFinish() {
        finishEvent.call()

    }

}
