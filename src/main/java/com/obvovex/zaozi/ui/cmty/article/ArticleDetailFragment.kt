/*
 * Shows one article with its comment list and keeps like, favourite and comment counts in step
 * with user actions. onCreate reads the content and author ids from the arguments into the view
 * model, then initViews builds the list headers, observes the view model's data and comment count,
 * and starts a refresh. Clicks change the article object held in dataEvent and the bound views,
 * while the comment send callbacks add items and raise totalCommentCount. When the view is
 * destroyed, the latest like, favourite and comment state is posted as an ArticleUpdateEvent.
 */
package com.obvovex.zaozi.ui.cmty.article

import quateria.core.util.dimen
import quateria.core.util.dip

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.CommonApi
import com.obvovex.zaozi.databinding.ArticleDetailFragmentBinding
import com.obvovex.zaozi.databinding.ArticleDetailInfoHdLayoutBinding
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.model.ReplyAModel
import com.obvovex.zaozi.ui.cmty.comment.ArticleUpdateEvent
import com.obvovex.zaozi.ui.cmty.comment.CommentFactory
import com.obvovex.zaozi.ui.cmty.comment.CommentInputDialogFragment
import com.obvovex.zaozi.ui.cmty.comment.CommentListLayout
import com.obvovex.zaozi.ui.cmty.comment.InputScene
import com.obvovex.zaozi.ui.cmty.comment.VComment
import com.obvovex.zaozi.utils.showCommonConfirmAlert
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pritaria.text.toDecimal1

/**
 * 文章详情 Fragment
 * 包含文章内容和评论列表
 */
class ArticleDetailFragment : ZMRefreshLoadMoreFragment<ArticleDetailVM>(), InputScene.SendCallback, View.OnClickListener {

    private lateinit var mBinding: ArticleDetailFragmentBinding

    private lateinit var mHeaderBinding: ArticleDetailInfoHdLayoutBinding
    override lateinit var refreshLayout: CommentListLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ids must be present under the keys written by newArgs, because the !! makes a
        // missing argument throw during onCreate.
        viewModel.contentId = arguments?.getString("extra_data")!!
        viewModel.authorId = arguments?.getString("extra_type")!!
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ArticleDetailFragmentBinding.inflate(inflater, container, false)
        mBinding.vm = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        refreshLayout = mBinding.refreshLayout

        // 设置 RecyclerView 的 focusableInTouchMode 为 false
        refreshLayout.recycler.isFocusableInTouchMode = false

        // The header is inflated against the recycler without attaching, then added to the adapter
        // before the title view, so the article sits above the comment count.
        mHeaderBinding = ArticleDetailInfoHdLayoutBinding.inflate(layoutInflater, refreshLayout.recycler, false)
        refreshLayout.adapter.addHeaderView(mHeaderBinding.root)

