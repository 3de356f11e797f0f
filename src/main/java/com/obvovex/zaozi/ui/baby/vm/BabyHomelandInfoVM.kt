/*
 * Drives a screen for one relative of a baby: it loads that record, works out what the viewer may
 * do with it, and lets them change its relationship role, nickname or permission level, open the
 * relative's profile, or delete it. requestKinsfolkInfoById fills the LiveData and derives the
 * editable, view-permission and delete flags by comparing the record's auth code with userAuth, so
 * userAuth and relativeId must be set before loading. Click handlers open popups whose callbacks
 * call the private update methods. Each update sends a map to RelationApi.updateUserIdentityInfo,
 * then reloads the record and posts an event. Every coroutine shares the same failure handling:
 * toast, token invalidation, silent ignore, or alert.
 */
package com.obvovex.zaozi.ui.baby.vm

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.App
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.BabyApi
import com.obvovex.zaozi.api.RelationApi
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.ui.baby.model.KinsfolkAModel
import com.obvovex.zaozi.ui.baby.popup.BabyHomelandPermissionPopup
import com.obvovex.zaozi.ui.baby.popup.BabyRelationshipPopup
import com.obvovex.zaozi.ui.identity.model.IdentityAModel
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.obvovex.zaozi.utils.showFullEditPopup
import com.obvovex.zaozi.utils.showOptionPopup
import com.obvovex.zaozi.utils.showWarningCommonAlertPopup
import com.obvovex.zaozi.widget.popup.BottomOptionPopup
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.obvovex.zaozi.widget.popup.CommonFullEditPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

/**
 * Holds one relative record at a time; each reload replaces all derived flags and the permission
 * label together.
 */
class BabyHomelandInfoVM(application: Application) : BaseViewModel(application) {
    private val _kinsfolkData: MutableLiveData<KinsfolkAModel> = MutableLiveData()
    private val _relations: MutableLiveData<List<IdentityAModel>> = MutableLiveData()
    /**
     * The flags start false, so controls bound to them stay hidden or disabled until a load
     * succeeds.
     */
    private val _isDeleteAble = MutableLiveData(false)
    private val _isViewPermission = MutableLiveData(false)
    private val _isEditable = MutableLiveData(false)
    private val _permission = MutableLiveData("")

    /**
     * The viewer's own auth code, compared against "PARENTS", "MANAGE", "EDITABLE" and "VIEWABLE".
     * Any other value, including the default "", is not ranked, so isViewPermission and isDelete
     * return false for it.
     */
    var userAuth: String? = ""
    /**
     * Compared with the loaded record's id in isEditable, only when the viewer and the record
     * share the same non-PARENTS auth.
     */
    var relativeId: String? = ""

    val relations: LiveData<List<IdentityAModel>> = _relations

    val kinsfolkData: LiveData<KinsfolkAModel> = _kinsfolkData

    val isViewPermission: LiveData<Boolean> = _isViewPermission

    val isDeleteAble: LiveData<Boolean> = _isDeleteAble

    val isEditable: LiveData<Boolean> = _isEditable
    /**
     * Holds the localized label from getPermissionContent, and is "" for PARENTS or unknown codes.
     */
    val permission: MutableLiveData<String> = _permission

    /**
     * Uses PARENT mode when the record's auth is "PARENTS" and OTHER mode otherwise. This matches
     * the typeCode that requestKinsfolkInfoById used ("dad,mom" or "other"), so the list in
     * relations fits the mode. An unloaded record gives OTHER, an empty list and roleId "".
     */
    fun relationshipClick(view: View) {
        /**
         * 点亲属关系
         */
        val relationship = if (kinsfolkData.value?.auth == "PARENTS") {
            BabyRelationshipPopup.Relationship.PARENT
        } else {
            BabyRelationshipPopup.Relationship.OTHER
        }
        XPopup.Builder(view.context)
            .popupAnimation(PopupAnimation.TranslateAlphaFromRight)
            .asCustom(
                BabyRelationshipPopup(
                    view.context,
                    relations.value ?: emptyList(),
                    relationship,
                    kinsfolkData.value?.roleId ?: "",
                ).setOnSelectListener(object : BabyRelationshipPopup.OnSelectListener {
                    // A chosen existing role is sent by its id and name; null fields become "".
                    override fun onSelected(data: IdentityAModel) {
                        updateRelation(data.id ?: "", data.roleName ?: "")
                    }

                    // A typed custom name first creates a new identity, and addCustomKinsfolk then
                    // assigns it.
                    override fun onCustom(relationship: String) {
                        addCustomKinsfolk(relationship)
                    }
                })
            )
            .show()
    }

