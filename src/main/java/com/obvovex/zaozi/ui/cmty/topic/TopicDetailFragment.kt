/*
 * Shows one community topic with its comment list: the header holds an image banner sized from the
 * images' aspect ratios, the post text with mentions, the publish time and a comment count. Below
 * it sit bottom actions for commenting, liking and favoriting. The topic and author ids arrive as
 * arguments in onCreate and are stored on the view model before any view work. initViews builds
 * both headers, observes the topic and the count, and then starts a refresh. Sent comments and
 * replies raise the count, and onDestroyView posts a snapshot of like, favorite and comment state
 * for other screens.
 */
package com.obvovex.zaozi.ui.cmty.topic

import quateria.core.AndMe
import quateria.core.util.dimen
import quateria.core.util.dip

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.support.ImageLoader
import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.api.CommonApi
import com.obvovex.zaozi.databinding.TopicDetailFragmentBinding
import com.obvovex.zaozi.databinding.TopicDetailInfoHdLayoutBinding
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.model.ImageContentAModel
import com.obvovex.zaozi.model.ReplyAModel
import com.obvovex.zaozi.ui.cmty.comment.CommentFactory
import com.obvovex.zaozi.ui.cmty.comment.CommentInputDialogFragment
import com.obvovex.zaozi.ui.cmty.comment.CommentListLayout
import com.obvovex.zaozi.ui.cmty.comment.InputScene
import com.obvovex.zaozi.ui.cmty.comment.TopicUpdateEvent
import com.obvovex.zaozi.ui.cmty.comment.VComment
import com.obvovex.zaozi.ui.cmty.commom.Mention
import com.obvovex.zaozi.utils.showCommonConfirmAlert
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.Indicator
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import java.io.File

import pritaria.text.FormatsKm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the send callback for comment input and as the click listener for the bottom action
 * buttons, so all of their events come back here.
 */
