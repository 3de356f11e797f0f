/*
 * Shows a paged comment list whose pull-to-refresh and load-more gestures call a CommentVM, and
 * whose refresh and load-more result events replace or extend the adapter data. setup supplies the
 * view model and subscribes the handlers, so it must run before either gesture. Locally posted
 * comments and replies are inserted directly into the adapter data, and replies are patched into a
 * visible row instead of rebinding the list.
 */
package com.obvovex.zaozi.ui.cmty.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.ReplyAModel
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout

class CommentListLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZMRefreshLoadMoreRecyclerLayout(context, attrs) {

    val adapter: CommentAdapter
    private lateinit var viewModel: CommentVM

    init {
        initRecycler({ this.layoutManager = LinearLayoutManager(context) })
        this.adapter = CommentAdapter()
        // Keeps header and footer rows visible while the empty view is shown.
        adapter.headerWithEmptyEnable = true
        adapter.footerWithEmptyEnable = true

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val empty = inflater.inflate(R.layout.comment_empty_layout, recycler, false)
        val tvEmpty = empty.findViewById<TextView>(R.id.tv_empty)
        tvEmpty.setText("还没有评论哦，快去评论吧")
        adapter.setEmptyView(empty)

        setAdapter(adapter)
        // 初始化RefreshAndLoadMore
        initRefreshAndLoadMore(::onRefresh, ::onLoadMore)
    }

    /**
     * Must run before any refresh or load-more gesture, or those handlers throw.
     */
    fun setup(viewModel: CommentVM, fragment: Fragment) {
        this.viewModel = viewModel
        fragment.also {
            viewModel.refreshResultEvent.observe(it, ::onRefreshResult)
            viewModel.loadMoreResultEvent.observe(it, ::onLoadMoreResult)
        }
        adapter.bindFragment(viewModel, fragment)
    }

    private fun onRefresh() {
        if (!this::viewModel.isInitialized) {
            throw RuntimeException("please call bindViewModel method first.")
        }
        viewModel.onRefresh()
    }

    private fun onLoadMore() {
        if (!this::viewModel.isInitialized) {
            throw RuntimeException("please call bindViewModel method first.")
        }
        viewModel.onLoadMore()
    }

    /**
     * New comments go to the top of the data, and the list scrolls to adapter position
     * headerLayoutCount, which is the first data row after any headers.
     */
    fun addNewComment(comment: VComment) {
        if (adapter.data.size == 0) {
            adapter.addData(comment)
        } else {
            adapter.addData(0, comment)
        }
        recycler.scrollToPosition(adapter.headerLayoutCount)
    }

    fun addNewReply(reply: ReplyAModel) {
        var parent: VComment? = null
        for (comment in adapter.data) {
            // A reply belongs to the comment with the same contentId whose id equals the reply's
            // topReplyId; with no match the reply is dropped.
            if (comment.contentId == reply.contentId && comment.id == reply.topReplyId) {
                parent = comment
                break
            }
        }
        if (parent == null) return
        val index = adapter.data.indexOf(parent)
        // Copies the reply list before appending to it, and a null list starts empty.
        val list = parent.replyList?.toMutableList() ?: ArrayList()
        list.add(reply)
        parent.replyList = list

        // look the row up by adapter position; child indexes only cover the visible rows
        val view = recycler.layoutManager?.findViewByPosition(index + adapter.headerLayoutCount)
        // Off-screen rows have no view, so a full rebind picks up the new reply when that row is
        // next bound.
        if (view == null) {
            adapter.notifyDataSetChanged()
            return
        }
        val vh = recycler.getChildViewHolder(view)
        // A visible comment row gets the reply appended to its own reply adapter, which avoids
        // rebinding the whole list.
        if (vh is CommentVH) {
            vh.replyAdapter.addData(reply)
            vh.setReplyRecyclerVisibility(parent.showReply)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    fun onRefreshResult(results: List<VComment>?) {
        adapter.setNewInstance(results?.toMutableList())
        // Pull-to-refresh is turned off once a refresh result arrives.
        setRefreshEnable(false)
    }

    /**
     * Null or empty pages leave the data unchanged.
     */
    fun onLoadMoreResult(results: List<VComment>?) {
        if (results != null && results.isNotEmpty()) {
            adapter.addData(results)
        }
    }
}
