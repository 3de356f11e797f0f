/*
 * A ViewModel for editing the signed-in user's profile, built on the cached user record that
 * `user` reads from the local DAO. Each click handler opens a picker or popup. On confirm, the new
 * value goes to `UserApi` first. Only after that call returns is the same change written into the
 * object held by `user` and saved back through `userDao`. Server calls run inside `viewModelScope`
 * between `showLoading()` and `hideLoading()`. Address edits take their own path through
 * `onAddrSelect` because `updateUserInfoDB` has no branch for province, city or area.
 */
package com.obvovex.zaozi.ui.user

import android.annotation.SuppressLint
import android.app.Application
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.UIConfigs
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.obvovex.core.http.checkOrThrow
import com.obvovex.core.tryUi
import com.obvovex.zaozi.AddressSelectorHelper
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.CommonApi
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.model.UserAModel
import com.obvovex.zaozi.utils.showDatePicker
import com.obvovex.zaozi.utils.showFullEditPopup
import com.obvovex.zaozi.utils.showOptionPopup
import com.obvovex.zaozi.widget.popup.BottomOptionPopup
import com.obvovex.zaozi.widget.popup.CommonFullEditPopup
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.luck.picture.lib.entity.LocalMedia
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import java.text.SimpleDateFormat
import java.util.Date
import pritaria.util.DatesKm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserProfileEditVM(application: Application) : BaseViewModel(application) {
    /**
     * Every local write edits the object currently held in `user.value` and saves it. When that
     * value is null, the server is still updated but no local copy is written.
     */
    val user: LiveData<UserAModel> = AppData.userDao.loadUserByIdAsync(AppData.uid)


    /** 城市选择器 */
    internal val addressHelper: AddressSelectorHelper by lazy {
        // The helper is built lazily, on first use by `onAddressClick` or the listener. By then
        // `onAddrSelect` below has been initialized, whereas an eager initializer here would pass
        // it before assignment.
        AddressSelectorHelper(this, onAddrSelect)
    }

    /**
     * This listener receives the picker's indexes, sends the chosen names to the server and then
     * mirrors them into the cached user. The third index is not read.
     */
    private val onAddrSelect = object : OnOptionsSelectListener {
        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
            viewModelScope.launch {
                showLoading()
                tryUi {
                    withContext(Dispatchers.IO) {
                        //省级名称
                        val province = addressHelper.options1Items[options1].name ?: ""
                        //市级名称
                        val city = addressHelper.options2Items[options1][options2]
                        //区级名称
                        val area = ""

                        // The server call comes before the local write, so an exception here
                        // leaves the cached user unchanged.
                        UserApi.updateUserInfoFields(
                            "province" to province,
                            "city" to city,
                            "area" to area
                        )
                        // The fields are set directly here because `updateUserInfoDB` would fall
                        // through its `else` branch for these names.
                        user.value?.let {
                            it.province = province
                            it.city = city
                            it.area = area
                            AppData.userDao.updateUser(it)
                        }
                    }
                    toast("已修改")
                }
                // This runs after `tryUi` returns, so the loading state is cleared whether or not
                // the block succeeded.
                hideLoading()
            }
        }
    }

    /**
     * Uploads the image at its `cutPath` first, then stores the returned data as the `icon` field
     * on the server and locally. A null result becomes an empty string in both places.
     */
    fun updateAvatar(image: LocalMedia) {

        viewModelScope.launch {
            showLoading()
            tryUi {
                withContext(Dispatchers.IO) {
                    //图片上传
                    val result = CommonApi.uploadPic(image.cutPath).checkOrThrow()
                    UserApi.updateUserInfoField("icon", result.data ?: "")
                    updateUserInfoDB("icon", result.data ?: "")
                }
            }
            hideLoading()
        }

    }


    fun onBirthdayClick(view: View) {
        val context = view.context

        showDatePicker(context, view.context.getString(R.string.select_birthday),
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    // The date is sent as text with the same pattern that `updateUserInfoDB`
                    // parses back. For example, 5 March 1990 becomes "1990-03-05".
                    val birthdayStr = DatesKm.format(date, "yyyy-MM-dd")
                    updateUserInfo("birthday", birthdayStr) {
                        updateUserInfoDB("birthday", birthdayStr)
                    }
                }
            })
    }

    fun onNicknameClick(view: View) {
        val context = view.context
        try {
            showFullEditPopup(view.context, "昵称",
                user.value?.name,
                null,
                maxCount = UIConfigs.USER_NAME_MAX_LENGTH,
                listener = object : CommonFullEditPopup.OnCommonFullEditListener {

                    override fun onConfirmClick(
                        content: String,
                        popup: CommonFullEditPopup
                    ): Boolean {

                        // Only a zero-length name is rejected, and the popup stays open. A name
                        // made of spaces passes this check.
                        if (content.isEmpty()) {
                            toast("请输入昵称")
                            return false
                        }
                        updateUserInfo("name", content) {
                            updateUserInfoDB("name", content)
                            // The popup is dismissed only inside the success callback. If the
                            // server call throws, the editor stays open with the typed text.
                            popup.dismiss()
                        }

                        return false
                    }

                    override fun onBackClick(popup: CommonFullEditPopup) {
                        popup.dismiss()
                    }
                })
        } catch (t: Throwable) {
            t.printStackTrace()
            when (t) {
                is ToastException -> {
                    Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT)
                        .show()
                }
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(t)
                }
                !is IgnoreException -> {
                    Core.alertException(context, t)
                }
            }
        }

    }


    fun onSexClick(view: View) {
        val context = view.context
        // Each pair maps a display label to the value sent to the server. The labels go to the
        // popup in this order, so position 0 maps to "MALE" and position 1 to "FEMALE".
        val sexInfo = arrayOf(
            context.getString(R.string.male) to "MALE",
            context.getString(R.string.female) to "FEMALE"
        )

        showOptionPopup(
            context,
            context.getString(R.string.select_sex),
            object : BottomOptionPopup.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    val gender = sexInfo[position].second
                    updateUserInfo("gender", gender) {
                        updateUserInfoDB("gender", gender)
                    }
                }
            },
            *sexInfo.map { it.first }.toTypedArray()
        )
    }

    fun onAddressClick(view: View) {
        val context = view.context
        try {
            // The picker reports its selection through `onAddrSelect`, so no update happens in
            // this method itself.
            addressHelper.showShowAddressPicker(view)
        } catch (t: Throwable) {
            t.printStackTrace()
            when (t) {
                is ToastException -> {
                    Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
                }
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(t)
                }
                !is IgnoreException -> {
                    Core.alertException(context, t)
                }
            }
        }

    }

    fun onSignatureClick(view: View) {
        val context = view.context
        try {

            showFullEditPopup(view.context, "个性签名",
                user.value?.personalSignature,
                null,
                maxCount = UIConfigs.USER_PERSONAL_SIGNATURE_MAX_LENGTH,
                listener = object : CommonFullEditPopup.OnCommonFullEditListener {

                    override fun onConfirmClick(
                        content: String,
                        popup: CommonFullEditPopup
                    ): Boolean {

                        // There is no emptiness check here, so an empty signature is sent and
                        // stored.
                        updateUserInfo("personalSignature", content) {
                            updateUserInfoDB("personalSignature", content)
                            popup.dismiss()
                        }

                        return false
                    }

                    override fun onBackClick(popup: CommonFullEditPopup) {
                        popup.dismiss()
                    }
                })
            {
                // Shows the signature field as three top-aligned lines.
                it.mBinding.etContent.also {
                    // Fixing the line count at 3 keeps the box three lines tall even when it holds
                    // less text.
                    it.maxLines = 3
                    it.gravity = Gravity.TOP
                    it.setLines(3)
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            when (t) {
                is ToastException -> {
                    Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT)
                        .show()
                }
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(t)
                }
                !is IgnoreException -> {
                    Core.alertException(context, t)
                }
            }
        }
    }

    /**
     * Mutates the cached user for the known field names and saves it, then shows the success toast
     * on the main thread. An unrecognized field still triggers a save of the unchanged object and
     * the toast.
     */
    @SuppressLint("SimpleDateFormat")
    private suspend fun updateUserInfoDB(field: String, content: String) {

        withContext(Dispatchers.IO) {
            // This return exits only the IO block. The toast below still appears even when no user
            // is cached.
            val oldData = user.value ?: return@withContext

            when (field) {
                "name" -> oldData.name = content
                "gender" -> oldData.gender = content
                "personalSignature" -> oldData.personalSignature = content
                "birthday" -> oldData.birthday = SimpleDateFormat("yyyy-MM-dd").parse(content)
                "icon" -> oldData.icon = content
                else -> {
                }
            }
            AppData.userDao.updateUser(oldData)
        }
        withContext(Dispatchers.Main) {
            toast("已修改")
        }
    }

    /**
     * Shared path for single-field edits. The `onSuccess` callback runs only after
     * `updateUserInfoField` returns without throwing, and loading is hidden afterwards in either
     * case.
     */
    private fun updateUserInfo(field: String, content: String, onSuccess: suspend () -> Unit) {

        viewModelScope.launch {
            showLoading()
            tryUi {
                UserApi.updateUserInfoField(field, content ?: " ")
                onSuccess()
            }
            hideLoading()
        }

    }
}