class TopicDetailFragment : ZMRefreshLoadMoreFragment<TopicDetailVM>(), InputScene.SendCallback,
    View.OnClickListener {

    /**
     * Set in onCreateContentView; initViews and onClick read it later, so it must not be touched
     * before the content view exists.
     */
    private lateinit var mBinding: TopicDetailFragmentBinding
    /**
     * Inflated in initViews against the recycler but added as an adapter header, and then filled
     * by initTopicInfoLayout whenever the topic arrives.
     */
    private lateinit var mHeaderBinding: TopicDetailInfoHdLayoutBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are the ones newArgs writes; because of the !! a bundle missing either of them
        // throws here before any view is created.
        viewModel.contentId = arguments?.getString("extra_data")!!
        viewModel.authorId = arguments?.getString("extra_type")!!
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.topic_detail_fragment, container, false)
        mBinding.vm = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    /**
     * Assigned at the start of initViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var refreshLayout: CommentListLayout

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        refreshLayout = mBinding.refreshLayout
        refreshLayout.recycler.isFocusableInTouchMode = false

        mHeaderBinding =
            TopicDetailInfoHdLayoutBinding.inflate(layoutInflater, refreshLayout.recycler, false)
        // Lets clickable spans produced by Mention.parseMentionContent react to taps in the post
        // text.
        mHeaderBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        refreshLayout.adapter.addHeaderView(mHeaderBinding.root)

        // A second header, added after the topic header, that shows only the total comment count
        // and is styled in code.
        val headerTv = TextView(view.context)
        headerTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            dimen(
                headerTv.context,
                R.dimen.text_size_caption
            ).toFloat()
        )
        headerTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_primary
            )
        )
        headerTv.setPadding(
            dip(
                headerTv.context,
                12
            ), dip(
                headerTv.context,
                16
            ), dip(headerTv.context, 12),
            0
        )
        refreshLayout.adapter.addHeaderView(headerTv)
        viewModel.totalCommentCount.observe(this, Observer<Int> {
            // Picks a unit by size: above 100000000 the count is divided by 100000000 and suffixed
            // with 亿, above 11000 it is divided by 10000 and suffixed with w, otherwise it is
            // printed plainly. For example, 25000 becomes FormatsKm.toDecimal1(2.5) + "w", while
            // 10500 stays "10500".
            headerTv.text = "共" + (if (it > 100000000) (FormatsKm.toDecimal1(it.toDouble() / 100000000) + "亿") else if (it > 11000) (FormatsKm.toDecimal1(
                it.toDouble() / 10000
            ) + "w") else it.toString()) + "条评论"
        })
        refreshLayout.setup(viewModel, this)
        // A null topic means the load found nothing; the user gets an alert whose confirm button
        // closes the hosting activity, and the header is left unbound.
        viewModel.topicDataEvent.observe(this, Observer<VTopicDetail> {
            if (it == null) {
                showCommonConfirmAlert(
                    requireContext(),
                    "帖子数据不存在.",
                    "退出",
                    object : CommonAlertPopup.OnClickListener {
                        override fun onConfirm() {
                            activity?.finish()
                        }

                        override fun onCancel() {}
                    })
                return@Observer
            }
            // The binding data is set before initTopicInfoLayout and vm after it, so the header
            // views get the topic before the code-driven banner and text setup runs.
            mHeaderBinding.data = it
            initTopicInfoLayout(it)
            mHeaderBinding.vm = viewModel
        })
        mBinding.nrFtActComment.setOnClickListener(this)
        mBinding.tvAddComment.setOnClickListener(this)
        mBinding.nrFtActLike.setOnClickListener(this)
        mBinding.nrFtActFavor.setOnClickListener(this)
        refreshLayout.autoRefresh()
    }

    // 事件处理, 点击评论/点赞/收藏
    override fun onClick(v: View) {
        // Read before the try so the catch block can still show toasts or alerts.
        val context = requireContext()
        // This try only catches what is thrown synchronously, such as building or showing the
        // dialog; failures inside the launched coroutines are handled by their own catch blocks.
        try {
            val data = viewModel.topicDataEvent.value
            // Clicks are ignored until the topic has loaded.
            if (data != null) {
                when (v.id) {
                    R.id.nr_ft_act_comment, R.id.tv_add_comment -> {
                        //点评论按钮,弹出输入框
                        val dialog = CommentInputDialogFragment.newInstance(
                            CommentFactory.createCommentWithCacheRestore(viewModel.contentId, viewModel.authorId)
                        )
                        dialog.show(childFragmentManager, "reply_input")
                    }

                    // The like is optimistic: state and UI flip at once and are flipped back, with
                    // a toast, if the request throws.
                    R.id.nr_ft_act_like -> {
                        //点击赞 或 取消赞
                        data.nrIsLike = !data.nrIsLike
                        //更新UI
                        mBinding.ivActLike.isSelected = data.nrIsLike
                        // The text is read after the flip, so it reflects the new like state.
                        mBinding.tvActLike.text = data.nrLikeText
                        // 提交请求
                        lifecycleScope.launch {
                            //更新线上数据
                            try {
                                CircleApi.setTopicLikeAsync(
                                    data.id ?: "",
                                    data.nrIsLike
                                )
                            } catch (e: Exception) {
                                data.nrIsLike = !data.nrIsLike
                                mBinding.ivActLike.isSelected = data.nrIsLike
                                mBinding.tvActLike.text = data.nrLikeText
                                val msg = Core.getFriendlyMsg(e)
                                if (activity != null) {
                                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }

                    // Unlike the like action, favoriting changes the state and UI only after the
                    // IO call returns without throwing, so a failure leaves them unchanged.
                    R.id.nr_ft_act_favor -> {
                        //点击收藏 或 取消收藏
                        lifecycleScope.launch {
                            try {
                                val setFavor = !data.nrIsFavor
                                val result = withContext(Dispatchers.IO) {
                                    CommonApi.setTopicCollection(data.id ?: "", setFavor)
                                }
                                //更新数值
                                data.nrIsFavor = setFavor
                                //更新UI
                                mBinding.ivActFavor.isSelected = data.nrIsFavor
                                mBinding.tvActFavor.text = data.nrFavorText
                            } catch (e: Exception) {
                                val friendlyMsg = Core.getFriendlyMsg(e)
                                if (activity != null) {
                                    Toast.makeText(
                                        activity, friendlyMsg,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // ToastException shows a short message, TokenException hands off to the app's token
            // handler, IgnoreException is dropped silently, and anything else goes to
            // Core.alertException.
            if (e is ToastException) {
                val warnMsg: String = Core.getFriendlyMsg(e)
                Toast.makeText(
                    context,
                    warnMsg, Toast.LENGTH_SHORT
                ).show()
            } else if (e is TokenException) {
                //登录过期....
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        }
    }

    /**
     * Parses the images JSON, sizes and fills the banner, sets up its indicator, and writes the
     * date and post text; it accepts a null topic and then uses empty fallbacks.
     */
    fun initTopicInfoLayout(data: VTopicDetail?) {
        var nrImageContents: List<ImageContentAModel>? = null
        // A parse failure is swallowed and leaves nrImageContents null, which then takes the same
        // fallback path as a topic without images.
        try {
            val imgs = data?.imgs
            nrImageContents = if (imgs != null) Core.toObjectOrNull(
                imgs,
                object : TypeToken<List<ImageContentAModel>>() {}.type
            ) else null
        } catch (ignored: Exception) {
        }
        // Without images the banner still gets a one-item list rather than an empty one.
        val mImageData =
            nrImageContents?.map { it.url } ?: listOf("")
        val minWHScale = getMinWHScale(nrImageContents ?: listOf())
        mHeaderBinding.gBanner.run {
            layoutParams?.run {
                width = AndMe.ctx.resources.displayMetrics.widthPixels
                // The banner fills the screen width and its height is width divided by the ratio;
                // with a 1080 px wide screen and a ratio of 0.75, the height is 1440 px.
                height =
                    if (minWHScale == 0f) 0 else (AndMe.ctx.resources.displayMetrics.widthPixels / minWHScale).toInt()
                mHeaderBinding.gBanner.layoutParams = this
            }
            setAdapter(object : BannerImageAdapter<String>(mImageData) {
                override fun onBindView(
                    holder: BannerImageHolder, url: String,
                    position: Int, size: Int
                ) {
                    holder.imageView.scaleType = ImageView.ScaleType.CENTER
                    ImageLoader.load(holder.imageView, url, R.drawable.app_default_image)
                    // Tapping a page opens a full-screen viewer for that one url; getImageFile
                    // returns null and the save button is turned off.
                    holder.imageView.setOnClickListener {
                        XPopup.Builder(this@run.context)
                            .asImageViewer(
                                holder.imageView,
                                url,
                                object : XPopupImageLoader {
                                    override fun loadImage(
                                        position: Int,
                                        uri: Any,
                                        imageView: ImageView
                                    ) {
                                        ImageLoader.load(
                                            imageView,
                                            uri as String,
                                            R.drawable.app_default_image
                                        )
                                    }

                                    override fun getImageFile(
                                        context: Context,
                                        uri: Any
                                    ): File? {
                                        return null
                                    }
                                }
                            )
                            .isShowSaveButton(false).show()
                    }
                }
            })
        }

        // Attaches the indicator view and sets its sizes in dp: 12 wide when selected, 4 wide
        // otherwise, 4 high, 10 apart, with a corner radius of 3.
        mHeaderBinding.gIndicator.let {
            mHeaderBinding.gBanner.setIndicator(it as Indicator, false)
            mHeaderBinding.gBanner.setIndicatorSelectedWidth(dip(mHeaderBinding.gBanner.context, 12))
            mHeaderBinding.gBanner.setIndicatorHeight(dip(mHeaderBinding.gBanner.context, 4))
            mHeaderBinding.gBanner.setIndicatorNormalWidth(dip(mHeaderBinding.gBanner.context, 4))
            mHeaderBinding.gBanner.setIndicatorSpace(dip(mHeaderBinding.gBanner.context, 10))
            mHeaderBinding.gBanner.setIndicatorRadius(dip(mHeaderBinding.gBanner.context, 3))
        }
        mHeaderBinding.tvDate.text = "发布于" + Core.getAsShortFriendlyString(data?.createTime)
        val mentions = Mention.parseMentions(data?.remindUserId, data?.remindUserName)
        // With no parsed mentions the raw content is shown; otherwise it is passed to
        // Mention.parseMentionContent together with the mention list.
        if (mentions == null || mentions.isEmpty()) {
            mHeaderBinding.tvContent.text = data?.content ?: ""
        } else {
            mHeaderBinding.tvContent.text = Mention.parseMentionContent(data?.content ?: "", mentions)
        }
    }


    // 取最小的宽高比, 不大于 4/3, 不小于 0.75
    private fun getMinWHScale(list: List<ImageContentAModel>): Float {
        // Starts at 4/3, so an empty list returns 4/3. Each image whose width/height is lower
        // replaces the result, which is then raised to 0.75 if it falls below that. For example,
        // 800x600 gives 1.33, which is not lower, and 600x1200 gives 0.5, which is lowered to
        // 0.75.
        var result = 4 / 3f
        for (nrimageContent in list) {
            val imgScale = nrimageContent.picW / nrimageContent.picH.toFloat()
            if (imgScale < result) {
                result = imgScale
                if (result < 0.75f) result = 0.75f
            }
        }
        return result
    }

    /**
     * Each successful comment or reply adds one to the count, treating an unset value as 0; the
     * count observer then updates the header text.
     */
    override fun onCommentSendSuccess(comment: VComment) {
        refreshLayout.addNewComment(comment)
        viewModel.totalCommentCount.value = (viewModel.totalCommentCount.value ?: 0) + 1
    }

    override fun onReplySendSuccess(reply: ReplyAModel) {
        refreshLayout.addNewReply(reply)
        viewModel.totalCommentCount.value = (viewModel.totalCommentCount.value ?: 0) + 1
    }

    /**
     * Posts the topic's current like, favorite and comment figures plus the top two comments
     * before the view goes away; any exception is only printed, so super.onDestroyView always
     * runs.
     */
    override fun onDestroyView() {
        try {
            val data = viewModel.topicDataEvent.value
            if (data != null) {
                EventPublisher.postTopicUpdate(
                    TopicUpdateEvent(
                        contentId = viewModel.contentId,
                        isLike = data.nrIsLike,
                        likeCnt = data.likeCount,
                        isFavor = data.isCollection,
                        favorCount = data.collectionCount,
                        commentCnt = viewModel.totalCommentCount.value ?: 0,
                        top2Comments = refreshLayout.adapter.getTopComments(2)
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroyView()
    }

    companion object {
        /**
         * Writes the argument keys that onCreate reads back with !!.
         */
        fun newArgs(contentId: String, authorId: String): Bundle {
            return bundleOf(
                "extra_data" to contentId,
                "extra_type" to authorId
            )
        }

        /**
         * Opens this fragment inside the base container activity, using the same arguments that
         * newArgs builds.
         */
        fun start(ctx: Context, contentId: String, authorId: String) {
            ctx.startActivity(
                BaseActivity.newContainerIntent(
                    ctx,
                    TopicDetailFragment::class.java, newArgs(contentId, authorId)
                )
            )
        }
    }
}
