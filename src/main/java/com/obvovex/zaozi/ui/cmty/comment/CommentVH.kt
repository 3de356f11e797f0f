/*
 * Binds one top-level comment row, including a nested list of its replies, and lets the user page
 * in more replies from the server. bindCommentValue stores the VComment in mData and pushes its
 * reply list and "more" state into the views. resetMoreTipLayout wires the expand text to a
 * coroutine in the view model's scope that fetches the next reply page. Because that coroutine can
 * finish after the holder has been rebound, results are applied only while mData still has the id
 * captured at click time. The loaded replies and page index are written back into the VComment, so
 * a later rebind restores them.
 */
package com.obvovex.zaozi.ui.cmty.comment

import quateria.core.util.dimen
import quateria.core.widget.recycler.ItemDecorationLinearColor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.model.BaseComment
import com.obvovex.zaozi.model.ReplyAModel
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * viewPool is shared with the nested reply list so reply holders can be reused across comment
 * rows; viewModel supplies the coroutine scope for reply loading.
 */
class CommentVH(inflater: LayoutInflater, parent: ViewGroup?, viewPool: RecyclerView.RecycledViewPool, val viewModel: CommentVM)
    : BaseCommentVH(inflater, R.layout.comment_level1_item, parent) {

    /**
     * The comment currently bound; it receives loaded replies and is checked to detect a stale
     * load.
     */
    internal var mData: VComment? = null
    val recycler = itemView.findViewById<RecyclerView>(R.id.child_rv)
    /**
     * createBaseViewHolder builds ReplyVH directly, so the layout id 0 given to the base adapter
     * is never inflated.
     */
    val replyAdapter = object :BaseQuickAdapter<ReplyAModel, ReplyVH> (0) {
        override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ReplyVH
                = ReplyVH(inflater, parent)

        override fun convert(holder: ReplyVH, item: ReplyAModel) {
            holder.bindCommentValue(item)
        }
    }
    internal val moreTipText = itemView.findViewById<TextView>(R.id.comment_tv_expand)
    internal val moreLoadingView = itemView.findViewById<View>(R.id.comment_expand_loading)

    init {
        recycler.layoutManager = LinearLayoutManager(itemView.context)
        recycler.addItemDecoration(ItemDecorationLinearColor(
            recycler.context.dimen(R.dimen.view_margin_small2), 0,
            RecyclerView.VERTICAL, false, false))
        recycler.setRecycledViewPool(viewPool)
        recycler.adapter = replyAdapter
    }

    override fun bindCommentValue(data: BaseComment) {
        super.bindCommentValue(data)

        // Callers must pass a VComment here; any other BaseComment fails the cast.
        bindParentCommentData(data as VComment)
    }

    fun setReplyRecyclerVisibility(visible: Boolean) {
        if(visible) {
            recycler.visibility = View.VISIBLE
        } else {
            // GONE, unlike INVISIBLE, frees the space the list would take.
            recycler.visibility = View.GONE
        }
    }

    private fun bindParentCommentData(data: VComment) {
        this.mData = data

        setReplyRecyclerVisibility(data.showReply)
        replyAdapter.setList(data.replyList)
        resetMoreTipLayout(data)
    }

    /**
     * Runs on every bind and after each load attempt. It replaces the click listener and always
     * ends by hiding the loading view, so a finished or failed load brings the expand text back.
     */
    internal fun resetMoreTipLayout(data: VComment) {

        if (data.showMoreTipLayout) {
            moreTipText.visibility = View.VISIBLE
            moreTipText.text = data.replyMoreTipText

            moreTipText.setOnClickListener {
                val oldId = data.id
                val oldPageIndex = data.pageIndex
                viewModel.viewModelScope.launch execute@ {
                    try {
                        moreLoadingView.visibility = View.VISIBLE
                        moreTipText.visibility = View.GONE
                        withContext(Dispatchers.IO) {
                            // Asks for the page after the stored one, 10 replies per page. A
                            // failed response becomes TokenException for codes 2010, 2011 and
                            // 10000000, and ApiException otherwise; both reach the catch below.
                            Api.circle.getReplyPage(oldId, oldPageIndex + 1, 10).apply {
                                if(isSuccess) return@withContext this
                                if(code == 2010 || code == 2011 || code == 10000000) {
                                    throw TokenException(msg)
                                }
                                throw ApiException(this)
                            }
                        }.let { result ->
                            // The holder may have been rebound to another comment meanwhile
                            if(oldId != mData?.id) return@execute
                            mData?.apply {
                                // Clamped so the index never passes the page count: current 4 with
                                // pages 3 stores 3. A missing body stores 0, so the next click
                                // asks for page 1.
                                pageIndex = min(result.data?.current ?: 0, result.data?.pages ?: 0)
                                // Keeps the old count when the response has no total.
                                replyNum = result.data?.total ?: replyNum
                            }
                            // Skip replies that are already shown
                            result.data?.records?.filter { replyAdapter.data.none { e -> e.id == it.id } }
                                ?.apply {
                                    // With a and b already shown and a page of b and c, only c is
                                    // left here; an empty result leaves both the adapter and
                                    // replyList unchanged.
                                    if(isNotEmpty()) {
                                        replyAdapter.addData(this)
                                        // A copy is stored back so a rebind through setList shows
                                        // every loaded reply, not just the first batch.
                                        mData?.replyList = replyAdapter.data.toMutableList()
                                    }
                                }
                        }
                        // Skipped after the early return above; in that case the new bind has
                        // already reset these views.
                        resetMoreTipLayout(this@CommentVH.mData!!)
                    } catch (e: Exception) {
                        // Only a still-bound comment gets its views restored; if the holder has
                        // moved on, its new bind already did that.
                        mData?.apply {
                            if(oldId == id) {
                                resetMoreTipLayout(this)
                            }
                        }
                        e.printStackTrace()
                    }
                }
            }
        } else {
            moreTipText.visibility = View.GONE
        }
        moreLoadingView.visibility = View.GONE
    }

}
