/*
 * Runs the login screen, which signs in either with a phone number plus an SMS code or through
 * WeChat. The view binds to the LiveData fields, and the click handlers read them back. Every
 * network call runs on Dispatchers.IO, and a failed result is turned into a TokenException or an
 * ApiException. One catch block per call then chooses between a toast, a token-invalid callback,
 * silence and an alert. A successful login stores the token through AppData and opens either
 * IdentityFragment or MainActivity. A WeChat account that has no bound phone goes to
 * BindPhoneFragment instead. The countdown timer is created lazily and released in onDestroy.
 */
package com.obvovex.zaozi.ui.login.vm

import quateria.core.AndMe
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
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
import com.obvovex.zaozi.ui.login.BindPhoneFragment
import com.obvovex.zaozi.ui.main.MainActivity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each public property hands out the same MutableLiveData as its private backing field, so the
 * bound view can write into it as well as read it.
 */
class LoginVM(application: Application) : BaseViewModel(application) {

    /**
     * The countdown replaces this label with the remaining seconds, and onFinish swaps in the
     * resend string.
     */
    private val _verifyCodeText = MutableLiveData<String>(application.resources.getString(R.string.login_btn_verify))
    private val _isCountDown = MutableLiveData<Boolean>(false)
    /**
     * Only verify() sets this to true, and nothing here resets it, so one successful slide stays
     * valid for the life of the ViewModel.
     */
    private val _isVerifySuccess = MutableLiveData<Boolean>(false)
    private val _isAgree = MutableLiveData<Boolean>(false)

    /**
     * This value is nullable, so the requests send an empty string when it is null.
     */
    private val _etPhoneText = MutableLiveData<String?>("")
    private val _etVerifyCodeText = MutableLiveData<String>("")

    val verifyCodeText: MutableLiveData<String> get() = _verifyCodeText
    val isCountDown: MutableLiveData<Boolean> get() = _isCountDown

    val phone: MutableLiveData<String?> get() = _etPhoneText
    val verifyCode: MutableLiveData<String> get() = _etVerifyCodeText
    val isVerifySuccess: MutableLiveData<Boolean> get() = _isVerifySuccess
    val isAgree: MutableLiveData<Boolean> get() = _isAgree

    override fun onCreate() {
        super.onCreate()
        // The last phone is prefilled only when the remember-user setting is on, otherwise the
        // field starts empty.
        _etPhoneText.value = if (AppData.isRememberUser){
            AppData.lastLoginPhone
        }else{
            ""
        }
    }

    /**
     * The countdown starts before the request is sent, so the label counts down whatever the
     * server answers; the view parameter is not used.
     */
    fun verifyBtnClick(view: View) {
        startCountDownTimer()
        viewModelScope.launch {
            try {
                // A failed result is turned into an exception here, so one catch block handles
                // transport errors and server errors alike.
                val result = withContext(Dispatchers.IO) {
                    val result = Api.user.getVerificationCode(phone.value?:"")
                    if (!result.isSuccess) {
                        // These three result codes are raised as TokenException, and any other
                        // failure is wrapped whole in ApiException.
                        if (result.code == 2010 || result.code == 2011 || result.code == 1_0000_000) {
                            throw TokenException(result.msg)
                        } else {
                            throw ApiException(result)
                        }
                    }
                    result
                }

                val code = result.data

            } catch (t: Throwable) {
                // invokeContextAction supplies a Context as it. ToastException shows a friendly
                // toast, TokenException goes to the app's onTokenInvalid, IgnoreException is
                // dropped and anything else is shown through Core.alertException.
                invokeContextAction{
                    t.printStackTrace()
                    if (t is ToastException) {
                        val toastMsg = Core.getFriendlyMsg(t)
                        Toast.makeText(it, toastMsg, Toast.LENGTH_SHORT).show()
                    } else if (t is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(t)
                    } else if (t is IgnoreException) {
                        //do nothing
                    } else {
                        Core.alertException(it, t)
                    }
                }
            }
        }
    }

    /**
     * The timer is built once on first use and reused on later clicks, and onDestroy cancels it
     * and clears it.
     */
    private var timer: CountDownTimer? = null

