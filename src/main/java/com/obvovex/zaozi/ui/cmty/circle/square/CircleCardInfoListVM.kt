/*
 * Loads circle lists for a paged screen and publishes each result through LiveData. onRefresh
 * picks the category endpoint or the joined-circles endpoint by mode, posts the list, then tells
 * the base class whether more pages exist. onLoadMore always asks the category endpoint for the
 * page after currentPageIndex. Only the square task updates currentPageIndex, so load-more follows
 * from the last square refresh or load. Failures become a toast, a token-invalid callback or an
 * alert, and IgnoreException is shown nowhere.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.http.checkOrThrow
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.cmty.vmodel.VCategory
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CircleCardInfoListVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {
    /**
     * 圈子分类
     */
    var category : VCategory?=null

    var mode = CircleCardInfoMode.Followed

    /**
     * Last square page received, taken from the response's current field; load-more requests this
     * value plus one.
     */
    private var currentPageIndex = 1;

    //刷新的消息事件
    protected var _onRefreshResultEvent = MutableLiveData<List<VCircle>>();

    /**
     * 刷新的结果消息
     */
    val refreshResultEvent: LiveData<List<VCircle>>
        get() = _onRefreshResultEvent


    //上拉加载的消息事件
    protected var _onLoadMoreResultEvent = MutableLiveData<List<VCircle>>();

    /**
     * 上拉加载的结果消息
     */
    val loadMoreResultEvent: LiveData<List<VCircle>>
        get() = _onLoadMoreResultEvent


    /**
     * 刷新操作
     */
    fun onRefresh() {
        viewModelScope.launch {
            try {
                var result: Pair<Boolean, List<VCircle>?>
                // Only Square uses the category endpoint; Followed and Selected both load the
                // joined circles.
                if (mode==CircleCardInfoMode.Square){
                    result = createSquareRefreshTask()
                }else{
                    result = createMyRefreshTask()
                }
                // Posted before onRefreshSuccess, so observers get the list first; it may be null
                // when the response carries no records.
                _onRefreshResultEvent.setValue(result.second);

                //刷新成功结束Action
                onRefreshSuccess(result.first)
            } catch (e: Throwable) {
                //在界面上提示异常
                invokeContextAction {
                    e.printStackTrace()
                    // Toast for ToastException, token callback for TokenException, nothing for
                    // IgnoreException, and an alert for any other error.
                    if (e is ToastException) {
                        Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                    } else if (e is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(e)
                    } else if (e !is IgnoreException) {
                        Core.alertException(it, e)
                    }
                }
                //刷新错误结束Action
                onRefreshError(e)
            }
        }
    }


    suspend fun createSquareRefreshTask(pageIndex:Int=1):Pair<Boolean, List<VCircle>?>{
        val result =CircleApi.getCirclesByCtgId(category?.data?.id?:"",pageIndex)

        return if (result.isSuccess){
            // A response with current 3 makes the next load-more request page 4; a missing current
            // resets this to 0, so the next request is page 1.
            currentPageIndex= result.data?.current?:0
            Pair(result.data?.hasMore?:false,result.data?.records)
        } else{
            //Token相关的错误码抛出TokenException，其余抛出ApiException
            if (result.code== 2010||result.code== 2011||result.code== 10000000 ){
                // The catch blocks hand this to BaseApp.onTokenInvalid instead of showing an
                // alert.
                throw TokenException(result.msg)
            }
            else{
                throw ApiException(result)
            }
        }
    }
    suspend fun createMyRefreshTask():Pair<Boolean, List<VCircle>?>{
        //刷新你加入的圈子
        val result =CircleApi.getMyCirclesAsync().checkOrThrow()

        // Joined circles arrive as one list, so hasMore is false and no further page is offered.
        return Pair(false,result.data)

    }

    /**
     * 上拉加载操作
     */
    fun onLoadMore() {
        viewModelScope.launch {
            try {
                // The request runs on the IO dispatcher; setValue then runs back in
                // viewModelScope's context.
                val result = withContext(Dispatchers.IO){
                    createSquareRefreshTask(currentPageIndex+1)
                }
                _onLoadMoreResultEvent.setValue(result.second);
                //刷新成功结束Action
                onLoadMoreSuccess(result.first)
            } catch (e: Throwable) {
                //在界面上提示异常
                invokeContextAction {
                    e.printStackTrace()
                    if (e is ToastException) {
                        Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                    } else if (e is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(e)
                    } else if (e !is IgnoreException) {
                        Core.alertException(it, e)
                    }
                }
                //刷新错误结束Action
                onLoadMoreError(e)
            }
        }
    }

}
