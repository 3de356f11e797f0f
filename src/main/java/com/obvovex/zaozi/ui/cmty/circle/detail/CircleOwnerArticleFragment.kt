/*
 * Shows a paginated article list for a circle, with a collapsing header bound to a circle homepage
 * model that arrives as JSON under the "extra_data" argument. The model is parsed twice: in
 * onCreate to give the view model its id, and in bindModel to bind the header data. Refresh and
 * load-more gestures on the swipe delegate call the view model. Its LiveData results fill the
 * adapter, and the lambdas it emits are run against the delegate. Follow-state changes arrive over
 * the event bus on the main thread, and the subscription lasts from onCreate to onDestroy.
 */
package com.obvovex.zaozi.ui.cmty.circle.detail

import quateria.frame.widget.AMSwipeBRVAHLayoutDelegate
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvovex.core.Core
import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.App
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.CircleOwnerArticleFragmentBinding
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.model.CircleHomepageAModel
import com.obvovex.zaozi.ui.cmty.article.ArticleAdapter
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.widget.CoordinatorPrimaryEffect
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleOwnerArticleFragment : BaseBindingFragment<CircleOwnerArticleVM, CircleOwnerArticleFragmentBinding>() {

    private val mAdapter = ArticleAdapter(ContextCompat.getColor(App.instance, R.color.circle_primary_color))


    private lateinit var mRefreshLoadMoreLayout: AMSwipeBRVAHLayoutDelegate

    override fun getLayoutId() = R.layout.circle_owner_article_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing or cannot be parsed, the id falls back to an empty string
        // instead of null.
        viewModel.id = arguments?.getString("extra_data")
            ?.let { Core.toObjectOrNull(it, CircleHomepageAModel::class.java) }?.id ?: ""
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        // Errors from adapter teardown are caught and printed, so they cannot stop the fragment
        // from being destroyed.
        try {
            mAdapter.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCircleFollowStateChangedEvent(event: CommonEvent<VCircle>) {
        try {
            // Only events with this name are handled. A missing extra or missing data is treated
            // as not joined.
            if (event.name == "CIRCLE_FOLLOW_STATE_CHANGED") {
                val isJoin = event.extra?.data?.isJoin
                viewModel.updateCircleFollowState(isJoin ?: false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mBinding.hdCardinfo.tvFollow.visibility = View.VISIBLE
        CoordinatorPrimaryEffect(mBinding.appBarLayout, mBinding.refreshLayout, 0.9f).run {
            addHDWidget(
                mBinding.tvHdName,
                mBinding.tvHdFollow,
                mBinding.tvHdDesc
            )
        }
        mBinding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mRefreshLoadMoreLayout = AMSwipeBRVAHLayoutDelegate(mBinding.refreshLayout, mAdapter)
        // Both refreshEvent and pageRefreshEvent carry lambdas that act on the delegate, which
        // lets the view model drive its refresh and load-more state.
        viewModel.refreshEvent.observe(this) {
            it.invoke(mRefreshLoadMoreLayout)
        }
        viewModel.onPageRefreshResult.observe(this) {
            mAdapter.setList(it)
        }
        viewModel.onPageLoadResult.observe(this) {
            // A null or empty page adds nothing.
            if (!it.isNullOrEmpty()) mAdapter.addData(it)
        }
        viewModel.pageRefreshEvent.observe(this) {
            it.invoke(mRefreshLoadMoreLayout)
        }
        mRefreshLoadMoreLayout.run {
            initRefreshAndLoadMore({ viewModel.onRefresh() }, {
                viewModel.onLoadMore()
            })
            // This is called after initRefreshAndLoadMore, so the refresh callback is already in
            // place.
            autoRefresh()
        }
    }

    override fun bindModel(binding: CircleOwnerArticleFragmentBinding) {
        // Unlike onCreate, a missing or unparsable argument here throws NullPointerException
        // instead of falling back to a default.
        arguments?.getString("extra_data")
            ?.let { Core.toObjectOrNull(it, CircleHomepageAModel::class.java) }?.let {
            viewModel.bindData(it)
            binding.vm = viewModel
        } ?: throw NullPointerException()
    }

    companion object {

        @JvmStatic
        fun newArgs(data: CircleHomepageAModel): Bundle {
            // The model is stored under the same key that onCreate and bindModel read.
            return bundleOf("extra_data" to Core.toJson(data))
        }

        @JvmStatic
        fun newInstance(data: CircleHomepageAModel): CircleOwnerArticleFragment {
            val f = CircleOwnerArticleFragment()
            f.arguments = newArgs(data)
            return f
        }
    }
}