    private fun startCountDownTimer() {
        if (timer == null) {
            // The countdown runs for 60000 ms and ticks every 1000 ms. For example, p0 = 45300
            // gives 45300 / 1000 = 45 by integer division, so the label reads "45s".
            timer = object : CountDownTimer(1000 * 60, 1000) {

                override fun onTick(p0: Long) {
                    val second = p0 / 1000
                    _verifyCodeText.value = second.toString() + "s"
                }

                // At the end the countdown flag is cleared and the label becomes the resend text.
                override fun onFinish() {
                    _isCountDown.value = false
                    _verifyCodeText.value = getApplication<Application>().resources.getString(R.string.login_btn_verify_re_send)
                }
            }
        }
        // The flag is set on every call, including when an existing timer is reused.
        _isCountDown.value = true
        timer?.start()
    }

    fun verify() {
        _isVerifySuccess.value = true

    }

    /**
     * The checks run in a fixed order: phone, code, slider, agreement. The first one that fails
     * shows its toast and returns before any network call, and view.context later serves as the
     * context for the intents.
     */
    fun loginClick(view:View){
        if (phone.value.isNullOrBlank()){
            toast("请输入手机号")
            return
        }
        if (verifyCode.value.isNullOrBlank()){
            toast("请输入验证码")
            return
        }
        if (isVerifySuccess.value != true){
            toast("请拖动滑块到最右边")
            return
        }
        if (isAgree.value != true){
            toast("请先阅读并同意枣孖《用户协议》及《隐私条款》")
            return
        }

        viewModelScope.launch {
            try {
                // The loading indicator is hidden on the success path after storing the token, and
                // in the catch block on failure.
                showLoading()

                val result = withContext(Dispatchers.IO) {
                    val result = Api.user.phoneLogin(phone.value?:"",verifyCode.value?:"")
                    if (!result.isSuccess) {
                        if (result.code == 2010 || result.code == 2011 || result.code == 1_0000_000) {
                            throw TokenException(result.msg)
                        } else {
                            throw ApiException(result)
                        }
                    }
                    result
                }

                // A success with null data raises IllegalArgumentException, which reaches the
                // final alert branch of the catch block.
                val loginData = result.data ?: throw IllegalArgumentException("返回结果错误，Data is null。")

                // The token and user object are stored before the next screen is started.
                AppData.store(loginData.TOKEN, loginData.`object`)

                hideLoading()

                // IdentityFragment receives Entrance.LOGIN.value under "extra_data". The bundle is
                // built on both branches but only passed to IdentityFragment.
                val bundle = Bundle()
                bundle.putString("extra_data", Entrance.LOGIN.value)

                // isFirst chooses between the identity setup page and MainActivity.
                if (loginData.isFirst){
                    startActivity(
                        BaseActivity.newContainerBuilder(view.context, IdentityFragment::class.java)
                            .setFragmentArgument(bundle)
                            .setTransparentBar()
                            .setLightMode(true)
                            .build()
                    )
                }else{
                    startActivity(Intent(view.context,MainActivity::class.java))
                }

                // The phone is saved only while remember-user is on, so onCreate can prefill it
                // next time.
                if (AppData.isRememberUser){
                    AppData.lastLoginPhone = phone.value.toString()
                }
                // The login screen is finished after the next screen has been started.
                finish()

            } catch (t: Throwable) {
                invokeContextAction {
                    t.printStackTrace()
                    if (t is ToastException) {
                        val toastMsg = Core.getFriendlyMsg(t)
                        Toast.makeText(it, toastMsg, Toast.LENGTH_SHORT).show()
                    } else if (t is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(t)
                    } else if (t is IgnoreException) {
                        //do nothing
                    } else {
                        Core.alertException(it, t)
                    }
                }

                hideLoading()
            }
        }
    }

