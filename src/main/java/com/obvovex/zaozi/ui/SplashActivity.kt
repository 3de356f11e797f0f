/*
 * Splash screen that chooses at creation between the view model's normal launch process and a
 * wake-up process carrying an action string. It closes itself when the view model emits
 * finishEvent. The action comes from the launching intent's extras when the intent has no data
 * URI. Otherwise OpenInstall handles the intent, and the action is parsed as JSON from its wake-up
 * data. One Handler posts the finish call and is cleared on destroy, which drops any finish not
 * yet run. Creation also starts the location service.
 */
package com.obvovex.zaozi.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.lifecycle.Observer
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.location.ZMLocationService
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import org.json.JSONException
import org.json.JSONObject

class SplashActivity : BaseActivity<SplashViewModel>() {
    val handler = Handler()
    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.finishEvent.observe(this, Observer {
            // Finish is posted with zero delay rather than called directly, so it runs on a later
            // pass of the main looper; exceptions it throws are only printed.
            handler.postDelayed(Runnable {
                try {
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 0)
        })
        handleIntent(intent)
        ZMLocationService.start()
    }

    override fun onStartActivityEvent(intent: Intent) {
        super.onStartActivityEvent(intent)
        // Zero for both animation resources turns off the enter and exit transitions when this
        // screen starts another activity.
        overridePendingTransition(0,0)
    }

    private fun handleIntent(intent: Intent?) {
        // Without a data URI the action is read from the activity's own intent extras, and a
        // missing or empty action counts as a plain launch.
        if (intent==null||intent.data==null) {
            val dataFromBundle = this.intent.extras
            if (dataFromBundle != null) {
                val action = dataFromBundle.getString("action")
                if (action.isNullOrEmpty()) {
                    //应用直接启动
                    viewModel.invokeNormalProcess()
                } else { //免安装唤醒
                    viewModel.invokeWakeUpProcess(action)
                }
            } else {
                viewModel.invokeNormalProcess()
            }
        } else {
            // When getWakeUp returns true, the choice of process is left to wakeUpAdapter's
            // onWakeUp instead of being made here.
            if (!OpenInstall.getWakeUp(intent, wakeUpAdapter)) {
                //应用直接启动
                viewModel.invokeNormalProcess()
            }
        }
    }
    /**
     * Property initialisers run during construction, before onCreate, so this adapter is already
     * set when handleIntent passes it to OpenInstall.
     */
    private var wakeUpAdapter: AppWakeUpAdapter = object : AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData) {
            // For example, data {"action":"x"} calls invokeWakeUpProcess("x"), while null or empty
            // data goes straight to the normal process.
            if (appData.data.isNullOrEmpty()) {
                viewModel.invokeNormalProcess()
            } else {
                // Malformed data, or data without the "action" key, falls back to the normal
                // process.
                val jsonObject = try { JSONObject(appData.data) } catch (e: JSONException) { null }
                if (jsonObject != null && jsonObject.has("action")) {
                    viewModel.invokeWakeUpProcess(jsonObject.getString("action"))
                } else {
                    viewModel.invokeNormalProcess()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // A null token removes every pending runnable and message on this handler, including a
            // queued finish.
            handler.removeCallbacksAndMessages(null)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Failures are sorted by type: ToastException shows a short toast, TokenException goes
            // to the application's onTokenInvalid, which requires applicationContext to be a
            // BaseApp, IgnoreException is only printed, and anything else goes to
            // Core.alertException.
            if (e is ToastException) {
                val toast = Toast.makeText(
                    this,
                    Core.getFriendlyMsg(e),
                    Toast.LENGTH_SHORT
                )
                toast.show()
            } else if (e is TokenException) {
                (applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(this, e)
            }
        }
    }
}
