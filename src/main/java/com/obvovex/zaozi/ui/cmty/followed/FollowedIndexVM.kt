/*
 * Backs a followed feed list that pages through the user's followed topics and, once those run
 * out, appends one batch of recommended users. onRefresh and onLoadMore launch on viewModelScope,
 * build rows on Dispatchers.IO and publish them through the base class's refresh and load-more
 * events. Failures go to a toast, the app's token handler, silence or an alert. The topic page
 * cursor and has-more flag are shared state: loadFollowedTopics sets them and doLoadMoreAsync
 * reads them, so load-more depends on a prior refresh having set them.
 */
package com.obvovex.zaozi.ui.cmty.followed

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel2
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.data.UnreadCntManager
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Description: Followed Index 的ViewModel
 */
class FollowedIndexVM(application: Application) : ZMRefreshLoadMoreViewModel2<FollowedIndexData>(application) {


    val dataEvent = MutableLiveData<List<FollowedIndexData>>()

    //当前请求我关注铺平页码
    private var mTopicPageIndex: Int = 0

    //是否有更多我关注的铺平数据
    private var mHasMoreTopic: Boolean = false

    /**
     * Replaces the list with topic page 1, plus the recommendations when that is the last topic
     * page; the followed unread count is reset to 0 only after a successful refresh.
     */
    fun onRefresh() {
        viewModelScope.launch {
            try {
                val result = doRefreshRequestAsync()
                //刷新数据
                _onRefreshResultEvent.value = result.datas
                //恢复状态
                onRefreshSuccess(result.hasMore)
                //重置提醒的未读数
                UnreadCntManager.followedUnreadCnt.value = 0
            } catch (t: Throwable) {
                // The error UI runs only through invokeContextAction, while onRefreshError below
                // is called either way, so the base class always hears of the failure.
                invokeContextAction {
                    t.printStackTrace()
                    if (t is ToastException) Toast.makeText(
                        it,
                        Core.getFriendlyMsg(t),
                        Toast.LENGTH_SHORT
                    ).show() else if (t is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(t)
                    } else if (t is IgnoreException) {
                        //不解决 什么都不用干
                    } else Core.alertException(it, t)
                }
                onRefreshError(t)
            }
        }
    }

    /**
     * Same flow as onRefresh, but the result is appended as the next chunk and the unread count is
     * left alone.
     */
    fun onLoadMore() {
        viewModelScope.launch {
            try {
                val result = doLoadMoreAsync()
                //刷新数据
                _onLoadMoreResultEvent.value = result.datas
                //恢复状态
                onLoadMoreSuccess(result.hasMore)
            } catch (t: Throwable) {
                invokeContextAction {
                    t.printStackTrace()
                    if (t is ToastException) Toast.makeText(
                        it,
                        Core.getFriendlyMsg(t),
                        Toast.LENGTH_SHORT
                    ).show() else if (t is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(t)
                    } else if (t is IgnoreException) {
                        //不解决 什么都不用干
                    } else Core.alertException(it, t)
                }
                onLoadMoreError(t)
            }
        }
    }

    private suspend fun doRefreshRequestAsync(): RequestResult = withContext(Dispatchers.IO) {
        val resultList = mutableListOf<FollowedIndexData>()
        //加载第一页 我关注的铺平
        val topicReq = loadFollowedTopics(1, true)
        if (topicReq.datas.isNotEmpty()) resultList.addAll(topicReq.datas)
        // Recommendations wait until topics are exhausted; with 3 topic pages, page 1 returns only
        // topic rows with hasMore true, and later load-mores keep fetching topics.
        if (topicReq.hasMore) {
            //  说明还有更多的已关注置顶可以加载
            return@withContext RequestResult(resultList, true)
        }

        //  接着加载推荐用户
        val recReq = loadRecommend()
        if (recReq.datas.isNotEmpty()) resultList.addAll(recReq.datas)
        return@withContext RequestResult(resultList, recReq.hasMore)
    }

