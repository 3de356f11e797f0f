/*
 * Loads one article's detail for the detail screen and handles the clicks on its header. onRefresh
 * fetches the detail on the IO dispatcher only while none is loaded, stores it in dataEvent,
 * copies its follow flag into followState and then passes on to the comment refresh of the parent
 * CommentVM. showFollowView is derived from dataEvent. The click handlers read the loaded detail,
 * so they do nothing until a refresh has filled dataEvent. Failures in loading or in any click go
 * through the same dispatch by exception type: a toast, token-invalid handling, silence or an
 * alert.
 */
package com.obvovex.zaozi.ui.cmty.article

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageFragment
import com.obvovex.zaozi.ui.cmty.comment.CommentVM
import com.obvovex.zaozi.ui.cmty.support.MorePopupAct
import com.obvovex.zaozi.ui.cmty.support.PersonFollowAct
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticleDetailVM(application: Application) : CommentVM(application) {

    /**
     * Holds the loaded article detail; null until the first successful fetch, and the other
     * members read it.
     */
    val dataEvent: MutableLiveData<VArticleDetail> = MutableLiveData()
    /**
     * Mirrors the detail's attentionFlag so the follow button can change without reloading the
     * whole detail.
     */
    val followState = MutableLiveData<Boolean>()
    /**
     * True only when a detail is loaded and its author differs from the signed-in uid, so users
     * are never offered to follow themselves.
     */
    val showFollowView: LiveData<Boolean> = Transformations.map(dataEvent) {
        it != null && it.author != AppData.uid
    }

    private fun isDataValid(): Boolean {
        if (dataEvent.value == null) {
            return false
        }
        return true
    }

    override fun onRefresh() {
        viewModelScope.launch {
            try {
                // A detail that is already loaded is not fetched again, so later refreshes only
                // reload the comments through the parent call below.
                if (dataEvent.value == null) {
                    dataEvent.value = withContext(Dispatchers.IO) {
                        val result = Api.circle.getArticleDetail(contentId)
                        if (result.isSuccess) {
                            // The returned data may itself be null, which is handled after the
                            // request.
                            return@withContext result.data
                        } else if (result.code == 2010
                            || (result.code == 2011
                                    || result.code == 10000000)) {
                            // these codes mean the login token is no longer valid
                            throw TokenException(result.msg)
                        } else {
                            // Every other failed result is turned into an ApiException, which the
                            // catch block below routes to the generic alert.
                            throw ApiException(result)
                        }
                    }
                }

                // A success without data ends the refresh here, so followState stays unset and the
                // comment refresh is skipped.
                if (dataEvent.value == null) {
                    onRefreshSuccess()
                    return@launch
                }
                followState.value = dataEvent.value?.attentionFlag ?: false
                super@ArticleDetailVM.onRefresh()

            } catch (e: Throwable) {
                // The checks run in order and the first match wins: a ToastException shows a short
                // toast, a TokenException goes to the app's token handler, an IgnoreException is
                // dropped and anything else raises an alert.
                invokeContextAction {
                    e.printStackTrace()
                    if (e is ToastException) {
                        Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    } else if (e is TokenException) {
                        (it.applicationContext as BaseApp).onTokenInvalid(e)
                    } else if (e !is IgnoreException) {
                        Core.alertException(it, e)
                    }
                }
                // Runs whether or not a context was available for the message above.
                onRefreshError(e)
            }
        }
    }


    fun onFollowClick(view: View) {
        if (!isDataValid()) {
            return
        }
        // Following needs the author's uid, so a missing one stops here with a toast.
        if (dataEvent.value?.author.isNullOrEmpty()) {
            toast("uid is empty.")
            return
        }
        // The checks above mean a detail is loaded, and this snapshot fixes the author and current
        // flag used in the request.
        val detailVMData = dataEvent.value!!
        val context = view.context
        try {
            // Requests the opposite of the current flag. The callback writes the new flag into
            // both the loaded detail and followState, so a later click toggles from the updated
            // value.
            PersonFollowAct({ uid: String, flag: Boolean ->
                dataEvent.value?.attentionFlag = flag
                followState.value = flag
            }).changeUserFollowState(
                detailVMData.author ?: "",
                !detailVMData.attentionFlag,
                detailVMData.authorName,
                this
            )

        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        }

    }

    fun onMoreClick(view: View) {
        if (!isDataValid()) {
            return
        }
        val detailVMData = dataEvent.value ?: return
        val context = view.context
        try {
            MorePopupAct().showArticleMorePop(view.context, detailVMData)

        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        }
    }

    fun onCircleClick(view: View) {
        if (!isDataValid()) {
            return
        }
        // Without a circle id, no circle page is opened.
        val cId = dataEvent.value?.circleId
        if (cId.isNullOrEmpty()) {
            return
        }
        val context = view.context
        try {
            CircleHomepageFragment.start(view.context, cId)
        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        }
    }

    fun onUserClick(view: View) {
        if (!isDataValid()) {
            return
        }
        // Without the author's uid, no profile is opened.
        val authorId = dataEvent.value?.author
        if (authorId.isNullOrEmpty()) {
            return
        }
        val context = view.context
        try {
            UserProfileFragment.start(view.context, authorId)
        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        }
    }
}
