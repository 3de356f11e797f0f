/*
 * Shows top-level comments in a RecyclerView where each row holds its own nested reply list, and
 * turns taps on comments and replies into actions. bindFragment must hand over the CommentVM and
 * the host fragment before any holder is created. The view model builds the popup menus, runs
 * deletes and like requests in its scope, and keeps the running total comment count that deletes
 * lower. Each click handler catches every Throwable and routes it the same way: ToastException to
 * a toast, TokenException to the app's onTokenInvalid, and anything else that is not an
 * IgnoreException to an alert.
 */
package com.obvovex.zaozi.ui.cmty.comment

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.http.checkOrThrow
import com.obvovex.core.widget.ZMAdapter
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.model.BaseComment
import com.obvovex.zaozi.model.CommentAModel
import com.obvovex.zaozi.model.ReplyAModel
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.obvovex.zaozi.utils.showOptionPopup
import com.obvovex.zaozi.widget.popup.BottomOptionPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import quateria.core.content.AMTipsNative

import pritaria.text.toDecimal1

import kotlinx.coroutines.launch

import java.lang.ref.SoftReference

/**
 * Passes layout id 0 to ZMAdapter because holders are built by hand in onCreateDefViewHolder
 * rather than inflated from a fixed layout.
 */
class CommentAdapter(data: MutableList<VComment>? = null) : ZMAdapter<VComment, CommentVH>(0, data) {

    /**
     * A single pool is handed to every CommentVH, so the nested reply lists of different comment
     * rows can reuse each other's row views.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Both lateinit fields are set only by bindFragment. Creating a holder before that call reads
     * mViewModel and throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: CommentVM
    private lateinit var mFragmentRef: SoftReference<Fragment>

    /**
     * click_interrupt_mask is registered here, but no branch in onItemChildClick matches it, so a
     * tap on it is taken and does nothing further.
     */
    init {
        addChildClickViewIds(
            R.id.comment_layout,
            R.id.comment_tv_like,
            R.id.comment_iv_avatar, R.id.comment_tv_name,
            R.id.click_interrupt_mask,
            R.id.comment_tv_content
        )
        setOnItemChildClickListener { _, view, i ->
            onItemChildClick(view, i)
        }
    }

    fun bindFragment(viewModel: CommentVM, fragment: Fragment) {
        this.mViewModel = viewModel
        this.mFragmentRef = SoftReference(fragment)
    }

    /**
     * Returns null for a count of zero or less, an empty list when there is no data, and otherwise
     * the first min(count, size) items; count 5 with 3 items gives subList(0, 3).
     */
    fun getTopComments(count: Int): List<CommentAModel>? {
        return when {
            count <= 0 -> null
            data.size == 0 -> emptyList()
            else -> data.subList(0, count.coerceAtMost(data.size)) as List<CommentAModel>
        }
    }

