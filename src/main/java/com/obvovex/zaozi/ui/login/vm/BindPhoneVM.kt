/*
 * Backs a phone-binding screen, holding the phone and verification-code input as LiveData and
 * running a 60-second resend countdown. verifyBtnClick starts the countdown and then requests a
 * code. confirmClick posts the phone, the code and wxUserId, stores the returned token and, unless
 * isBindAction is set, opens the next screen before finishing. In both requests, a failed result
 * with code 2010, 2011 or 10000000 becomes a TokenException, and any other failed result becomes
 * an ApiException. Both catch blocks report errors by exception type in the same way.
 */
package com.obvovex.zaozi.ui.login.vm

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.ui.identity.Entrance
import com.obvovex.zaozi.ui.identity.IdentityFragment
import com.obvovex.zaozi.ui.main.MainActivity
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindPhoneVM(application: Application) : BaseViewModel(application) {
    /**
     * The button label starts as login_btn_verify and switches to the re-send label once a
     * countdown finishes.
     */
    private val _verifyCodeText = MutableLiveData(application.resources.getString(R.string.login_btn_verify))
    private val _btnVerifyCodeEnable = MutableLiveData(true)
    private val _etPhoneText = MutableLiveData("")
    private val _etVerifyCodeText = MutableLiveData("")
    private val _isCountDown = MutableLiveData(false)

    /**
     * These public properties are the same objects as the private ones, so writes from the view
     * land directly in the backing fields.
     */
    val verifyCodeText: MutableLiveData<String> = _verifyCodeText
    val isCountDown: MutableLiveData<Boolean> = _isCountDown
    val phone: MutableLiveData<String> = _etPhoneText
    val verifyCode: MutableLiveData<String> = _etVerifyCodeText

    private var timer: CountDownTimer? = null

    /**
     * When true, confirmClick stores the token and finishes without opening any other screen.
     */
    var isBindAction = false //是否为绑定动作

    /**
     * Sent as the third argument of bindPhone, and stays empty unless a caller assigns it.
     */
    var wxUserId = ""

    /**
     * 返回键点击事件
     */
    fun backClick(view: View) {
        finish()
    }

    private fun startCountDownTimer() {
        // The timer is built once and reused, and each later send calls start again on the same
        // instance.
        if (timer == null) {
            timer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onFinish() {
                    _isCountDown.value = false
                    _verifyCodeText.value = getApplication<Application>().resources.getString(R.string.login_btn_verify_re_send)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 59500 ms left shows "59s".
                    val sec = millisUntilFinished / 1000
                    _verifyCodeText.value = "${sec}s"
                }
            }
        }
        _isCountDown.value = true
        timer?.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops further ticks from writing to LiveData after the ViewModel is gone.
        timer?.cancel()
        timer = null
    }

    /**
     * 获取绑定验证码
     */
    fun verifyBtnClick(view: View) {
        // The countdown starts before the request, so it keeps running even if sending the code
        // fails.
        startCountDownTimer()
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // A null phone is sent as an empty string, and the returned data is discarded.
                    val result = Api.user.getVerificationCode(phone.value ?: "")
                    if (!result.isSuccess) {
                        if (result.code == 2010 || result.code == 2011 || result.code == 10000000) throw TokenException(result.msg)
                        throw ApiException(result)
                    }
                    result
                }.data
            } catch (e: Throwable) {
                // A ToastException shows a short toast, and a TokenException goes to the
                // application's onTokenInvalid. Any other exception that is not an IgnoreException
                // gets an alert. IgnoreException is only printed.
                invokeContextAction { context ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(context, e)
                    }
                }
            }
        }
    }

    /**
     * 绑定手机号
     */
    fun confirmClick(view: View) {
        viewModelScope.launch {
            try {
                // Loading is shown before the request and hidden either after the token is saved
                // or in the catch block.
                showLoading()
                val result = withContext(Dispatchers.IO) {
                    val apiResult = Api.user.bindPhone(
                        phone.value ?: "",
                        verifyCode.value ?: "",
                        wxUserId
                    )
                    if (!apiResult.isSuccess) {
                        if (apiResult.code == 2010 || apiResult.code == 2011 || apiResult.code == 10000000) throw TokenException(apiResult.msg)
                        throw ApiException(apiResult)
                    }
                    apiResult
                }
                // A success with null data is still treated as an error, and the catch block shows
                // an alert for it.
                val login = result.data ?: throw IllegalArgumentException("返回结果错误，Data is null。")
                // 保存用户token信息
                AppData.store(login.TOKEN, login.`object`)
                hideLoading()

                // A first login opens IdentityFragment in a container with Entrance.LOGIN under
                // "extra_data", and a returning user goes to MainActivity.
                if (!isBindAction) {
                    val bundle = Bundle()
                    bundle.putString("extra_data", Entrance.LOGIN.value)
                    if (login.isFirst) {
                        startActivity(
                            BaseActivity.newContainerBuilder(view.context, IdentityFragment::class.java)
                                .setFragmentArgument(bundle)
                                .setTransparentBar()
                                .setLightMode(true)
                                .build()
                        )
                    } else {
                        startActivity(
                            Intent(view.context, MainActivity::class.java)
                        )
                    }
                    // The phone is remembered for the next login only when the remember-user
                    // setting is on.
                    if (AppData.isRememberUser) {
                        AppData.lastLoginPhone = phone.value.toString()
                    }
                }
                // Closes this screen in both the bind and the login case, after any navigation.
                finish()
            } catch (e: Throwable) {
                invokeContextAction { context ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(context, e)
                    }
                }
                // Hidden after the error has been reported, so the loading state ends on every
                // failure path.
                hideLoading()
            }
        }
    }
}
