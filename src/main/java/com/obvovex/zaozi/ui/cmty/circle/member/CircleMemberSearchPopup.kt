/*
 * Shows a full-screen popup that filters a given list of circle members by name and lets the user
 * toggle which of them are selected. Text written to keywork drives the flow: the isSearchActive
 * mapping starts a coroutine search on a non-empty value and cancels and clears on an empty one,
 * and results pass through _onSearchResult into the list adapter. Tapping a row flips isSelect on
 * the same VSectionMember object held in source, checks a cap counted over the whole source,
 * refreshes that row and notifies the callback. onCreate inflates the binding and registers the
 * observers, and onDismiss removes them again.
 */
package com.obvovex.zaozi.ui.cmty.circle.member

import quateria.frame.lifecycle.SingleEvent
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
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
import com.obvovex.zaozi.api.ApiConstants
import com.obvovex.zaozi.databinding.CircleMemberSearchFragmentBinding
import com.obvovex.zaozi.databinding.CircleMemberSectionItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pritaria.concurrency.ControlledRunner

/**
 * The context passed in must be an AppCompatActivity, because several methods cast it to one for
 * its lifecycleScope and as a lifecycle owner.
 */
@SuppressLint("ViewConstructor")
class CircleMemberSearchPopup(
    context: Context,
    val source : List<VSectionMember>?,
    val callback : OnMemberSelectChangedCallback
) : FullScreenPopupView(context) {

    /**
     * Shared by activeSearch, which runs each search through cancelPreviousThenRun, and
     * inactiveSearch, which calls cancelAndJoinActiveTask before clearing the results.
     */
    protected val searchDispatcher = ControlledRunner<List<VSectionMember>>()
    val onSearchingEvent = SingleEvent()
    protected val _onSearchResult = MutableLiveData<List<VSectionMember>?>()
    protected val _onSearchError = MutableLiveData<Throwable>()
    val keywork = MutableLiveData<String>()
    /**
     * The mapping starts or stops a search as a side effect. LiveData only runs a map while it has
     * an active observer, so this works only because onCreate observes it with an empty observer.
     */
    val isSearchActive: LiveData<Boolean> =
        Transformations.map(keywork) {
            if (!it.isNullOrEmpty()){
                activeSearch(it)
            }else{
                inactiveSearch()
            }
            !it.isNullOrEmpty()
        }
    private lateinit var mBinding : CircleMemberSearchFragmentBinding
    /**
     * Reuses the binding already attached to a recycled item view and binds it only the first
     * time.
     */
    internal val mAdapter = object : BaseQuickAdapter<
            VSectionMember,
            BaseViewHolder
            >(R.layout.circle_member_section_item) {
        override fun convert(holder: BaseViewHolder, item: VSectionMember) {
            val previous : CircleMemberSectionItemBinding? = DataBindingUtil.getBinding(holder.itemView)
            val binding : CircleMemberSectionItemBinding? = previous ?: DataBindingUtil.bind(holder.itemView)
            binding?.data = item
        }
    }

    /**
     * A null result, posted when the keyword is cleared, is passed on to setList as is.
     */
    val onSearchResultObserver = object : Observer<List<VSectionMember>?>{
        override fun onChanged(it: List<VSectionMember>?) {
            mAdapter.setList(it)
        }
    }

    val onSearchResultEvent: LiveData<List<VSectionMember>?> get() = _onSearchResult
    val onSearchErrorEvent: LiveData<Throwable> get() = _onSearchError

    /*
    * 收到搜索字串后，执行搜索操作。
    * 这个操作并不会阻塞线程。
    */
    protected open fun activeSearch(value: String) {
        // Throws ClassCastException if the popup was built with a context that is not an
        // AppCompatActivity.
        val context = context as AppCompatActivity
        context.lifecycleScope.launch {
            var err : Throwable? = null
            try {
                onSearchingEvent.call()
                // The filtering runs on the IO dispatcher. The value is then assigned back on
                // lifecycleScope's main dispatcher, where setting LiveData value is allowed.
                val data = withContext(Dispatchers.IO) {
                    searchDispatcher.cancelPreviousThenRun {
                        doSearch(value)
                    }
                }
                _onSearchResult.value = data
            } catch (err0: CancellationException) {
                //nothing
            } catch (err0: Throwable) {
                // A search cancelled by a newer one lands in the CancellationException branch
                // above and is dropped quietly. Every other failure is logged and then shown as a
                // toast, passed to token handling, ignored or shown as an alert, depending on its
                // type.
                err0.printStackTrace()
                err = err0
                when (err0) {
                    is ToastException -> {
                        Toast.makeText(
                            context,
                            Core.getFriendlyMsg(err0),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    is TokenException -> {
                        (context.applicationContext as BaseApp).onTokenInvalid(err0)
                    }
                    is IgnoreException -> {
                        //do nothing
                    }
                    else -> {
                        Core.alertException(context, err0)
                    }
                }
            }
            // Published only for non-cancellation failures, after the user-facing handling above.
            err?.let{
                _onSearchError.value = it
            }
        }
    }

    protected open fun inactiveSearch(){
        val context = context as AppCompatActivity
        context.lifecycleScope.launch {
            try{
                // Waits until any running search has finished cancelling before the results are
                // cleared.
                searchDispatcher.cancelAndJoinActiveTask()
                onInactiveSearched()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    protected open fun onInactiveSearched(){
        _onSearchResult.value = null
    }

    /**
     * The match is case-insensitive and on part of the name. For example, keyword "An" matches
     * "Joanna" because "an" occurs in "joanna". Entries with a null member or null name never
     * match, and a null source gives a null result. An empty keyword never reaches this method,
     * because isSearchActive sends it to inactiveSearch.
     */
    protected fun doSearch(keyword: String) : List<VSectionMember>?{
        return source
            ?.filter { it.member!=null}
            ?.filter { it.member!!.name?.lowercase()?.contains(keyword.lowercase())?:false }
    }

    override fun onCreate() {
        super.onCreate()
        // filter keeps the same element references, so toggling isSelect here also changes the
        // entry in source that the caller holds.
        mAdapter.setOnItemClickListener { _, _, position ->
            val context = context
            var err0 : Throwable? = null
            try{
                val item = mAdapter.getItem(position)
                // Rows that cannot be selected ignore the tap without any message.
                if(!item.canSelect)
                    return@setOnItemClickListener
                // Counts the selected rows across the whole source, not only the search results. At
                // three selected, picking a fourth shows a toast, but deselecting is always allowed.
                val counter = source?.count { it.isSelect } ?: mAdapter.data.count { it.isSelect }
                // When the count is already at the limit and the tapped row is unselected, the
                // ToastException is caught below and shown as a toast. An already selected row can
                // still be toggled off.
                if(counter>=ApiConstants.CIRCLE_MAX_MANAGER_COUNT && !item.isSelect){
                    throw ToastException("最多只可以选择三位管理员。")
                }else{
                    item.isSelect = !item.isSelect
                    callback.onMemberSelectChanged()
                }
                // Only the indicator image is swapped in place. If the view holder is not on
                // screen, the !! throws and the row is rebound through notifyItemChanged instead.
                // Adding headerLayoutCount turns the data index into an adapter position.
                try{
                    mBinding.rv
                        .findViewHolderForAdapterPosition(position + mAdapter.headerLayoutCount)!!
                        .itemView
                        .findViewById<ImageView>(R.id.iv_indicator)
                        ?.run {
                            setImageResource(item.selectDrawable)
                        }
                }catch (err: Throwable){
                    mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                }
            }catch (err: Throwable){
                err0 = err
            }
            // Uses the same routing by exception type as activeSearch.
            err0?.let {
                err -> err.printStackTrace()
                when (err) {
                    is ToastException -> {
                        Toast.makeText(
                            context,
                            Core.getFriendlyMsg(err),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    is TokenException -> {
                        (context.applicationContext as BaseApp).onTokenInvalid(err)
                    }
                    is IgnoreException -> {
                        //do nothing
                    }
                    else -> {
                        Core.alertException(context, err)
                    }
                }
            }
        }
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates the search layout into the container given by getImplLayoutId and attaches it
        // there.
        mBinding = CircleMemberSearchFragmentBinding.inflate(li, this.contentView as ViewGroup, true)
        mBinding.rv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        val activity = context as AppCompatActivity
        onSearchResultEvent
            .observe(context as AppCompatActivity, onSearchResultObserver)
        // The empty observer exists only to keep the isSearchActive mapping active.
        isSearchActive.observe(activity, {
            //do nothing
        })
        // Exposes this popup to the layout's data binding under the name ctx.
        mBinding.ctx = this
        mBinding.lifecycleOwner = activity
    }

    /**
     * Undoes the observers and lifecycle owner set in onCreate. removeObservers drops every
     * isSearchActive observer registered for the activity.
     */
    fun unbind(){
        mBinding.lifecycleOwner = null
        onSearchResultEvent.removeObserver(onSearchResultObserver)
        isSearchActive.removeObservers(context as AppCompatActivity)
    }

    fun onCancelClick(view: View){
        try{
            dismiss()
        }catch (err0: Throwable){
            err0.printStackTrace()
            when (err0) {
                is ToastException -> {
                    Toast.makeText(
                        context,
                        Core.getFriendlyMsg(err0),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(err0)
                }
                is IgnoreException -> {
                    //do nothing
                }
                else -> {
                    Core.alertException(context, err0)
                }
            }
        }
    }

    override fun onDismiss() {
        // Detaches observers before the base dismissal runs.
        unbind()
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        // The outer container layout. The search content itself is inflated into contentView in
        // onCreate.
        return R.layout.common_edit_full_popup_container
    }

    /**
     * Called after every successful toggle of a member's isSelect.
     */
    interface OnMemberSelectChangedCallback{
        fun onMemberSelectChanged()
    }
}
