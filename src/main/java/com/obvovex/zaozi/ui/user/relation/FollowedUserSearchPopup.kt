/*
 * Full-screen popup that filters a fixed list of followed users by name as a keyword changes, and
 * hands the tapped user to a callback. A non-empty keywork makes the isSearchActive mapping call
 * activeSearch, which filters on the IO dispatcher through searchDispatcher and sets
 * _onSearchResult; a null or empty keyword cancels the search and clears the list instead.
 * onCreate inflates the list, wires the adapter and observes both LiveData with the hosting
 * activity, and onDismiss removes those observers. The context must be an AppCompatActivity.
 */
package com.obvovex.zaozi.ui.user.relation

import quateria.frame.lifecycle.SingleEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.FollowedUserSearchFragmentBinding
import com.obvovex.zaozi.model.FollowedUserAModel
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pritaria.concurrency.ControlledRunner

class FollowedUserSearchPopup(
    context: Context,
    val source: List<VSectionUser>?,
    val callback: OnUserSelectListener,
) :
    FullScreenPopupView(context) {

    /**
     * The popup itself is passed along with the selected user, so the listener can act on it, for
     * example by dismissing it.
     */
    interface OnUserSelectListener {
        fun onUserSelected(
            p: FollowedUserSearchPopup,
            data: FollowedUserAModel,
        )
    }

    protected val searchDispatcher = ControlledRunner<List<VSectionUser>?>()
    val onSearchingEvent = SingleEvent()
    protected val _onSearchResult = MutableLiveData<List<VSectionUser>?>()
    protected val _onSearchError = MutableLiveData<Throwable?>()

    /**
     * Current search text; null and empty both count as no search.
     */
    val keywork = MutableLiveData<String?>()
    /**
     * The mapping body runs only while this LiveData has an active observer, which is why
     * SearchActiveObserver is attached in onCreate even though it ignores every value.
     */
    val isSearchActive: LiveData<Boolean> = Transformations.map(keywork) { k ->
        if (!k.isNullOrEmpty()) {
            activeSearch(k)
        } else {
            inactiveSearch()
        }
        !k.isNullOrEmpty()
    }

    private val mAdapter: FollowedUserSearchAdapter =
        FollowedUserSearchAdapter(R.layout.followed_user_item)

    protected fun activeSearch(value: String) {
        val mCtx = context as AppCompatActivity

        val ctx = context
        mCtx.lifecycleScope.launch {

            try {
                onSearchingEvent.call()
                // Only the filtering runs on IO; the result returns to the lifecycleScope
                // coroutine on the main thread, so the LiveData can be set directly.
                val result: List<VSectionUser>? = withContext(Dispatchers.IO) {
                    searchDispatcher.cancelPreviousThenRun {
                        doSearch(value)
                    }
                }

                result.let {
                    _onSearchResult.value = it
                }
            } catch (e: CancellationException) {
                // a cancelled search is not reported as an error
            } catch (e: Throwable) {

                e.printStackTrace()
                // The first matching branch wins: toast errors show their friendly message, token
                // errors go to the application, other errors get an alert, and IgnoreException is
                // only printed.
                when (e) {
                    is ToastException -> Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    is TokenException -> (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                    !is IgnoreException -> Core.alertException(ctx, e)
                }
                // Every failure except cancellation, ignored ones included, is also published to
                // _onSearchError.
                _onSearchError.value = e
            }

        }
    }

    protected fun inactiveSearch() {
        val mCtx = context as AppCompatActivity
        mCtx.lifecycleScope.launch {
            try {
                // onInactiveSearched runs only after this call returns; if it throws, the
                // exception is printed and the list keeps its old contents.
                searchDispatcher.cancelAndJoinActiveTask()
                onInactiveSearched()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    protected fun onInactiveSearched() {
        _onSearchResult.value = null
    }

    protected fun doSearch(keyword: String): List<VSectionUser>? {

        // A null source yields null, which the observer passes to the adapter just like a cleared
        // search.
        val raw = source ?: return null
        val users = raw.filter {
            it.user != null
        }
        val filtered = users.filter {
            // Case-insensitive substring match in the default locale: keyword "AN" becomes "an"
            // and matches the name "Banana"; a null name never matches, and the filter above
            // guards user!!.
            it.user!!.name?.lowercase(Locale.getDefault())
                ?.contains(keyword.lowercase(Locale.getDefault())) ?: false
        }
        return filtered
    }

    val onSearchResultEvent: LiveData<List<VSectionUser>?> = _onSearchResult

    val onSearchErrorEvent: LiveData<Throwable?> = _onSearchError

    override fun onCreate() {
        super.onCreate()

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val ctx = context
            try {
                val data = mAdapter.getItem(position)
                // Items with a null user are skipped silently; an exception thrown by the callback
                // goes through the same error dispatch as search failures.
                if (data.user != null) {
                    callback.onUserSelected(this, data.user!!)
                }


            } catch (e: Throwable) {
                e.printStackTrace()
                when (e) {
                    is ToastException -> Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    is TokenException -> (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                    !is IgnoreException -> Core.alertException(ctx, e)
                }
            }

        }

        val layoutInflater =
            context.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The search layout is inflated into contentView, which holds the container from
        // getImplLayoutId, and attached at once.
        mBinding = FollowedUserSearchFragmentBinding.inflate(
            layoutInflater,
            contentView as ViewGroup,
            true
        )
        val rv = mBinding.rv
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setAdapter(mAdapter)
        val mCtx = context as AppCompatActivity
        // Both observers use the activity as lifecycle owner, so they outlive the popup unless
        // onDismiss removes them.
        onSearchResultEvent.observe(context as AppCompatActivity, onSearchResultObserver)
        isSearchActive.observe(mCtx, SearchActiveObserver)



        mBinding.setCtx(this)
        // Without a lifecycle owner the binding would not observe LiveData used in the layout.
        mBinding.setLifecycleOwner(mCtx)
    }

    /**
     * Created with the popup, before onCreate registers it; this same instance must be passed to
     * removeObserver.
     */
    val onSearchResultObserver = Observer<List<VSectionUser>?> {
        mAdapter.setList(it)
    }

    fun unbind() {

        // Needs onCreate to have run first, since mBinding is lateinit.
        mBinding.setLifecycleOwner(null)
    }

    public fun onCancelClick(view: View) {
        val ctx = context
        try {
            dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
            when (e) {
                is ToastException -> Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                is TokenException -> (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                !is IgnoreException -> Core.alertException(ctx, e)
            }
        }
    }

    override fun onDismiss() {

        unbind()
        onSearchResultEvent.removeObserver(onSearchResultObserver)
        isSearchActive.removeObserver(SearchActiveObserver)

        super.onDismiss()
    }


    override fun getImplLayoutId(): Int {
        // Only a container; the search content is inflated into it in onCreate.
        return R.layout.common_edit_full_popup_container
    }

    private lateinit var mBinding: FollowedUserSearchFragmentBinding;
}