    /**
     * The current activity is taken from the AndMe activity stack for the UMeng authorization. The
     * loading indicator stays up until a callback or weChatLogin hides it.
     */
    fun wechatLoginClick(view: View){

        showLoading()
        UMShareAPI.get(getApplication<Application>()).getPlatformInfo(
            AndMe.amAppManager.activityStack.current, SHARE_MEDIA.WEIXIN,
            object : UMAuthListener {
                // The returned user-info map, which may be null, is passed on to the backend
                // login.
                override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
                    weChatLogin(p2)
                }

                // Cancelling only hides the loading indicator, with no message.
                override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                    Log.d("UMeng", "onComplete: ")
                    hideLoading()
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                    Log.d("UMeng", "onComplete: ")
                    hideLoading()
                    // The error's message is shown, or an empty string if there is none.
                    toast(p2?.message?:"")
                }

                override fun onStart(p0: SHARE_MEDIA?) {
                    Log.d("UMeng", "onComplete: ")
                }

            })
    }

    /**
     * Each UMeng field is copied into the request map, and some keys are renamed, for example
     * expires_in becomes expiresIn and screen_name becomes screenName. A missing key or a null map
     * yields an empty string for that key.
     */
    private fun weChatLogin(wxParam: MutableMap<String, String>?){
        val param = HashMap<String, String>()

        param["accessToken"] = wxParam?.get("accessToken") ?: ""
        param["city"] = wxParam?.get("city") ?: ""
        param["country"] = wxParam?.get("country") ?: ""
        param["expiration"] = wxParam?.get("expiration") ?: ""
        param["expiresIn"] = wxParam?.get("expires_in") ?: ""
        param["gender"] = wxParam?.get("gender") ?: ""
        param["iconurl"] = wxParam?.get("iconurl") ?: ""
        param["language"] = wxParam?.get("language") ?: ""
        param["name"] = wxParam?.get("name") ?: ""
        param["openid"] = wxParam?.get("openid") ?: ""
        param["profileImageUrl"] = wxParam?.get("profile_image_url") ?: ""
        param["province"] = wxParam?.get("province") ?: ""
        param["refreshToken"] = wxParam?.get("refreshToken") ?: ""
        param["screenName"] = wxParam?.get("screen_name") ?: ""
        param["uid"] = wxParam?.get("uid") ?: ""
        param["unionid"] = wxParam?.get("unionid") ?: ""

        viewModelScope.launch {

            try {
                val result = withContext(Dispatchers.IO){
                    val result = Api.user.weChatLogin(param)
                    if (!result.isSuccess) {
                        if (result.code == 2010 || result.code == 2011 || result.code == 1_0000_000) {
                            throw TokenException(result.msg)
                        } else {
                            throw ApiException(result)
                        }
                    }
                    result
                }

                hideLoading()

                // Only a true bindingPhoneFlag follows the normal login path. False, or null data,
                // falls through to the bind-phone page.
                if (result.data?.bindingPhoneFlag == true){
                    val loginData = result.data ?: throw IllegalArgumentException("返回结果错误，Data is null。")

                    AppData.store(loginData.TOKEN, loginData.`object`)

                    hideLoading()

                    val bundle = Bundle()
                    bundle.putString("extra_data", Entrance.LOGIN.value)

                    if (loginData.isFirst){
                        // This path uses the application context for its intents, since no view is
                        // available in this callback chain.
                        startActivity(
                            BaseActivity.newContainerBuilder(getApplication<Application>(), IdentityFragment::class.java)
                                .setFragmentArgument(bundle)
                                .setTransparentBar()
                                .setLightMode(true)
                                .build()
                        )
                    }else{
                        startActivity(Intent(getApplication<Application>(),MainActivity::class.java))
                    }

                    if (AppData.isRememberUser){
                        AppData.lastLoginPhone = phone.value.toString()
                    }


                    finish()
                }else{
                    // Account has no bound phone yet: go to the bind-phone page
                    val bundle = Bundle()
                    // The bind page receives the backend's userId under "EXTRA_ID", which may be
                    // null, and the login screen is not finished here.
                    bundle.putString("EXTRA_ID",result.data?.userId)
                    startActivity(
                        BaseActivity.newContainerBuilder(getApplication<Application>(),BindPhoneFragment::class.java)
                            .setFragmentArgument(bundle)
                            .setTransparentBar()
                            .setLightMode(true)
                            .build()
                    )
                }

            }catch (t: Throwable){
                // The loading indicator is hidden before the error is dispatched, and the dispatch
                // uses the same type order as the other handlers.
                hideLoading()
                invokeContextAction {
                    t.printStackTrace()
                    if (t is ToastException) {
                        val toastMsg = Core.getFriendlyMsg(t)
                        Toast.makeText(it, toastMsg, Toast.LENGTH_SHORT).show()
                    } else if (t is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(t)
                    } else if (t is IgnoreException) {
                        //do nothing
                    } else {
                        Core.alertException(it, t)
                    }
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling and nulling the timer stops any further ticks from writing to the LiveData
        // after the ViewModel is destroyed.
        timer?.cancel()
        timer = null

    }
}
