/*
 * Loads a user's fans from UserApi.getUserFans in pages of 20. First pages are published through
 * refreshDataEvent and later pages through loadMoreDataEvent, and the base refresh/load-more view
 * model is told whether more pages remain. currentPage, inherited from the base class, is shared
 * state: a refresh resets it to 1, and load-more advances it before requesting. Failures are
 * routed through tryUi, which turns them into a toast, token invalidation, silence or an alert.
 */
package com.obvovex.zaozi.ui.user.fans.vm

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.ui.search.user.SearchFansFragment
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class MyFansVM(application: Application): ZMRefreshLoadMoreViewModel(application) {
    internal val _refreshData = MutableLiveData<List<OtherUserAModel>>()
    private val _loadMoreData = MutableLiveData<List<OtherUserAModel>>()

    /**
     * Read-only view of the backing field, exposed through a cast.
     */
    val refreshDataEvent get() = _refreshData as LiveData<List<OtherUserAModel>>
    val loadMoreDataEvent get() = _loadMoreData as LiveData<List<OtherUserAModel>>

    // Runs the block and reports any failure to the user through the current context
    private inline fun tryUi(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            invokeContextAction { context: Context ->
                e.printStackTrace()
                // A ToastException becomes a short toast showing its friendly message. A
                // TokenException is handed to the application's onTokenInvalid, an IgnoreException
                // is dropped, and anything else is alerted.
                when (e) {
                    is ToastException -> Toast
                        .makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT)
                        .apply {
                            show()
                        }
                    is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(e)
                    is IgnoreException -> Unit
                    else -> Core.alertException(context, e)
                }
            }
        }
    }

    fun refreshData(uid: String?) {
        viewModelScope.launch {
            tryUi {
                currentPage = 1
                // The outer tryUi covers only the page reset and the launch; the inner one covers
                // the request itself.
                viewModelScope.launch {
                    tryUi {
                        // A null uid is sent as an empty string.
                        var result = UserApi.getUserFans(
                            pageIndex = currentPage,
                            pageSize = 20,
                            uid = uid.orEmpty()
                        )
                        _refreshData.value = result.data?.records
                        // More pages remain while current is below pages, e.g. 1 < 3 gives true.
                        // Missing data compares 0 < 0, which gives false.
                        onRefreshSuccess((result.data?.current ?: 0)< (result.data?.pages ?: 0))
                    }
                }
            }
        }
    }

    fun loadMoreData(uid: String?) {
        ++currentPage
        viewModelScope.launch {
            tryUi {
                var result = try {
                    UserApi.getUserFans(
                        pageIndex = currentPage,
                        pageSize = 20,
                        uid = uid.orEmpty()
                    )
                } catch (e: Throwable) {
                    // Rolling back the page makes the next load-more ask for the same page again.
                    // Rethrowing lets tryUi report the error.
                    --currentPage
                    throw e
                }
                _loadMoreData.value = result.data?.records
                onLoadMoreSuccess((result.data?.current ?: 0)< (result.data?.pages ?: 0))
            }
        }
    }

    fun onSearchClick(view: View) {
        startActivity(
            BaseActivity.newContainerIntent(view.context, SearchFansFragment::class.java)
        )
    }
}
