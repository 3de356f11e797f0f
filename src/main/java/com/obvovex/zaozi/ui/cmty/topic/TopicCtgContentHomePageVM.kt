/*
 * Backs a topic category home screen: onRefresh loads the model for id and posts it to dataEvent,
 * and summary and isFollow are mapped from that value for display. The click handlers read the
 * last loaded value, so they return without acting until a refresh has succeeded. onFollowClick
 * toggles the follow state on the server, changes the same model object and posts it again so both
 * mapped values update. Errors go through failToast, which reacts according to the exception type.
 */
package com.obvovex.zaozi.ui.cmty.topic

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshViewModel
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.model.TopicCtgContentHomePageAModel
import com.obvovex.zaozi.ui.cmty.publish.PublishFactory
import com.obvovex.zaozi.ui.cmty.publish.PublishFragment
import com.obvovex.zaozi.ui.cmty.support.MorePopupAct
import com.obvovex.zaozi.ui.cmty.support.ShareAct
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import pritaria.text.toDecimal1
import kotlinx.coroutines.launch

class TopicCtgContentHomePageVM(application: Application) : ZMRefreshViewModel(application) {

    private val _dataEvent = MutableLiveData<TopicCtgContentHomePageAModel>()
    val dataEvent = _dataEvent

    /**
     * Must be set before onRefresh or onFollowClick, which pass it unchanged to CircleApi.
     */
    var id = ""

    /**
     * Counts above 100,000,000 are divided into 亿 and counts above 11,000 into w (ten thousand),
     * so 25000 becomes 2.5 before toDecimal1 and the "w" suffix, while 10,500 stays "10500". A
     * null model or null count shows 0.
     */
    val summary = Transformations.map(dataEvent) {
        val sb = StringBuilder()
        val participationNum = it?.participationNum ?: 0
        sb.append(
                when {
                    participationNum > 100000000 -> participationNum.toDouble().div(100000000).toDecimal1() + "亿"
                    participationNum > 11000 -> participationNum.toDouble().div(10000).toDecimal1() + "w"
                    else -> participationNum.toString()
                }
        ).append("人参与").append(" ")
        val browseNum = it?.browseNum ?: 0
        sb.append(
                when {
                    browseNum > 100000000 -> browseNum.toDouble().div(100000000).toDecimal1() + "亿"
                    browseNum > 11000 -> browseNum.toDouble().div(10000).toDecimal1() + "w"
                    else -> browseNum.toString()
                }
        ).append("次浏览")
        sb.toString()
    }

    /**
     * A null model or null userAttention reads as not followed.
     */
    val isFollow = Transformations.map(_dataEvent) {
        it?.userAttention ?: false
    }

    fun onRefresh() {
        viewModelScope.launch {
            // The result of the try is kept so that onRefreshError runs after the catch, and only
            // when the load or onRefreshSuccess threw.
            val error = try {
                val ret = CircleApi.getTopicCtgContentHomePageAModelAsync(id)
                dataEvent.value = ret.data
                onRefreshSuccess()
                null
            } catch (e: Throwable) {
                invokeContextAction { it.failToast(e) }
                e
            }
            if (error != null) {
                onRefreshError(error)
            }
        }
    }

    fun onFollowClick(view: View) {
        val data = dataEvent.value ?: return
        viewModelScope.launch {
            try {
                // The view stays disabled for the whole request so repeated taps cannot send
                // overlapping toggles, and finally enables it again whether the call succeeds or
                // fails.
                view.isEnabled = false
                // A null flag counts as not followed, so the first toggle asks to follow.
                val status = !(data.userAttention ?: false)
                CircleApi.setTopicCtgContentFollowAsync(id, status)
                // Local state changes only after the call returns, so a failed request leaves the
                // model as it was. Posting the same object again re-runs the map transformations.
                data.userAttention = status
                if (status) {
                    toast("已关注")
                } else {
                    toast("已取消关注")
                }
                _dataEvent.value = data

            } catch (e: Throwable) {
                view.context.failToast(e)
            } finally {
                view.isEnabled = true
            }
        }
    }

    fun onMoreClick(view: View) {
        val context = view.context
        // Without a loaded model there is nothing to share, so the tap is ignored.
        val topicCtg = dataEvent.value ?: return
        try {
            MorePopupAct().showSharePop(view.context) {
                ShareAct.shareTopicCtg(view.context, topicCtg)
            }
        } catch (t: Throwable) {
            context.failToast(t)
        }
    }

    fun onSendClick(view: View) {
        val context = view.context
        val topicCtg = dataEvent.value ?: return
        try {
            // The draft is prefilled from the loaded topic category before the publish screen
            // opens.
            val preContent = PublishFactory.createNewTopicDraft(topicCtg)
            PublishFragment.start(view.context, preContent)
        } catch (t: Throwable) {
            context.failToast(t)
        }
    }
}

/**
 * Reports an error to the user: toast for [ToastException], token invalidation for
 * [TokenException], nothing for [IgnoreException], an alert otherwise.
 */
private fun Context.failToast(e: Throwable) {
    // The stack trace is printed for every error, ignored ones included.
    e.printStackTrace()
    when (e) {
        is ToastException -> Toast.makeText(this, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
        is TokenException -> (applicationContext as BaseApp).onTokenInvalid(e)
        is IgnoreException -> {
        }
        else -> Core.alertException(this, e)
    }
}
