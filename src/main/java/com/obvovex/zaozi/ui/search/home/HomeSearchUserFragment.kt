/*
 * Shows user search results as a vertical list with thin colored dividers, lets the user toggle
 * following from each row, and keeps each row's follow flag in step with follow-state events from
 * the bus. Results come from the view model: a new search replaces the list and its highlight
 * keywords, and a load-more appends to it. A follow tap only sends a request through
 * PersonFollowAct; the row changes when a USER_FOLLOW_STATE_CHANGED event names that user. The bus
 * registration made in initViews is undone in onDestroy.
 */
package com.obvovex.zaozi.ui.search.home

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.zaozi.R
import com.obvovex.zaozi.event.CommonEvent2
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.ui.cmty.support.PersonFollowAct
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchUserVM
import com.obvovex.zaozi.ui.user.adapter.OtherUserAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeSearchUserFragment : HomeCommonSearchFragment<HomeSearchUserVM, OtherUserAdapter>() {

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        // The divider is dip(1) thick in color_divider; without an activity the thickness falls
        // back to 0, but context is force-unwrapped, so the fragment must be attached.
        return ItemDecorationLinearColor(
            activity?.dip(1) ?: 0,
            ContextCompat.getColor(context!!, R.color.color_divider),
            1,
            false,
            false
        )
    }

    override fun getLayoutManage(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getAdapter(): OtherUserAdapter {
        return OtherUserAdapter()
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Registering here and unregistering in onDestroy limits event delivery to
        // onUserFollowStateChanged to the fragment's lifetime.
        EventBus.register(this)
        // Only taps on the follow button reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.tv_follow)
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tv_follow -> {
                    val aModel = mAdapter.getItem(i) as OtherUserAModel
                    // The request asks for the opposite of the row's current flag: a row with
                    // follow = true asks to unfollow. The row itself stays unchanged until the
                    // matching event arrives.
                    PersonFollowAct().changeUserFollowState(
                        aModel.id,
                        !aModel.follow,
                        aModel.name,
                        viewModel
                    )
                }
            }
        }
    }

    /**
     * Runs on the main thread because it updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollowStateChanged(event: CommonEvent2<String, Boolean>) {
        try {
            // The same event type carries other names, so only follow-state events get through.
            if (event.name != "USER_FOLLOW_STATE_CHANGED") return
            // extra is compared with the row's user id; if no loaded row matches, nothing happens.
            val model = mAdapter.data.find { it.id == event.extra }
            model?.apply {
                // A null extra2 counts as not following.
                follow = event.extra2 ?: false
                val position = mAdapter.getItemPosition(this)
                // If the row's position can't be found, every row is refreshed instead.
                if (position >= 0) {
                    mAdapter.notifyItemChanged(position)
                } else {
                    mAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            // Any failure is only logged, so a bad event can't crash delivery.
            e.printStackTrace()
        }
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        viewModel.onSearchResultEvent.observe(this, {
            // A new search replaces both the rows and the highlight keywords.
            mAdapter.setNewInstance(it?.toMutableList(), viewModel.heightLightKeywords)
        })
        viewModel.onLoadMoreResultEvent.observe(this, {
            // A null page appends nothing, but the stored keywords are still updated.
            mAdapter.addData(it?.toMutableList() ?: emptyList(), viewModel.heightLightKeywords)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

}
