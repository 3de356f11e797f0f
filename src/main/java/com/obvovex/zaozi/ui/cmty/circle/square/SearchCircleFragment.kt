/*
 * Shows a searchable list of circles that can be refreshed and paged, driven by SearchCircleVM.
 * The view model's LiveData feeds the adapter: search results replace the list and load results
 * are appended. Pull-to-refresh and load-more call the view model's invoke methods. Follow taps go
 * through CircleUISupport, and follow-state events from the EventBus reach it only once initViews
 * has created it.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.CircleSearchFragmentBinding
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.cmty.publish.CircleSelectFragment
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchCircleFragment : ZMRefreshLoadMoreFragment<SearchCircleVM>() {
    private lateinit var mUISupport: CircleUISupport

    companion object {
        private const val EXTRA_DATA = "extra_data"

        @JvmStatic
        fun newArgs(selectedCircle: VCircle): Bundle {
            return bundleOf(EXTRA_DATA to Core.toJson(selectedCircle))
        }

        @JvmStatic
        fun newInstance(selectedCircle: VCircle): SearchCircleFragment {
            val fragment = SearchCircleFragment()
            fragment.arguments = newArgs(selectedCircle)
            return fragment
        }
    }

    private lateinit var mBinding: CircleSearchFragmentBinding
    override lateinit var refreshLayout: ZMRefreshLoadMoreRecyclerLayout
    private val mAdapter = CircleCardInfoListAdapter(CircleCardInfoMode.Square)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before the view exists, means events can arrive before initViews,
        // hence the isInitialized guard in the subscriber.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Any exception from unregistering is only printed, so onDestroy still completes.
        try {
            EventBus.unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater,
                                     container: ViewGroup?,
                                     savedInstanceState: Bundle?): View {
        mBinding = CircleSearchFragmentBinding.inflate(inflater, container, false)
        mBinding.search = viewModel
        // Without a lifecycle owner, the LiveData bound to the layout would not update the views.
        mBinding.lifecycleOwner = this
        refreshLayout = mBinding.refreshLayout

        return mBinding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mUISupport = CircleUISupport(this, mAdapter)

        refreshLayout.initRecycler { mUISupport.initRecyclerView(this) }

        // Only act_follow is registered for child clicks, so onItemChildClick only sees that id.
        mAdapter.addChildClickViewIds(R.id.act_follow)
        mAdapter.setOnItemClickListener { _, _, position -> mUISupport.onItemClick(position) }
        mAdapter.setOnItemChildClickListener { _, view1, position -> onItemChildClick(position, view1) }
        refreshLayout.setAdapter(mAdapter)

        refreshLayout.initRefreshAndLoadMore(::onRefresh, ::onLoadMore)

        // A null result, such as the one posted by onInactiveSearched, is passed to the adapter as
        // null rather than as an empty list.
        viewModel.onSearchResultEvent.observe(this, { mAdapter.setNewInstance(it?.toMutableList()) })
        // A null or empty page appends nothing.
        viewModel.onLoadResultEvent.observe(this, { if (!it.isNullOrEmpty()) mAdapter.addData(it) })

        viewModel.refreshEnable.observe(this, { refreshLayout.setRefreshEnable(it) })
    }

    private fun onRefresh() {
        viewModel.invokeRefreshSearch()
    }

    private fun onLoadMore() {
        viewModel.invokeLoadSearch()
    }

    private fun onItemChildClick(position: Int, view: View) {
        val context = requireContext()

        // A failure from getItem or from the follow switch is caught here. A ToastException shows
        // a short toast, a TokenException is handed to the app's onTokenInvalid, an
        // IgnoreException stays silent, and anything else is alerted.
        try {
            val item = mAdapter.getItem(position)

            when (view.id) {
                R.id.act_follow -> mUISupport.switchCircleFollowState(item, viewModel)
            }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCircleFollowStateChangedEvent(event: CommonEvent<VCircle>) {
        // Events can arrive after onCreate but before initViews has assigned mUISupport.
        if (!::mUISupport.isInitialized) return
        mUISupport.onCircleFollowStateChangedEvent(event)
    }
}
