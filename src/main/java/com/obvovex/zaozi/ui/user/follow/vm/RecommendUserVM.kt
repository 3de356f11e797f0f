/*
 * Fetches recommended users when the view model is created and whenever refreshData is called, and
 * exposes them through refreshDataEvent as FollowedIndexData items built by
 * FollowedIndexDataDelegate. Control runs from onCreate into refreshData, which resets the
 * inherited page counter and then launches a child coroutine. That coroutine calls the API and
 * either publishes the mapped list or throws. Thrown errors are sorted by type into a toast,
 * token-invalid handling, silence or an exception alert.
 */
package com.obvovex.zaozi.ui.user.follow.vm

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.ui.cmty.followed.FollowedIndexData
import com.obvovex.zaozi.ui.cmty.followed.FollowedIndexDataDelegate
import com.obvovex.zaozi.ui.cmty.followed.model.VRecommendUser
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.launch

class RecommendUserVM(application: Application) : ZMRefreshLoadMoreViewModel(application) {

    /**
     * Mutable backing store; only this class writes it, and observers read it through
     * refreshDataEvent.
     */
    private val _refreshData =
        MutableLiveData<MutableList<FollowedIndexData>>()
    val refreshDataEvent: LiveData<MutableList<FollowedIndexData>> = _refreshData


    override fun onCreate() {
        super.onCreate()

        refreshData()
    }


    fun refreshData() {
        viewModelScope.launch {
            try {
                // Restarts paging from the first page, because a refresh replaces the list rather
                // than appending to it.
                currentPage = 1

                // Failures in this child coroutine are caught by its own catch below; the outer
                // try only covers the page reset and the launch itself.
                viewModelScope.launch {
                    try {
                        val dataList = arrayListOf<FollowedIndexData>()
                        val response =
                            Api.circle.getStaggeredRecommendUser()
                        if (response.isSuccess()) {
                            // A null data field is treated like an empty list, so a success with
                            // no users still publishes an empty list and clears what observers
                            // show.
                            val recommendUserList =
                                response.data as List<VRecommendUser>?
                            if (!recommendUserList.isNullOrEmpty()) {
                                dataList.addAll(recommendUserList.map {
                                    FollowedIndexDataDelegate(it, 3)
                                })
                            }
                            // viewModelScope runs on the main dispatcher, so setting value
                            // directly is allowed here.
                            _refreshData.value = dataList
                        } else {
                            // these codes mean the login token is no longer valid
                            when (response.code) {
                                2010,
                                2011,
                                10000000
                                -> {
                                    // This is caught below and handed to the application's
                                    // onTokenInvalid; for example, code 2011 takes this path.
                                    throw TokenException(response.msg)
                                }
                                else -> {
                                    // Any other failing code, such as 500, is wrapped together
                                    // with the whole response and ends in the alert branch unless
                                    // its type matches an earlier branch.
                                    throw ApiException(response)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // The handler receives a context as it, which is needed for the toast and
                        // to reach the BaseApp instance.
                        invokeContextAction {
                            e.printStackTrace()
                            when (e) {
                                is ToastException -> {
                                    Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT)
                                        .show()
                                }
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
                    }
                }
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT)
                                .show()
                        }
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
            }
        }
    }
}