    fun moreClick(view: View) {
        // The option popup has a single delete item, so position 0 is the only action handled.
        showOptionPopup(view.context, view.context.getString(R.string.delete_kinsfolk),object : BottomOptionPopup.OnItemClickListener{
            override fun onItemClick(position: Int) {
                if (position == 0){
                    showWarningCommonAlertPopup(view.context, "确认删除亲属？",object : CommonAlertPopup.OnClickListener{
                        // Deletion runs only after this second confirmation.
                        override fun onConfirm() {
                            deleteRelation()
                        }

                        // Cancelling leaves the record untouched.
                        override fun onCancel() {

                        }

                    })
                }
            }

        }
        ,view.context.getString(R.string.delete))
    }

    fun nicknameClick(view: View) {
        // Prefilled with the current nickname, or null before the record has loaded.
        showFullEditPopup(view.context,
            view.context.getString(R.string.nickname),
            kinsfolkData.value?.relativesNickname,
            view.context.getString(R.string.the_name_baby_call_you),
            listener = object : CommonFullEditPopup.OnCommonFullEditListener {
                override fun onConfirmClick(
                    content: String,
                    popup: CommonFullEditPopup
                ): Boolean {
                    // The request runs asynchronously, so true is returned to the popup before the
                    // server answers, whether or not the update later succeeds. The text is sent
                    // exactly as typed, including an empty string.
                    updateNickname(content)
                    return true
                }

                override fun onBackClick(popup: CommonFullEditPopup) {
                    // Back dismisses without sending anything.
                    popup.dismiss()

                }

            }
        )
    }

    fun permissionClick(view: View) {
        // Maps the record's auth code to the popup's preselected level. "PARENTS", any unknown
        // code or an unloaded record falls back to READER.
        val permission = when (kinsfolkData.value?.auth) {
            "VIEWABLE" -> BabyHomelandPermissionPopup.Permission.READER
            "EDITABLE" -> BabyHomelandPermissionPopup.Permission.WRITER
            "MANAGE" -> BabyHomelandPermissionPopup.Permission.MANAGER
            else -> {
                BabyHomelandPermissionPopup.Permission.READER
            }
        }
        XPopup.Builder(view.context).popupAnimation(PopupAnimation.TranslateAlphaFromRight)
            .asCustom(BabyHomelandPermissionPopup(view.context,
                permission,
                object : BabyHomelandPermissionPopup.OnSelectedListener {
                    override fun onSelected(permission: BabyHomelandPermissionPopup.Permission) {
                        // updatePermission turns the chosen level back into an auth code.
                        updatePermission(permission)
                    }
                })).show()
    }

    fun personalHomePageClick(view: View) {
        // Opens the profile of the record's relativeId, or of "" when nothing has loaded.
        UserProfileFragment.start(view.context, kinsfolkData.value?.relativeId ?: "")
    }

