/*
 * Backs the account-security settings screen by fetching the account's security data and offering
 * WeChat binding. Each onResume refetches that data on the IO dispatcher and publishes it, along
 * with the stored remember-login flag, through read-only LiveData. A WeChat click asks the UMeng
 * SDK for platform info, and a completed authorisation sends the mapped fields to the server. The
 * reply then either opens the phone-binding screen or shows a toast. Both server calls share one
 * pattern: a success response is returned, token codes throw TokenException, other codes throw
 * ApiException, and a single catch chooses how each exception is shown.
 */
package com.obvovex.zaozi.ui.user.setting.vm

import quateria.core.AndMe
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.ui.login.BindPhoneFragment
import com.obvovex.zaozi.ui.user.setting.model.SecurityAModel
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSecurityVM(application: Application) : BaseViewModel(application) {

    /**
     * Stays null until the first successful fetch; bindWeChatClick and weChatLogin both read it to
     * decide what to do.
     */
    private val _securityData = MutableLiveData<SecurityAModel>()
    val securityData: LiveData<SecurityAModel> = _securityData
    /**
     * Refreshed from AppData.isRememberUser on every onResume.
     */
    private val _isRememberLogin = MutableLiveData<Boolean>()
    val isRememberLogin: LiveData<Boolean> = _isRememberLogin

    fun requestSecurityData() {
        viewModelScope.launch {
            try {
                // The network call runs on IO, and the result comes back to the launching
                // coroutine, so the LiveData below is set outside the IO block.
                val result = withContext(Dispatchers.IO) {
                    val response = Api.user.getAccountSecurity()
                    if (response.isSuccess) {
                        return@withContext response
                    }
                    // These codes mean the login token is no longer valid
                    if (response.code == 2010 || response.code == 2011 || response.code == 10000000) {
                        throw TokenException(response.msg)
                    }
                    throw ApiException(response)
                }
                _securityData.value = result.data
            } catch (e: Throwable) {
                // The exception is handled inside invokeContextAction, which passes a context as
                // it. A type not matched by the first three branches, such as ApiException unless
                // it is one of them, goes to Core.alertException.
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        is IgnoreException -> Unit
                        else -> Core.alertException(it, e)
                    }
                }
            }
        }

    }

    fun bindWeChatClick(view: View) {
        // The check uses == true, so a null securityData counts as not bound and the flow goes on;
        // only a loaded true flag returns early.
        if (securityData.value?.bindingPhoneFlag == true) {
            return
        }
        // Loading stays shown until onCancel, onError or weChatLogin hides it; onStart leaves it
        // visible.
        showLoading()
        // The current activity from AndMe's activity stack is passed as the SDK's activity
        // argument.
        UMShareAPI.get(getApplication()).getPlatformInfo(
            AndMe.getAmAppManager().activityStack.current,
            SHARE_MEDIA.WEIXIN,
            object : UMAuthListener {
                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    data: MutableMap<String, String>?
                ) {
                    // Only a completed authorisation reaches the server. Cancel and error hide the
                    // loading; start just logs.
                    weChatLogin(data)
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    Log.d("UMeng", "onComplete: ")
                    hideLoading()

                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
                    Log.d("UMeng", "onComplete: ")
                    hideLoading()
                }

                override fun onStart(platform: SHARE_MEDIA?) {
                    Log.d("UMeng", "onComplete: ")
                }
            }
        )
    }

    /**
     * Builds a 16-key request from the SDK map. Three keys are renamed (expires_in to expiresIn,
     * profile_image_url to profileImageUrl, screen_name to screenName). Any key that is absent, or
     * a null map, becomes an empty string, so every key is always sent.
     */
    private fun weChatLogin(wxParam: MutableMap<String, String>?) {
        val params = HashMap<String, String>()
        params["accessToken"] = wxParam?.get("accessToken") ?: ""
        params["city"] = wxParam?.get("city") ?: ""
        params["country"] = wxParam?.get("country") ?: ""
        params["expiration"] = wxParam?.get("expiration") ?: ""
        params["expiresIn"] = wxParam?.get("expires_in") ?: ""
        params["gender"] = wxParam?.get("gender") ?: ""
        params["iconurl"] = wxParam?.get("iconurl") ?: ""
        params["language"] = wxParam?.get("language") ?: ""
        params["name"] = wxParam?.get("name") ?: ""
        params["openid"] = wxParam?.get("openid") ?: ""
        params["profileImageUrl"] = wxParam?.get("profile_image_url") ?: ""
        params["province"] = wxParam?.get("province") ?: ""
        params["refreshToken"] = wxParam?.get("refreshToken") ?: ""
        params["screenName"] = wxParam?.get("screen_name") ?: ""
        params["uid"] = wxParam?.get("uid") ?: ""
        params["unionid"] = wxParam?.get("unionid") ?: ""
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val response = Api.user.weChatLogin(params)
                    if (response.isSuccess) {
                        return@withContext response
                    }
                    // These codes mean the login token is no longer valid
                    if (response.code == 2010 || response.code == 2011 || response.code == 10000000) {
                        throw TokenException(response.msg)
                    }
                    throw ApiException(response)
                }
                // Loading is hidden before navigating or toasting, so it is cleared on the success
                // path whichever branch follows.
                hideLoading()
                val data = result.data
                // A null reply is treated like an unbound account. BindPhoneFragment gets
                // EXTRA_PHONE from the cached security data and EXTRA_ID from the reply's userId,
                // and either may be null.
                if (data == null || !data.bindingPhoneFlag) {
                    val bundle = Bundle()
                    bundle.putString(
                        "EXTRA_PHONE",
                        securityData.value?.phone
                    )
                    bundle.putString("EXTRA_ID", data?.userId)
                    startActivity(
                        BaseActivity.newContainerBuilder(
                            getApplication(),
                            BindPhoneFragment::class.java
                        )
                            .setFragmentArgument(bundle)
                            .setTransparentBar()
                            .setLightMode(true).build()
                    )
                } else {
                    // Reached only when the reply says this WeChat account already has a bound
                    // phone; no navigation happens.
                    toast("此微信已绑定手机号")
                }
            } catch (e: Throwable) {
                // Hidden before the exception is handled, so every failure clears the indicator
                // shown in bindWeChatClick.
                hideLoading()
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        is IgnoreException -> Unit
                        else -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    /**
     * Each call triggers a fresh server request and re-reads the remember-login flag, so both
     * values are current whenever the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        requestSecurityData()
        _isRememberLogin.value = AppData.isRememberUser
    }
}
