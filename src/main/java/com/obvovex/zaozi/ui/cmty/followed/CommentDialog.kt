/*
 * A bottom sheet that shows the comments for one piece of content and lets the user post a comment
 * or mention a followed user. newInstance stores the content and author ids as arguments, and
 * onCreate copies them into a CommentVM. The view model's refresh events then drive the
 * CommentListLayout, which onCreateDialog inflates, sizes and starts loading. Sent comments and
 * replies come back through the SendCallback methods, which add them to the list and raise the
 * shared totalCommentCount that the title observes. On dismiss, the final count and the top
 * comments are published as an event.
 */
package com.obvovex.zaozi.ui.cmty.followed

import quateria.core.AndMe
import quateria.frame.widget.AMRefreshLoadMoreEvent
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.model.FollowedUserAModel
import com.obvovex.zaozi.model.ReplyAModel
import com.obvovex.zaozi.ui.cmty.comment.CommentFactory
import com.obvovex.zaozi.ui.cmty.comment.CommentInputDialogFragment
import com.obvovex.zaozi.ui.cmty.comment.CommentListLayout
import com.obvovex.zaozi.ui.cmty.comment.CommentNumberEvent
import com.obvovex.zaozi.ui.cmty.comment.CommentVM
import com.obvovex.zaozi.ui.cmty.comment.InputScene
import com.obvovex.zaozi.ui.cmty.comment.VComment
import com.obvovex.zaozi.ui.cmty.model.VMention
import com.obvovex.zaozi.ui.user.relation.FollowedUserListFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class CommentDialog : BottomSheetDialogFragment(), View.OnClickListener, InputScene.SendCallback {
    /**
     * Assigned only when the inflated root has a View parent after setContentView; otherwise it
     * stays null.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    private lateinit var tvTitle: TextView
    protected lateinit var refreshLayout: CommentListLayout
    protected lateinit var viewModel: CommentVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        viewModel = obtainViewModel()
        // If the arguments are missing, both ids fall back to empty strings, so they are never
        // null. The keys must match the ones written by newInstance.
        viewModel.contentId = arguments?.getString("extra_data") ?: ""
        viewModel.authorId = arguments?.getString("extra_type") ?: ""
        registerViewModelEvent()
    }

    /**
     * Scoped to this fragment's ViewModelStore with the application factory, so T has to be a
     * ViewModel that this factory can construct.
     */
    inline fun <reified T: ViewModel> obtainViewModel(): T {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(T::class.java)
    }

    /**
     * Each event carries a lambda to apply to the list layout, and a null value is skipped.
     * LiveData delivers only once the lifecycle is started, which is after onCreateDialog has
     * assigned refreshLayout.
     */
    private val refreshObserver = Observer<((AMRefreshLoadMoreEvent) -> Unit)?> { event -> event?.invoke(refreshLayout) }

    protected open fun registerViewModelEvent() {
        // Removing before adding keeps a single registration even if this open method runs more
        // than once.
        lifecycle.removeObserver(viewModel)
        lifecycle.addObserver(viewModel)
        viewModel.refreshEvent.removeObserver(refreshObserver)
        viewModel.refreshEvent.observe(this, refreshObserver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Inflated with no parent, so root has no layout params until setContentView attaches it.
        // That is why a fallback is built below.
        val root = (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.cmty_followed_index_comment_dialog, null)
        dialog.setContentView(root)
        initView(root)
        val parent = root.parent
        if (parent is View) {
            parent.setBackgroundResource(android.R.color.transparent)
            mBehavior = BottomSheetBehavior.from(parent)
            // Sheet takes three quarters of the screen height
            val peek = AndMe.getCtx().resources!!.displayMetrics.heightPixels / 4 * 3
            mBehavior?.peekHeight = peek
            val lp = root.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The root is fixed to the same height as the peek, so the content exactly fills the
            // visible sheet.
            lp.height = peek
            root.layoutParams = lp
        }
        return dialog
    }

    private fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title)
        root.findViewById<View>(R.id.iv_close).setOnClickListener(this)
        root.findViewById<View>(R.id.tv_add_comment).setOnClickListener(this)
        root.findViewById<View>(R.id.act_at).setOnClickListener(this)
        refreshLayout = root.findViewById(R.id.refresh_layout)
        // Passing this registers the dialog as the list's SendCallback.
        refreshLayout.setup(viewModel, this)
        // The title is rebuilt from each count update, including the local increments made in the
        // send callbacks.
        viewModel.totalCommentCount.observe(this, Observer { count ->
            tvTitle.text = "共${count}条评论"
        })
        // Starts the first load through the view model.
        refreshLayout.autoRefresh()
    }

    override fun onClick(v: View) {
        val ctx = requireContext()
        // Failures are routed by type. A ToastException shows a short toast, and a TokenException
        // goes to the application's onTokenInvalid. An IgnoreException is only logged, and
        // anything else raises an alert.
        try {
            when (v.id) {
                R.id.iv_close -> dismiss()
                R.id.act_at -> {
                    // The request code 1001 is matched again in onActivityResult.
                    startActivityForResult(
                        BaseActivity.newContainerIntent(ctx, FollowedUserListFragment::class.java),
                        1001
                    )
                }
                R.id.tv_add_comment -> {
                    // The input sheet is shown in childFragmentManager, so it is tied to this
                    // dialog's lifecycle.
                    CommentInputDialogFragment.newInstance(
                        CommentFactory.createCommentWithCacheRestore(
                            viewModel.contentId,
                            viewModel.authorId
                        )
                    ).also { dialog ->
                        dialog.show(childFragmentManager, "reply_input")
                    }
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            if (ex is ToastException) {
                Toast.makeText(ctx, Core.getFriendlyMsg(ex), Toast.LENGTH_SHORT).show()
            } else if (ex is TokenException) {
                (ctx.applicationContext as BaseApp).onTokenInvalid(ex)
            } else if (ex !is IgnoreException) {
                Core.alertException(ctx, ex)
            }
        }
    }

    override fun onCommentSendSuccess(comment: VComment) {
        refreshLayout.addNewComment(comment)
        // A count that has not loaded yet counts as 0, so the first local add shows 1.
        viewModel.totalCommentCount.value = (viewModel.totalCommentCount.value ?: 0) + 1
    }

    override fun onReplySendSuccess(reply: ReplyAModel) {
        refreshLayout.addNewReply(reply)
        // Replies also count toward the total in the title.
        viewModel.totalCommentCount.value = (viewModel.totalCommentCount.value ?: 0) + 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val ctx = requireContext()
        // Any other request code or result, including a cancel, is ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            try {
                // A missing or unparsable extra gives null, and the method returns without opening
                // the input.
                val user = Core.toObjectOrNull(
                    data?.getStringExtra("extra_data"),
                    FollowedUserAModel::class.java
                ) ?: return
                // A null id or name becomes an empty string. The mention's display text plus a
                // trailing space is prefilled, so the user's typing continues after it.
                val mention = VMention(user.attentionId ?: "", user.name ?: "")
                CommentInputDialogFragment.newInstance(
                    CommentFactory.createComment(
                        viewModel.contentId,
                        viewModel.authorId,
                        mention.id,
                        mention.name,
                        mention.displayText + " "
                    )
                ).also { dialog ->
                    dialog.show(childFragmentManager, "reply_input")
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                if (ex is ToastException) {
                    Toast.makeText(ctx, Core.getFriendlyMsg(ex), Toast.LENGTH_SHORT).show()
                } else if (ex is TokenException) {
                    (ctx.applicationContext as BaseApp).onTokenInvalid(ex)
                } else if (ex !is IgnoreException) {
                    Core.alertException(ctx, ex)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            // The count falls back to 0 if it never loaded. Only the first two top comments are
            // sent along with it.
            EventPublisher.postCommentNumberUpdate(
                CommentNumberEvent(
                    viewModel.contentId,
                    viewModel.totalCommentCount.value ?: 0,
                    refreshLayout.adapter.getTopComments(2)
                )
            )
        } catch (ex: Exception) {
            // Errors are only logged, including an uninitialised refreshLayout, so dismissal
            // always continues.
            ex.printStackTrace()
        }
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * This factory writes the two argument keys that initViewModel reads back. A dialog
         * created another way ends up with empty ids.
         */
        fun newInstance(contentId: String, authorId: String): CommentDialog {
            return CommentDialog().apply {
                arguments = bundleOf(
                    "extra_data" to contentId,
                    "extra_type" to authorId
                )
            }
        }
    }
}
