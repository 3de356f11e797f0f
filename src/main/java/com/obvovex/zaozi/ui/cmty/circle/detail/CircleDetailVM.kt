/*
 * Backs a circle detail screen. onRefresh fetches the circle and its members by circleId and
 * publishes the model through _dataEvent. The derived LiveData fields compute the join and post
 * summary, the member count text, the owner and manager flags, and the introduction and bulletin
 * texts from that model. Click handlers open the member list, the manager setup screen or an edit
 * popup only after a model has loaded. Edits go through submitInfo, whose success callback patches
 * the cached model and the matching text source, and every failure is routed by exception type to
 * a toast, the app's token handler or an alert.
 */
package com.obvovex.zaozi.ui.cmty.circle.detail

import android.app.Application
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshViewModel
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.model.CircleInfoWithMemberAModel
import com.obvovex.zaozi.model.CircleMemberAModel
import com.obvovex.zaozi.ui.cmty.circle.member.CircleAllMemberFragment
import com.obvovex.zaozi.ui.cmty.circle.member.CircleManagerSetFragment
import com.obvovex.zaozi.utils.showFullEditPopup
import com.obvovex.zaozi.widget.popup.CommonFullEditPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import pritaria.text.FormatsKm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CircleDetailVM(application: Application) : ZMRefreshViewModel(application) {

    /**
     * Must be set before onRefresh, because it is the only key sent to the fetch and the member
     * and manager screens.
     */
    var circleId: String = ""           // 圈子ID
    private val _dataEvent = MutableLiveData<CircleInfoWithMemberAModel>()
    val dataEvent: LiveData<CircleInfoWithMemberAModel> = _dataEvent             // 圈子数据
    /**
     * Counts above 100000000 are divided by 100000000.0 and get the 亿 suffix, and counts above
     * 11000 are divided by 10000.0 and get w. Otherwise the raw number is shown. For example,
     * 25000 gives toDecimal1(2.5) + "w", while 10500 and exactly 11000 stay as plain digits. A
     * missing model or count reads as 0.
     */
    val description: LiveData<String> = Transformations.map(_dataEvent) {
        "${(it?.joinNum ?: 0).let { num ->
            if (num > 100000000) {
                "${FormatsKm.toDecimal1(num / 100000000.0)}亿"
            } else if (num > 11000) {
                "${FormatsKm.toDecimal1(num / 10000.0)}w"
            } else {
                num.toString()
            }
        }}人加入·${(it?.topicNum ?: 0).let { num ->
            if (num > 100000000) {
                "${FormatsKm.toDecimal1(num / 100000000.0)}亿"
            } else if (num > 11000) {
                "${FormatsKm.toDecimal1(num / 10000.0)}w"
            } else {
                num.toString()
            }
        }}帖子"
    }             // 加入人数·帖子数描述
    // 圈主才可设置管理员
    val enableSetManager: LiveData<Boolean> = Transformations.map(_dataEvent) { it?.userId == AppData.uid }
    /**
     * False when no model has loaded or management is null. Only the management list is checked,
     * so the circle owner counts here only if listed there.
     */
    val isOwnerOrManager: LiveData<Boolean> = Transformations.map(_dataEvent) { it?.management?.any { x -> x.userId == AppData.uid } ?: false }        // 是否权限者
    /**
     * Uses the same thresholds as description, so 12000 members give "全部" + toDecimal1(1.2) +
     * "w人".
     */
    val allMemberCntDesc: LiveData<String> = Transformations.map(_dataEvent) { "全部" + ((it?.circlePersonCount ?: 0).let { num ->
        if (num > 100000000) {
            "${FormatsKm.toDecimal1(num / 100000000.0)}亿"
        } else if (num > 11000) {
            "${FormatsKm.toDecimal1(num / 10000.0)}w"
        } else {
            num.toString()
        }
    }) + '人' }     // 全部成员 数量描述文本

    /**
     * Exposed as MutableLiveData so the edit callback can set it directly. Each new dataEvent
     * value overwrites it, with a null introduction becoming "".
     */
    val onIntroductionSource: MutableLiveData<String> = MediatorLiveData<String>().also { live ->
        live.addSource(dataEvent) { model ->
            live.value = model?.introduction.orEmpty()
        }
    }
    val onBulletinSource: MutableLiveData<String> = MediatorLiveData<String>().also { live ->
        live.addSource(dataEvent) { model ->
            live.value = model?.bulletin.orEmpty()
        }
    }

    /**
     * Guards the click handlers so they do nothing until onRefresh has stored a model.
     */
    private fun isDataValid(): Boolean {
        return dataEvent.value != null
    }

    fun onRefresh() {
        // viewModelScope runs on the main thread, which is why the result can be assigned with
        // .value instead of postValue.
        viewModelScope.launch {
            try {
                val res = CircleApi.getCircleInfoWithMemberAsync(circleId)
                _dataEvent.value = res.data
                onRefreshSuccess()
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    // The first matching branch wins, so an exception that is both a
                    // ToastException and an IgnoreException is still toasted.
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
                // Called after the user-facing report, so the refresh state ends even on failure.
                onRefreshError(e)
            }
        }
    }

    /** see all member */
    fun seeAllMemberClick(view: View) {
        // Without loaded data, circleId may point to a circle that failed to load, so navigation
        // is skipped.
        if (!isDataValid()) return
        try {
            startActivity(
                BaseActivity.newContainerIntent(
                    view.context, CircleAllMemberFragment::class.java, CircleAllMemberFragment.newArgs(circleId)
                )
            )
        } catch (e: Throwable) {
            // Failures while building the intent or starting the activity are reported the same
            // way as refresh errors.
            invokeContextAction {
                e.printStackTrace()
                when (e) {
                    is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                    !is IgnoreException -> Core.alertException(it, e)
                }
            }
        }
    }

    /** go set admin */
    fun goSetAdminClick(view: View) {
        if (!isDataValid()) return
        try {
            startActivity(
                BaseActivity.newContainerIntent(
                    view.context, CircleManagerSetFragment::class.java, CircleManagerSetFragment.newArgs(circleId)
                )
            )
        } catch (e: Throwable) {
            invokeContextAction {
                e.printStackTrace()
                when (e) {
                    is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                    !is IgnoreException -> Core.alertException(it, e)
                }
            }
        }
    }

    /** [EVENT] update admins on ui */
    fun updateAdminsByEvent(admins: List<CircleMemberAModel>?) {
        if (!isDataValid()) return
        // The admin list is replaced on the existing model instance, not a copy.
        _dataEvent.value?.management = admins
        // Re-emitting the same instance makes every Transformations.map rerun, so isOwnerOrManager
        // and enableSetManager reflect the new admins. postValue lets event callers on any thread
        // use this.
        _dataEvent.postValue(_dataEvent.value)
    }

    /** edit introduction */
    fun onEditIntroductionClick(view: View) {
        if (!isDataValid()) return
        // The introduction editor is limited to 50 characters and starts from the currently shown
        // text, not the server copy.
        showFullEditPopup(view.context,
            "修改简介", onIntroductionSource.value.orEmpty(), "请输入", maxCount = 50,
            listener = object : CommonFullEditPopup.OnCommonFullEditListener {
                override fun onConfirmClick(content: String, popup: CommonFullEditPopup): Boolean {
                    submitInfo("introduction", content) {
                        toast("已修改")
                        popup.dismiss()
                        // Patches the cached model silently, without emitting, so later reads of
                        // dataEvent.value match. The derived summaries are not recomputed.
                        dataEvent.value?.introduction = content
                        onIntroductionSource.value = content
                    }
                    // The popup is dismissed only from the submitInfo success callback, so a
                    // failed submit leaves the typed text in place.
                    return false
                }

                override fun onBackClick(popup: CommonFullEditPopup) {
                    popup.dismiss()
                }
            }, setup = {
                it.mBinding.etContent.apply {
                    // Text starts at the top of a box at least three lines tall, matching a
                    // multi-line introduction.
                    gravity = Gravity.TOP
                    minLines = 3
                }
            }
        )
    }

    /** edit bulletin */
    fun onEditBulletinClick(view: View) {
        if (!isDataValid()) return
        // Unlike the introduction, no maxCount is passed, so the popup's default limit applies.
        showFullEditPopup(view.context,
            title = "修改公告", content = onBulletinSource.value.orEmpty(),
            listener = object : CommonFullEditPopup.OnCommonFullEditListener {
                override fun onConfirmClick(content: String, popup: CommonFullEditPopup): Boolean {
                    submitInfo("bulletin", content) {
                        toast("已修改")
                        popup.dismiss()
                        dataEvent.value?.bulletin = content
                        onBulletinSource.value = content
                    }
                    return false
                }

                override fun onBackClick(popup: CommonFullEditPopup) {
                    popup.dismiss()
                }
            }
        )
    }

    private fun submitInfo(key: String, content: String, doSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                showLoading()
                // Only the edited field and the circle id are sent. The id read relies on the
                // isDataValid check done before the popup opened.
                val fields = mapOf(
                    key to content,
                    "id" to dataEvent.value!!.id
                )
                // The network call runs off the main thread. Any non-success response becomes an
                // exception, so reaching the next line means the update succeeded.
                withContext(Dispatchers.IO) {
                    val res = Api.circle.updateCircleInfo(fields)
                    if (res.isSuccess) {
                        res
                    } else if (res.code == 2010 || res.code == 2011 || res.code == 10000000) {
                        // These response codes are turned into TokenException so the catch below
                        // hands them to onTokenInvalid instead of showing an alert.
                        throw TokenException(res.msg)
                    } else {
                        throw ApiException(res)
                    }
                }
                // Loading is hidden before doSuccess, so the toast and popup dismissal happen with
                // the indicator already gone.
                hideLoading()
                doSuccess.invoke()
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
                // Hidden only after reporting, so the indicator also clears when the request
                // fails.
                hideLoading()
            }
        }
    }
}
