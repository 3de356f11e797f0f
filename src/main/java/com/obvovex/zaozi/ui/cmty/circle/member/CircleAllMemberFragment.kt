/*
 * Shows a circle's members in a refreshable, paginated list, where tapping a row opens that
 * member's profile and a follow button toggles following them. The circle id travels from the
 * fragment arguments into the view model in onCreate. initViews sets up the recycler, the adapter
 * and the refresh callbacks, observes the view model's refresh and load-more results, and then
 * starts a refresh. The adapter's data is shared state: view model results replace or extend it,
 * and USER_FOLLOW_STATE_CHANGED bus events change the follow flags of its items.
 */
package com.obvovex.zaozi.ui.cmty.circle.member

import quateria.core.util.dimen
import quateria.core.util.dip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.VerticalColorItemDecorationWithMargin
import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMDataBindingHolder
import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.databinding.CircleMemberItemBinding
import com.obvovex.zaozi.event.CommonEvent2
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.model.CircleMemberRelationAModel
import com.obvovex.zaozi.ui.cmty.support.PersonFollowAct
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.obvovex.zaozi.widget.TitleBarView
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleAllMemberFragment : ZMRefreshLoadMoreFragment<CircleAllMemberVM>() {

    companion object {
        /**
         * Builds the arguments that onCreate reads, so the "extra_data" key must match in both
         * places.
         */
        fun newArgs(circleId: String): Bundle {
            return bundleOf("extra_data" to circleId)
        }
    }

    override lateinit var refreshLayout: ZMRefreshLoadMoreRecyclerLayout

    /**
     * Lazy, so the same adapter instance serves initViews and the event handler, whichever touches
     * it first.
     */
    private val mAdapter: ZMAdapter<CircleMemberRelationAModel, ZMDataBindingHolder<CircleMemberItemBinding>> by lazy {
        object : ZMAdapter<CircleMemberRelationAModel, ZMDataBindingHolder<CircleMemberItemBinding>>(R.layout.circle_member_item) {
            override fun convert(holder: ZMDataBindingHolder<CircleMemberItemBinding>, item: CircleMemberRelationAModel) {
                holder.dataBinding?.data = item
                // Hides the follow button on the row whose userId equals AppData.uid, so users are
                // never offered to follow themselves.
                holder.dataBinding?.tvFollow?.visibility = if (item.userId == AppData.uid) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument the circle id becomes an empty string rather than null.
        viewModel.circleId = arguments?.getString("extra_data") ?: ""
        // Registration here pairs with unregistering in onDestroy, so events reach this fragment
        // for its whole lifetime, including while it has no view.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * MAIN thread mode keeps the adapter mutation and notifications below on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollowStateChanged(event: CommonEvent2<String, Boolean?>) {
        try {
            // CommonEvent2 carries many kinds of events, so anything not named
            // USER_FOLLOW_STATE_CHANGED is ignored.
            if (event.name != "USER_FOLLOW_STATE_CHANGED") {
                return
            }
            val membersAModel =
                mAdapter.data.firstOrNull { it.userId == event.extra } ?: return
            membersAModel.follow = event.extra2 ?: false
            // If the item's position cannot be found (negative), the whole list is redrawn instead
            // of one row.
            val pos = mAdapter.getItemPosition(membersAModel)
            if (pos >= 0) {
                mAdapter.notifyItemChanged(pos)
            } else {
                mAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TitleBarView>(R.id.title_bar).apply {
            titleContent = getString(R.string.circle_all_member_title)
        }

        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout.initRecycler {
            layoutManager = LinearLayoutManager(requireContext())
            val hp = context.dimen(R.dimen.horizontal_padding_medium)
            addItemDecoration(
                VerticalColorItemDecorationWithMargin(
                    space = context.dip(1),
                    color = Core.getDividerColor(),
                    leftMargin = hp,
                    rightMargin = hp,
                    drawEnding = false
                )
            )
        }

        // Registering tv_follow routes taps on it to the child-click listener instead of the row
        // click that opens the profile.
        mAdapter.addChildClickViewIds(R.id.tv_follow)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            onMemberItemChildClick(view, position)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val context = requireContext()
            try {
                UserProfileFragment.start(
                    this@CircleAllMemberFragment,
                    mAdapter.getItem(position).userId
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                // ToastException shows a short toast, TokenException goes to the app's token
                // handler, and any other error except IgnoreException opens an alert.
                // IgnoreException is only logged.
                when (e) {
                    is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(e)
                    !is IgnoreException -> Core.alertException(context, e)
                }
            }
        }

        refreshLayout.setAdapter(mAdapter)

        // Both callbacks only ask the view model, and their results come back through the two
        // LiveData observers below.
        refreshLayout.initRefreshAndLoadMore({ viewModel.onRefresh() }, { viewModel.onLoadMore() })

        viewModel.refreshResultEvent.observe(this, object : Observer<List<CircleMemberRelationAModel>> {
                override fun onChanged(list: List<CircleMemberRelationAModel>?) {
                    // A refresh replaces the whole list with the new first page.
                    mAdapter.setList(list)
                }
            })
        viewModel.loadMoreResultEvent.observe(this, object : Observer<List<CircleMemberRelationAModel>> {
                override fun onChanged(list: List<CircleMemberRelationAModel>?) {
                    // An empty or null page leaves the existing rows untouched.
                    if (!list.isNullOrEmpty()) {
                        mAdapter.addData(list)
                    }
                }
            })

        // Called after the observers are attached, so the first page's result lands in the
        // adapter.
        refreshLayout.autoRefresh()
    }

    private fun onMemberItemChildClick(
        view: View,
        position: Int
    ) {
        val context = requireContext()
        try {
            when (view.id) {
                R.id.tv_follow -> {
                    val item = mAdapter.getItem(position)
                    // Sends the opposite of the row's current follow flag. The row itself is not
                    // changed here; its flag only changes when the state-change event arrives.
                    PersonFollowAct().changeUserFollowState(
                        item.userId,
                        !item.follow,
                        item.name,viewModel
                    )
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            when (e) {
                is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(e)
                !is IgnoreException -> Core.alertException(context, e)
            }
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout must provide the title_bar and refresh_layout ids that initViews
        // looks up.
        return inflater.inflate(R.layout.zm_refresh_recycler_fragment, container, false)
    }

}
