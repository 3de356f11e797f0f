/*
 * Lists circle search results as square-mode circle cards. CircleUISupport handles item taps,
 * follow toggling and follow-state updates. The fragment subscribes to EventBus from onCreate
 * until onDestroy, so follow changes made elsewhere update these cards. Errors thrown while
 * toggling follow are sorted by type and shown as a toast, passed to token handling, ignored or
 * raised as an alert.
 */
package com.obvovex.zaozi.ui.search.home

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.ui.cmty.circle.square.CircleCardInfoListAdapter
import com.obvovex.zaozi.ui.cmty.circle.square.CircleCardInfoMode
import com.obvovex.zaozi.ui.cmty.circle.square.CircleUISupport
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchCircleVM
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeSearchCircleFragment : HomeCommonSearchFragment<HomeSearchCircleVM, CircleCardInfoListAdapter>() {
    /**
     * The UI support is created in initViews, which runs after onCreate has registered for events.
     * That is why the event handler checks isInitialized.
     */
    private lateinit var mUISupport: CircleUISupport

    override fun getLayoutManage(): RecyclerView.LayoutManager = LinearLayoutManager(context)
    override fun getAdapter(): CircleCardInfoListAdapter = CircleCardInfoListAdapter(CircleCardInfoMode.Square)
    override fun getItemDecoration(): RecyclerView.ItemDecoration = ItemDecorationLinearColor(
        activity?.dip(1) ?: 0,
        ContextCompat.getColor(context!!, R.color.color_divider),
        1,
        false,
        false
    )

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // The support shares this fragment's adapter and is attached to the same RecyclerView that
        // the base class configured.
        mUISupport = CircleUISupport(this, mAdapter).also { it.initRecyclerView(mRecyclerView) }
        // Child clicks reach the listener below only for view ids registered here, so only the
        // follow button triggers onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.act_follow)
        mAdapter.setOnItemClickListener { _, _, position ->
            mUISupport.onItemClick(position)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            onItemChildClick(position, view)
        }
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.onSearchResultEvent.observe(this) {
            mAdapter.setNewInstance(it?.toMutableList())
        }
        viewModel.onLoadMoreResultEvent.observe(this) {
            mAdapter.addData(it?.toMutableList() ?: arrayListOf())
        }
    }

    /**
     * Only exceptions thrown synchronously by getItem or switchCircleFollowState are caught here.
     * A ToastException shows a short toast with Core's friendly message. A TokenException goes to
     * the application's onTokenInvalid. An IgnoreException is dropped silently. Anything else is
     * shown through Core.alertException.
     */
    private fun onItemChildClick(position: Int, view: View) {
        val context = requireContext()
        try {
            val item = mAdapter.getItem(position)
            when (view.id) {
                // Child-click ids other than act_follow fall through with no action.
                R.id.act_follow -> mUISupport.switchCircleFollowState(item, viewModel)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            when (throwable) {
                is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(throwable), Toast.LENGTH_SHORT).show()
                is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(throwable)
                is IgnoreException -> {
                }
                else -> Core.alertException(context, throwable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here pairs with the unregister in onDestroy, so the subscription covers the
        // fragment's whole lifetime rather than only its view.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any exception during unregistration is only logged, so teardown continues.
            EventBus.unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Events are delivered on the main thread because the UI support updates adapter-backed views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCircleFollowStateChangedEvent(event: CommonEvent<VCircle>) {
        // Events can arrive before initViews has created the UI support
        if (!this::mUISupport.isInitialized) return
        mUISupport.onCircleFollowStateChangedEvent(event)
    }
}