    private suspend fun doLoadMoreAsync(): RequestResult = withContext(Dispatchers.IO) {
        val resultList = mutableListOf<FollowedIndexData>()
        // Snapshot of the cursor so a failed recommendation fetch can roll it back.
        val prevTopicPageIndex = mTopicPageIndex
        val prevHasMoreTopic = mHasMoreTopic
        if (mHasMoreTopic) {
            //我关注的铺平
            val topicReq = loadFollowedTopics(mTopicPageIndex + 1, false)
            if (topicReq.datas.isNotEmpty()) resultList.addAll(topicReq.datas)
        }
        // Checked again after the fetch, because the topic call may have just set the flag to
        // false; in that case recommendations are appended in this same batch.
        if (mHasMoreTopic) {
            //  说明还有更多的已关注置顶可以加载
            return@withContext RequestResult(resultList, true)
        }
        val recReq = try {
            loadRecommend()
        } catch (t: Throwable) {
            // With the cursor on page 2 of 3, loading page 3 sets hasMore false; if
            // recommendations then throw, the cursor goes back to 2 with hasMore true, so a retry
            // refetches page 3 instead of losing it.
            mTopicPageIndex = prevTopicPageIndex
            mHasMoreTopic = prevHasMoreTopic
            throw t
        }
        if (recReq.datas.isNotEmpty()) resultList.addAll(recReq.datas)
        // loadRecommend always reports hasMore false, so the list ends after the recommendation
        // block.
        return@withContext RequestResult(resultList, recReq.hasMore)

    }

    /**
     * 请求
     * @param pageIndex Int
     * @param refreshTitle Boolean
     * @return RequestResult
     */
    private suspend fun loadFollowedTopics(
        pageIndex: Int,
        refreshTitle: Boolean
    ): RequestResult {
        val tempList = mutableListOf<FollowedIndexData>()
        //我关注的铺平
        val topicResult = CircleApi.getUserFollowedTopicPage(pageIndex)
        // On success the cursor comes from the response's current and hasMore, defaulting to 0 and
        // false when data is null.
        if (topicResult.isSuccess()) {
            val recordsList = topicResult.data?.records
            // Only a refresh adds the empty placeholder row, so a later empty page adds no
            // placeholder in the middle of the list.
            if (refreshTitle) {
                if (recordsList.isNullOrEmpty()) {
                    //  显示我关注的铺平-empty
                    tempList.add(FollowedIndexDataDelegate(null, viewType = FollowedIndexData.ITEM_VIEW_TYPE_NONE_FOLLOWED))
                }
            }
            if (!recordsList.isNullOrEmpty()) {
                tempList.addAll(recordsList.map {
                    FollowedIndexDataDelegate(it, viewType = FollowedIndexData.ITEM_VIEW_TYPE_CONTENT)
                })
            }
            mTopicPageIndex = topicResult.data?.current ?: 0
            mHasMoreTopic = topicResult.data?.hasMore ?: false
        } else {
            // These three codes become a TokenException, which the callers route to
            // BaseApp.onTokenInvalid; any other failure becomes an ApiException.
            if (topicResult.code == 2010
                || topicResult.code == 2011
                || topicResult.code == 10000000) {
                throw TokenException(topicResult.msg)
            }else{
                throw ApiException(topicResult)
            }
        }
        // hasMore repeats the field that was just updated above.
        return RequestResult(tempList, mHasMoreTopic)
    }

    /**
     * 加载推荐
     *
     */
    private suspend fun loadRecommend(): RequestResult {
        val tempList = mutableListOf<FollowedIndexData>()
        //推荐的用户
        val recommendResult = Api.circle.getStaggeredRecommendUser()
        if (recommendResult.isSuccess()) {
            val recList = recommendResult.data
            // A section title row goes in front of the users; a null or empty list adds nothing,
            // not even the title.
            if (!recList.isNullOrEmpty()) {
                //添加title  为您推荐
                tempList.add(FollowedIndexDataDelegate("为您推荐", viewType = FollowedIndexData.ITEM_VIEW_TYPE_SECTION_TITLE))
                recList.forEach {
                    tempList.add(FollowedIndexDataDelegate(it, viewType = FollowedIndexData.ITEM_VIEW_TYPE_RECOMMEND))
                }
            }
        }else{
            if (recommendResult.code == 2010
                || recommendResult.code == 2011
                || recommendResult.code == 10000000) {
                throw TokenException(recommendResult.msg)
            }else{
                throw ApiException(recommendResult)
            }
        }
        // Recommendations are one unpaged batch, so this result never asks for more.
        return RequestResult(tempList, hasMore = false)
    }

    /**
     * Pairs the rows that were built with whether another load-more should be offered.
     */
    private class RequestResult(val datas: List<FollowedIndexData>, val hasMore: Boolean)
}
