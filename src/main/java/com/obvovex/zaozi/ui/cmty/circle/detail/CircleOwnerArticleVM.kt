/*
 * A view model that pages through a circle owner's articles with pull-to-refresh and load-more. It
 * fetches pages from CircleApi and posts the records to onPageRefreshResult or onPageLoadResult.
 * It reports each outcome through the AMRefreshLoadMoreEvent calls, which all forward to
 * pageRefreshEvent. bindData must run first, because both fetches read the circle id from
 * _dataEvent.
 */
package com.obvovex.zaozi.ui.cmty.circle.detail

import quateria.frame.widget.AMRefreshLoadMoreEvent
import quateria.frame.widget.AMRefreshLoadMoreEventImpl
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.model.CircleHomepageAModel
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class CircleOwnerArticleVM(application: Application) : CircleHomepageVM(application),
    AMRefreshLoadMoreEvent {
    /**
     * Holds the page number that the server last reported, so load-more can ask for the next page.
     * For example, a refresh that returns current 1 makes the next load request page 2.
     */
    protected var currentPage = 1
    val onPageRefreshResult = MutableLiveData<List<VArticle>>()
    val onPageLoadResult = MutableLiveData<List<VArticle>>()
    /**
     * Every AMRefreshLoadMoreEvent override below forwards here, so observers of this object see
     * both refresh and load-more results.
     */
    val pageRefreshEvent = AMRefreshLoadMoreEventImpl()

    override fun onRefreshSuccess() {
        pageRefreshEvent.onRefreshSuccess()
    }

    override fun onRefreshError(e: Throwable) {
        pageRefreshEvent.onRefreshError(e)
    }

    override fun setHasMore(hasMore: Boolean) {
        pageRefreshEvent.setHasMore(hasMore)
    }

    override fun onRefreshSuccess(hasMore: Boolean) {
        pageRefreshEvent.onRefreshSuccess(hasMore)
    }

    override fun onLoadMoreSuccess(hasMore: Boolean) {
        pageRefreshEvent.onLoadMoreSuccess(hasMore)
    }

    override fun onLoadMoreError(e: Throwable) {
        pageRefreshEvent.onLoadMoreError(e)
    }

    /**
     * Also sets the join state from the model. If this has not run, the id is null and the fetches
     * send an empty id.
     */
    fun bindData(data:CircleHomepageAModel){
        _dataEvent.value = data
        _isJoinEvent.value = data.isJoin
    }

    fun onRefresh(){
        viewModelScope.launch {
            try {
                // Refresh always asks for page 1, and its records replace the list instead of
                // being appended.
                val data = CircleApi.getCircleOwnerArticlePageAsync((_dataEvent.value?.id?:""),1)
                onPageRefreshResult.value = data.data?.records
                currentPage = data.data?.current?:1
                onRefreshSuccess(data.data?.hasMore?:false)
            }catch (e:Throwable){
                // A ToastException shows a short toast, a TokenException goes to the app's
                // onTokenInvalid, and any other non-IgnoreException raises an alert. An
                // IgnoreException is only printed. onRefreshError still runs for every failure.
                invokeContextAction(){
                    e.printStackTrace()
                    when(e){
                        is ToastException -> {
                            val toast = Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
                onRefreshError(e)

            }
        }
    }


    fun onLoadMore(){
        viewModelScope.launch {
            try {
                // Requests the page after the last one the server reported.
                val data = CircleApi.getCircleOwnerArticlePageAsync((_dataEvent.value?.id?:""),currentPage+1)
                onPageLoadResult.value = data.data?.records
                currentPage = data.data?.current?:1
                onLoadMoreSuccess(data.data?.hasMore?:false)
            }catch (e:Throwable){
                // Classifies errors the same way as refresh, then always reports onLoadMoreError.
                invokeContextAction(){
                    e.printStackTrace()
                    when(e){
                        is ToastException -> {
                            val toast = Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
                onLoadMoreError(e)

            }
        }
    }
}
