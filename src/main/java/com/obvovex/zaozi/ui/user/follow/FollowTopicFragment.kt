/*
 * Shows a user's followed topics in a pull-to-refresh, paged list whose header holds a second list
 * of recommended topics. The view model feeds three streams: recommendations replace the header
 * list, refresh results replace the main list and load-more results are appended to it. A follow
 * tap in either list is sent through TopicFollowAct with the view model. The list is not changed
 * at tap time: the new state comes back as a bus event, and the matching item's flag and count are
 * then updated. Bus registration in initViews is paired with unregistration in onDestroy.
 */
package com.obvovex.zaozi.ui.user.follow

import quateria.core.util.dip
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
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
import com.obvovex.zaozi.ui.cmty.support.TopicFollowAct
import com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageFragment
import com.obvovex.zaozi.ui.user.follow.adapter.FollowTopicAdapter
import com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel
import com.obvovex.zaozi.ui.user.follow.vm.FollowTopicVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowTopicFragment :
        BaseBindingRefreshLoadMoreFragment<FollowTopicVM, FollowTopicAdapter, AppRefreshRecyclerLayoutBinding>() {

    /**
     * Assigned only in initViews, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRecommendAdapter: FollowTopicAdapter
    private lateinit var mRvRecommend: RecyclerView
    /**
     * Compared with AppData.uid to tell whether the list belongs to the signed-in user.
     */
    private var uid: String? = null

    companion object {

        /**
         * Stores the uid under the same key that initViews reads back.
         */
        @JvmStatic
        fun newArgs(uid: String?) = bundleOf(
                "extra_data" to uid
        )

        @JvmStatic
        fun newInstance(uid: String?) = FollowTopicFragment().also {
            it.arguments = newArgs(uid)
        }
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()

        viewModel.recommendDataEvent.observe(this, Observer { topicModelBeans ->
            mRecommendAdapter.setNewInstance(topicModelBeans?.toMutableList())
        })

        viewModel.refreshDataEvent.observe(this, Observer { topicModelBeans ->
            mAdapter.setNewInstance(topicModelBeans?.toMutableList())
        })

        // A null batch becomes an empty list, so nothing is appended.
        viewModel.loadMoreDataEvent.observe(this, Observer { topicModelBeans ->
            mAdapter.addData(topicModelBeans?.toMutableList() ?: mutableListOf())
        })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollowStateChanged(event: CommonEvent2<String, Boolean>) {
        try {
            // Other CommonEvent2 events with the same type arguments are ignored.
            if (event.name != "TOPIC_FOLLOW_STATE_CHANGED") return
            // Look in the followed list first, then in the recommendations
            val findInMine = mAdapter.data.find { it.id == event.extra }
            var model: FollowTopicAModel?
            val isMine: Boolean
            if (findInMine == null) {
                isMine = false
                model = mRecommendAdapter.data.find { it.id == event.extra }
            } else {
                isMine = true
                model = findInMine
            }
            // A topic found in neither list is left alone.
            if (model == null) return

            // A null follow flag counts as unfollowed. The count moves on every event whatever the
            // old flag was: a count of 10 becomes 11 on follow and 9 on unfollow.
            model.attentionTopicFlag = event.extra2 ?: false
            model.attentionTopicNum = if (model.attentionTopicFlag)
                model.attentionTopicNum + 1
            else model.attentionTopicNum - 1

            if (isMine) {
                val index = mAdapter.getItemPosition(model)
                if (index >= 0) {
                    // On the user's own list, any state change on a followed topic removes its
                    // row. On another user's list the row stays and is redrawn. A null uid is
                    // compared as an empty string.
                    if ((uid ?: "") == AppData.uid) {
                        mAdapter.removeAt(index)
                    } else {
                        mAdapter.notifyDataSetChanged()
                    }
                } else {
                    // The model was found in the data but has no position, so the whole list is
                    // redrawn.
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                // A recommended topic keeps its row, and only that row is rebound when its
                // position is known.
                val index = mRecommendAdapter.getItemPosition(model)
                if (index >= 0) {
                    mRecommendAdapter.notifyItemChanged(index)
                } else {
                    mRecommendAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed, so a bad event never reaches the bus caller.
            e.printStackTrace()
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Needed so onUserFollowStateChanged receives follow events.
        EventBus.register(this)

        // Empty string when the key is absent, and null when the fragment has no arguments.
        uid = arguments?.getString("extra_data", "")

        val headerView = LayoutInflater.from(context).inflate(R.layout.header_follow_topic, null)
        // Tapping "more" reloads only the recommendation list.
        headerView.findViewById<TextView>(R.id.tv_more).setOnClickListener {
            viewModel.requestRecommendData()
        }
        // Chooses the title text by whether the list belongs to the viewer or to someone else.
        headerView.findViewById<TextView>(R.id.tv_title_followed).text = if (uid == AppData.uid) getString(R.string.has_follow_topic) else getString(R.string.ta_follow_topic)

        mRecommendAdapter = FollowTopicAdapter()
        mRvRecommend = headerView.findViewById(R.id.rv_recommend)
        mRvRecommend.layoutManager = LinearLayoutManager(context)
        mRvRecommend.adapter = mRecommendAdapter
        // Only tv_follow child clicks reach the listener below.
        mRecommendAdapter.addChildClickViewIds(R.id.tv_follow)
        mRecommendAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_follow -> {
                    val model = mRecommendAdapter.getItem(position) as FollowTopicAModel
                    val follow = TopicFollowAct()
                    // Requests the opposite of the current flag. The row is updated later by
                    // onUserFollowStateChanged.
                    follow.changeTopicFollowState(model.id, !model.attentionTopicFlag, model.topicName, viewModel)
                }
            }
        }

        // Placing the recommendation list in the header makes it scroll together with the followed
        // topics.
        mAdapter.addHeaderView(headerView)
        mAdapter.addChildClickViewIds(R.id.tv_follow)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_follow -> {
                    val model = mAdapter.getItem(position) as FollowTopicAModel
                    val follow = TopicFollowAct()
                    follow.changeTopicFollowState(model.id, !model.attentionTopicFlag, model.topicName, viewModel)
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.data[position]
            startActivity(BaseActivity.newContainerIntent(view.context,
                    TopicCtgContentHomePageFragment::class.java,
                    TopicCtgContentHomePageFragment.newArgs(data.id ?: "")))
        }

        mRecommendAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mRecommendAdapter.data[position]
            startActivity(BaseActivity.newContainerIntent(view.context,
                    TopicCtgContentHomePageFragment::class.java,
                    TopicCtgContentHomePageFragment.newArgs(data.id ?: "")))
        }

        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.adapter = mAdapter
        // Draws a 1dp divider in color_divider, inset 16dp on each side.
        mRecyclerView.addItemDecoration(VerticalColorItemDecorationWithMargin(
                mRecyclerView.context.dip(1),
                ContextCompat.getColor(mRecyclerView.context, R.color.color_divider),
                mRecyclerView.context.dip(16),
                mRecyclerView.context.dip(16),
                1,
                false,
                false))

        // Pull-to-refresh reloads both lists, while load-more pages only the followed list for
        // this uid.
        refreshLayout.initRefreshAndLoadMore({
            viewModel.requestRecommendData()
            viewModel.refreshData(uid)
        }, {
            viewModel.loadMoreData(uid)
        })

        // The first load fetches only the followed list. Recommendations come from a pull or a
        // "more" tap.
        viewModel.refreshData(uid)
    }

    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.refreshLayout

    override val mRecyclerView: RecyclerView
        get() = mBinding.recyclerView

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so events are still delivered until the fragment is
        // destroyed.
        EventBus.unregister(this)
    }

    override fun getAdapter(): FollowTopicAdapter = FollowTopicAdapter()

    override fun getLayoutId(): Int = R.layout.app_refresh_recycler_layout

    override fun bindModel(binding: AppRefreshRecyclerLayoutBinding) {
        // Obtains the shared refresh/load-more UI view model, scoped to this fragment and created
        // with the application factory.
        uiViewModel = ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))[ZMRefreshLoadMoreViewModel::class.java]
        initUIViewModel(uiViewModel)
        // Binds that model to the layout so its state drives the refresh and load-more views.
        binding.data = uiViewModel as ZMRefreshLoadMoreViewModel
    }

}
