/*
 * Holds the editable state of a baby profile form and keeps it in step with the backend. On
 * onCreate it loads the stored profile and the user's identity in parallel. A loaded profile fills
 * the per-field LiveData, with the server's gender and only-child codes turned into localized
 * display text. Click handlers open pickers and popups that write back into the same LiveData.
 * onConfirmClick sends either an update or an add, mapping the display text back to codes. Every
 * request shares one failure path: a non-success result is thrown as TokenException or
 * ApiException and then handled by exception type.
 */
package com.obvovex.zaozi.ui.baby.vm

import android.app.Activity
import android.app.Application
import android.os.Bundle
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
import com.obvovex.core.http.checkOrThrow
import com.obvovex.core.tryUi
import com.obvovex.zaozi.App
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.BabyApi
import com.obvovex.zaozi.api.CommonApi
import com.obvovex.zaozi.api.RelationApi
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.ui.baby.model.BabyProfileAModel
import com.obvovex.zaozi.ui.identity.model.IdentityAModel
import com.obvovex.zaozi.ui.web.WebFragment
import com.obvovex.zaozi.utils.showDatePicker
import com.obvovex.zaozi.utils.showFullEditPopup
import com.obvovex.zaozi.utils.showOptionPopup
import com.obvovex.zaozi.utils.showSinglePictureSelector
import com.obvovex.zaozi.widget.popup.BottomOptionPopup
import com.obvovex.zaozi.widget.popup.CommonFullEditPopup
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class BabyProfileVM(application: Application) :
    BaseViewModel(application) {

    /**
     * These fields hold the display text shown in the form, not server codes. An empty string
     * means nothing has been chosen yet, and addBabyProfile uses that to leave gender and
     * isOnlyChile out of its request.
     */
    private val _headerUrl = MutableLiveData("")
    private val _name = MutableLiveData("")
    private val _nickname = MutableLiveData("")
    private val _birthday = MutableLiveData("")
    private val _gender = MutableLiveData("")
    private val _isOnlyChile = MutableLiveData("")
    /**
     * Stays null until getBabyProfile returns data. Its nullness decides whether onConfirmClick
     * updates or adds, and its id is sent with updates and put into the report link.
     */
    private val _babyProfileData = MutableLiveData<BabyProfileAModel?>(null)
    /**
     * Becomes true only when a successful identity query reports auth equal to PARENTS; it keeps
     * its previous value on any failure.
     */
    private val _isParent = MutableLiveData(false)
    
    val headerUrl: LiveData<String> = _headerUrl
    val name: LiveData<String> = _name
    val nickname: LiveData<String> = _nickname
    val birthday: LiveData<String> = _birthday
    val gender: LiveData<String> = _gender
    val isOnlyChile: LiveData<String> = _isOnlyChile
    var babyProfileData: LiveData<BabyProfileAModel?> = _babyProfileData
    var isParent: LiveData<Boolean> = _isParent
    
    // Gender tag and only child tag
    private var genderTag: String = ""
    private var isOnlyChildTag: String = ""

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Event Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    
    fun headClick(view: View) {
        // The view's context must be an Activity, or this cast throws; the picture selector is
        // given that Activity.
        val activity = view.context as Activity
        val title = view.context.getString(R.string.title_change_head)
        showSinglePictureSelector(activity, title, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {
                // Only the first picked item is used; a null or empty result does nothing.
                if (result != null && result.size > 0) {
                    val photo = result[0]
                    uploadAvatar(photo)
                }
            }

            override fun onCancel() {
                // Cancelled
            }
        })
    }

    /**
     * Stores the uploaded picture's server URL in headerUrl; the profile itself is only saved to
     * the server later, on confirm.
     */
    fun uploadAvatar(photo: LocalMedia) {
        viewModelScope.launch {
            showLoading()
            tryUi {
                // Uses the compressed file when the selector produced one, otherwise the original
                // path.
                val photoPath = if (photo.isCompressed) photo.compressPath else photo.realPath
                val photoUrl = CommonApi.uploadPicAsync(photoPath).checkOrThrow()
                // The server URL replaces the local path, so add and update both send the uploaded
                // address.
                _headerUrl.value = photoUrl.data
            }
            hideLoading()
        }
    }

    fun nameClick(view: View) {
        val context = view.context
        val title = view.context.getString(R.string.title_set_baby_name)
        // Prefills the current name and passes 20 along with the length-limit hint text.
        showFullEditPopup(context, title, name.value, 
            context.getString(R.string.baby_name_length_limit), 20,
            listener = object : CommonFullEditPopup.OnCommonFullEditListener {
                override fun onConfirmClick(content: String, popup: CommonFullEditPopup): Boolean {
                    // Stores the text exactly as entered, an empty string included; nothing is
                    // saved until confirm.
                    _name.value = content
                    return true
                }

                override fun onBackClick(popup: CommonFullEditPopup) {
                    popup.dismiss()
                }
            })
    }

    fun nicknameClick(view: View) {
        val context = view.context
        val title = view.context.getString(R.string.nickname)
        // Works like nameClick, but for the nickname field, with the same 20 passed alongside the
        // hint.
        showFullEditPopup(context, title, nickname.value,
            context.getString(R.string.baby_nickname), 20,
            listener = object : CommonFullEditPopup.OnCommonFullEditListener {
                override fun onConfirmClick(content: String, popup: CommonFullEditPopup): Boolean {
                    _nickname.value = content
                    return true
                }

                override fun onBackClick(popup: CommonFullEditPopup) {
                    popup.dismiss()
                }
            })
    }

    fun birthdayClick(view: View) {
        val context = view.context
        val title = view.context.getString(R.string.select_birthday)
        showDatePicker(context, title, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                // Produces a zero-padded year-month-day string in the default locale, the same
                // form that getBabyProfile loads into birthday.
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                _birthday.value = formatter.format(date)
            }
        })
    }

    /**
     * Position 0 means male and 1 means female, matching the order of the items array below. The
     * requests read the displayed text in _gender, not genderTag.
     */
    fun sexClick(view: View) {
        val context = view.context
        val title = context.getString(R.string.select_sex)
        val listener = object : BottomOptionPopup.OnItemClickListener {
            override fun onItemClick(position: Int) {
                when (position) {
                    0 -> {
                        _gender.value = context.getString(R.string.male)
                        genderTag = "MALE"
                    }
                    1 -> {
                        _gender.value = context.getString(R.string.female)
                        genderTag = "FEMALE"
                    }
                }
            }
        }
        // The order of these items must match the positions handled in the listener above.
        val items = arrayOf(
            context.getString(R.string.male),
            context.getString(R.string.female)
        )
        showOptionPopup(context, title, listener, *items)
    }

    /**
     * Same pattern as sexClick: position 0 is yes and 1 is no. The requests read the text in
     * _isOnlyChile.
     */
    fun onlyChildClick(view: View) {
        val context = view.context
        val title = context.getString(R.string.is_only_child)
        val listener = object : BottomOptionPopup.OnItemClickListener {
            override fun onItemClick(position: Int) {
                when (position) {
                    0 -> {
                        _isOnlyChile.value = context.getString(R.string.yes)
                        isOnlyChildTag = "yes"
                    }
                    1 -> {
                        _isOnlyChile.value = context.getString(R.string.no)
                        isOnlyChildTag = "no"
                    }
                }
            }
        }
        val items = arrayOf(
            context.getString(R.string.yes),
            context.getString(R.string.no)
        )
        showOptionPopup(context, title, listener, *items)
    }

    fun assessResultClick(view: View) {
        val bundle = Bundle()
        // With no loaded profile, string concatenation appends the text null as the id.
        bundle.putString("extra_data", "http://h5.example/#/report?babyId=" + babyProfileData.value?.id)
        val context = view.context
        // Opens the report page in a container activity, with the URL passed as extra_data in the
        // bundle.
        startActivity(BaseActivity.newContainerIntent(context, WebFragment::class.java, bundle))
    }

    /**
     * A confirm made before getBabyProfile has filled babyProfileData goes down the add path.
     */
    fun onConfirmClick(view: View) {
        if (babyProfileData.value != null) {
            updateBabyProfile()
        } else {
            addBabyProfile()
        }
    }

    /**
     * Both requests run in separate coroutines and neither waits for the other, so their results
     * can arrive in either order.
     */
    override fun onCreate() {
        super.onCreate()
        getBabyProfile()
        requestIdentityProfile()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Request Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    
    private fun requestIdentityProfile() {
        viewModelScope.launch {
            runCatching {
                val resultBean = RelationApi.queryUserIdentityInfo()
                if (resultBean.isSuccess) {
                    val identityModel = resultBean.data as IdentityAModel?
                    _isParent.value = identityModel?.auth == "PARENTS"
                } else {
                    // These three codes are treated as an invalid token and routed to
                    // onTokenInvalid; any other failure code becomes an ApiException.
                    when (resultBean.code) {
                        2010, 2011, 10000000 -> {
                            throw TokenException(resultBean.msg)
                        }
                        else -> throw ApiException(resultBean)
                    }
                }
            }.onFailure { e ->
                invokeContextAction { context ->
                    e.printStackTrace()
                    // ToastException is checked before TokenException. The last branch alerts for
                    // anything that is not an IgnoreException, so an IgnoreException is only
                    // printed.
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        !is IgnoreException -> {
                            Core.alertException(context, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a flat string map of the fields. Empty text fields are sent as empty strings, while
     * gender and isOnlyChile are omitted when nothing was chosen.
     */
    private fun addBabyProfile() {
        viewModelScope.launch {
            runCatching {
                val params = HashMap<String, String>()
                params["urlAddress"] = headerUrl.value ?: ""
                params["babyName"] = name.value ?: ""
                params["nickname"] = nickname.value ?: ""
                params["birthday"] = birthday.value ?: ""
                val genderValue = gender.value
                if (!genderValue.isNullOrEmpty()) {
                    // Maps the display text back to a code by comparing it with the localized male
                    // string; any other non-empty text becomes FEMALE.
                    params["gender"] = if (gender.value == getApplication<App>().getString(R.string.male)) "MALE" else "FEMALE"
                }
                val isOnlyChildValue = isOnlyChile.value
                if (!isOnlyChildValue.isNullOrEmpty()) {
                    // Any non-empty text other than the localized yes string is sent as no.
                    params["isOnlyChile"] = if (isOnlyChile.value == getApplication<App>().getString(R.string.yes)) "yes" else "no"
                }
                val resultBean = BabyApi.addBabyProfile(params)
                if (resultBean.isSuccess) {
                    // The reload fills babyProfileData, so later confirms take the update path.
                    getBabyProfile()
                    EventPublisher.postBabyAddedProfile()
                    toast(getApplication<App>().getString(R.string.add_successed))
                } else {
                    when (resultBean.code) {
                        2010, 2011, 10000000 -> {
                            throw TokenException(resultBean.msg)
                        }
                        else -> throw ApiException(resultBean)
                    }
                }
            }.onFailure { e ->
                invokeContextAction { context ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        !is IgnoreException -> {
                            Core.alertException(context, e)
                        }
                    }
                }
            }
        }
    }

    private fun updateBabyProfile() {
        viewModelScope.launch {
            runCatching {
                // Sends a fresh model carrying every field, with the id taken from the loaded
                // profile.
                val bean = BabyProfileAModel().apply {
                    id = babyProfileData.value?.id
                    urlAddress = headerUrl.value
                    babyName = _name.value
                    nickname = _nickname.value
                    birthday = _birthday.value
                    // Unlike add, gender and only-child are always set here: an empty selection
                    // does not equal the localized string, so it is sent as FEMALE and no.
                    gender = if (_gender.value == getApplication<App>().getString(R.string.male)) "MALE" else "FEMALE"
                    setOnlyChild(if (_isOnlyChile.value == getApplication<App>().getString(R.string.yes)) "yes" else "no")
                }
                val result = BabyApi.updateBabyProfile(bean)
                if (result.isSuccess) {
                    // Reloads so the form shows what the server now holds, then notifies listeners
                    // through EventPublisher.
                    getBabyProfile()
                    EventPublisher.postBabyUpdatedProfile()
                    toast(getApplication<App>().getString(R.string.update_successed))
                } else {
                    when (result.code) {
                        2010, 2011, 10000000 -> {
                            throw TokenException(result.msg)
                        }
                        else -> throw ApiException(result)
                    }
                }
            }.onFailure { e ->
                invokeContextAction { context ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        !is IgnoreException -> {
                            Core.alertException(context, e)
                        }
                    }
                }
            }
        }
    }

    private fun getBabyProfile() {
        viewModelScope.launch {
            runCatching {
                val resultBean = BabyApi.getBabyProfile()
                if (resultBean.isSuccess) {
                    // A successful result with null data leaves the form fields unchanged and
                    // keeps onConfirmClick on the add path.
                    _babyProfileData.value = resultBean.data as BabyProfileAModel?
                    if (babyProfileData.value != null) {
                        val data = resultBean.data as BabyProfileAModel?
                        _headerUrl.value = data?.urlAddress
                        _name.value = data?.babyName
                        _nickname.value = data?.nickname
                        _birthday.value = data?.birthday
                        // Any gender other than MALE, null included, is shown as female. In the
                        // same way, an isOnlyChild value other than yes is shown as no.
                        _gender.value = if (data?.gender == "MALE") 
                            getApplication<App>().getString(R.string.male) 
                        else 
                            getApplication<App>().getString(R.string.female)
                        _isOnlyChile.value = if (data?.isOnlyChild() == "yes") 
                            getApplication<App>().getString(R.string.yes) 
                        else 
                            getApplication<App>().getString(R.string.no)
                    }
                } else {
                    when (resultBean.code) {
                        2010, 2011, 10000000 -> {
                            throw TokenException(resultBean.msg)
                        }
                        else -> throw ApiException(resultBean)
                    }
                }
            }.onFailure { e ->
                invokeContextAction { context ->
                    e.printStackTrace()
                    // Handled the same way as in requestIdentityProfile: first a toast, then token
                    // invalidation, then an alert for anything that is not an IgnoreException.
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        }
                        is TokenException -> {
                            (context.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        !is IgnoreException -> {
                            Core.alertException(context, e)
                        }
                    }
                }
            }
        }
    }
}
