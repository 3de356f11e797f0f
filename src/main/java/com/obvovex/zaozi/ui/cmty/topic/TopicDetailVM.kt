/*
 * Drives a topic detail screen: it loads the topic once, then hands refreshing over to the comment
 * logic it extends, and it handles the screen's click actions. The loaded detail is kept in
 * topicDataEvent. followState and showFollowView are derived from it, and every click handler
 * reads it, so the handlers do nothing useful until a refresh has filled it. Each handler maps a
 * caught error to a user response in the same way: a toast for ToastException, the app's
 * token-invalid handling for TokenException, silence for IgnoreException, and an alert for
 * anything else.
 */
package com.obvovex.zaozi.ui.cmty.topic

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.model.StaggerTopicAModel
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageFragment
import com.obvovex.zaozi.ui.cmty.comment.CommentVM
import com.obvovex.zaozi.ui.cmty.support.MorePopupAct
import com.obvovex.zaozi.ui.cmty.support.PersonFollowAct
import com.obvovex.zaozi.ui.cmty.support.TopicDelAct
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicDetailVM(application: Application) :
    CommentVM(application) {
    /**
     * Written only by onRefresh, and only while it is still null, so later refreshes reuse the
     * first loaded detail instead of fetching it again.
     */
    val topicDataEvent: MutableLiveData<VTopicDetail> = MutableLiveData()
    /**
     * Kept apart from the detail because the follow callback changes attentionFlag in place, and
     * that change does not make topicDataEvent emit; this field is what observers see change.
     */
    val followState: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Recomputed only when topicDataEvent emits. For example, a topic whose publisher equals
     * AppData.uid gives false, so the follow control stays hidden on the user's own posts.
     */
    val showFollowView: LiveData<Boolean> = Transformations.map(topicDataEvent) {
        it != null && it.publisher != AppData.uid
    }

    private fun isDataValid(): Boolean {
        return topicDataEvent.value != null
    }

    /**
     * The topic fetch runs on the IO dispatcher, and the result is assigned back on the main
     * scope. Failure codes 2010, 2011 and 10000000 become TokenException, and every other failure
     * becomes ApiException. Both land in the catch block below.
     */
    override fun onRefresh() {
        viewModelScope.launch {
            try {
                if (topicDataEvent.value == null) {
                    topicDataEvent.value = withContext(Dispatchers.IO) {
                        val apiResult = Api.circle.getTopicDetail(contentId)
                        if (apiResult.isSuccess) {
                            apiResult.data
                        } else {
                            when (apiResult.code) {
                                2010, 2011, 10000000 -> {
                                    throw TokenException(apiResult.msg)
                                }
                                else -> {
                                    throw ApiException(apiResult)
                                }
                            }
                        }
                    }
                }
                // A successful response with null data ends the refresh as a success without
                // calling CommentVM's refresh. followState must be set before super.onRefresh so
                // the follow state shows together with the rest of the page.
                if (topicDataEvent.value == null) {
                    onRefreshSuccess()
                } else {
                    followState.value = topicDataEvent.value?.attentionFlag ?: false
                    super.onRefresh()
                }
            } catch (e: Throwable) {
                // Errors are reported through whatever context invokeContextAction supplies,
                // because a ViewModel has no view of its own here.
                invokeContextAction { it ->
                    e.printStackTrace()
                    when (e) {
                        is ToastException ->
                            Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(e)
                        }
                        is IgnoreException -> {
                        }
                        else -> {
                            Core.alertException(it, e)
                        }
                    }
                }
                // Code 3007 posts a deletion event for contentId before the refresh is marked as
                // failed.
                if (e is ApiException && e.apiResult.code == 3007) {
                    EventPublisher.postPostDeleted(contentId)
                }
                // Called for every caught error, including those that were silently ignored above.
                onRefreshError(e)
            }
        }
    }

    /**
     * Requests the opposite of the current attentionFlag. For example, if attentionFlag is false,
     * a follow is requested. When the action reports back, the callback writes the result into
     * both the detail and followState.
     */
    fun onFollowClick(view: View) {
        if (!isDataValid()) {
            return
        }
        val uid = topicDataEvent.value?.publisher
        // An empty publisher id shows a toast instead of starting a follow request.
        if (uid == null || uid.isEmpty()) {
            toast("uid is empty.")
            return
        }
        // Non-null here because isDataValid returned true above.
        val detail = topicDataEvent.value!!
        val activity = view.context
        try {
            val personFollowAct = PersonFollowAct { _: String, follow: Boolean ->
                topicDataEvent.value?.attentionFlag = follow
                followState.value = follow
            }
            personFollowAct.changeUserFollowState(
                detail.publisher ?: "",
                !detail.attentionFlag,
                detail.userNickName,
                this
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            when (e) {
                is ToastException ->
                    Toast.makeText(activity, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                is TokenException -> {
                    (activity.applicationContext as BaseApp).onTokenInvalid(e)
                }
                is IgnoreException -> {
                }
                else -> Core.alertException(activity, e)
            }
        }
    }

    /**
     * The popup's callback only builds the delete confirmation. The actual delete, and what
     * follows it, runs in TopicDelAct's callback.
     */
    fun onMoreClick(view: View) {
        val data = topicDataEvent.value ?: return
        val context = view.context
        try {
            val act = MorePopupAct()
            act.showTopicMorePopup(view.context, data as StaggerTopicAModel) {
                val delAct = TopicDelAct(data.id ?: "", this, true) {
                    // After a delete succeeds, the screen closes, a toast confirms it, and a
                    // deletion event is posted with the topic id; a null id is posted as an empty
                    // string.
                    finish()
                    toast("删除成功")
                    EventPublisher.postPostDeleted(data.id ?: "")
                }
                delAct.alertForDelete(view.context)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            when (e) {
                is ToastException ->
                    Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                }
                is IgnoreException -> {
                }
                else -> Core.alertException(context, e)
            }
        }
    }

    /**
     * A detail with no circleId makes the click do nothing, with no message.
     */
    fun onCircleClick(view: View) {
        if (!isDataValid()) {
            return
        }
        val circleId = topicDataEvent.value?.circleId
        if (circleId == null || circleId.isEmpty()) {
            return
        }
        val context = view.context
        try {
            CircleHomepageFragment.start(view.context, circleId)
        } catch (e: Throwable) {
            e.printStackTrace()
            when (e) {
                is ToastException ->
                    Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                }
                is IgnoreException -> {
                }
                else -> Core.alertException(context, e)
            }
        }
    }


    /**
     * Opens the topic category page in a container activity, passing topicId as its argument. An
     * empty or missing topicId makes the click do nothing.
     */
    fun onTopicClick(view: View) {
        if (!isDataValid()) {
            return
        }
        val topicId = topicDataEvent.value?.topicId
        if (topicId == null || topicId.isEmpty()) {
            return
        }
        val context = view.context
        try {
            startActivity(
                BaseActivity.newContainerIntent(
                    view.context,
                    TopicCtgContentHomePageFragment::class.java,
                    TopicCtgContentHomePageFragment.newArgs(topicId)
                )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            when (e) {
                is ToastException ->
                    Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                }
                is IgnoreException -> {
                }
                else -> Core.alertException(context, e)
            }
        }
    }

    /**
     * Unlike the other click handlers, this one reports errors through invokeContextAction rather
     * than through the view's context.
     */
    fun onUserInfoClick(view: View) {
        val uid = topicDataEvent.value?.publisher
        // Works without isDataValid: if the detail is not loaded, uid is null and the click is
        // ignored.
        if (uid.isNullOrEmpty()) {
            return
        }
        try {
            UserProfileFragment.start(view.context, uid)
        } catch (e: Throwable) {
            invokeContextAction { it ->
                e.printStackTrace()
                when (e) {
                    is ToastException ->
                        Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    is TokenException -> {
                        (it.applicationContext as BaseApp).onTokenInvalid(e)
                    }
                    is IgnoreException -> {
                    }
                    else -> Core.alertException(it, e)
                }
            }
        }
    }

}
