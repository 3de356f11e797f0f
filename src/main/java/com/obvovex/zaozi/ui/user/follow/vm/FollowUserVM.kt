/*
 * Backs a screen that shows recommended users and a paged list of users followed by a given uid.
 * Recommendations load once in onCreate, while refreshData and loadMoreData fetch 20-user pages of
 * the follow list and publish each batch on its own LiveData so the view can replace or append.
 * Both paging calls share the inherited currentPage counter and report whether more pages remain
 * through onRefreshSuccess and onLoadMoreSuccess. Failures are routed through handleException with
 * a context supplied by invokeContextAction.
 */
package com.obvovex.zaozi.ui.user.follow.vm

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.model.OtherUserAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class FollowUserVM(
	application: Application
) : ZMRefreshLoadMoreViewModel(application) {
	/** 推荐内容数据 */
	private val _recommendData = MutableLiveData<List<OtherUserAModel>>()
	/** 最新内容数据 */
	private val _refreshData = MutableLiveData<List<OtherUserAModel>>()
	/** 更多内容数据 */
	private val _loadMoreData = MutableLiveData<List<OtherUserAModel>>()

	/** 推荐内容数据观察者 */
	val recommendDataEvent: LiveData<List<OtherUserAModel>> = _recommendData
	/** 最新内容数据观察者 */
	val refreshDataEvent: LiveData<List<OtherUserAModel>> = _refreshData
	/** 更多内容数据观察者 */
	val loadMoreDataEvent: LiveData<List<OtherUserAModel>> = _loadMoreData

	override fun onCreate() {
		super.onCreate()
		requestRecommendData()
	}

	fun requestRecommendData() {
		viewModelScope.launch {
			try {
				// the request itself runs in a second coroutine with its own error handling
				viewModelScope.launch {
					try {
						val response = UserApi.getRecommendUser()
						_recommendData.value = response.data
					} catch (e: Throwable) {
						invokeContextAction { handleException(it, e) }
					}
				}
			} catch (e: Throwable) {
				invokeContextAction { handleException(it, e) }
			}
		}
	}

	fun refreshData(uid: String) {
		viewModelScope.launch {
			try {
				// Resetting before the request makes a refresh fetch page one, however far loading
				// had advanced.
				currentPage = 1
				viewModelScope.launch {
					try {
						val response = UserApi.getFollowUser(
							pageIndex = currentPage,
							pageSize = 20,
							uid = uid
						)
						_refreshData.value = response.data?.records
						// More pages remain only when current is below pages: current 2 of pages 3
						// gives true, while a missing data block gives 0 < 0 and so false.
						onRefreshSuccess((response?.data?.current ?: 0) < (response?.data?.pages ?: 0))
					} catch (e: Throwable) {
						invokeContextAction { handleException(it, e) }
					}
				}
			} catch (e: Throwable) {
				invokeContextAction { handleException(it, e) }
			}
		}
	}

	fun loadMoreData(uid: String) {
		// The counter advances before the request so the next page is asked for, and the failure
		// branch steps it back so a retry asks for that same page again.
		currentPage++
		viewModelScope.launch {
			try {
				val response = UserApi.getFollowUser(
					pageIndex = currentPage,
					pageSize = 20,
					uid = uid
				)
				_loadMoreData.value = response.data?.records
				onLoadMoreSuccess((response?.data?.current ?: 0) < (response?.data?.pages ?: 0))
			} catch (e: Throwable) {
				currentPage--
				invokeContextAction { handleException(it, e) }
			}
		}
	}

	/** Shows a toast, reports an invalid token or alerts, depending on the kind of failure */
	private fun handleException(context: Context, e: Throwable) {
		e.printStackTrace()
		// The first matching branch wins, and an IgnoreException that reaches here is only
		// printed.
		when (e) {
			is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
			is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(e)
			!is IgnoreException -> Core.alertException(context, e)
		}
	}
}
