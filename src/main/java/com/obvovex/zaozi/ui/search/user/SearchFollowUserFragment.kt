/*
 * Lists followed users from a search, each row with a follow button, with divider lines drawn
 * between rows. The view model's search event replaces the adapter's list, and its load event
 * appends to it. A follow tap asks for the opposite state. The bus handler then patches the
 * matching row's flag. The fragment is on the bus from initViews until onDestroy.
 */
package com.obvovex.zaozi.ui.search.user

import quateria.core.util.dip

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.widget.VerticalColorItemDecorationWithMargin
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.SearchCommonLayoutBinding
import com.obvovex.zaozi.event.CommonEvent2
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.ui.cmty.support.PersonFollowAct
import com.obvovex.zaozi.ui.search.SearchCommonFragment
import com.obvovex.zaozi.ui.search.user.vm.SearchFollowUserVM
import com.obvovex.zaozi.ui.user.adapter.OtherUserAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFollowUserFragment : SearchCommonFragment<SearchFollowUserVM, OtherUserAdapter>() {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        EventBus.register(this@SearchFollowUserFragment)

        // Child clicks reach the listener only for view ids registered here, so the follow button
        // must be added before its taps arrive.
        mAdapter.addChildClickViewIds(R.id.tv_follow)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_follow){
                val data = mAdapter.getItem(position) as OtherUserAModel

                // The row is not changed here; its flag changes only when onUserFollowStateChanged
                // receives the matching event.
                PersonFollowAct().changeUserFollowState(data.id, !data.follow, data.name, viewModel!!)

            }
        }

        // Sizes are given in dp and turned into pixels with dip against the list's context.
        // drawBeginning and drawEnding are both off, so the decoration is not asked to draw those
        // ends.
        mRecyclerView.addItemDecoration(
            VerticalColorItemDecorationWithMargin(
                mRecyclerView.context.dip(1),
                ContextCompat.getColor(mRecyclerView.context, R.color.color_divider),
                mRecyclerView.context.dip(16),
                mRecyclerView.context.dip(16),
                1,
                drawBeginning = false,
                drawEnding = false
            )
        )

        initRefreshAndLoadMore()
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()

        viewModel!!.onSearchResultEvent.observe(this, Observer {
            // A new search replaces the whole list, while the load event below appends a page; a
            // null page becomes an empty list, so nothing is added.
            mAdapter.setNewInstance(it?.toMutableList())
        })

        viewModel!!.onLoadResultEvent.observe(this, Observer {
            mAdapter.addData(it?.toMutableList()?: emptyList())
        })
    }

    override fun bindModel(binding: SearchCommonLayoutBinding) {
        binding.data = viewModel!!
    }

    override fun getAdapter(): OtherUserAdapter {
        return OtherUserAdapter()
    }

    override fun getLayoutManage(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this.context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollowStateChanged(event : CommonEvent2<String , Boolean>){

        try {

            // Only the first row whose id equals extra is updated, and a null extra2 counts as
            // unfollowed; for example, extra2 = false clears that row's follow flag and redraws
            // only that row.
            if (event.name == "USER_FOLLOW_STATE_CHANGED") {
                val iterator: Iterator<OtherUserAModel> = mAdapter.data.iterator()
                val result: OtherUserAModel? = iterator.asSequence().find {
                    it.id == event.extra
                }
                if (result != null) {
                    result.follow = event.extra2?:false

                    val position = mAdapter.getItemPosition(result)
                    // A negative position falls back to redrawing the whole list.
                    if (position >= 0){
                        mAdapter.notifyItemChanged(position)
                    }else{
                        mAdapter.notifyDataSetChanged()
                    }
                }

            }

        }catch (e: Exception){
            e.printStackTrace()

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews, so no events reach the fragment after it is
        // destroyed.
        EventBus.unregister(this@SearchFollowUserFragment)
    }
}
