/*
 * Loads one circle's homepage model by id through CircleApi and publishes it and its join state as
 * LiveData, from which a join-count label is derived. Every click handler returns early until
 * loadParentData has stored a model, then opens the detail or owner-article screen, toggles
 * membership or shows the share popup. Errors thrown in those handlers go to handleUiError, which
 * picks a toast, the app's token-invalid hook or an alert. updateCircleFollowState keeps the
 * stored model's isJoin and the join LiveData in step.
 */
package com.obvovex.zaozi.ui.cmty.circle.detail

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshViewModel
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.model.CircleHomepageAModel
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.cmty.commom.NestedParentRefreshDataVM
import com.obvovex.zaozi.ui.cmty.support.CircleJoinAct
import com.obvovex.zaozi.ui.cmty.support.MorePopupAct
import com.obvovex.zaozi.ui.cmty.support.ShareAct
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import pritaria.text.FormatsKm

open class CircleHomepageVM(application: Application) : ZMRefreshViewModel(application), NestedParentRefreshDataVM {
    override val viewModel: BaseViewModel
        get() = this

    /**
     * Must be set before loadParentData runs; it is also passed to the detail screen as its
     * extra_data argument.
     */
    var id = ""

    protected val _dataEvent = MutableLiveData<CircleHomepageAModel>()
    val dataEvent : LiveData<CircleHomepageAModel> = _dataEvent

    /**
     * Counts up to 11000 print as plain integers, e.g. 10500 gives "10500人加入", while 25000 becomes
     * 25000 / 10000 = 2.5 passed through FormatsKm.toDecimal1 plus a "w" suffix. A null model
     * counts as 0.
     */
    val joinText: LiveData<String> = Transformations.map(_dataEvent) {
        val sb = StringBuilder()
        val joinNum = it?.joinNum ?: 0
        sb.append(
            if (joinNum > 100000000) {
                "${FormatsKm.toDecimal1(joinNum.toDouble() / 100000000)}亿"
            } else if (joinNum > 11000) {
                "${FormatsKm.toDecimal1(joinNum.toDouble() / 10000)}w"
            } else {
                joinNum
            }
        )
        sb.append("人加入").toString()
    }

    protected val _isJoinEvent = MutableLiveData<Boolean>()
    val isJoinEvent : LiveData<Boolean> = _isJoinEvent

    fun isParentDataValid(): Boolean {
        return (_dataEvent.value != null)
    }

    /**
     * Throws instead of returning false on an unsuccessful result. It returns false only when the
     * call succeeds with null data. Both LiveData are set with value, so this must run on the main
     * thread.
     */
    override suspend fun loadParentData(isRefreshWhenDispatchOnChild: Boolean): Boolean {
        val result = CircleApi.getCircleHomepage(id)
        if (!result.isSuccess) {
            // these codes mean the login token is no longer valid
            if (result.code == 2010 || result.code == 2011 || result.code == 10000000) {
                throw TokenException(result.msg)
            }
            throw ApiException(result)
        }
        _dataEvent.value = result.data
        // A model without an isJoin value is shown as not joined.
        _isJoinEvent.value = _dataEvent.value?.isJoin ?: false
        return (_dataEvent.value != null)
    }

    //圈子详情页
    fun goCircleDetail(v: View) {
        if (!isParentDataValid()) return
        try {
            startActivity(BaseActivity.newContainerIntent(v.context, CircleDetailFragment::class.java, bundleOf("extra_data" to id)))
        } catch (t: Throwable) {
            invokeContextAction { handleUiError(it, t) }
        }
    }

    //加入圈子
    fun onJoinClick(v: View) {
        if (!isParentDataValid()) return
        // A nearly transparent button is treated as hidden, so clicks on it are ignored.
        if (v.alpha < 0.1f) return

        try {
            val data = _dataEvent.value ?: return
            CircleJoinAct().switchCircleFollowState(VCircle(data), this)
        } catch (t: Throwable) {
            invokeContextAction { handleUiError(it, t) }
        }
    }

    //更新首页的加入圈子的状态
    fun updateCircleFollowState(newState: Boolean) {
        // The model is changed in place rather than re-posted, so joinText is not recomputed, but
        // a later VCircle built from it sees the new state.
        _dataEvent.value?.let {
            it.isJoin = newState
        }
        _isJoinEvent.value = newState
    }

    //查看全部原创
    fun seeMoreOwnerArticle(v: View) {
        if (!isParentDataValid()) return
        try {
            startActivity(
                BaseActivity.newContainerIntent(
                    v.context,
                    CircleOwnerArticleFragment::class.java,
                    CircleOwnerArticleFragment.newArgs(dataEvent.value!!)
                )
            )
        } catch (t: Throwable) {
            invokeContextAction { handleUiError(it, t) }
        }
    }

    fun onHDMoreMenuClick(v: View) {
        val data = dataEvent.value
        if (data == null) return

        val context = v.context
        try {
            MorePopupAct().showSharePop(v.context) {
                ShareAct.shareCircle(v.context, data)
            }
        }
        catch (t: Throwable) {
            handleUiError(context, t)
        }
    }

    // shows a failed UI action to the user according to the kind of error
    private fun handleUiError(context: Context, t: Throwable) {
        t.printStackTrace()
        // The checks run in this order. A ToastException is shown as a short toast, and an
        // IgnoreException is only logged.
        if (t is ToastException) {
            Toast.makeText(
                context,
                Core.getFriendlyMsg(t),
                Toast.LENGTH_SHORT
            ).show()
        }
        else
        if (t is TokenException) {
            (context.applicationContext as BaseApp).onTokenInvalid(t)
        }
        else if (t !is IgnoreException) {
            Core.alertException(context, t)
        }
    }

}
