/*
 * Backs the user profile screen, for either the signed-in user or another user. Callers run init
 * first, and loadParentData then fills user and posts onUserPreparedEvent. For the signed-in user,
 * user comes from the local DAO, optionally after an API refresh. For anyone else it wraps a
 * single API result in a MutableLiveData. Most click handlers check isUserValid and do nothing
 * until that load has finished.
 */
package com.obvovex.zaozi.ui.user

import android.app.Application
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obvovex.core.Core
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.tryUi
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.model.UserAModel
import com.obvovex.zaozi.ui.cmty.commom.NestedParentRefreshDataVM
import com.obvovex.zaozi.ui.cmty.support.PersonFollowAct
import com.obvovex.zaozi.ui.user.collection.UserCollectionFragment
import com.obvovex.zaozi.ui.user.draft.DraftFragment
import com.obvovex.zaozi.ui.user.fans.MyFansFragment
import com.obvovex.zaozi.ui.user.follow.FollowFragment
import com.obvovex.zaozi.ui.user.setting.SettingFragment

class UserProfileVM(application: Application) :
    BaseViewModel(application),
    NestedParentRefreshDataVM {

    /**
     * Being lateinit, user must not be read before loadParentData has assigned it.
     */
    lateinit var user: LiveData<UserAModel>
        private set

    override val viewModel: BaseViewModel = this

    var uid = ""
        private set

    val isSelf = MutableLiveData(true)

    /**
     * 是否显示返回按钮，例如从主页首个tab进入的个人信息页此时不需要返回按钮
     */
    val showNavigationBack = MutableLiveData(true)

    val onUserPreparedEvent = MutableLiveData(false)

    /**
     * This stays false until the posted true value is delivered, and postValue delivers it later
     * on the main thread.
     */
    val isUserValid: Boolean
        get() = onUserPreparedEvent.value ?: false

    fun init(uid: String, isMainScene: Boolean) {
        this.isSelf.value = uid == AppData.uid
        // The back button is hidden only when a user views their own profile from the main scene.
        // For example, self plus main scene gives false, and another user plus main scene gives
        // true.
        this.showNavigationBack.value = !this.isSelf.value!! || !isMainScene
        this.uid = uid
    }

    override suspend fun loadParentData(isRefreshWhenDispatchOnChild: Boolean): Boolean {
        // A null isSelf is handled the same way as another user's profile.
        if (isSelf.value ?: false) {
            if (isRefreshWhenDispatchOnChild) {
                // The refresh is awaited before the DAO LiveData is taken.
                UserApi.updateMyUserInfo()
            }
            user = AppData.userDao.loadUserByIdAsync(uid)
            onUserPreparedEvent.postValue(true)
        } else {
            val result = UserApi.getUser(uid)
            // This value is fetched once and does not change unless loadParentData runs again.
            user = MutableLiveData(result.data)
            onUserPreparedEvent.postValue(true)
        }
        return true
    }

    fun onFollowClick(v: View) {
        tryUi {
            val u = user.value ?: return@tryUi
            PersonFollowAct { _, favorite ->
                if (user is MutableLiveData<UserAModel>) {
                    user.value?.follow = favorite
                    (user as MutableLiveData<UserAModel>).value = user.value
                }
            }.changeUserFollowState(u.id, !u.follow, u.name, this@UserProfileVM)
        }
    }

    fun onSettingClick(v: View) {
        if (!isUserValid) {
            return
        }
        tryUi {
            Core.startContainerActivity(
                v.context,
                SettingFragment::class.java
            )
        }
    }

    fun onEditProfileClick(v: View) {
        if (!isUserValid) {
            return
        }
        tryUi {
            Core.startContainerActivity(
                v.context,
                UserProfileEditFragment::class.java
            )
        }
    }

    fun onMyFollowClick(v: View) {
        if (!isUserValid) {
            return
        }
        tryUi {
            Core.startContainerActivity(
                v.context,
                FollowFragment::class.java, FollowFragment.newArgs(uid)
            )
        }
    }

    fun onFansClick(v: View) {
        if (!isUserValid) {
            return
        }
        tryUi {
            Core.startContainerActivity(
                v.context,
                MyFansFragment::class.java, MyFansFragment.newArgs(uid)
            )
        }
    }

    fun onCollectionClick(v: View) {
        if (!isUserValid) {
            return
        }
        // Collections open only on the user's own profile.
        if (isSelf.value != true) {
            return
        }
        tryUi {
            Core.startContainerActivity(
                v.context,
                UserCollectionFragment::class.java
            )
        }
    }

    fun onDraftBoxClick(view: View) {
        // Unlike the other handlers, this one does not wait for isUserValid.
        tryUi {
            DraftFragment.start(view.context)
        }
    }

}
