package com.obvovex.zaozi.ui.main.vm

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import quateria.frame.lifecycle.SingleEvent

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.http.checkOrThrow
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.MessageApi
import com.obvovex.zaozi.api.PsychologyApi
import com.obvovex.zaozi.api.RelationApi
import com.obvovex.zaozi.data.UnreadCntManager
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.ui.identity.model.IdentityAModel
import com.obvovex.zaozi.ui.message.model.MsgUnReadNumAModel
import com.obvovex.zaozi.utils.PackageUtils
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

/**
 * Main screen model: the unread message counts of the badge, the push device token, the new
 * letters popup and the baby-family invitation.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    private val _messageNumEvent = MutableLiveData<MsgUnReadNumAModel?>()
    val messageNumEvent: LiveData<MsgUnReadNumAModel?> = _messageNumEvent

    /**
     * Fired when unread letters were found; their ids are in [letterUnreadIds].
     */
    val letterEvent = SingleEvent()
    var letterUnreadIds: List<String> = emptyList()
        private set

    private val _userIdentityInfo = MutableLiveData<IdentityAModel?>()
    val userIdentityInfo: LiveData<IdentityAModel?> = _userIdentityInfo

    private val _relations = MutableLiveData<List<IdentityAModel>?>()
    val relations: LiveData<List<IdentityAModel>?> = _relations

    override fun onCreate() {
        super.onCreate()
        requestLetters()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a message screen refreshes the badge.
        requestMessageNum()
    }

    fun requestMessageNum() {
        viewModelScope.launch {
            try {
                val data = MessageApi.getMessageUnReadNum().data
                _messageNumEvent.value = data
                UnreadCntManager.unreadData.value = data
                EventPublisher.postMessageUnReadNum(data)
            } catch (e: Throwable) {
                handleError(e, true)
            }
        }
    }

    /**
     * Tells the server which device this account receives pushes on.
     */
    fun bindUserDeviceToken(token: String) {
        viewModelScope.launch {
            try {
                val res = Api.user.bindUserDeviceToken(
                    appVersion = PackageUtils.getVersionName(getApplication()),
                    deviceToken = token
                )
                if (!res.isSuccess) {
                    if (res.code == 2010 || res.code == 2011 || res.code == 10000000) throw TokenException(res.msg)
                    throw ApiException(res)
                }
            } catch (e: Throwable) {
                handleError(e, true)
            }
        }
    }

    private fun requestLetters() {
        viewModelScope.launch {
            try {
                val groups = PsychologyApi.getLetterList().checkOrThrow().data
                letterUnreadIds = groups.orEmpty()
                    .flatMap { it.letterList.orEmpty() }
                    .filter { it.isRead == 0 }
                    .mapNotNull { it.id }
                if (letterUnreadIds.isNotEmpty()) {
                    letterEvent.call()
                }
            } catch (e: Throwable) {
                handleError(e, true)
            }
        }
    }

    /**
     * The invited user's current identity; a non-empty babyId means a baby is already linked.
     */
    fun queryUserIdentityInfo() {
        viewModelScope.launch {
            try {
                _userIdentityInfo.value = RelationApi.queryUserIdentityInfo().data
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * The relations of role [code] ("mom", "dad" or "other") the inviting baby offers.
     */
    fun requestRelationListByCode(code: String, babyId: String) {
        viewModelScope.launch {
            try {
                _relations.value = RelationApi.queryIdentityByCodeWithBabyId(code, babyId).data
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * Joins the baby's family with the relation [roleId]; [auth] is PARENTS for mom and dad,
     * VIEWABLE for relatives.
     */
    fun setIdentity(roleId: String?, roleName: String?, babyId: String?, auth: String) {
        viewModelScope.launch {
            try {
                joinFamily(roleId, roleName, babyId, auth)
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * Adds a relation the user typed in and joins the family with it.
     */
    fun addCustomKinsfolk(relationship: String, babyId: String?) {
        viewModelScope.launch {
            try {
                val identity = RelationApi.addCustomIdentity(babyId ?: "", relationship).data
                joinFamily(identity?.id, identity?.roleName ?: relationship, babyId, "VIEWABLE")
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    private suspend fun joinFamily(roleId: String?, roleName: String?, babyId: String?, auth: String) {
        val body = HashMap<String, String>()
        body["roleId"] = roleId ?: ""
        body["roleName"] = roleName ?: ""
        body["babyId"] = babyId ?: ""
        body["auth"] = auth
        RelationApi.setIdentity(body)
        toast("已加入宝宝家园")
        EventPublisher.postIdentitySelectedEvent()
    }

    /**
     * [background] requests (badge, letters, device token) only log their failures, apart from a
     * rejected token.
     */
    private fun handleError(e: Throwable, background: Boolean = false) {
        invokeContextAction {
            e.printStackTrace()
            when {
                e is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                background || e is IgnoreException -> {
                }
                e is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                else -> Core.alertException(it, e)
            }
        }
    }
}