    fun requestKinsfolkInfoById(id: String) {
        viewModelScope.launch {
            runCatching {
                val result = BabyApi.getKinsfolkById(id)
                // Stored first, so click handlers that read kinsfolkData already see the new
                // record.
                _kinsfolkData.value = result.data
                // Parents get the "dad,mom" role list and everyone else gets "other". The list
                // loads in its own coroutine and is not awaited, so relations can update after the
                // flags below.
                if (result.data?.auth == "PARENTS") {
                    requestRelationListByCode("dad,mom", result.data?.babyId ?: "")
                } else {
                    requestRelationListByCode("other", result.data?.babyId ?: "")
                }
                // Flags use userAuth and relativeId as they are at this moment. Example: userAuth
                // "MANAGE" with record auth "EDITABLE" gives editable true, view-permission true,
                // deletable true and the writer label. A record with auth "PARENTS" gives false,
                // false, false and "".
                _isEditable.value = isEditable(result.data?.auth ?: "", result.data?.id ?: "")
                _isViewPermission.value = isViewPermission(result.data?.auth ?: "")
                _isDeleteAble.value = isDelete(result.data?.auth ?: "")
                _permission.value = getPermissionContent(result.data?.auth ?: "")
            }.onFailure { _throwable ->
                invokeContextAction {
                    // Toast exceptions show their friendly message, token exceptions go to the
                    // application's token handler, IgnoreException is dropped, and anything else
                    // raises an alert. Earlier LiveData values stay as they were.
                    _throwable.printStackTrace()
                    when (_throwable) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(_throwable), Toast.LENGTH_SHORT).show()
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(_throwable)
                        }

                        is IgnoreException -> {}
                        else -> Core.alertException(it, _throwable)
                    }
                }
            }
        }
    }

    /**
     * Same auth: a parent may edit another parent, while any other level may edit only the record
     * whose id equals relativeId. Different auth: PARENTS edits anything, MANAGE edits everything
     * but PARENTS, EDITABLE edits only levels below MANAGE, and the rest edit nothing. Example:
     * "EDITABLE" viewing "VIEWABLE" gives true, but viewing "MANAGE" gives false.
     */
    private fun isEditable(auth: String, id: String): Boolean {
        return if (userAuth == auth) {
            if (userAuth == "PARENTS") {
                true
            } else {
                relativeId == id
            }
        } else {
            when (userAuth) {
                "PARENTS" -> {
                    true
                }

                "MANAGE" -> {
                    auth != "PARENTS"
                }

                "EDITABLE" -> {
                    auth != "PARENTS" && auth != "MANAGE"
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * Never true for a record at the viewer's own level. Only PARENTS, for any other level, and
     * MANAGE, for non-parents, may see the permission setting. Example: "MANAGE" viewing
     * "VIEWABLE" gives true.
     */
    private fun isViewPermission(auth: String): Boolean {
        return if (userAuth == auth) {
            false
        } else {
            when (userAuth) {
                "PARENTS" -> {
                    true
                }

                "MANAGE" -> {
                    auth != "PARENTS"
                }

                "EDITABLE" -> {
                    false
                }

                "VIEWABLE" -> {
                    false
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * Follows the same rules as isViewPermission: a viewer can never delete at their own level,
     * and only PARENTS or MANAGE can delete a lower-ranked record.
     */
    private fun isDelete(auth: String): Boolean {
        return if (userAuth == auth) {
            false
        } else {
            when (userAuth) {
                "PARENTS" -> {
                    true
                }

                "MANAGE" -> {
                    auth != "PARENTS"
                }

                "EDITABLE" -> {
                    false
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * Only the three permission levels have labels, so "PARENTS" or an unknown code yields "".
     */
    private fun getPermissionContent(auth: String): String {
        return when (auth) {
            "VIEWABLE" -> {
                getApplication<App>().getString(R.string.permission_reader)
            }

            "EDITABLE" -> {
                getApplication<App>().getString(R.string.permission_writer)
            }

            "MANAGE" -> {
                getApplication<App>().getString(R.string.permission_manager)
            }

            else -> {
                ""
            }
        }
    }

    private fun requestRelationListByCode(typeCode: String, babyId: String) {
        viewModelScope.launch {
            runCatching {
                val result = RelationApi.queryIdentityByCodeWithBabyId(typeCode, babyId)
                // A failure leaves the previous list in place.
                _relations.value = result.data
            }.onFailure { _throwable ->
                invokeContextAction {
                    _throwable.printStackTrace()
                    when (_throwable) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(_throwable), Toast.LENGTH_SHORT).show()
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(_throwable)
                        }

                        is IgnoreException -> {}
                        else -> Core.alertException(it, _throwable)
                    }
                }
            }
        }
    }

    private fun updateRelation(roleId: String, roleName: String) {
        viewModelScope.launch {
            runCatching {
                // Reads the id at the moment of the click. Before a load it is "", and that empty
                // id is still sent.
                val kinsfolkId = kinsfolkData.value?.id ?: ""
                RelationApi.updateUserIdentityInfo(HashMap<String, String>().apply {
                    put("id", kinsfolkId)
                    put("roleId", roleId)
                    put("roleName", roleName)
                })
                // The reload launches its own coroutine, which refreshes the record, role list,
                // flags and label from the server.
                requestKinsfolkInfoById(kinsfolkId)
                // The same event is posted after every successful change, not only after a
                // deletion. It is skipped if the update throws, because runCatching stops at the
                // first exception.
                EventPublisher.postBabyDeleteKinsfolk()
            }.onFailure { _throwable ->
                invokeContextAction {
                    _throwable.printStackTrace()
                    when (_throwable) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(_throwable), Toast.LENGTH_SHORT).show()
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(_throwable)
                        }

                        is IgnoreException -> {}
                        else -> Core.alertException(it, _throwable)
                    }
                }
            }
        }
    }

    private fun updateNickname(nickname: String) {
        viewModelScope.launch {
            runCatching {
                val kinsfolkId = kinsfolkData.value?.id ?: ""
                // Only id and relativesNickname are sent; other fields are left out of the map.
                RelationApi.updateUserIdentityInfo(HashMap<String, String>().apply {
                    put("id", kinsfolkId)
                    put("relativesNickname", nickname)
                })
                requestKinsfolkInfoById(kinsfolkId)
                EventPublisher.postBabyDeleteKinsfolk()
            }.onFailure { _throwable ->
                invokeContextAction {
                    _throwable.printStackTrace()
                    when (_throwable) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(_throwable), Toast.LENGTH_SHORT).show()
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(_throwable)
                        }

                        is IgnoreException -> {}
                        else -> Core.alertException(it, _throwable)
                    }
                }
            }
        }
    }

    private fun updatePermission(permission: BabyHomelandPermissionPopup.Permission) {
        // This is the inverse of the mapping in permissionClick, and the when covers all three
        // levels.
        val code = when (permission) {
            BabyHomelandPermissionPopup.Permission.READER -> "VIEWABLE"
            BabyHomelandPermissionPopup.Permission.WRITER -> "EDITABLE"
            BabyHomelandPermissionPopup.Permission.MANAGER -> "MANAGE"
        }
        viewModelScope.launch {
            runCatching {
                val kinsfolkId = kinsfolkData.value?.id ?: ""
                RelationApi.updateUserIdentityInfo(HashMap<String, String>().apply {
                    put("id", kinsfolkId)
                    put("auth", code)
                })
                requestKinsfolkInfoById(kinsfolkId)
                EventPublisher.postBabyDeleteKinsfolk()
            }.onFailure { _throwable ->
                invokeContextAction {
                    _throwable.printStackTrace()
                    when (_throwable) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(_throwable), Toast.LENGTH_SHORT).show()
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(_throwable)
                        }

                        is IgnoreException -> {}
                        else -> Core.alertException(it, _throwable)
                    }
                }
            }
        }
    }

    /**
     * Public so the confirmation callback in moreClick can call it.
     */
    fun deleteRelation() {
        viewModelScope.launch {
            runCatching {
                val kinsfolkId = kinsfolkData.value?.id ?: ""
                RelationApi.deleteUserIdentity(kinsfolkId)
                EventPublisher.postBabyDeleteKinsfolk()
                // The screen closes only after the delete call and event succeed; on failure it
                // stays open and shows the error.
                finish()
            }.onFailure { _throwable ->
                invokeContextAction {
                    _throwable.printStackTrace()
                    when (_throwable) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(_throwable), Toast.LENGTH_SHORT).show()
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(_throwable)
                        }

                        is IgnoreException -> {}
                        else -> Core.alertException(it, _throwable)
                    }
                }
            }
        }
    }

    private fun addCustomKinsfolk(name: String) {
        viewModelScope.launch {
            runCatching {
                // Creates the custom identity under the record's babyId, or "" if nothing has
                // loaded.
                val result = RelationApi.addCustomIdentity(kinsfolkData.value?.babyId ?: "", name)
                EventPublisher.postBabyDeleteKinsfolk()
                // updateRelation starts its own coroutine, so a failure there is reported
                // separately and does not cancel the list refresh below.
                updateRelation(result.data?.id ?: "", result.data?.roleName ?: "")
                // Reloads the "other" list so the new custom role appears among the choices.
                requestRelationListByCode("other", kinsfolkData.value?.babyId ?: "")
            }.onFailure { _throwable ->
                invokeContextAction {
                    _throwable.printStackTrace()
                    when (_throwable) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(_throwable), Toast.LENGTH_SHORT).show()
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(_throwable)
                        }

                        is IgnoreException -> {}
                        else -> Core.alertException(it, _throwable)
                    }
                }
            }
        }
    }
}
