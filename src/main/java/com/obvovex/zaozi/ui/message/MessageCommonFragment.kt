/*
 * Shows one category of messages as a paged list with pull-to-refresh and load-more. initViews
 * reads the title and category id from the arguments, sets up the list and its click handling,
 * hands the refresh layout two callbacks that call the view model with that id, and starts the
 * first load. Results arrive through two view model events registered in registerViewModelEvent: a
 * refresh replaces the adapter's data, and a load-more appends to it. bindModel creates the shared
 * refresh/load-more UI view model and binds it to the layout.
 */
package com.obvovex.zaozi.ui.message

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvovex.core.app.BaseBindingRefreshLoadMoreFragment
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.MessageCommonFragmentBinding
import com.obvovex.zaozi.model.ReplyPostAModel
import com.obvovex.zaozi.ui.cmty.article.ArticleDetailFragment
import com.obvovex.zaozi.ui.cmty.comment.CommentFactory
import com.obvovex.zaozi.ui.cmty.comment.CommentInputDialogFragment
import com.obvovex.zaozi.ui.cmty.topic.TopicDetailFragment
import com.obvovex.zaozi.ui.message.adapter.MessageCommonAdapter
import com.obvovex.zaozi.ui.message.model.MsgListAModel
import com.obvovex.zaozi.ui.message.vm.MessageCommonVM
import com.obvovex.zaozi.ui.user.UserProfileFragment


const val LIKE_COLLECTION = "LIKE_COLLECTION"
const val COMMENT_AT = "COMMENT_AT"
const val NEW_FOLLOW = "NEW_FOLLOW"

class MessageCommonFragment :
    BaseBindingRefreshLoadMoreFragment<MessageCommonVM, MessageCommonAdapter, MessageCommonFragmentBinding>() {
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val text = arguments?.getString("extra_data") ?: ""//标题
        // A missing argument becomes an empty string, and this same value is passed to every
        // request and load-more call.
        val id = arguments?.getString("extra_type") ?: ""//接口
        with(mBinding) {
            titleBarView.setTitleContent(text)
            with(mRecyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
                // Draws a 1dp divider in color_divider between the vertically stacked items.
                addItemDecoration(
                    ItemDecorationLinearColor(
                        dip(context, 1),
                        ContextCompat.getColor(context,R.color.color_divider), LinearLayout.VERTICAL,
                        false, false
                    )
                )
            }
            with(mAdapter) {
                // Only these child views fire the child click listener, so this list must match
                // the ids handled in the when below.
                addChildClickViewIds(R.id.btn_reply, R.id.iv_avatar)
                setOnItemChildClickListener { _, view, position ->
                    val model = data[position] as MsgListAModel
                    when (view.id) {
                        R.id.btn_reply -> {
                            // 回复@转评论
                            val comDTO: ReplyPostAModel = CommentFactory.createReply(model)
                            // The reply model is built from the clicked message and shown as a
                            // dialog owned by this fragment's child fragment manager.
                            CommentInputDialogFragment.newInstance(comDTO)
                                .show(childFragmentManager, "comment_input_dialog")
                        }
                        R.id.iv_avatar -> {
                            // 头像
                            UserProfileFragment.start(this@MessageCommonFragment,model.userId?:"")
                        }
                    }
                }
                setOnItemClickListener { _, _, position ->
                    val model = data[position] as MsgListAModel
                    // Follow messages ("ADDATTENTION") open the sender's profile. Other messages
                    // open content by contentType: "POST" opens topic detail, and any other value,
                    // including null, opens article detail.
                    if (model.msgType == "ADDATTENTION") {
                        UserProfileFragment.start(this@MessageCommonFragment,model.userId?:"")
                    } else {
                        if (model.contentType == "POST") {
                            //帖子
                            startContainerActivity(
                                TopicDetailFragment::class.java,
                                TopicDetailFragment.newArgs(
                                    model.contentId ?: "",
                                    model.authorId ?: ""
                                )
                            )
                        } else {
                            //文章
                            startContainerActivity(
                                ArticleDetailFragment::class.java,
                                ArticleDetailFragment.newArgs(
                                    model.contentId ?: "",
                                    model.authorId ?: ""
                                )
                            )
                        }
                    }
                }
            }
            // Both callbacks reuse the same id, so a pull-to-refresh restarts this category and
            // load-more pages through it.
            this@MessageCommonFragment.refreshLayout.initRefreshAndLoadMore(
                { viewModel.requestData(id) },
                { viewModel.loadMoreData(id) }
            )
        }
        // The first load runs right away instead of waiting for a pull.
        viewModel.requestData(id)
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        // A refresh replaces all adapter data with a copy of the new list, and a null list is
        // passed through as null.
        viewModel.refreshDataEvent.observe(this, Observer { list: List<MsgListAModel>? ->
            mAdapter.setNewInstance(list?.toMutableList())
        })
        // A load-more appends to the existing items, and a null list becomes empty, so nothing is
        // added.
        viewModel.loadMoreDataEvent.observe(this, Observer { list: List<MsgListAModel>? ->
            mAdapter.addData(list?.toMutableList() ?: emptyList())
        })
    }

    /**
     * Both properties point the base class at the views from this fragment's binding.
     */
    override val mSwipeRefreshLayout: SwipeRefreshLayout
        get() = mBinding.refreshLayout
    override val mRecyclerView: RecyclerView
        get() = mBinding.recyclerView

    override fun getAdapter(): MessageCommonAdapter {
        return MessageCommonAdapter()
    }

    override fun bindModel(binding: MessageCommonFragmentBinding) {
        // The view model is scoped to this fragment and created with the application-backed
        // factory, so it persists across recreations of the same fragment scope.
        uiViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[ZMRefreshLoadMoreViewModel::class.java]
        initUIViewModel(uiViewModel)
        // Set only after initUIViewModel, so the layout binds to an already initialized view
        // model.
        binding.data = uiViewModel as ZMRefreshLoadMoreViewModel
    }

    override fun getLayoutId(): Int =
        R.layout.message_common_fragment
}
