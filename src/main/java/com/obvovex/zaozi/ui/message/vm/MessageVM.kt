/*
 * A view model for a message screen. On creation it fetches the broadcast list and exposes its
 * last item. It also pages through conversations, publishing the first page and each later page on
 * separate LiveData so the view can replace or append. Paging state (currentPage, pageSize) comes
 * from the refresh/load-more base class: requestData resets to page one, and loadMoreData advances
 * only on success. Every request catches any Throwable and reports it inside invokeContextAction,
 * while onResume re-reads notification permission and the click handlers open
 * MessageCommonFragment in a container activity.
 */
package com.obvovex.zaozi.ui.message.vm

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.manager.notification.NotificationManager
import com.obvovex.core.manager.notification.NotifyRequestListener
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.MessageApi
import com.obvovex.zaozi.ui.message.MessageCommonFragment
import com.obvovex.zaozi.ui.message.model.ConversationAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class MessageVM(application: Application): ZMRefreshLoadMoreViewModel(application){

    /**
     * Starts as an empty string, so observers see "" until a non-empty broadcast list arrives.
     */
    private val _broadCast = MutableLiveData("")
    private val _refreshData: MutableLiveData<List<ConversationAModel>> = MutableLiveData()
    private val _loadMoreData: MutableLiveData<List<ConversationAModel>> = MutableLiveData()

    val broadCast: LiveData<String>
        get() = _broadCast

    val refreshDataEvent:LiveData<List<ConversationAModel>> = _refreshData

    val loadMoreDataEvent: LiveData<List<ConversationAModel>> = _loadMoreData



    override fun onCreate() {
        super.onCreate()
        requestBroadCastData()
    }

    fun requestBroadCastData()
    {
        viewModelScope.launch {
            try {
                val data = MessageApi.getBroadcastList()
                val items = data.data
                // A null or empty list keeps the previous broadcast; otherwise the last entry is
                // shown, e.g. index 2 of a three-item list.
                if (!items.isNullOrEmpty())
                {
                    _broadCast.value = items[items.size-1]
                }
            } catch (e: Throwable) {
                // Report the failure on the UI with a context
                invokeContextAction {
                    e.printStackTrace()
                    // Branches are tried in order: ToastException shows a short toast,
                    // TokenException goes to the app's token handler, and anything else alerts
                    // unless it is an IgnoreException, which matches no branch and is dropped
                    // after the stack trace.
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    fun requestData()
    {
        viewModelScope.launch {
            try {
                // Reset before the request so a refresh always fetches page one, even after
                // load-more calls have moved the page forward.
                currentPage = 1
                val response = MessageApi.getConversationList(currentPage,pageSize)
                val data = response.data
                // Records may be null when the response body or its list is missing, and are
                // posted as they are.
                _refreshData.value = data?.records
                // More pages exist while current is below pages, and missing fields count as 0.
                // For example, current 1 and pages 3 gives true, current 3 and pages 3 gives
                // false, and a null body gives false.
                val next = (data?.current?:0)<(data?.pages?:0)
                onRefreshSuccess(next)
            } catch (e: Throwable) {
                // Report the failure on the UI with a context
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    fun loadMoreData()
    {
        viewModelScope.launch {
            try {
                // The page number is advanced only after the request succeeds, so a failed
                // request is retried with the same page.
                val page = currentPage + 1
                val response = MessageApi.getConversationList(page,pageSize)
                currentPage = page
                val data = response.data
                // Same next-page test as in requestData, read from this page's response.
                val next = (data?.current?:0)<(data?.pages?:0)
                // Posted to a separate LiveData from the refresh result so the view can append
                // rather than replace.
                _loadMoreData.value = data?.records
                onLoadMoreSuccess(next)
            } catch (e: Throwable) {
                // Report the failure on the UI with a context
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
            }
        }
    }

    private var _isNotifyEnable = MutableLiveData<Boolean>()

    var isNotifyEnable = _isNotifyEnable

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the flag follows any permission change made while the screen
        // was not in front.
        _isNotifyEnable.value = NotificationManager.areNotificationEnabled(getApplication())
    }

    fun openNotifyClick(view: View){
        // Requires the view's context to be a FragmentActivity; any other context type throws
        // ClassCastException here.
        val context = view.context as FragmentActivity
        // The listener callbacks do not touch the enabled flag; it is refreshed by the next
        // onResume.
        NotificationManager.requestNotification(context,object: NotifyRequestListener{
            override fun onSpecialDeny() {

            }

            override fun onSpecialGrand() {

            }
        })
    }

    fun onCollectionClick(view: View){
        val bundle = Bundle()
        // extra_data carries the title string and extra_type a fixed category key for
        // MessageCommonFragment; the follow and comment handlers differ only in these two values.
        bundle.putString("extra_data", view.context.getString(R.string.like_and_collection))
        bundle.putString("extra_type", "LIKE_COLLECTION")
        startActivity(BaseActivity.newContainerIntent(view.context, MessageCommonFragment::class.java, bundle))
    }

    fun onFollowClick(view: View){
        val bundle = Bundle()
        bundle.putString("extra_data", view.context.getString(R.string.add_follow))
        bundle.putString("extra_type", "NEW_FOLLOW")
        startActivity(BaseActivity.newContainerIntent(view.context, MessageCommonFragment::class.java, bundle))
    }

    fun onCommentClick(view: View){
        val bundle = Bundle()
        bundle.putString("extra_data", view.context.getString(R.string.comment_at))
        bundle.putString("extra_type", "COMMENT_AT")
        startActivity(BaseActivity.newContainerIntent(view.context, MessageCommonFragment::class.java, bundle))
    }
}
