/*
 * Shows a refreshable, paginated list of followed topics, topped by a header row with the user's
 * avatar and a compose button, with a publish-status banner pinned over the list. Refresh and
 * load-more gestures are forwarded to the view model, whose refreshResultEvent replaces the
 * adapter list and whose loadMoreResultEvent appends to it. While the fragment exists it is
 * registered on EventBus and reacts on the main thread to publish progress, deletions,
 * comment-count changes and like or favorite changes. It does this either by updating the banner
 * or by patching the matching topic in place and redrawing only that row. Both click handlers send
 * failures through the same branch: show a toast, report an invalid token to the app, ignore the
 * failure, or show an alert.
 */
package com.obvovex.zaozi.ui.cmty.followed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.mvvm.bindAvatar
import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.databinding.TopicPublishStateLayoutBinding
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.model.UserAModel
import com.obvovex.zaozi.ui.cmty.comment.CommentNumberEvent
import com.obvovex.zaozi.ui.cmty.comment.TopicUpdateEvent
import com.obvovex.zaozi.ui.cmty.followed.model.VFollowedTopic
import com.obvovex.zaozi.ui.cmty.publish.PublishFactory
import com.obvovex.zaozi.ui.cmty.publish.PublishFragment
import com.obvovex.zaozi.ui.cmty.publish.task.TopicPublishEvent
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.obvovex.zaozi.ui.cmty.topic.TopicDetailFragment
import com.obvovex.zaozi.utils.openCamera
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("unused")
class FollowedIndexFragment : ZMRefreshLoadMoreFragment<FollowedIndexVM>() {

