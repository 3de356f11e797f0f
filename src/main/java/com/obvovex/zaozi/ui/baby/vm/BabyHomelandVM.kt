/*
 * Backs the baby homeland screen by loading the kinsfolk list and the user's relation to the baby
 * when created, exposing the list as LiveData. Mom and dad clicks open an info screen if that
 * parent exists, or else share an invite of that type. The invite click always shares an "other"
 * invite. The view model registers with the event bus in onCreate and unregisters in onDestroy,
 * and reloads the list when a refresh event arrives.
 */
package com.obvovex.zaozi.ui.baby.vm

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.app.BaseActivity
import com.obvovex.core.tryUi
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.ShareHelper
import com.obvovex.zaozi.api.BabyApi
import com.obvovex.zaozi.api.RelationApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.ui.baby.BabyHomelandInfoFragment
import com.obvovex.zaozi.ui.baby.model.KinsfolkListAModel
import com.obvovex.zaozi.ui.identity.model.IdentityAModel

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BabyHomelandVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {

    private val _kinsfolkData = MutableLiveData<KinsfolkListAModel>()
    /**
     * Read once when the view model is built, so every later share call uses this value.
     */
    private var babyId = AppData.babyId

    var kinsfolkData: LiveData<KinsfolkListAModel> = _kinsfolkData

    /**
     * Set asynchronously by queryUserIdentityInfo, so a click before that response arrives puts a
     * null auth into the bundle.
     */
    var userIdentityInfo: IdentityAModel? = null

    override fun onCreate() {
        super.onCreate()
        EventBus.register(this)
        getKinsfolkList()
        queryUserIdentityInfo()
    }

    /**
     * 点击 妈妈
     */
    fun momClick(view: View) {
        // A present mom record opens the info screen with the user's auth and the mom's id;
        // without one, control falls through to a "mom" invite.
        if (kinsfolkData.value?.mom !=null){
            val bundle = Bundle()
            bundle.putString("extra_type",userIdentityInfo?.auth)
            bundle.putString("extra_data",kinsfolkData.value?.mom?.id)
            startActivity(
                BaseActivity.newContainerIntent(
                    view.context,
                    BabyHomelandInfoFragment::class.java,
                    bundle
                )
            )
            return
        }
        share("mom")
    }

    /**
     * 点击 爸爸
     */
    fun dadClick(view: View) {
        if (kinsfolkData.value?.dad !=null){
            val bundle = Bundle()
            bundle.putString("extra_type",userIdentityInfo?.auth)
            bundle.putString("extra_data",kinsfolkData.value?.dad?.id)
            startActivity(BaseActivity.newContainerIntent(view.context, BabyHomelandInfoFragment::class.java, bundle))
            return
        }
        share("dad")
    }

    /**
     * 点击 邀请亲友
     */
    fun inviteClick(view: View) {
        share("other")
    }

    /**
     * 分享
     */
    private fun share(type: String) {
        ShareHelper.shareInviteKinsfolk(babyId,type)
    }

    fun getKinsfolkList() {
        viewModelScope.launch {
            tryUi {
                val response = BabyApi.getKinsfolkList()
                // Setting value directly works because viewModelScope runs on the main dispatcher
                // by default.
                _kinsfolkData.value = response.data
            }
        }
    }

    /**
     * 查询宝贝与用户关系
     */
    private fun queryUserIdentityInfo() {
        viewModelScope.launch {
            tryUi {
                val response = RelationApi.queryUserIdentityInfo()
                userIdentityInfo = response.data
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommonEvent<*>) {
        // Only BABY_HOMELAND_REFRESH reloads the kinsfolk list; every other event name is ignored.
        when (event.name) {
            "BABY_HOMELAND_REFRESH" -> {
                getKinsfolkList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so events stop reaching this view model after it
        // is destroyed.
        EventBus.unregister(this)
    }
}