    /**
     * Position is the data index that the BaseQuickAdapter-style listener passes. Each branch is
     * chosen by the id of the view that was tapped.
     */
    private fun onItemChildClick(v: View, position: Int) {
        val context = v.context
        try {
            val item = getItem(position)

            @Suppress("IFThenToElvis")
            when (v.id) {
                R.id.comment_layout,
                R.id.comment_tv_content -> {
                    // The reply dialog needs the fragment's childFragmentManager, so the tap is
                    // dropped when bindFragment was never called or the soft reference has been
                    // cleared.
                    if (!this::mFragmentRef.isInitialized || mFragmentRef.get() == null) {
                        return
                    }

                    // The popup reports the index of the chosen entry, and that index points into
                    // this same array, which is spread into showOptionPopup below.
                    val menus = mViewModel.genClickMenus(item as CommentAModel)
                    showOptionPopup(v.context, null, object : BottomOptionPopup.OnItemClickListener {
                        override fun onItemClick(index: Int) {
                            try {
                                val menu = menus[index]
                                // Entries are matched by their display name; any name other than
                                // these two does nothing.
                                when (menu.name) {
                                    "回复" -> {
                                        val model = CommentFactory.createReplyWithCacheRestore(mViewModel.contentId,mViewModel.authorId,item as CommentAModel)
                                        CommentInputDialogFragment.newInstance(model).show(mFragmentRef.get()!!.childFragmentManager, "comment_input_dialog")
                                    }
                                    "删除" -> {
                                        AMTipsNative.createAlertDialog(v.context, "确定删除该评论?", "确定" to DialogInterface.OnClickListener { di, i ->
                                            di.dismiss()
                                            // The trailing block is passed to deleteComment to run
                                            // after the delete. It removes the row and lowers the
                                            // total by the comment plus its replies: replyNum 3
                                            // subtracts 4, so a total of 2 drops to 0 instead of
                                            // -2.
                                            mViewModel.deleteComment(item.id) {
                                                removeAt(position)
                                                //更新当前回复数
                                                val subCount = item.replyNum + 1
                                                mViewModel.totalCommentCount.value = (mViewModel.totalCommentCount.value ?: 0).minus(subCount).coerceAtLeast(0)
                                            }
                                        }, "取消" to null, true).show()
                                    }
                                }
                            } catch (e: Throwable) {
                                // This callback runs later, when a menu entry is picked, outside
                                // the outer try, so it needs its own copy of the exception
                                // routing.
                                e.printStackTrace()
                                when (e) {
                                    is ToastException -> {
                                        Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                                    }
                                    is TokenException -> {
                                        (context.applicationContext as BaseApp).onTokenInvalid(e)
                                    }
                                    !is IgnoreException -> {
                                        Core.alertException(context, e)
                                    }
                                }
                            }
                        }
                    }, *menus)
                }
                R.id.comment_tv_like -> {
                    // The like state and count are flipped locally and shown at once, before the
                    // request is sent. A failed request flips them back.
                    item.setLaudAndAutoCalNumber(!item.laud)

                    // When the tapped view is not a TextView, the whole row is rebound instead.
                    // Adding headerLayoutCount turns the data index into the adapter position.
                    val tv = v as? TextView
                    if (tv == null) {
                        notifyItemChanged(position + headerLayoutCount)
                    } else {
                        val newNum = item.laudNum
                        val numStr = when {
                            // Counts above 11000 up to 100000000 are shown in units of 10000 with
                            // a "w" suffix; 12345 gives 12345 / 10000.0 = 1.2345 before
                            // toDecimal1. Counts of 11000 or less are shown in full.
                            newNum > 11000 && newNum <= 100000000 -> {
                                "${(newNum / 10000.0).toDecimal1()}w"
                            }
                            // Counts above 100000000 are shown in units of 亿: 250000000 gives 2.5
                            // before toDecimal1. Exactly 100000000 still falls in the branch above
                            // and gives 10000.0 with a "w" suffix.
                            newNum > 100000000 -> {
                                "${(newNum / 100000000.0).toDecimal1()}亿"
                            }
                            else -> {
                                "$newNum"
                            }
                        }
                        tv.text = numStr
                        tv.isSelected = item.laud
                    }

                    // viewModelScope ties the request to the view model's lifetime. The third
                    // argument "1" marks a comment, while the reply handler sends "2".
                    mViewModel.viewModelScope.launch {
                        try {
                            CircleApi.switchCommentOrReplyLikeAsync(item.id, item.contentId, "1").checkOrThrow()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // The rollback rebinds the whole row rather than writing the TextView
                            // again, because the view may already be showing another item by the
                            // time the request fails.
                            item.setLaudAndAutoCalNumber(!item.laud)
                            notifyItemChanged(position + headerLayoutCount)
                        }
                    }

                }
                // The profile opened is the one for floorUserId, the user shown on this comment
                // row.
                R.id.comment_iv_avatar, R.id.comment_tv_name -> {
                    UserProfileFragment.start(v.context, item.floorUserId)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            when (e) {
                is ToastException -> {
                    Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                }
                is TokenException -> {
                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                }
                !is IgnoreException -> {
                    Core.alertException(context, e)
                }
            }
        }
    }

    /**
     * Listeners for the nested list are attached per holder because they capture vh and use
     * vh.replyAdapter's own positions. mViewModel is read here, which is why bindFragment has to
     * come first.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CommentVH {
        val vh = CommentVH(inflater, parent, viewPool, mViewModel)

        vh.replyAdapter.addChildClickViewIds(
            R.id.comment_iv_avatar, R.id.comment_tv_name,
            R.id.comment_tv_like,
            R.id.click_interrupt_mask
        )

        vh.replyAdapter.setOnItemChildClickListener { _, view, position ->
            val context = view.context
            try {
                when (view.id) {
                    R.id.comment_iv_avatar, R.id.comment_tv_name -> {
                        // The position here belongs to the nested reply list, so no header offset
                        // is added, unlike the comment handlers.
                        val reply = vh.replyAdapter.getItem(position) as ReplyAModel
                        UserProfileFragment.start(view.context, reply.reviewUserId)
                    }
                    R.id.comment_tv_like -> {
                        val reply = vh.replyAdapter.getItem(position) as ReplyAModel

                        // Same local-first toggle as for comments; laudNum is read after this
                        // call, so it already holds the new count.
                        reply.setLaudAndAutoCalNumber(!reply.laud)

                        val tv = view as? TextView
                        if (tv == null) {
                            vh.replyAdapter.notifyItemChanged(position)
                        } else {
                            val newNum = reply.laudNum
                            // Uses the same thresholds and suffixes as the comment like: 11000
                            // shows "11000", and 11001 shows as 1.1001 before toDecimal1 with a
                            // "w" suffix.
                            tv.text = when {
                                reply.laudNum > 11000 && reply.laudNum <= 100000000 -> {
                                    "${(newNum / 10000.0).toDecimal1()}w"
                                }
                                reply.laudNum > 100000000 -> {
                                    "${(newNum / 100000000.0).toDecimal1()}亿"
                                }
                                else -> {
                                    "$newNum"
                                }
                            }
                            tv.isSelected = reply.laud
                        }

                        mViewModel.viewModelScope.launch {
                            try {
                                // "2" tells the shared like endpoint that the id is a reply's.
                                CircleApi.switchCommentOrReplyLikeAsync(reply.id, reply.contentId, "2").checkOrThrow()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                reply.setLaudAndAutoCalNumber(!reply.laud)
                                // The rollback notifies only the nested adapter, so the parent
                                // comment row is not rebound.
                                vh.replyAdapter.notifyItemChanged(position)
                            }
                        }

                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                when (e) {
                    is ToastException -> {
                        Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    }
                    is TokenException -> {
                        (context.applicationContext as BaseApp).onTokenInvalid(e)
                    }
                    !is IgnoreException -> {
                        Core.alertException(context, e)
                    }
                }
            }
        }

        // Replies open their menu on a tap on the whole row, while comments open theirs through
        // child clicks on comment_layout and comment_tv_content.
        vh.replyAdapter.setOnItemClickListener { _, view, position ->
            val context = view.context
            try {
                val reply = vh.replyAdapter.getItem(position) as ReplyAModel

                val menus = mViewModel.genClickMenus(reply)

                showOptionPopup(view.context, null, object : BottomOptionPopup.OnItemClickListener {
                    override fun onItemClick(index: Int) {
                        try {
                            val menu = menus[index]
                            when (menu.name) {
                                "回复" -> {
                                    // Builds the reply input with the reply itself as its target,
                                    // so the answer is aimed at this reply and not at its parent
                                    // comment.
                                    val dialogModel = CommentFactory.createReplyWithCacheRestore(mViewModel.contentId,mViewModel.authorId,reply)
                                    CommentInputDialogFragment.newInstance(dialogModel).show(mFragmentRef.get()!!.childFragmentManager, "comment_input_dialog")
                                }
                                "删除" -> {
                                    AMTipsNative.createAlertDialog(view.context, "确定删除该评论?", "确定" to DialogInterface.OnClickListener { di, i ->
                                        di.dismiss()
                                        // A reply carries no sub-replies here, so exactly one is
                                        // taken off the total, and coerceAtLeast(0) keeps a total
                                        // of 0 from going negative.
                                        mViewModel.deleteReply(reply.id) {
                                            vh.replyAdapter.removeAt(position)
                                            //更新当前回复数
                                            mViewModel.totalCommentCount.value = (mViewModel.totalCommentCount.value ?: 0).minus(1).coerceAtLeast(0)
                                        }
                                    }, "取消" to null, true).show()
                                }
                            }
                        } catch (e: Throwable) {
                            // Same routing as the outer catch, repeated because the menu callback
                            // runs after the outer try has already returned.
                            e.printStackTrace()
                            when (e) {
                                is ToastException -> {
                                    Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                                }
                                is TokenException -> {
                                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                                }
                                !is IgnoreException -> {
                                    Core.alertException(context, e)
                                }
                            }
                        }
                    }
                }, *menus)

            } catch (e: Throwable) {
                e.printStackTrace()
                when (e) {
                    is ToastException -> {
                        Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    }
                    is TokenException -> {
                        (context.applicationContext as BaseApp).onTokenInvalid(e)
                    }
                    !is IgnoreException -> {
                        Core.alertException(context, e)
                    }
                }
            }
        }
        return vh
    }

    /**
     * Rows are bound through the BaseComment type, so CommentVH receives the shared comment fields
     * whatever the concrete VComment is.
     */
    override fun convert(holder: CommentVH, item: VComment) {
        holder.bindCommentValue(item as BaseComment)
    }

}
