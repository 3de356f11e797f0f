/*
 * Builds the message tab as a list of system conversations under a header with three unread
 * badges, and links pull-to-refresh and load-more to the view model. A pull requests the broadcast
 * and the first page of conversations. The view model answers through LiveData events:
 * refreshDataEvent replaces the adapter list and loadMoreDataEvent appends to it. The badges
 * follow the shared UnreadCntManager data, and a "MESSAGE_READ" bus event requests the
 * conversations again.
 */
package com.obvovex.zaozi.ui.message

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor
import quateria.frame.widget.AMSwipeBRVAHLayoutDelegate

import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.UnreadCntManager
import com.obvovex.zaozi.databinding.HeaderNotifyLayoutBinding
import com.obvovex.zaozi.databinding.MessageFragmentBinding
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.ui.message.adapter.MessageAdapter
import com.obvovex.zaozi.ui.message.vm.MessageVM

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The message tab: the latest broadcast, the notification switch hint, the three message kinds
 * (likes & collections, new followers, comments & @) with their unread counts, and the system
 * conversations.
 */
class MessageFragment : BaseBindingFragment<MessageVM, MessageFragmentBinding>() {

    /**
     * Created with the fragment, so the header added in initViews and the item click listener stay
     * on this one adapter.
     */
    private val mAdapter = MessageAdapter()
    private lateinit var mRefreshLayout: AMSwipeBRVAHLayoutDelegate
    /**
     * showCount looks up the badge views here, so this must be inflated before the unread-count
     * observer is registered.
     */
    private lateinit var mHeader: View

    override fun getLayoutId(): Int = R.layout.message_fragment

    override fun bindModel(binding: MessageFragmentBinding) {
        binding.data = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the subscription lasts from creation to
        // destruction and not just while the view exists.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val recycler = mBinding.include.recyclerView
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(
            ItemDecorationLinearColor(
                recycler.dip(1),
                ContextCompat.getColor(recycler.context, R.color.color_divider),
                LinearLayout.VERTICAL, false, false
            )
        )
        recycler.adapter = mAdapter

        // Inflated with the recycler as parent but not attached, so it gets the recycler's layout
        // params and the adapter adds it as a header.
        mHeader = HeaderNotifyLayoutBinding.inflate(layoutInflater, recycler, false).root
        mHeader.findViewById<View>(R.id.g_like_collection).setOnClickListener(viewModel::onCollectionClick)
        mHeader.findViewById<View>(R.id.g_follow).setOnClickListener(viewModel::onFollowClick)
        mHeader.findViewById<View>(R.id.g_comment).setOnClickListener(viewModel::onCommentClick)
        mAdapter.addHeaderView(mHeader)

        mAdapter.setOnItemClickListener { _, _, position ->
            val conversation = mAdapter.getItem(position)
            val args = Bundle()
            // The detail page receives the conversation id under "extra_data" and its title under
            // "extra_type".
            args.putString("extra_data", conversation.id)
            args.putString("extra_type", conversation.title)
            startContainerActivity(MessageContentFragment::class.java, args)
        }

        mRefreshLayout = AMSwipeBRVAHLayoutDelegate(mBinding.include.refreshLayout, mAdapter)
        // Each event is an action run against the refresh delegate; a null value is ignored.
        viewModel.refreshEvent.observe(this) { it?.invoke(mRefreshLayout) }
        // The first block runs on pull (broadcast plus conversations), the second on load-more.
        mRefreshLayout.initRefreshAndLoadMore({
            viewModel.requestBroadCastData()
            viewModel.requestData()
        }, {
            viewModel.loadMoreData()
        })

        viewModel.refreshDataEvent.observe(this) { mAdapter.setList(it) }
        viewModel.loadMoreDataEvent.observe(this) {
            // A null or empty page leaves the list as it is.
            if (!it.isNullOrEmpty()) mAdapter.addData(it)
        }
        viewModel.broadCast.observe(this) { mBinding.tvBroadcast.text = it }
        // The counts MainActivity fetches for the badge.
        UnreadCntManager.unreadData.observe(this) {
            showCount(R.id.tv_like_collection_num, it?.laudNum)
            showCount(R.id.tv_follow_num, it?.attentionNum)
            showCount(R.id.tv_comment_num, it?.commentNum)
        }

        // The first load asks only for conversations; the broadcast is requested only on a pull.
        viewModel.requestData()
    }

    /**
     * A null count counts as 0, and a badge is hidden unless its count is positive: 0 hides it, 5
     * shows "5", 150 shows "99+".
     */
    private fun showCount(viewId: Int, count: Int?) {
        val tv = mHeader.findViewById<TextView>(viewId)
        val n = count ?: 0
        tv.visibility = if (n > 0) View.VISIBLE else View.GONE
        tv.text = if (n > 99) "99+" else n.toString()
    }

    /**
     * A conversation that was read shows no unread count any more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageReadEvent(event: CommonEvent<String>) {
        // CommonEvent<String> is shared with other events, so only this name triggers a reload.
        if (event.name != "MESSAGE_READ") return
        viewModel.requestData()
    }
}
