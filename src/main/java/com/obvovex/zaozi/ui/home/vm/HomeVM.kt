/*
 * Backs the home screen. onCreate registers with the event bus and starts coroutines that load the
 * button group and banner, the user's identity, the baby profile, today's articles and the first
 * page of the feed. Each result is written into a private MutableLiveData and exposed to the UI
 * through a public field. The click handlers read the loaded identity to decide whether to open
 * the baby page or ask the user to pick an identity first. Identity and baby-profile events reload
 * both values, and onCleared removes the bus registration made in onCreate.
 */
package com.obvovex.zaozi.ui.home.vm

import quateria.core.AndMe

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.BabyApi
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.api.HomeApi
import com.obvovex.zaozi.api.RelationApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.model.ArticleAModel
import com.obvovex.zaozi.model.BannerAModel
import com.obvovex.zaozi.ui.baby.BabyFragment
import com.obvovex.zaozi.ui.baby.model.BabyProfileAModel
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData
import com.obvovex.zaozi.ui.home.model.ButtonGroupAModel
import com.obvovex.zaozi.ui.identity.Entrance
import com.obvovex.zaozi.ui.identity.IdentityFragment
import com.obvovex.zaozi.ui.identity.model.IdentityAModel
import com.obvovex.zaozi.ui.search.home.HomeSearchFragment
import com.obvovex.zaozi.utils.showCommonAlertPopup
import com.obvovex.zaozi.widget.popup.CommonAlertPopup

import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The refresh and load-more paging relies on currentPage, onLoadMoreSuccess and onLoadMoreError
 * from ZMRefreshLoadMoreViewModel, so the feed methods below share that counter.
 */
class HomeVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {
    private val _userIdentityInfo = MutableLiveData<IdentityAModel>()
    /**
     * Starts explicitly at null, so observers get null until requestBabyProfile succeeds, and
     * again if the server returns no profile.
     */
    private val _babyProfileData = MutableLiveData<BabyProfileAModel?>(null)
    private val _articleTodayData = MutableLiveData<List<ArticleAModel>>()
    private val _bannerData = MutableLiveData<List<BannerAModel>>()
    private val _buttonGroup = MutableLiveData<List<ButtonGroupAModel>>()
    /**
     * The feed goes out through two streams: refreshData only ever carries page 1, and
     * loadMoreData carries each later page.
     */
    private var _refreshData = MutableLiveData<List<StaggeredData>>()
    private var _loadMoreData = MutableLiveData<List<StaggeredData>>()

    val userIdentityInfo: LiveData<IdentityAModel> = _userIdentityInfo
    val babyProfileData: LiveData<BabyProfileAModel?> = _babyProfileData
    val articleTodayData: LiveData<List<ArticleAModel>> = _articleTodayData
    val bannerData: LiveData<List<BannerAModel>> = _bannerData
    val buttonGroup: MutableLiveData<List<ButtonGroupAModel>> = _buttonGroup
    val refreshData: MutableLiveData<List<StaggeredData>> = _refreshData
    val loadMoreData: MutableLiveData<List<StaggeredData>> = _loadMoreData

    /**
     * Both click handlers go through babyPage and differ only in the page type, which is passed to
     * BabyFragment under "page_type".
     */
    fun babyProfileClick(view: View) {
        val context = view.context
        babyPage(context, "page_baby_profile")
    }

    fun babyHomeClick(view: View) {
        val context = view.context
        babyPage(context, "page_baby_homeland")
    }

    /**
     * The whole method depends on whether requestIdentityProfile has delivered a value. While that
     * value is null (still loading, or the request failed), the method shows the identity prompt
     * instead of navigating.
     */
    private fun babyPage(context: Context, pageType: String) {
        if (userIdentityInfo.value != null) {
            // Overwrites the shared AppData.babyId on every call, even with null when the identity
            // has no baby.
            AppData.babyId = userIdentityInfo.value?.babyId

            // For example, a babyId of null or "" gives hasBabyInfo = false, and any other string
            // gives true.
            val hasBabyInfo = userIdentityInfo.value?.babyId.isNullOrEmpty().not()
            // True for every auth value except "VIEWABLE", including a null auth.
            val isParent = userIdentityInfo.value?.auth != "VIEWABLE"

            val bundle = Bundle().apply {
                putBoolean("extra_data", hasBabyInfo)
                putBoolean("extra_type", isParent)
                putString("page_type", pageType)
            }

            startActivity(
                BaseActivity.newContainerIntent(context, BabyFragment::class.java, bundle)
            )
        } else {
            // Prefers the current top activity from the activity stack as the host for the popup
            // and falls back to the clicked view's context when the stack has none.
            showCommonAlertPopup(
                AndMe.amAppManager.activityStack.current ?: context,
                "你还没有选择身份，请先选择身份",
                object : CommonAlertPopup.OnClickListener {
                    // Opens identity selection with the HOMELAND entrance. When an
                    // IDENTITY_SELECTED_SUCCESS event later arrives, onEventMessage reloads
                    // userIdentityInfo, so the next click can pass the check above.
                    override fun onConfirm() {

                        val bundle = Bundle().apply {
                            putString("extra_data", Entrance.HOMELAND.value)
                        }

                        startActivity(
                            BaseActivity.newContainerBuilder(AndMe.amAppManager.activityStack.current ?: context, IdentityFragment::class.java)
                                .setTransparentBar()
                                .setFragmentArgument(bundle)
                                .setLightMode(true)
                                .build()
                        )
                    }

                    // Cancelling leaves every value unchanged, so the next click shows the prompt
                    // again.
                    override fun onCancel() {

                    }
                },
            )
        }
    }

    /**
     * Each click fetches a new list and replaces the whole articleTodayData value.
     */
    fun changeArticleClick(view: View) {
        requestArticleToday()
    }