        val tvCommentsTitle = TextView(view.context)
        tvCommentsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(view.context, R.dimen.text_size_caption).toFloat())
        tvCommentsTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_primary))
        tvCommentsTitle.setPadding(dip(view.context, 12), dip(view.context, 16), dip(view.context, 12), 0)

        refreshLayout.adapter.addHeaderView(tvCommentsTitle)
        
        // The count is shortened by range: for example, 12345 is above 11000, so it shows
        // toDecimal1(1.2345) followed by "w". Exactly 11000 stays "11000" because the test is
        // strict. 100000000 also falls into the "w" branch and shows as toDecimal1(10000.0)
        // followed by "w".
        viewModel.totalCommentCount.observe(this) { cnt ->
            val text = "共" + (if (cnt > 100000000) {
                toDecimal1(cnt.toDouble() / 100000000.0) + "亿"
            } else if (cnt > 11000) {
                toDecimal1(cnt.toDouble() / 10000.0) + "w"
            } else {
                cnt.toString()
            }) + "条评论"
            tvCommentsTitle.text = text
        }


        // The list must be set up with the view model and this callback before autoRefresh at the
        // end of initViews loads data.
        refreshLayout.setup(viewModel, this)

        // A null value means the article could not be loaded. Confirming the alert finishes the
        // host activity, and cancelling leaves the empty page open.
        viewModel.dataEvent.observe(this) { data ->
            if (data == null) {
                // 显示提示对话框，允许用户退出
                showCommonConfirmAlert(requireContext(),
                    "文章数据不存在.",
                    "退出",
                    object : CommonAlertPopup.OnClickListener {
                        override fun onConfirm() {
                            activity?.finish()
                        }
                        override fun onCancel() {
                        }
                    }
                )
            } else {
                // The header gets the article data before initTopicInfoLayout fills the date and
                // body, and then gets the view model.
                mHeaderBinding.data = data
                initTopicInfoLayout(data)
                mHeaderBinding.vm = viewModel
            }
        }


        // 初始化文章互动按钮点击事件
        mBinding.tvAddComment.setOnClickListener(this)
        mBinding.nrFtActLike.setOnClickListener(this)
        mBinding.nrFtActFavor.setOnClickListener(this)

        refreshLayout.autoRefresh()
    }

    override fun onClick(v: View) {
        val ctx = requireContext()
        try {
            // Until article data has arrived, every click here is ignored.
            val d = viewModel.dataEvent.value ?: return
            when (v.id) {
                R.id.tv_add_comment -> {
                    // The input dialog starts from a comment restored from cache for this content
                    // and author, and is shown in the child fragment manager under the tag
                    // "reply_input".
                    val commentCache = CommentFactory.createCommentWithCacheRestore(viewModel.contentId, viewModel.authorId)
                    val dialog = CommentInputDialogFragment.newInstance(commentCache)
                    dialog.show(childFragmentManager, "reply_input")
                }
                R.id.nr_ft_act_like -> {
                    // The like state and its views change before the request is sent. A failed
                    // request shows a toast and sets them back.
                    d.nrIsLike = !d.nrIsLike
                    mBinding.ivActLike.isSelected = d.nrIsLike
                    mBinding.tvActLike.text = d.nrLikeText
                    lifecycleScope.launch {
                        try {
                            // nrIsLike was already flipped above, so isLiked holds the state
                            // before the click, and that value is what goes to the request.
                            val isLiked = !d.nrIsLike
                            // 调用API更新点赞状态
                            val response = Api.circle.switchArticleLikeNew(d.id, isLiked)
                            when {
                                response.isSuccess -> {}
                                // Codes 2010, 2011 and 10000000 are turned into TokenException and
                                // every other failure into ApiException. Both land in the catch
                                // below, which undoes the toggle and shows a toast.
                                response.code == 2010 || response.code == 2011 || response.code == 10000000 -> throw TokenException(response.msg)
                                else -> throw ApiException(response)
                            }
                        } catch (e: Exception) {
                            d.nrIsLike = !d.nrIsLike
                            mBinding.ivActLike.isSelected = d.nrIsLike
                            mBinding.tvActLike.text = d.nrLikeText
                            val msg = Core.getFriendlyMsg(e)
                            activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
                        }
                    }
                }
                R.id.nr_ft_act_favor -> {
                    lifecycleScope.launch {
                        try {
                            val isFav = !d.nrIsFavor
                            // The favourite request runs on the IO dispatcher, and a null id is
                            // sent as an empty string.
                            withContext(Dispatchers.IO) {
                                CommonApi.setArticleCollection(d.id ?: "", isFav)
                            }
                            // The state and views change only after the request returns without
                            // throwing, so a failure needs no rollback, only the toast.
                            d.nrIsFavor = isFav
                            mBinding.ivActFavor.isSelected = d.nrIsFavor
                            mBinding.tvActFavor.text = d.nrFavorText
                        } catch (e: Exception) {
                            val msg = Core.getFriendlyMsg(e)
                            activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // This catch only sees errors thrown synchronously in onClick, while errors inside the
            // launched coroutines are handled by their own catch blocks. ToastException is checked
            // first, TokenException goes to the application's onTokenInvalid, IgnoreException is
            // dropped, and anything else is shown through Core.alertException.
            e.printStackTrace()
            if (e is ToastException) {
                val msg = Core.getFriendlyMsg(e)
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
            } else if (e is TokenException) {
                (ctx.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(ctx, e)
            }
        }
    }

    fun initTopicInfoLayout(data: VArticleDetail?) {
        // The date line is "编辑于" followed by Core's short friendly form of updateTime, and data
        // may be null here.
        mHeaderBinding.tvDate.text = "编辑于" + Core.getAsShortFriendlyString(data?.updateTime)

        val content = data?.content
        if (!content.isNullOrEmpty()) {
            mHeaderBinding.webRender.render(content)
        } else {
            mHeaderBinding.webRender.render(content)
        }
    }


    override fun onCommentSendSuccess(comment: VComment) {
        refreshLayout.addNewComment(comment)
        // A null count is treated as 0 before adding the new comment. onReplySendSuccess below
        // adds replies to the same total.
        viewModel.totalCommentCount.value = (viewModel.totalCommentCount.value ?: 0) + 1
    }

    override fun onReplySendSuccess(reply: ReplyAModel) {
        refreshLayout.addNewReply(reply)
        viewModel.totalCommentCount.value = (viewModel.totalCommentCount.value ?: 0) + 1
    }

    companion object {
        /**
         * These keys must match the ones read in onCreate: the content id goes under "extra_data"
         * and the author id under "extra_type".
         */
        fun newArgs(contentId: String, authorId: String) : Bundle = bundleOf("extra_data" to contentId, "extra_type" to authorId)

        /**
         * Opens this fragment inside a container activity, with the arguments built by newArgs.
         */
        fun start(ctx: Context, id: String, authorId: String) {
            Core.startContainerActivity(
                ctx,
                ArticleDetailFragment::class.java,
                newArgs(id, authorId)
            )
        }
    }

    override fun onDestroyView() {
        try {
            // The event is built before super.onDestroyView while the view model still holds the
            // data. Nothing is posted if the article never loaded, and a null comment count is
            // sent as 0.
            val currentData = viewModel.dataEvent.value
            currentData?.let { data ->
                val updateEvent = ArticleUpdateEvent(
                    viewModel.contentId,
                    data.nrIsLike,
                    data.approvalNum,
                    data.nrIsFavor,
                    data.collectionCount,
                    viewModel.totalCommentCount.value ?: 0
                )

                // 通过 EventPublisher 发送事件
                EventPublisher.postArticleUpdate(updateEvent)
            }
        } catch (e: Exception) {
            // Any failure while publishing is only printed, so view teardown still runs.
            e.printStackTrace()
        }
        super.onDestroyView()
    }
}
