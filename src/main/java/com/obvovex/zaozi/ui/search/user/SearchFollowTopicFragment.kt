/*
 * Lists topics from a search, each row with a follow button, and opens a topic's page when its row
 * is tapped. The view model's search event replaces the adapter's list, and its load event appends
 * to it. A follow tap asks for the opposite state. The bus handler then flips the matching row's
 * flag and adjusts its follower count. The fragment is on the bus from initViews until onDestroy.
 */
package com.obvovex.zaozi.ui.search.user

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.app.BaseActivity
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.SearchCommonLayoutBinding
import com.obvovex.zaozi.event.CommonEvent2
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.ui.cmty.support.TopicFollowAct
import com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageFragment
import com.obvovex.zaozi.ui.search.SearchCommonFragment
import com.obvovex.zaozi.ui.search.user.vm.SearchFollowTopicVM
import com.obvovex.zaozi.ui.user.follow.adapter.FollowTopicAdapter
import com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFollowTopicFragment : SearchCommonFragment<SearchFollowTopicVM, FollowTopicAdapter>() {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        EventBus.register(this@SearchFollowTopicFragment)

        // Child clicks reach the listener only for view ids registered here, so the follow button
        // must be added before its taps arrive.
        mAdapter.addChildClickViewIds(R.id.tv_follow)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_follow){
                val data = mAdapter.getItem(position) as FollowTopicAModel

                // The row is not changed here; its flag and count change only when
                // onUserFollowStateChanged receives the matching event.
                TopicFollowAct().changeTopicFollowState(data.id, !data.attentionTopicFlag, data.topicName, viewModel!!)

            }
        }
        // Taps elsewhere on a row open the topic page in a container activity; a null topic id is
        // passed on as an empty string.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.data[position]
            var aModel = data as FollowTopicAModel
            startActivity(
                BaseActivity.newContainerIntent(view.context, TopicCtgContentHomePageFragment::class.java, TopicCtgContentHomePageFragment.newArgs(aModel.id?:""))
            )

        }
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

    override fun getAdapter(): FollowTopicAdapter {
        return FollowTopicAdapter()
    }

    override fun getLayoutManage(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this.context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollowStateChanged(event : CommonEvent2<String , Boolean>){

        try {

            // Only the first row whose id equals extra is updated, and a null extra2 counts as
            // unfollowed.
            if (event.name == "TOPIC_FOLLOW_STATE_CHANGED") {
                val iterator: Iterator<FollowTopicAModel> = mAdapter.data.iterator()
                val result: FollowTopicAModel? = iterator.asSequence().find {
                    it.id == event.extra
                }
                if (result != null) {
                    result.attentionTopicFlag = event.extra2?:false
                    // The count follows the new flag, not the old one: a row at 10 goes to 11 when
                    // followed and to 9 when unfollowed. Each event moves it by one, so an event
                    // that repeats the current state still shifts the count.
                    result.attentionTopicNum = if (result.attentionTopicFlag) (result.attentionTopicNum + 1) else (result.attentionTopicNum - 1)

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
        EventBus.unregister(this@SearchFollowTopicFragment)
    }
}