    fun searchClick(view: View) {
        // Uses the application-wide context AndMe.ctx rather than the view's context.
        startActivity(
            BaseActivity.newContainerIntent(AndMe.ctx, HomeSearchFragment::class.java)
        )
    }

    /**
     * Registration comes before the loads so that events posted while they run still reach
     * onEventMessage. Each request* call launches its own coroutine, so the results can arrive in
     * any order.
     */
    override fun onCreate() {
        super.onCreate()

        EventBus.register(this)

        requestData()
        requestIdentityProfile()
        requestBabyProfile()
        requestArticleToday()
        refreshArticleData()
    }

    private fun requestData() {
        // The two calls here run one after the other in a single coroutine, so a failed
        // button-group response throws before the banner is ever requested.
        viewModelScope.launch {
            try {
                val buttonGroupRes = HomeApi.getButtonGroup()

                if (buttonGroupRes.isSuccess) {
                    _buttonGroup.value = buttonGroupRes.data
                } else if (buttonGroupRes.code == 2010 || buttonGroupRes.code == 2011 || buttonGroupRes.code == 10000000) {
                    throw TokenException(buttonGroupRes.msg)
                } else {
                    throw ApiException(buttonGroupRes)
                }

                val bannerRes = HomeApi.getBanner()

                if (bannerRes.isSuccess) {
                    _bannerData.value = bannerRes.data
                } else if (bannerRes.code == 2010 || bannerRes.code == 2011 || bannerRes.code == 10000000) {
                    throw TokenException(bannerRes.msg)
                } else {
                    throw ApiException(bannerRes)
                }

            } catch (e: Throwable) {
                // The same dispatch appears in every request. It prints the stack trace, then
                // shows a toast for ToastException, calls the application's onTokenInvalid for
                // TokenException, stays silent for IgnoreException and passes anything else to
                // Core.alertException.
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        is IgnoreException -> Unit
                        else -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    private fun requestIdentityProfile() {
        viewModelScope.launch {
            try {
                val identityRes = RelationApi.queryUserIdentityInfo()

                if (identityRes.isSuccess) {
                    _userIdentityInfo.value = identityRes.data
                } else if (identityRes.code == 2010 || identityRes.code == 2011 || identityRes.code == 10000000) {
                    throw TokenException(identityRes.msg)
                } else {
                    throw ApiException(identityRes)
                }
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        is IgnoreException -> Unit
                        else -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    private fun requestBabyProfile() {
        viewModelScope.launch {
            try {
                val profileRes = BabyApi.getBabyProfile()

                if (profileRes.isSuccess) {
                    // A successful response with null data sets the profile back to null.
                    _babyProfileData.value = profileRes.data
                } else if (profileRes.code == 2010 || profileRes.code == 2011 || profileRes.code == 10000000) {
                    throw TokenException(profileRes.msg)
                } else {
                    throw ApiException(profileRes)
                }
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        is IgnoreException -> Unit
                        else -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    private fun requestArticleToday() {
        viewModelScope.launch {
            try {
                val articleTodayRes = HomeApi.getArticleToday()

                if (articleTodayRes.isSuccess) {
                    _articleTodayData.value = articleTodayRes.data
                } else if (articleTodayRes.code == 2010 || articleTodayRes.code == 2011 || articleTodayRes.code == 10000000) {
                    throw TokenException(articleTodayRes.msg)
                } else {
                    throw ApiException(articleTodayRes)
                }
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        is IgnoreException -> Unit
                        else -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    private fun refreshArticleData() {
        // The counter is reset before the coroutine starts, so a load-more that follows this
        // refresh asks for page 2.
        currentPage = 1

        viewModelScope.launch {
            try {
                // 动态
                val refreshArticleRes = CircleApi.getDiscoverTopicPageAsync("", currentPage, 20)

                // No isSuccess check is made here: the records are published as returned, and the
                // value is null when the response has no data.
                _refreshData.value = refreshArticleRes.data?.records

                // The flag passed is true whenever the page held at least one record. For example,
                // 5 records pass true and another load-more is allowed, while 0 records or null
                // data pass false.
                onLoadMoreSuccess((refreshArticleRes.data?.records?.size ?: 0) > 0)
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        is IgnoreException -> Unit
                        else -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    fun loadMoreArticleData() {
        // The counter is incremented before the request uses it. For example, after a refresh the
        // first call asks for page 2.
        currentPage++

        viewModelScope.launch {
            try {
                // 动态
                val loadMoreArticleRes = CircleApi.getDiscoverTopicPageAsync("", currentPage, 20)

                _loadMoreData.value = loadMoreArticleRes.data?.records

                onLoadMoreSuccess((loadMoreArticleRes.data?.records?.size ?: 0) > 0)
            } catch (e: Throwable) {
                // The counter is rolled back so that a retry asks for the same page. For example,
                // if page 3 fails, currentPage goes back to 2 and the next call requests 3 again.
                currentPage--
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        is IgnoreException -> Unit
                        else -> Core.alertException(it, e)
                    }
                }
                // The base class is notified after the error has been reported, so its load-more
                // state leaves the loading phase.
                onLoadMoreError(e)
            }
        }
    }

    /**
     * Subscribers are delivered on the main thread. The handler only starts coroutines, which
     * update the LiveData values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: CommonEvent<Any>) {
        when (event.name) {
            "BABY_PROFILE_ADDED", "BABY_PROFILE_UPDATED", "IDENTITY_SELECTED_SUCCESS" -> {
                requestBabyProfile()
                requestIdentityProfile()
            }
        }
    }

    override fun onCleared() {
        // This balances the register call in onCreate, so the bus stops delivering events to a
        // cleared view model.
        EventBus.unregister(this)
        super.onCleared()
    }

}
