/*
 * Shows a user's followed-users list under a header that holds a horizontal strip of recommended
 * users, with pull-to-refresh and paged loading. initViews reads the uid argument, builds the
 * header and both adapters, wires each follow button to PersonFollowAct, and starts the first
 * load. registerViewModelEvent feeds the view model's recommend, refresh and load-more events into
 * the two adapters. A USER_FOLLOW_STATE_CHANGED event from the bus updates the matching row. The
 * fragment registers with the bus in initViews and unregisters in onDestroy.
 */
package com.obvovex.zaozi.ui.user.follow

import quateria.core.util.dip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding
import com.obvovex.core.widget.VerticalColorItemDecorationWithMargin
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.event.CommonEvent2
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.ui.cmty.support.PersonFollowAct
import com.obvovex.zaozi.ui.user.adapter.OtherUserAdapter
import com.obvovex.zaozi.ui.user.follow.adapter.RecommendUserAdapter
import com.obvovex.zaozi.ui.user.follow.vm.FollowUserVM

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowUserFragment :
    BaseBindingRefreshLoadMoreFragment<FollowUserVM, OtherUserAdapter, AppRefreshRecyclerLayoutBinding>() {
    companion object {
        @JvmStatic
        fun newArgs(uid: String?): Bundle {
            return bundleOf("extra_data" to uid)
        }

        @JvmStatic
        fun newInstance(uid: String?): FollowUserFragment {
            return FollowUserFragment().apply {
                arguments = newArgs(uid)
            }
        }
    }

    private lateinit var mRecommendAdapter: RecommendUserAdapter

    private lateinit var mRvRecommend: RecyclerView

    private var uid: String? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        EventBus.register(this)
        // A null stored uid reads back as "", because getString with a default also returns the
        // default for a null value. uid stays null only when there are no arguments.
        uid = arguments?.getString("extra_data","")
        val headerView = LayoutInflater.from(context)
            .inflate(R.layout.header_follow_user, null)
        headerView.findViewById<TextView>(R.id.tv_more).setOnClickListener {
            startActivity(BaseActivity.newContainerIntent(context!!, RecommendUserFragment::class.java))
        }
        // The header title depends on whether this list belongs to AppData.uid or to someone else.
        headerView.findViewById<TextView>(R.id.tv_title_followed).text = if (uid == AppData.uid) {
            getString(R.string.has_follow_user)
        } else {
            getString(R.string.ta_follow_user)
        }
        mRecommendAdapter = RecommendUserAdapter()
        mRvRecommend = headerView.findViewById(R.id.rv_recommend)
        mRvRecommend.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRvRecommend.adapter = mRecommendAdapter
        mRecommendAdapter.addChildClickViewIds(R.id.tv_follow)
        // A tap sends the opposite of the row's current follow flag, so it toggles. The row is not
        // changed here; its flag is set later in onUserFollowStateChanged.
        mRecommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_follow -> {
                    val userData = adapter.getItem(position) as OtherUserAModel
                    PersonFollowAct().changeUserFollowState(
                        userData.id,
                        !userData.follow,
                        userData.name,
                        viewModel
                    )
                }
            }
        }
        mAdapter.addHeaderView(headerView)
        mAdapter.addChildClickViewIds(R.id.tv_follow)
        // Same toggle as the recommend strip, but for rows of the followed list.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_follow -> {
                    val userData = adapter.getItem(position) as OtherUserAModel
                    PersonFollowAct().changeUserFollowState(
                        userData.id,
                        !userData.follow,
                        userData.name,
                        viewModel
                    )
                }
            }
        }
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(VerticalColorItemDecorationWithMargin(dip(1), ContextCompat.getColor(context, R.color.color_divider), dip(16), dip(16), 1, false, false))
        }
        // A pull refreshes both the recommend strip and the followed list. Load-more pages only
        // the followed list, and a null uid is sent as "".
        refreshLayout.initRefreshAndLoadMore(
            onRefresh = {
                viewModel.requestRecommendData()
                viewModel.refreshData(uid.orEmpty())
            },
            onLoadMore = {
                viewModel.loadMoreData(uid.orEmpty())
            }
        )
        // The first load fetches only the followed list, so the recommend strip stays empty until
        // the first pull.
        viewModel.refreshData(uid.orEmpty())
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        // Each recommend result replaces the strip's whole list.
        viewModel.recommendDataEvent.observe(this) { recommendData ->
            mRecommendAdapter.setNewInstance(recommendData?.toMutableList())
        }
        viewModel.refreshDataEvent.observe(this) { followUser ->
            mAdapter.setNewInstance(followUser?.toMutableList())
        }
        // Load-more results are appended, and a null page adds nothing.
        viewModel.loadMoreDataEvent.observe(this) { followUser ->
            mAdapter.addData(followUser?.toMutableList() ?: emptyList())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollowStateChanged(event: CommonEvent2<String, Boolean>) {
        try {
            // The bus delivers every CommonEvent2, so any event with another name is ignored.
            if (event.name != "USER_FOLLOW_STATE_CHANGED") return
            // The main list is searched first, and the recommend list only on a miss. A user
            // present in both lists is therefore updated only in the main list.
            var userData = mAdapter.data.find { it.id == event.extra }
            var needUpdateRecommendData = false
            if (userData == null) {
                userData = mRecommendAdapter.data.find { it.id == event.extra }
                if (userData != null) {
                    needUpdateRecommendData = true
                }
            }
            userData?.apply {
                // A null flag counts as unfollowed.
                follow = event.extra2 ?: false
                if (!needUpdateRecommendData) {
                    val index = mAdapter.getItemPosition(this)
                    // On the current user's own list the changed entry is dropped
                    if (index >= 0 && (uid ?: "") == AppData.uid) {
                        mAdapter.removeAt(index)
                    } else {
                        // On another user's list, or when the row's position is not found, the
                        // whole list is redrawn so the new flag shows.
                        mAdapter.notifyDataSetChanged()
                    }
                } else {
                    // A recommend entry is redrawn by its position, with a full redraw as the
                    // fallback.
                    val index = mRecommendAdapter.getItemPosition(this)
                    if (index >= 0) {
                        mRecommendAdapter.notifyItemChanged(index)
                    } else {
                        mRecommendAdapter.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the handler is only printed, so it does not propagate out of the
            // bus callback.
            e.printStackTrace()
        }
    }

    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.refreshLayout

    override val mRecyclerView: RecyclerView
        get() = mBinding.recyclerView

    override fun getAdapter(): OtherUserAdapter {
        return OtherUserAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun bindModel(binding: AppRefreshRecyclerLayoutBinding) {
        // The ZMRefreshLoadMoreViewModel is scoped to this fragment. It becomes uiViewModel and
        // the layout's data, which gives the shared refresh layout its UI state.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(ZMRefreshLoadMoreViewModel::class.java).run {
            uiViewModel = this
            initUIViewModel(this)
            binding.data = this
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.app_refresh_recycler_layout
    }
}