    /**
     * Built once per fragment instance, and lazy because requireContext only works after attach.
     * The refresh layout is added before the banner, so the banner draws on top of the list,
     * pinned to its top edge.
     */
    private val contentView by lazy {
        FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            addView(refreshLayout)

            addView(mPublishStateBinding.root, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP
            })
        }
    }

    /**
     * Overrides the base class's layout with one created by the shared factory. It also serves as
     * the parent whose layout params the header inflation borrows.
     */
    override val refreshLayout: ZMRefreshLoadMoreRecyclerLayout by lazy {
        UISupport.Factory.createRefreshLoadMoreRecyclerLayout(requireContext())
    }

    /**
     * Inflated without a parent, so its size and gravity come only from the addView call in
     * contentView.
     */
    private val mPublishStateBinding by lazy {
        TopicPublishStateLayoutBinding.inflate(requireContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    }

    private val mAdapter = FollowedContentAdapter()
    /**
     * Inflated against refreshLayout for layout params but not attached to it, because the adapter
     * adds it as a header. Both the text and the icon start the same compose flow.
     */
    private val headerView by lazy {
        (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.cmty_followed_index_header, refreshLayout, false).apply {
            findViewById<View>(R.id.tv_act_add).setOnClickListener { onActAddNewMessageClick(it) }
            findViewById<View>(R.id.act_add).setOnClickListener { onActAddNewMessageClick(it) }
        }
    }

    /**
     * Pushes the current user's icon into the header avatar, passing null through to bindAvatar
     * when there is no user. Failures are only logged, so a bad icon never breaks the list.
     */
    private val userAvatarObserver = Observer<UserAModel?> {
        try {
            val avatar = headerView.findViewById<ImageView>(R.id.iv_avatar)
            avatar.bindAvatar(it?.icon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the banner. It is scheduled 3000 ms after a publish error and cancelled when
     * publishing restarts or finishes.
     */
    private val publishStateLayoutAutoHideRunnable = Runnable {
        try {
            mPublishStateBinding.root.run {
                visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps the subscribers live for
        // the fragment's whole life, not just while its view exists.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each cleanup step has its own try block, so a failure to unregister still lets the
        // avatar observer be removed.
        try {
            EventBus.unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            AppData.userAsync.removeObserver(userAvatarObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always returns the same cached container, and never uses the inflater or container passed
     * in.
     */
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = contentView

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The order matters: child click ids must be registered and the layout manager set before
        // the adapter is attached. The refresh is started last, after the result observers exist,
        // so the first page cannot arrive unobserved.
        mAdapter.bindBaseViewModel(viewModel)
        mAdapter.addHeaderView(headerView, 0)
        mAdapter.addChildClickViewIds(
            R.id.nr_ft_act_comment,
            R.id.g_comment,
            R.id.image
        )
        mAdapter.setOnItemChildClickListener { _, v, position ->
            onItemChildClick(v, position)
        }
        refreshLayout.initRecycler {
            layoutManager = LinearLayoutManager(requireContext())
        }
        refreshLayout.setAdapter(mAdapter)
        refreshLayout.initRefreshAndLoadMore(this::onRefresh, this::onLoadMore)

        // A refresh replaces the whole list and jumps back to the top.
        viewModel.refreshResultEvent.observe(this) {
            mAdapter.setList(it)
            refreshLayout.recycler.scrollToPosition(0)
        }

        viewModel.loadMoreResultEvent.observe(this) {
            // A null or empty page leaves the current list untouched.
            if (!it.isNullOrEmpty()) {
                mAdapter.addData(it)
            }
        }

        try {
            AppData.userAsync.observe(this, userAvatarObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Starts the first load through the onRefresh callback registered above.
        refreshLayout.autoRefresh()
    }

    private fun onRefresh() {
        viewModel.onRefresh()
    }

    private fun onLoadMore() {
        viewModel.onLoadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicSending(event: CommonEvent<TopicPublishEvent>) {
        try {
            // On an error, the failed state is shown and auto-hidden after 3 s. While publishing,
            // any pending hide is cancelled so the progress stays visible. When publishing
            // finishes, the banner data is cleared and the list is reloaded so the new topic
            // appears.
            when (event.name) {
                "TOPIC_PUBLISH_ERROR" -> {
                    mPublishStateBinding.data = event.extra
                    mPublishStateBinding.root.postDelayed(
                        publishStateLayoutAutoHideRunnable,
                        3000
                    )
                }
                "TOPIC_PUBLISHING" -> {
                    mPublishStateBinding.root.removeCallbacks(
                        publishStateLayoutAutoHideRunnable
                    )
                    mPublishStateBinding.data = event.extra
                }
                "TOPIC_PUBLISH_FINISHED" -> {
                    mPublishStateBinding.root.removeCallbacks(
                        publishStateLayoutAutoHideRunnable
                    )
                    mPublishStateBinding.data = null
                    viewModel.onRefresh()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicDelete(event: CommonEvent<String>) {
        try {
            if (event.name != "TOPIC_DELETE") {
                return
            }
            // A missing id is passed on as an empty string, and the adapter decides what that
            // matches.
            mAdapter.onTopicDeleteEvent(event.extra ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicCommentNumberChanged(event: CommonEvent<CommentNumberEvent>) {
        try {
            if (event.name != "COMMENT_NUMBER_UPDATE") {
                return
            }
            val ev = event.extra
            // Only content rows are checked. The first topic whose id equals the event's contentId
            // wins.
            val i = mAdapter.data.indexOfFirst {
                if (it.itemViewType != FollowedIndexData.ITEM_VIEW_TYPE_CONTENT) {
                    return@indexOfFirst false
                }
                // A delegate whose payload is not a VFollowedTopic makes this cast throw, and the
                // outer catch logs the error.
                val item = (it as? FollowedIndexDataDelegate<*>)?.real as VFollowedTopic?
                return@indexOfFirst item?.id == ev?.contentId
            }
            if (i >= 0) {
                val delegate = mAdapter.getItem(i) as? FollowedIndexDataDelegate<*>
                if (delegate != null) {
                    val item = delegate.real as VFollowedTopic?
                    if (item?.commentNum == ev?.commentCnt) {
                        return // not updated.
                    }
                    (delegate.real as VFollowedTopic?)?.also { t1 ->
                        t1.commentNum = ev?.commentCnt ?: 0
                        t1.commentVOList = ev?.top2Comments
                    }
                    // i is an index into the data list, so the header count is added to get the
                    // adapter position. For example, with one header and i = 3, row 4 is redrawn.
                    mAdapter.notifyItemChanged(i + mAdapter.headerLayoutCount)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicCommentChanged(event: CommonEvent<TopicUpdateEvent>) {
        try {
            if (event.name != "TOPIC_UPDATE") {
                return
            }
            val i = mAdapter.data.indexOfFirst {
                if (it.itemViewType != FollowedIndexData.ITEM_VIEW_TYPE_CONTENT) {
                    return@indexOfFirst false
                }
                val item = (it as? FollowedIndexDataDelegate<*>)?.real as VFollowedTopic?
                return@indexOfFirst item?.id == event.extra?.contentId
            }
            if (i >= 0) {
                val delegate = mAdapter.getItem(i) as? FollowedIndexDataDelegate<*>
                if (delegate != null) {
                    val item = delegate.real as VFollowedTopic?
                    val ev = event.extra
                    if (item != null && ev != null) {
                        // The row is rewritten and redrawn only if at least one of the five
                        // counters or flags differs, and then all of them are copied, top comments
                        // included.
                        if (item.isLike == ev.isLike && item.likeCount == ev.likeCnt &&
                            item.collectionFlag == ev.isFavor && item.collectionNum == ev.favorCount &&
                            item.commentNum == ev.commentCnt
                        ) {
                            return // not updated.
                        }
                        item.isLike = ev.isLike
                        item.likeCount = ev.likeCnt
                        item.collectionFlag = ev.isFavor
                        item.collectionNum = ev.favorCount
                        item.commentNum = ev.commentCnt
                        item.commentVOList = ev.top2Comments

                        mAdapter.notifyItemChanged(i + mAdapter.headerLayoutCount)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the camera picker. The media it returns becomes a new topic draft, which is handed to
     * the publish screen. Cancelling does nothing.
     */
    fun onActAddNewMessageClick(v: View) {
        // Read before the try block, so the catch can use the context for toasts and alerts.
        val ctx = requireContext()
        try {
            requireActivity().openCamera(false, object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    val draft = PublishFactory.createNewTopicDraft(result)
                    // Runs later, when the picker returns. If the fragment is detached by then,
                    // the result is dropped.
                    val c = context ?: return
                    PublishFragment.start(c, draft)
                }

                override fun onCancel() {
                }
            })
        } catch (e: Throwable) {
            e.printStackTrace()
            // A ToastException shows a friendly message, a TokenException is passed to the
            // application's invalid-token handler, an IgnoreException is dropped, and anything
            // else is shown as an alert.
            when (e) {
                is ToastException -> {
                    Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                }
                is TokenException -> {
                    (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                }
                is IgnoreException -> {
                    // nothing to do.
                }

                else -> {
                    Core.alertException(ctx, e)
                }
            }
        }
    }

    /**
     * position is the value given by the adapter's child-click listener and is passed to getItem
     * unchanged.
     */
    private fun onItemChildClick(v: View, position: Int) {
        val ctx = requireContext()
        try {
            when (v.id) {
                // Both comment targets open the comment dialog in the child fragment manager under
                // the tag "comment_dialog". Rows that are not topic delegates are ignored.
                R.id.nr_ft_act_comment,
                R.id.g_comment -> {
                    val delegate = mAdapter.getItem(position) as? FollowedIndexDataDelegate<*>
                        ?: return
                    val id = (delegate.real as VFollowedTopic?)?.id ?: ""
                    val publisher = (delegate.real as VFollowedTopic?)?.publisher ?: ""
                    CommentDialog.newInstance(id, publisher)
                        .show(childFragmentManager, "comment_dialog")
                }
                // Opens the topic detail in a container activity. A null id or publisher becomes
                // an empty string.
                R.id.image -> {
                    val delegate = mAdapter.getItem(position) as? FollowedIndexDataDelegate<*>
                    val item = delegate?.real as VFollowedTopic?
                    if (item != null) {
                        val id = item.id ?: ""
                        val publisher = item.publisher ?: ""
                        startContainerActivity(
                            TopicDetailFragment::class.java,
                            TopicDetailFragment.newArgs(
                                id,
                                publisher
                            )
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Failures are mapped the same way as in onActAddNewMessageClick.
            when (e) {
                is ToastException -> {
                    Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                }
                is TokenException -> {
                    (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                }
                is IgnoreException -> {
                    // nothing to do.
                }

                else -> {
                    Core.alertException(ctx, e)
                }
            }
        }
    }
}
