/*
 * Shows one conversation's messages in a bottom-anchored list and loads more pages when the user
 * pulls at the top. initViews reads the title and conversation id from the arguments, sets up the
 * list and the refresh layout, and requests the first page from the view model.
 * registerViewModelEvent watches the two result events and puts each reversed page into the
 * adapter. Every first-page result also posts a message-read event for the conversation.
 */
package com.obvovex.zaozi.ui.message

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.MessageContentFragmentBinding
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.ui.message.adapter.MessageContentAdapter
import com.obvovex.zaozi.ui.message.vm.MessageContentVM
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter

import java.util.Collections

class MessageContentFragment :
    BaseBindingFragment<MessageContentVM, MessageContentFragmentBinding>() {
    private lateinit var mAdapter: MessageContentAdapter
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView

    private var conversationId:String? = null

    override fun getLayoutId(): Int {
        return R.layout.message_content_fragment
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val name = arguments?.getString("extra_type").orEmpty()

        mBinding.titleBarView.setTitleContent(name)
        mRefreshLayout = mBinding.refreshLayout
        mRecyclerView = mBinding.recyclerView
        mAdapter = MessageContentAdapter()
        val linearLayoutManager = LinearLayoutManager(context)

        // Items stack from the bottom, so a short list sits against the lower edge, and the last
        // item of each reversed page is closest to it.
        linearLayoutManager.stackFromEnd = true

        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.adapter = mAdapter

        mRecyclerView.addItemDecoration(
            ItemDecorationLinearColor(
                mRecyclerView.context.dip(12),
                ContextCompat.getColor(
                    mRecyclerView.context,
                    R.color.color_transparent
                ), 1, true, true
            )
        )


        // Pull-to-refresh is off, so the only gesture the layout handles is load-more.
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setEnableAutoLoadMore(true)
        mRefreshLayout.setEnableNestedScroll(false)
        mRefreshLayout.setEnableScrollContentWhenLoaded(true)
        // Layout is mirrored vertically so the load-more footer shows at the top
        mRefreshLayout.layout.scaleY = -1f
        mRefreshLayout.setScrollBoundaryDecider(object : ScrollBoundaryDeciderAdapter() {
            // With the mirrored layout, loading more follows the refresh boundary
            override fun canLoadMore(content: View): Boolean {
                return super.canRefresh(content)
            }
        })

        // orEmpty means this field is never null once set here, so the later orEmpty calls only
        // satisfy the nullable type.
        conversationId = arguments?.getString("extra_data").orEmpty()
        mRefreshLayout.setOnLoadMoreListener {
            // Every load-more request reuses the same conversation id. The footer is stopped by
            // finishLoadMore in the load-more observer.
            viewModel.loadMoreData(conversationId.orEmpty())
        }

        viewModel.refreshData(conversationId.orEmpty())
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()

        with(viewModel) {
            onRefreshDataEvent.observe(this@MessageContentFragment) {
                // Reversing a copy leaves the view model's list unchanged. A null result stays
                // null and is passed as is to setNewInstance.
                val list = it?.toMutableList()?.also {
                    Collections.reverse(it)
                }

                mAdapter.setNewInstance(list)
                // This is posted on every first-page result, even an empty one.
                EventPublisher.postMessageRead(conversationId.orEmpty())
            }

            onLoadMoreDataEvent.observe(this@MessageContentFragment, Observer {
                val list = it?.toMutableList()?.also {
                    Collections.reverse(it)
                }

                // Inserting at index 0 puts the new page above the current items. For example, [c,
                // d] plus a page [b, a] reversed to [a, b] gives [a, b, c, d]. A null page becomes
                // an empty list, so finishLoadMore still runs.
                mAdapter.addData(0, list ?: emptyList())
                mRefreshLayout.finishLoadMore()
            })
        }
    }

    override fun bindModel(binding: MessageContentFragmentBinding) {
        // The view model is scoped to this fragment and built with the application-level
        // AndroidViewModel factory.
        val model =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            )
                .get(MessageContentVM::class.java)
        uiViewModel = model
        initUIViewModel(model)

        binding.data = model
    }
}
